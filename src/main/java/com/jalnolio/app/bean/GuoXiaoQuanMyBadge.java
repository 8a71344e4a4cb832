package com.jalnolio.app.bean;

import java.util.List;

/**
 * The member's badges (/my_badge, mall reply): the four badges with their success counts, and the
 * record of badges won.
 */
public class GuoXiaoQuanMyBadge {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * list holds each badge with its success count, and record holds each badge won with its
         * time. Either one is null when its key is missing.
         */
        private List<ListBean> list;
        private List<RecordBean> record;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        public static class ListBean {

            private String badge_name;
            /**
             * Kept as text. Parse it before comparing counts between badges.
             */
            private String success_num;

            public String getBadge_name() {
                return badge_name;
            }

            public void setBadge_name(String badge_name) {
                this.badge_name = badge_name;
            }

            public String getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(String success_num) {
                this.success_num = success_num;
            }
        }

        public static class RecordBean {

            private String badge_name;
            /**
             * Kept as text in whatever form the server sends. Nothing here reads or checks its
             * format.
             */
            private String create_time;

            public String getBadge_name() {
                return badge_name;
            }

            public void setBadge_name(String badge_name) {
                this.badge_name = badge_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
