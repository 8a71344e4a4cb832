/*
 * Holds a paged list result: an int code and message wrap a ResultBean that has a page total, a
 * more-pages flag and a list of BargainlogListBean log entries, each with ids, a member name and
 * avatar, a price string and an int time. Every accessor only reads or overwrites its field, and
 * unset fields keep Java defaults, with result and the list staying null until they are set.
 */
package com.jalnolio.app.bean;

import java.util.List;

public class KanjiaDetaiListBean {

    private int code;
    private String message;
    /**
     * Null until setResult is called, so readers must check it before reading page_total or the
     * list.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int page_total;
        private boolean hasmore;
        /**
         * Stored by reference, not copied, so changes made through the list returned by
         * getBargainlog_list show up in this bean; an empty list and a null list are distinct
         * states.
         */
        private List<BargainlogListBean> bargainlog_list;

        public int getPage_total() {
            return page_total;
        }

        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }

        public boolean isHasmore() {
            return hasmore;
        }

        public void setHasmore(boolean hasmore) {
            this.hasmore = hasmore;
        }

        public List<BargainlogListBean> getBargainlog_list() {
            return bargainlog_list;
        }

        public void setBargainlog_list(List<BargainlogListBean> bargainlog_list) {
            this.bargainlog_list = bargainlog_list;
        }

        public static class BargainlogListBean {

            /**
             * Each entry holds bargain_id and bargainorder_id alongside its own pbargainlog_id,
             * all plain ints that nothing here validates.
             */
            private int pbargainlog_id;
            private int pbargainlog_member_id;
            private String pbargainlog_member_name;
            /**
             * The price is text, so summing entries means parsing each one first, and a null or
             * non-numeric value fails only at that parse.
             */
            private String pbargainlog_price;
            /**
             * The time is a 32-bit int, so it is limited to 2147483647.
             */
            private int pbargainlog_time;
            private int bargain_id;
            private int bargainorder_id;
            /**
             * The avatar is a String that stays null when the source never sets it.
             */
            private String pbargainlog_member_avatar;

            public int getPbargainlog_id() {
                return pbargainlog_id;
            }

            public void setPbargainlog_id(int pbargainlog_id) {
                this.pbargainlog_id = pbargainlog_id;
            }

            public int getPbargainlog_member_id() {
                return pbargainlog_member_id;
            }

            public void setPbargainlog_member_id(int pbargainlog_member_id) {
                this.pbargainlog_member_id = pbargainlog_member_id;
            }

            public String getPbargainlog_member_name() {
                return pbargainlog_member_name;
            }

            public void setPbargainlog_member_name(String pbargainlog_member_name) {
                this.pbargainlog_member_name = pbargainlog_member_name;
            }

            public String getPbargainlog_price() {
                return pbargainlog_price;
            }

            public void setPbargainlog_price(String pbargainlog_price) {
                this.pbargainlog_price = pbargainlog_price;
            }

            public int getPbargainlog_time() {
                return pbargainlog_time;
            }

            public void setPbargainlog_time(int pbargainlog_time) {
                this.pbargainlog_time = pbargainlog_time;
            }

            public int getBargain_id() {
                return bargain_id;
            }

            public void setBargain_id(int bargain_id) {
                this.bargain_id = bargain_id;
            }

            public int getBargainorder_id() {
                return bargainorder_id;
            }

            public void setBargainorder_id(int bargainorder_id) {
                this.bargainorder_id = bargainorder_id;
            }

            public String getPbargainlog_member_avatar() {
                return pbargainlog_member_avatar;
            }

            public void setPbargainlog_member_avatar(String pbargainlog_member_avatar) {
                this.pbargainlog_member_avatar = pbargainlog_member_avatar;
            }
        }
    }
}
