package com.jalnolio.app.bean;

import java.util.List;

/**
 * Feedback categories ({Constants.api_feedback_category}, live reply): content.list.
 */
public class FanKuiTypeBean {

    /**
     * Null until setContent runs. The categories sit at getContent().getList().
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
         * Returned as held, not copied.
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
             * Java starts it at 0, so a row never filled has id 0.
             */
            private int id;
            private String feedback_category_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFeedback_category_name() {
                return feedback_category_name;
            }

            public void setFeedback_category_name(String feedback_category_name) {
                this.feedback_category_name = feedback_category_name;
            }
        }
    }
}
