package com.jalnolio.app.bean;

import java.util.List;

/**
 * Plans followed within one continuous follow (/plan/planWithDetais): data is the list.
 */
public class ContinueDocuDetailBean {

    /**
     * Stays null until setData runs. The getter hands out this same list, so edits by a caller
     * change the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        /**
         * Text, not a number, so parse it before any arithmetic.
         */
        private String count;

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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
