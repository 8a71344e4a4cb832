package com.jalnolio.app.bean;

import java.util.List;

/**
 * Weeks or months to pick for the ranking (Constants.api_get_weeks / api_get_months, live
 * reply): each item has its number and its time span as text.
 */
public class DaBangWeekDataBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Text, kept apart from list; the bean does not tie it to any item.
         */
        private String this_week;
        private String this_month;
        /**
         * Serves weeks and months alike. Nothing in the class tells them apart, so the caller must
         * know which request filled it.
         */
        private List<ListBean> list;

        public String getThis_week() {
            return this_week;
        }

        public void setThis_week(String this_week) {
            this.this_week = this_week;
        }

        public String getThis_month() {
            return this_month;
        }

        public void setThis_month(String this_month) {
            this.this_month = this_month;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Text even when it holds a number, so parse it before sorting or adding.
             */
            private String num;
            private String time;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
