package com.jalnolio.app.bean;

import java.util.List;

/**
 * Sub-replies of a reply (live reply of api/comment/children: content.children_list), read by the
 * reply detail screen. type 0 = a reply to the reply itself, otherwise to to_user_nickname;
 * is_mine 1 = written by the user.
 */
public class HuiFuListBean1 {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Returns the stored list itself, not a copy; it is null until set.
         */
        private List<ChildrenListBean> children_list;

        public List<ChildrenListBean> getChildren_list() {
            return children_list;
        }

        public void setChildren_list(List<ChildrenListBean> children_list) {
            this.children_list = children_list;
        }

        /**
         * Unlike HuiFuListBean.ListBean, this class is not Serializable, so a sub-reply cannot be
         * put into an Intent as it is. It has no list of its own, so sub-replies go only one level
         * deep.
         */
        public static class ChildrenListBean {

            private int id;
            /**
             * Stays 0 if never set, which reads as not written by the user.
             */
            private int is_mine;
            private String user_nickname;
            private String user_avatar;
            /**
             * Only used when type is not 0.
             */
            private String to_user_nickname;
            private String content;
            private String date_time;
            /**
             * This is text, so parse it before changing the count. Parsing throws
             * NumberFormatException on empty or non-numeric text.
             */
            private String star_num;
            private int is_like;
            /**
             * Stays 0 if never set, which counts as a reply to the reply itself.
             */
            private int type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_mine() {
                return is_mine;
            }

            public void setIs_mine(int is_mine) {
                this.is_mine = is_mine;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getTo_user_nickname() {
                return to_user_nickname;
            }

            public void setTo_user_nickname(String to_user_nickname) {
                this.to_user_nickname = to_user_nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDate_time() {
                return date_time;
            }

            public void setDate_time(String date_time) {
                this.date_time = date_time;
            }

            public String getStar_num() {
                return star_num;
            }

            public void setStar_num(String star_num) {
                this.star_num = star_num;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
