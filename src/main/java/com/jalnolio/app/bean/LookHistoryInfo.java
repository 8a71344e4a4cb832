package com.jalnolio.app.bean;

import java.util.List;

/**
 * Goods the member has looked at (/Membergoodsbrowse/browse_list, mall reply).
 */
public class LookHistoryInfo {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Returns the stored list itself, not a copy. It is null until set, so check it before
         * iterating.
         */
        private List<GoodsbrowseListBean> goodsbrowse_list;

        public List<GoodsbrowseListBean> getGoodsbrowse_list() {
            return goodsbrowse_list;
        }

        public void setGoodsbrowse_list(List<GoodsbrowseListBean> goodsbrowse_list) {
            this.goodsbrowse_list = goodsbrowse_list;
        }

        /**
         * Rows hold goods fields only, with no store or browse time.
         */
        public static class GoodsbrowseListBean {

            private String goods_id;
            private String goods_name;
            private String goods_image_url;
            /**
             * Both prices are text. Parse them before comparing, since as strings "9.00" is
             * greater than "10.00".
             */
            private String goods_marketprice;
            private String goods_promotion_price;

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

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public void setGoods_image_url(String goods_image_url) {
                this.goods_image_url = goods_image_url;
            }

            public String getGoods_marketprice() {
                return goods_marketprice;
            }

            public void setGoods_marketprice(String goods_marketprice) {
                this.goods_marketprice = goods_marketprice;
            }

            public String getGoods_promotion_price() {
                return goods_promotion_price;
            }

            public void setGoods_promotion_price(String goods_promotion_price) {
                this.goods_promotion_price = goods_promotion_price;
            }
        }
    }
}
