package com.jalnolio.app.bean;

import java.util.List;

/**
 * Goods of the fruit circle (/Fruitcircle/goods_list, mall reply): result.list; is_like 1 = liked.
 */
public class GuoXiaoQuanHomeBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null, not empty, when the result has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String goods_id;
            private String store_id;
            private String goods_name;
            private String goods_image_url;
            /**
             * Kept as text as sent. Parse it before any arithmetic or comparison.
             */
            private String buy_num;
            /**
             * This is an int, so a missing is_like reads as 0 and the goods shows as not liked.
             * Only 1 counts as liked.
             */
            private int is_like;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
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

            public String getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(String buy_num) {
                this.buy_num = buy_num;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }
        }
    }
}
