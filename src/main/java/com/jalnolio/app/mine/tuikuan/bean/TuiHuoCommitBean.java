package com.jalnolio.app.mine.tuikuan.bean;

/**
 * Limits for a refund or return request: the order amount and the goods quantity.
 */
public class TuiHuoCommitBean {

    /**
     * Gson fills this from the reply's "result" key. Fields keep the server's snake_case names
     * because Gson matches JSON keys to field names.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private OrderBean order;
        private GoodsBean goods;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public static class OrderBean {

            /**
             * Kept as a string. RefundOnlyRefundActivity sends it back unchanged as refund_amount.
             */
            private String order_amount;

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }
        }

        public static class GoodsBean {

            private String goods_num;

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }
        }
    }
}
