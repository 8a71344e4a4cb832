package com.jalnolio.app.bean;

import java.util.List;

/**
 * Search history of the live app.
 */
public class ZhiBouSearchListBean1 {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * The elements are SearchBean, not a nested ListBean. The list is null until set.
         */
        private List<SearchBean> list;

        public List<SearchBean> getList() {
            return list;
        }

        public void setList(List<SearchBean> list) {
            this.list = list;
        }
    }
}
