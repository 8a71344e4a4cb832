package com.jalnolio.app.bean;

import java.util.List;

/**
 * Store street: stores with some of their goods.
 */
public class StroreListInfo {

    /**
     * Null until setResult is called, and store_list is null until it is set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<StoreListBean> store_list;

        public List<StoreListBean> getStore_list() {
            return store_list;
        }

        public void setStore_list(List<StoreListBean> store_list) {
            this.store_list = store_list;
        }

        public static class StoreListBean {

            /**
             * Every store field is text, including the sales, collect and deposit figures. Parse
             * them before doing sums or sorting, because ordering the text puts "100" before "20".
             */
            private String store_id;
            private String store_name;
            private String store_avatar;
            private String store_sales;
            private String store_collect;
            /**
             * The accessors use this spelling, so renaming the field means renaming them too.
             */
            private String store_avaliable_deposit;
            /**
             * Can be null or empty for a store, so check it before indexing into it, for example
             * get(0).
             */
            private List<GoodsListBean> goods_list;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_avatar() {
                return store_avatar;
            }

            public void setStore_avatar(String store_avatar) {
                this.store_avatar = store_avatar;
            }

            public String getStore_sales() {
                return store_sales;
            }

            public void setStore_sales(String store_sales) {
                this.store_sales = store_sales;
            }

            public String getStore_collect() {
                return store_collect;
            }

            public void setStore_collect(String store_collect) {
                this.store_collect = store_collect;
            }

            public String getStore_avaliable_deposit() {
                return store_avaliable_deposit;
            }

            public void setStore_avaliable_deposit(String store_avaliable_deposit) {
                this.store_avaliable_deposit = store_avaliable_deposit;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * This is not the same type as the GoodsListBean in StoreGoodsListInfo or
             * StoreAddProBean. It has only an id, a price and an image.
             */
            public static class GoodsListBean {

                private String goods_id;
                private String goods_price;
                private String goods_image_url;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getGoods_image_url() {
                    return goods_image_url;
                }

                public void setGoods_image_url(String goods_image_url) {
                    this.goods_image_url = goods_image_url;
                }
            }
        }
    }
}
