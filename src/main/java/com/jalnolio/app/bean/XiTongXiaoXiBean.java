package com.jalnolio.app.bean;

import java.util.List;

/**
 * System messages of the live app.
 */
public class XiTongXiaoXiBean {

    /**
     * Null until setContent is called. Readers must check it before reaching the list.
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
         * Null until set. It is stored as the same list the setter was given, with no copy.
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
             * id is an int, so it reads 0 while unset rather than null. created_at is kept as raw
             * text and is never parsed here.
             */
            private int id;
            private String title;
            private String content;
            private String created_at;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
