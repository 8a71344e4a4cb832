package com.jalnolio.app.bean;

import java.util.List;

/**
 * Gifts of a live room (Constants.api_gift_list, live reply): content.list.
 */
public class GiftBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Null, not empty, when content has no list key. Check it before showing the gifts.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One gift. num is kept as text, so parse it before any count is compared or added up. A
         * missing num stays null.
         */
        public static class ListBean {

            private String name;
            private String image_url;
            private String num;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
