package com.jalnolio.app.bean;

/**
 * User found by the admin search.
 */
public class SearchGuanLiYuanBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * content is a single user, not a list. When it is null, there is no user to show.
     */
    public static class ContentBean {

        private int id;
        private String nickname;
        private String avatar_img;
        /**
         * Province and city are separate Strings, and either may be null on its own, so joining
         * them needs a check on each.
         */
        private String province_name;
        private String city_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar_img() {
            return avatar_img;
        }

        public void setAvatar_img(String avatar_img) {
            this.avatar_img = avatar_img;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
    }
}
