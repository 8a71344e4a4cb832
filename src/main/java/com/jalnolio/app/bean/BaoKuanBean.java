package com.jalnolio.app.bean;

import java.util.List;

/**
 * Best-selling goods (/popularList, mall reply): result.list, one page.
 */
public class BaoKuanBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * One page of goods; null when the reply has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * goods_id is kept as the text the server sends, so it can be passed on without
             * conversion.
             */
            private String goods_id;
            private String goods_name;
            private String goods_image;
            /**
             * Both prices are text as sent: parse them before comparing price with marketprice or
             * adding them up, and expect null for a missing key.
             */
            private String goods_price;
            private String goods_marketprice;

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

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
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
        }
    }
}
