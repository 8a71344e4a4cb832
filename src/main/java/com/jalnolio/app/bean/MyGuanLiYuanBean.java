package com.jalnolio.app.bean;

import java.util.List;

/**
 * 明星通道：我的管理员
 */
public class MyGuanLiYuanBean {

    /**
     * Content is a list here, not an object wrapping a list as in the other content beans.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * An int here, but a String in MingXingTongDaoXingZiLiaoBean.
         */
        private int user_id;
        private String nickname;
        private String avatar_img;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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
    }
}
