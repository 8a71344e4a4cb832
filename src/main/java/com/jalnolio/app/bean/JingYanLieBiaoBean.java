package com.jalnolio.app.bean;

/**
 * Rows of a star's experience list. Only the list adapter uses it; no screen of the tree parses
 * the reply.
 */
public class JingYanLieBiaoBean {

    /**
     * Neither this class nor JingYanLieBiaoBean has any fields, so ListBean is the only class that
     * holds data.
     */
    public static class ContentBean {

        public static class ListBean {

            private String nickname;
            private String avatar_img;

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
}
