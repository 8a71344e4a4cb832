package com.jalnolio.app.bean;

import java.util.List;

/**
 * 直播圈子消息：回复我的
 */
public class MessageHuiFuMyBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Null until set; callers must check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Same fields as the comment entry in MessagePinLunMyBean, but a separate type, so code
         * written for one does not accept the other.
         */
        public static class ListBean {

            /**
             * Both ids here are primitive ints; an absent value reads as 0 and looks the same as a
             * real 0.
             */
            private int id;
            private String avatar_img;
            private String nickname;
            private String title;
            private String content;
            /**
             * Kept as a String; null means it was never set, and any time comparison needs parsing
             * first.
             */
            private String read_at;
            private int resource_id;
            /**
             * May be null; check it before reading the image URL.
             */
            private ExpandBean expand;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRead_at() {
                return read_at;
            }

            public void setRead_at(String read_at) {
                this.read_at = read_at;
            }

            public int getResource_id() {
                return resource_id;
            }

            public void setResource_id(int resource_id) {
                this.resource_id = resource_id;
            }

            public ExpandBean getExpand() {
                return expand;
            }

            public void setExpand(ExpandBean expand) {
                this.expand = expand;
            }

            public static class ExpandBean {

                private String image_url;

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }
            }
        }
    }
}
