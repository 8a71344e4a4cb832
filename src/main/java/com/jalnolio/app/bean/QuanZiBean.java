package com.jalnolio.app.bean;

import java.util.List;

/**
 * Circles (stars) list of the live app.
 */
public class QuanZiBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Null when never set. getList hands out the held list, so changes by a caller show up
         * here.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Primitive: an unset star_id reads 0 rather than null.
             */
            private int star_id;
            private String name;
            private String avatar_img;
            /**
             * Counts are strings. Ordering circles by them needs parsing, since text order puts
             * "9" after "10".
             */
            private String follow_num;
            private String post_num;

            public int getStar_id() {
                return star_id;
            }

            public void setStar_id(int star_id) {
                this.star_id = star_id;
            }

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

            public String getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(String follow_num) {
                this.follow_num = follow_num;
            }

            public String getPost_num() {
                return post_num;
            }

            public void setPost_num(String post_num) {
                this.post_num = post_num;
            }
        }
    }
}
