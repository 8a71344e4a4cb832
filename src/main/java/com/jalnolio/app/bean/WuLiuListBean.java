package com.jalnolio.app.bean;

import java.util.List;

/**
 * Logistics messages.
 */
public class WuLiuListBean {

    /**
     * Null until set. Both result and result.list must be checked before iterating.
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

        public static class ListBean {

            /**
             * id is an int and reads 0 when never set; store_id is a String and reads null.
             */
            private int id;
            private String title;
            private String store_id;
            private String store_name;
            /**
             * create_time is kept as text, unlike the long in WitndrawRecordBean, and no date
             * parsing happens here.
             */
            private String create_time;
            /**
             * Holds the goods for each message. It is null rather than empty when never set, and
             * the getter hands back this same list.
             */
            private List<GoodsInfoBean> goods_info;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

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

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public List<GoodsInfoBean> getGoods_info() {
                return goods_info;
            }

            public void setGoods_info(List<GoodsInfoBean> goods_info) {
                this.goods_info = goods_info;
            }

            /**
             * Static nested class, so instances can be created without a ListBean.
             */
            public static class GoodsInfoBean {

                private String goods_name;
                private String goods_image;

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }
            }
        }
    }
}
