package com.jalnolio.app.bean;

import java.util.List;

/**
 * 积分明细: the member's points (result.member_points) and a page of its points records.
 */
public class MyPointsBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Has no setter, so outside this class it can only be read; it stays null unless filled by
         * direct field access.
         */
        private String member_points;
        private List<LogListBean> log_list;

        public String getMember_points() {
            return member_points;
        }

        public List<LogListBean> getLog_list() {
            return log_list;
        }

        public void setLog_list(List<LogListBean> log_list) {
            this.log_list = log_list;
        }

        public static class LogListBean {

            /**
             * Text, not a number. Summing records means parsing each one, e.g. "5" and "10" give
             * 15.
             */
            private String pl_points;
            private String pl_desc;
            private String addtimetext;

            public String getPl_points() {
                return pl_points;
            }

            public void setPl_points(String pl_points) {
                this.pl_points = pl_points;
            }

            public String getPl_desc() {
                return pl_desc;
            }

            public void setPl_desc(String pl_desc) {
                this.pl_desc = pl_desc;
            }

            public String getAddtimetext() {
                return addtimetext;
            }

            public void setAddtimetext(String addtimetext) {
                this.addtimetext = addtimetext;
            }
        }
    }
}
