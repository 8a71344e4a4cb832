package com.jalnolio.app.bean;

import java.io.Serializable;

import java.util.List;

/**
 * Replies to a post (live reply of api/comment/list: content.list), read by the post detail
 * screen; a reply is handed to its detail screen in an Intent. is_mine 1 = written by the user.
 */
public class HuiFuListBean {

    /**
     * ContentBean does not need to be Serializable, since only ListBean rows go into an Intent.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Only this class is Serializable, because a single reply is put in an Intent. Its fields
         * are ints and Strings, so the whole object serializes. Any new field must be serializable
         * too, or writing the Intent fails with NotSerializableException.
         */
        public static class ListBean implements Serializable {

            private int id;
            private int resource_id;
            private int resource_type;
            private String user_nickname;
            private String user_avatar;
            private String content;
            private String date_time;
            /**
             * star_num is text while is_like is an int. Changing the count means parsing star_num,
             * which throws NumberFormatException on empty or non-numeric text.
             */
            private String star_num;
            private int is_like;
            private int children_num;
            /**
             * Stays 0 if never set, which reads as not written by the user.
             */
            private int is_mine;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getResource_id() {
                return resource_id;
            }

            public void setResource_id(int resource_id) {
                this.resource_id = resource_id;
            }

            public int getResource_type() {
                return resource_type;
            }

            public void setResource_type(int resource_type) {
                this.resource_type = resource_type;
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

            public int getChildren_num() {
                return children_num;
            }

            public void setChildren_num(int children_num) {
                this.children_num = children_num;
            }

            public int getIs_mine() {
                return is_mine;
            }

            public void setIs_mine(int is_mine) {
                this.is_mine = is_mine;
            }
        }
    }
}
