package com.jalnolio.app.bean;

import java.util.List;

/**
 * Selected goods list.
 */
public class ShopSelectBean {

    /**
     * Null until setData is called. The getter returns this same list, so changes made through it
     * show up in this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String cover;
        /**
         * Both prices are kept as text. Nothing here ties price to dis_price, so parse them before
         * comparing or doing sums.
         */
        private String price;
        private String dis_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDis_price() {
            return dis_price;
        }

        public void setDis_price(String dis_price) {
            this.dis_price = dis_price;
        }
    }
}
