package com.jalnolio.app.bean;

import java.util.List;

/**
 * 待评价订单的商品
 */
public class PingJiaDetailBean {

    /**
     * result is null until set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * This list is null when never set. The getter returns the stored list, so comments and
         * scores written into its entries stay in this bean.
         */
        private List<OrderGoodsBean> order_goods;

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public void setOrder_goods(List<OrderGoodsBean> order_goods) {
            this.order_goods = order_goods;
        }

        public static class OrderGoodsBean {

            /**
             * The field is named goods_id, while PinJiaParamInfo uses good_id, so copying an entry
             * across must map the names by hand.
             */
            private String goods_id;
            private String goods_name;
            /**
             * goods_price and goods_num are text; parse both before multiplying them.
             */
            private String goods_price;
            private String goods_num;
            private String goods_image_url;
            private String comment;
            /**
             * score is an int that reads 0 when unset, so an unscored item and a score of 0 look
             * the same.
             */
            private int score;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public void setGoods_image_url(String goods_image_url) {
                this.goods_image_url = goods_image_url;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
