package com.jalnolio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺信息和推荐商品
 */
public class MyStoreInfo {

    /**
     * Null until set. The store_info and rec_goods_list inside it are independent, and either may
     * be null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private StoreInfoBean store_info;
        private List<RecGoodsListBean> rec_goods_list;

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        public List<RecGoodsListBean> getRec_goods_list() {
            return rec_goods_list;
        }

        public void setRec_goods_list(List<RecGoodsListBean> rec_goods_list) {
            this.rec_goods_list = rec_goods_list;
        }

        /**
         * Only this class is Serializable; ResultBean, MyStoreInfo and RecGoodsListBean are not,
         * so only the store info can be serialized on its own. All its fields are String, int or
         * boolean, so the marker interface is enough. A field of a non-serializable type would
         * make serialization throw NotSerializableException.
         */
        public static class StoreInfoBean implements Serializable {

            private String store_name;
            private String store_avatar;
            private String seller_name;
            private String store_phone;
            private String area_info;
            /**
             * Text, so it cannot be compared as a time without parsing.
             */
            private String store_addtime;
            private String store_collect;
            private String store_avaliable_deposit;
            /**
             * goods_count and ordernum are text. Parse before arithmetic: "9" becomes "10" only
             * after converting to 9, adding 1 and converting back.
             */
            private String goods_count;
            private String ordernum;
            private String share_store;
            private String business_licence_number_electronic;
            /**
             * An int, while is_favorate is a boolean, so the two flags are read differently; this
             * one reads 0 when never set.
             */
            private int is_company;
            /**
             * Its getter is isIs_favorate, following the bean rule that boolean getters take the
             * is prefix.
             */
            private boolean is_favorate;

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

            public String getSeller_name() {
                return seller_name;
            }

            public void setSeller_name(String seller_name) {
                this.seller_name = seller_name;
            }

            public String getStore_phone() {
                return store_phone;
            }

            public void setStore_phone(String store_phone) {
                this.store_phone = store_phone;
            }

            public String getArea_info() {
                return area_info;
            }

            public void setArea_info(String area_info) {
                this.area_info = area_info;
            }

            public String getStore_addtime() {
                return store_addtime;
            }

            public void setStore_addtime(String store_addtime) {
                this.store_addtime = store_addtime;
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

            public String getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(String goods_count) {
                this.goods_count = goods_count;
            }

            public String getOrdernum() {
                return ordernum;
            }

            public void setOrdernum(String ordernum) {
                this.ordernum = ordernum;
            }

            public String getShare_store() {
                return share_store;
            }

            public void setShare_store(String share_store) {
                this.share_store = share_store;
            }

            public String getBusiness_licence_number_electronic() {
                return business_licence_number_electronic;
            }

            public void setBusiness_licence_number_electronic(String business_licence_number_electronic) {
                this.business_licence_number_electronic = business_licence_number_electronic;
            }

            public int getIs_company() {
                return is_company;
            }

            public void setIs_company(int is_company) {
                this.is_company = is_company;
            }

            public boolean isIs_favorate() {
                return is_favorate;
            }

            public void setIs_favorate(boolean is_favorate) {
                this.is_favorate = is_favorate;
            }
        }

        public static class RecGoodsListBean {

            private String goods_id;
            private String goods_name;
            /**
             * Price and market price are both text. Compare them only after parsing, since as
             * strings "9.9" sorts after "10.0".
             */
            private String goods_price;
            private String goods_marketprice;
            private String goods_salenum;
            /**
             * Named goods_image_url here, while MyZhongCaoBean.GoodsBean uses goods_image; the
             * names differ between beans.
             */
            private String goods_image_url;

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

            public String getGoods_marketprice() {
                return goods_marketprice;
            }

            public void setGoods_marketprice(String goods_marketprice) {
                this.goods_marketprice = goods_marketprice;
            }

            public String getGoods_salenum() {
                return goods_salenum;
            }

            public void setGoods_salenum(String goods_salenum) {
                this.goods_salenum = goods_salenum;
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
