package com.jalnolio.app.bean;

import java.util.List;

/**
 * Train ticket orders.
 */
public class TrainTicketOrderListBean {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String orderno;
        private String title;
        private String train_number;
        /**
         * start_time is a long that stays 0 if never set, while order_time is text. The two need
         * different handling before they can be compared.
         */
        private long start_time;
        private String order_time;
        private String total_pay_cash;
        private int state;
        /**
         * status and status_text are stored separately. Changing one leaves the other as it was.
         * state and status stay 0 if never set.
         */
        private int status;
        private String status_text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTrain_number() {
            return train_number;
        }

        public void setTrain_number(String train_number) {
            this.train_number = train_number;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getTotal_pay_cash() {
            return total_pay_cash;
        }

        public void setTotal_pay_cash(String total_pay_cash) {
            this.total_pay_cash = total_pay_cash;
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

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }
    }
}
