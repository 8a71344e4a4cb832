package com.jalnolio.app.bean;

import java.util.List;

/**
 * Train ticket order detail with its passengers.
 */
public class TrainOrderDetailBean {

    /**
     * Null until setData is called, so check it before reading the order.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * state and status are two separate ints that stay 0 if never set. Nothing here links
         * them, so read each one on its own.
         */
        private int state;
        private int status;
        private String train_number;
        private String start_addr;
        private String end_addr;
        /**
         * A long that stays 0 if never set, unlike the price fields, which are text.
         */
        private long start_time;
        /**
         * The total is text. Nothing here checks it against the sum of the pay_cash values in
         * order_son, so parse them before comparing.
         */
        private String total_pay_cash;
        /**
         * Null until set. There is one entry for each passenger, in the order they were given.
         */
        private List<OrderSonBean> order_son;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTrain_number() {
            return train_number;
        }

        public void setTrain_number(String train_number) {
            this.train_number = train_number;
        }

        public String getStart_addr() {
            return start_addr;
        }

        public void setStart_addr(String start_addr) {
            this.start_addr = start_addr;
        }

        public String getEnd_addr() {
            return end_addr;
        }

        public void setEnd_addr(String end_addr) {
            this.end_addr = end_addr;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getTotal_pay_cash() {
            return total_pay_cash;
        }

        public void setTotal_pay_cash(String total_pay_cash) {
            this.total_pay_cash = total_pay_cash;
        }

        public List<OrderSonBean> getOrder_son() {
            return order_son;
        }

        public void setOrder_son(List<OrderSonBean> order_son) {
            this.order_son = order_son;
        }

        public static class OrderSonBean {

            private String passenger_name;
            private String passenger_tel;
            private String idcard_no;
            private String seat_info;
            private String seat_type_text;
            /**
             * face_price, pur_price and pay_cash are all text, so parse them before doing sums.
             * For example, for two passengers "100.5" plus "100.5" gives 201.0.
             */
            private String face_price;
            private String pur_price;
            private String pay_cash;
            /**
             * Each passenger has its own status, separate from the order's status. Both stay 0 if
             * never set.
             */
            private int status;
            /**
             * An int that stays 0 if never set, so 0 also covers a value that was missing.
             */
            private int is_refund;

            public String getPassenger_name() {
                return passenger_name;
            }

            public void setPassenger_name(String passenger_name) {
                this.passenger_name = passenger_name;
            }

            public String getPassenger_tel() {
                return passenger_tel;
            }

            public void setPassenger_tel(String passenger_tel) {
                this.passenger_tel = passenger_tel;
            }

            public String getIdcard_no() {
                return idcard_no;
            }

            public void setIdcard_no(String idcard_no) {
                this.idcard_no = idcard_no;
            }

            public String getSeat_info() {
                return seat_info;
            }

            public void setSeat_info(String seat_info) {
                this.seat_info = seat_info;
            }

            public String getSeat_type_text() {
                return seat_type_text;
            }

            public void setSeat_type_text(String seat_type_text) {
                this.seat_type_text = seat_type_text;
            }

            public String getFace_price() {
                return face_price;
            }

            public void setFace_price(String face_price) {
                this.face_price = face_price;
            }

            public String getPur_price() {
                return pur_price;
            }

            public void setPur_price(String pur_price) {
                this.pur_price = pur_price;
            }

            public String getPay_cash() {
                return pay_cash;
            }

            public void setPay_cash(String pay_cash) {
                this.pay_cash = pay_cash;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIs_refund() {
                return is_refund;
            }

            public void setIs_refund(int is_refund) {
                this.is_refund = is_refund;
            }
        }
    }
}
