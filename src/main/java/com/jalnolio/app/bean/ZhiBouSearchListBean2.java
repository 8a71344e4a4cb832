package com.jalnolio.app.bean;

import java.util.List;

/**
 * Hot search words of the live app.
 */
public class ZhiBouSearchListBean2 {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Null until set. It is stored as the same list the setter was given.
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
             * Each entry carries only the keyword text, stored as given.
             */
            private String keywords;

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }
        }
    }
}
