package com.jalnolio.app.bean;

/**
 * Hourly ranking of a live show.
 */
public class ZhiBouXiaoShiBangBean {

    /**
     * The outer class has no content field or accessors, so a ContentBean must be created or
     * obtained directly.
     */
    public static class ContentBean {

        private String name;
        private String avatar_img;
        /**
         * star_coin_num is a String. Parse it before ranking by it.
         */
        private String star_coin_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar_img() {
            return avatar_img;
        }

        public void setAvatar_img(String avatar_img) {
            this.avatar_img = avatar_img;
        }

        public String getStar_coin_num() {
            return star_coin_num;
        }

        public void setStar_coin_num(String star_coin_num) {
            this.star_coin_num = star_coin_num;
        }
    }
}
