package com.jalnolio.app.bean;

import java.util.List;

/**
 * Top pictures of the welfare centre (/ActivityAward/top_img): type 0 opens url in the web view,
 * otherwise android_type (numeric text) names the screen to open.
 */
public class FuLiZhongXinTopBean {

    /**
     * Here data is the list itself. It stays null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String logo;
        private String title;
        private String url;
        /**
         * Decides which of url and android_type is used, so both may be present while only one is
         * read.
         */
        private int type;
        /**
         * Numeric text: Integer.parseInt throws NumberFormatException on anything else, null
         * included.
         */
        private String android_type;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAndroid_type() {
            return android_type;
        }

        public void setAndroid_type(String android_type) {
            this.android_type = android_type;
        }
    }
}
