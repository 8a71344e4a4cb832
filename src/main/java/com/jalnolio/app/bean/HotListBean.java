package com.jalnolio.app.bean;

import java.util.List;

/**
 * Best-selling goods with their stores (/Goodslist/hot_list, mall reply): result.list.
 */
public class HotListBean {

    /**
     * Stays null until set, so callers check result and then result.list before reading rows.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each row carries its store's name and logo next to the product fields, so a row can be
         * shown without other data.
         */
        public static class ListBean {

            private String goods_id;
            private String goods_name;
            private String goods_image_url;
            /**
             * The sales count is text, not a number. Parse it before sorting or comparing, because
             * as strings "9" sorts after "10".
             */
            private String goods_salenum;
            private String store_name;
            private String store_logo;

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

            public String getGoods_salenum() {
                return goods_salenum;
            }

            public void setGoods_salenum(String goods_salenum) {
                this.goods_salenum = goods_salenum;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public void setStore_logo(String store_logo) {
                this.store_logo = store_logo;
            }
        }
    }
}
