package com.jalnolio.app.bean;

/**
 * 直播支付结果
 */
public class PayTypeInfo1 {

    /**
     * content and order are both null until set, so reaching the order takes two null checks.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public static class OrderBean {

            /**
             * pay_status and pay_type are ints that read 0 when unset, so 0 cannot be told apart
             * from an absent value.
             */
            private int pay_status;
            private int pay_type;
            /**
             * This is text; parse it before arithmetic.
             */
            private String actual_payment_price;

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public int getPay_type() {
                return pay_type;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }

            public String getActual_payment_price() {
                return actual_payment_price;
            }

            public void setActual_payment_price(String actual_payment_price) {
                this.actual_payment_price = actual_payment_price;
            }
        }
    }
}
