package com.jalnolio.app.bean;

import java.util.List;

/**
 * Progress of one withdrawal.
 */
public class TiXianJingDuBean {

    /**
     * Null until setContent is called.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String order_sn;
        /**
         * The price is text. created_at in this class and in ScheduleListBean is a long, so it
         * stays 0 if it was never set.
         */
        private String price;
        private long created_at;
        /**
         * Null until set. The steps are kept in the order they were given, and nothing here sorts
         * them by created_at.
         */
        private List<ScheduleListBean> schedule_list;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public List<ScheduleListBean> getSchedule_list() {
            return schedule_list;
        }

        public void setSchedule_list(List<ScheduleListBean> schedule_list) {
            this.schedule_list = schedule_list;
        }

        public static class ScheduleListBean {

            private String title;
            private String info;
            private long created_at;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public long getCreated_at() {
                return created_at;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }
        }
    }
}
