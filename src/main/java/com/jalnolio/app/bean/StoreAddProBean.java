package com.jalnolio.app.bean;

import java.util.List;

/**
 * Goods to add to a store, with the brands.
 */
public class StoreAddProBean {

    /**
     * Null until setData is called. The two lists in it are also null until they are set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GoodsListBean> goodsList;
        private List<BrandListBean> brandList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandListBean> brandList) {
            this.brandList = brandList;
        }

        public static class GoodsListBean {

            private String goods_id;
            /**
             * A new instance starts with false. This is the only selection state kept for each
             * goods entry.
             */
            private boolean select;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * This type has no fields, so each entry in brandList carries no data.
         */
        public static class BrandListBean {
        }
    }
}
