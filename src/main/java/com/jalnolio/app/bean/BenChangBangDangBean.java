package com.jalnolio.app.bean;

import java.util.List;

/**
 * Gift ranking of a show ({Constants.api_star_gift_rank}, live reply).
 */
public class BenChangBangDangBean {

    /**
     * Kept in the reply's order; nothing here sorts, and star_coin_num is text, so sorting by it
     * needs parsing first.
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
         * Any field is null when its key is missing from the reply.
         */
        private String avatar_img;
        private String nickname;
        private String star_coin_num;

        public String getAvatar_img() {
            return avatar_img;
        }

        public void setAvatar_img(String avatar_img) {
            this.avatar_img = avatar_img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getStar_coin_num() {
            return star_coin_num;
        }

        public void setStar_coin_num(String star_coin_num) {
            this.star_coin_num = star_coin_num;
        }
    }
}
