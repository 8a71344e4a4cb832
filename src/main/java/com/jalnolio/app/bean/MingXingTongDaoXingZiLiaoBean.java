package com.jalnolio.app.bean;

/**
 * 明星通道：星资料
 */
public class MingXingTongDaoXingZiLiaoBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Held as a String here, while MyGuanLiYuanBean holds user_id as an int; convert one side
         * before comparing the two.
         */
        private String user_id;
        private String avatar_img;
        private String name;
        /**
         * Sex and birthday are primitives and read as 0 when absent; no meaning for their values
         * is defined in this class.
         */
        private int sex;
        private long birthday;
        private String introduce;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAvatar_img() {
            return avatar_img;
        }

        public void setAvatar_img(String avatar_img) {
            this.avatar_img = avatar_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
