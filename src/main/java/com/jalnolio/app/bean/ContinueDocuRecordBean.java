package com.jalnolio.app.bean;

import java.util.List;

/**
 * The member's continuous follows (/plan/planWith): data.list; status 1 = ended.
 */
public class ContinueDocuRecordBean {

    /**
     * Null until setData runs. Rows are reached through getData().getList(), so either step can be
     * null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            /**
             * Compared as a number. 1 is the only value given a meaning here, and Java starts it
             * at 0.
             */
            private int status;
            private String title;
            /**
             * Text as received, so parse it before comparing or adding.
             */
            private String count;
            private String value;
            /**
             * Seconds since 1970.
             */
            private long addTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public long getAddTime() {
                return addTime;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }
        }
    }
}
