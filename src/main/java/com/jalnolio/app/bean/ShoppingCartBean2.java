package com.jalnolio.app.bean;

import java.util.List;

/**
 * Shopping cart: stores with their goods (name, image, spec, price, quantity of each line), the
 * count and the sum.
 */
public class ShoppingCartBean2 {

    /**
     * Null until setResult is called, so check it before reading the sum or the stores.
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
         * sum and cart_count are stored as given. They are never worked out from cart_val here, so
         * changing goods_num or a select flag leaves them as they were.
         */
        private String sum;
        private String cart_count;
        private List<CartValBean> cart_val;

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getCart_count() {
            return cart_count;
        }

        public void setCart_count(String cart_count) {
            this.cart_count = cart_count;
        }

        public List<CartValBean> getCart_val() {
            return cart_val;
        }

        public void setCart_val(List<CartValBean> cart_val) {
            this.cart_val = cart_val;
        }

        public static class CartValBean {

            private String store_id;
            private String store_name;
            /**
             * This store flag is separate from the select flags on its goods. Setting one never
             * changes the others, so the caller has to keep them in step. A new instance starts
             * with false.
             */
            private boolean select;
            private List<GoodsBeanX> goods;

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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<GoodsBeanX> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBeanX> goods) {
                this.goods = goods;
            }

            /**
             * The name GoodsBeanX keeps this type apart from the other goods types in this
             * package.
             */
            public static class GoodsBeanX {

                private String cart_id;
                private String goods_id;
                private String goods_name;
                private String goods_image_url;
                private String goods_spec;
                /**
                 * The price is text and goods_num is an int, so a line total needs the price
                 * parsed first. For example "12.50" with goods_num 3 gives 37.5.
                 */
                private String goods_price;
                /**
                 * Stays 0 if never set, so 0 here can mean either no quantity was given or a real
                 * zero.
                 */
                private int goods_num;
                /**
                 * A new instance starts with false.
                 */
                private boolean select;

                public String getCart_id() {
                    return cart_id;
                }

                public void setCart_id(String cart_id) {
                    this.cart_id = cart_id;
                }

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

                public String getGoods_spec() {
                    return goods_spec;
                }

                public void setGoods_spec(String goods_spec) {
                    this.goods_spec = goods_spec;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
