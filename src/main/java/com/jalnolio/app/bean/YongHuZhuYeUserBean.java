package com.jalnolio.app.bean;

/**
 * Profile shown on a user's home page.
 */
public class YongHuZhuYeUserBean {

    /**
     * Null until setContent is called. Every profile field sits one level down.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * All fields are Strings stored unchecked, and any of them may be null when never set.
         */
        private String nickname;
        private String avatar_img;
        /**
         * unique_number is kept as text, so leading zeros survive. Parsing it as a number would
         * drop them, for example turning "007" into 7.
         */
        private String unique_number;
        private String personal_sign;
        private String province_name;
        private String city_name;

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

        public String getUnique_number() {
            return unique_number;
        }

        public void setUnique_number(String unique_number) {
            this.unique_number = unique_number;
        }

        public String getPersonal_sign() {
            return personal_sign;
        }

        public void setPersonal_sign(String personal_sign) {
            this.personal_sign = personal_sign;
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
