package com.jalnolio.app.mine.tuikuan.bean;

import java.util.List;

/**
 * Detail of one return request.
 */
public class TuiHuoDetailBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Read for a return's detail. Both keys use ReturnInfoBean.
         */
        private ReturnInfoBean return_info;
        /**
         * A refund's detail (Memberrefund/get_refund_info) comes under this key, with the same fields.
         */
        private ReturnInfoBean refund_info;
        /**
         * This can be absent from the reply and stay null. TuikuanDetailActivity checks for that
         * before copying it.
         */
        private List<String> pic_list;

        public ReturnInfoBean getReturn_info() {
            return return_info;
        }

        public void setReturn_info(ReturnInfoBean return_info) {
            this.return_info = return_info;
        }

        public ReturnInfoBean getRefund_info() {
            return refund_info;
        }

        public void setRefund_info(ReturnInfoBean refund_info) {
            this.refund_info = refund_info;
        }

        public List<String> getPic_list() {
            return pic_list;
        }

        public void setPic_list(List<String> pic_list) {
            this.pic_list = pic_list;
        }

        /**
         * Gson maps JSON keys to these field names exactly as written, so renaming a field drops
         * its value.
         */
        public static class ReturnInfoBean {

            private String refund_sn;
            /**
             * Amounts stay strings exactly as the server sends them, with no parsing or rounding
             * here.
             */
            private String refund_amount;
            private String reason_info;
            private String buyer_message;
            /**
             * Shown as text on the detail screen, exactly as it arrives.
             */
            private String seller_state;

            public String getRefund_sn() {
                return refund_sn;
            }

            public void setRefund_sn(String refund_sn) {
                this.refund_sn = refund_sn;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(String refund_amount) {
                this.refund_amount = refund_amount;
            }

            public String getReason_info() {
                return reason_info;
            }

            public void setReason_info(String reason_info) {
                this.reason_info = reason_info;
            }

            public String getBuyer_message() {
                return buyer_message;
            }

            public void setBuyer_message(String buyer_message) {
                this.buyer_message = buyer_message;
            }

            public String getSeller_state() {
                return seller_state;
            }

            public void setSeller_state(String seller_state) {
                this.seller_state = seller_state;
            }
        }
    }
}
