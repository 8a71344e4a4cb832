package com.jalnolio.app.bean;

import java.util.List;

/**
 * 支付方式和应付金额
 */
public class PayTypeInfo {

    /**
     * result is null until set; check it and pay_info before reading the amount or the list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private PayInfoBean pay_info;

        public PayInfoBean getPay_info() {
            return pay_info;
        }

        public void setPay_info(PayInfoBean pay_info) {
            this.pay_info = pay_info;
        }

        public static class PayInfoBean {

            /**
             * pay_amount is text and must be parsed before use in arithmetic.
             */
            private String pay_amount;
            /**
             * end_time is a primitive long, so it reads 0 when unset.
             */
            private long end_time;
            /**
             * This list is null when never set, and the getter returns the stored list itself.
             */
            private List<PaymentListBean> payment_list;

            public String getPay_amount() {
                return pay_amount;
            }

            public void setPay_amount(String pay_amount) {
                this.pay_amount = pay_amount;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public List<PaymentListBean> getPayment_list() {
                return payment_list;
            }

            public void setPayment_list(List<PaymentListBean> payment_list) {
                this.payment_list = payment_list;
            }

            public static class PaymentListBean {
            }
        }
    }
}
