package com.jalnolio.app.bean;

import java.util.List;

/**
 * Categories of the ranking ({Constants.api_hit_category_list}, live reply).
 */
public class DaBangTypeBean {

    /**
     * Here content is the list itself, not an object holding a list as in the other ranking beans.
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
         * Java starts it at 0 until setId runs.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
