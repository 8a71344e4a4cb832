/*
 * Holds a single-record result: an int code and message wrap a ResultBean, which wraps exactly one
 * BargainorderInfoBean rather than a list. That inner object carries ids, names, image strings,
 * price text, order times, state, initiator details and progress fields. Every accessor only reads
 * or overwrites one field, so all values, and any consistency between them, come from whoever
 * fills the object. Unset fields keep Java defaults: 0, 0.0, false or null.
 */
package com.jalnolio.app.bean;

public class KanjiaDetailProBean {

    private int code;
    private String message;
    /**
     * Null until set, so getResult().getBargainorder_info() needs both levels checked to avoid a
     * NullPointerException.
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

    /**
     * Unlike the list beans, this ResultBean has no page_total or hasmore; it holds one nested
     * object.
     */
    public static class ResultBean {

        private BargainorderInfoBean bargainorder_info;

        public BargainorderInfoBean getBargainorder_info() {
            return bargainorder_info;
        }

        public void setBargainorder_info(BargainorderInfoBean bargainorder_info) {
            this.bargainorder_info = bargainorder_info;
        }

        /**
         * Static nested, so it can be built with its implicit no-argument constructor and no outer
         * instance.
         */
        public static class BargainorderInfoBean {

            private int bargain_id;
            private String bargain_name;
            private int bargain_goods_id;
            private String bargain_goods_name;
            /**
             * bargain_goods_price and bargainorder_current_price are Strings while
             * bargain_goods_diff_price is a double, so comparing them means parsing the strings
             * first, and nothing here keeps the stored difference equal to the gap between the two
             * prices.
             */
            private String bargain_goods_price;
            /**
             * bargain_goods_image and bargain_goods_image_url are separate fields, and setting one
             * does not fill the other.
             */
            private String bargain_goods_image;
            /**
             * bargainorder_times is an int counter with no lower or upper bound enforced here.
             */
            private int bargainorder_times;
            private String bargainorder_current_price;
            /**
             * Begin and end times are 32-bit ints of at most 2147483647, and nothing checks that
             * the begin time comes before the end time.
             */
            private int bargainorder_begintime;
            private int bargainorder_endtime;
            /**
             * The state is a bare int, and no value is rejected here.
             */
            private int bargainorder_state;
            private int bargainorder_id;
            private int bargainorder_initiator_id;
            private String bargainorder_initiator_name;
            private int store_id;
            private int order_id;
            /**
             * A primitive boolean, so it reads false when the source never set it;
             * isBargain_if_add is its JavaBean-style getter.
             */
            private boolean bargain_if_add;
            private String bargainorder_initiator_avatar;
            private String bargain_goods_image_url;
            /**
             * A double holds binary floating point, so a value such as 0.1 is stored as the
             * nearest double; showing it as money needs rounding, for example String.format with
             * two decimals, which gives 0.10.
             */
            private double bargain_goods_diff_price;
            /**
             * bargain_total and bargain_percent are free text, so a percent such as 45 or 45% is
             * kept exactly as given, and nothing derives either one from the price fields.
             */
            private String bargain_total;
            private String bargain_percent;

            public int getBargainorder_id() {
                return bargainorder_id;
            }

            public void setBargainorder_id(int bargainorder_id) {
                this.bargainorder_id = bargainorder_id;
            }

            public int getBargainorder_initiator_id() {
                return bargainorder_initiator_id;
            }

            public void setBargainorder_initiator_id(int bargainorder_initiator_id) {
                this.bargainorder_initiator_id = bargainorder_initiator_id;
            }

            public String getBargainorder_initiator_name() {
                return bargainorder_initiator_name;
            }

            public void setBargainorder_initiator_name(String bargainorder_initiator_name) {
                this.bargainorder_initiator_name = bargainorder_initiator_name;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public int getBargain_id() {
                return bargain_id;
            }

            public void setBargain_id(int bargain_id) {
                this.bargain_id = bargain_id;
            }

            public String getBargain_name() {
                return bargain_name;
            }

            public void setBargain_name(String bargain_name) {
                this.bargain_name = bargain_name;
            }

            public int getBargain_goods_id() {
                return bargain_goods_id;
            }

            public void setBargain_goods_id(int bargain_goods_id) {
                this.bargain_goods_id = bargain_goods_id;
            }

            public String getBargain_goods_name() {
                return bargain_goods_name;
            }

            public void setBargain_goods_name(String bargain_goods_name) {
                this.bargain_goods_name = bargain_goods_name;
            }

            public String getBargain_goods_price() {
                return bargain_goods_price;
            }

            public void setBargain_goods_price(String bargain_goods_price) {
                this.bargain_goods_price = bargain_goods_price;
            }

            public String getBargain_goods_image() {
                return bargain_goods_image;
            }

            public void setBargain_goods_image(String bargain_goods_image) {
                this.bargain_goods_image = bargain_goods_image;
            }

            public int getBargainorder_times() {
                return bargainorder_times;
            }

            public void setBargainorder_times(int bargainorder_times) {
                this.bargainorder_times = bargainorder_times;
            }

            public String getBargainorder_current_price() {
                return bargainorder_current_price;
            }

            public void setBargainorder_current_price(String bargainorder_current_price) {
                this.bargainorder_current_price = bargainorder_current_price;
            }

            public int getBargainorder_begintime() {
                return bargainorder_begintime;
            }

            public void setBargainorder_begintime(int bargainorder_begintime) {
                this.bargainorder_begintime = bargainorder_begintime;
            }

            public int getBargainorder_endtime() {
                return bargainorder_endtime;
            }

            public void setBargainorder_endtime(int bargainorder_endtime) {
                this.bargainorder_endtime = bargainorder_endtime;
            }

            public int getBargainorder_state() {
                return bargainorder_state;
            }

            public void setBargainorder_state(int bargainorder_state) {
                this.bargainorder_state = bargainorder_state;
            }

            /**
             * order_id stays 0 until set, so 0 cannot be told apart from a missing order id.
             */
            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public boolean isBargain_if_add() {
                return bargain_if_add;
            }

            public void setBargain_if_add(boolean bargain_if_add) {
                this.bargain_if_add = bargain_if_add;
            }

            public String getBargainorder_initiator_avatar() {
                return bargainorder_initiator_avatar;
            }

            public void setBargainorder_initiator_avatar(String bargainorder_initiator_avatar) {
                this.bargainorder_initiator_avatar = bargainorder_initiator_avatar;
            }

            public String getBargain_goods_image_url() {
                return bargain_goods_image_url;
            }

            public void setBargain_goods_image_url(String bargain_goods_image_url) {
                this.bargain_goods_image_url = bargain_goods_image_url;
            }

            public double getBargain_goods_diff_price() {
                return bargain_goods_diff_price;
            }

            public void setBargain_goods_diff_price(double bargain_goods_diff_price) {
                this.bargain_goods_diff_price = bargain_goods_diff_price;
            }

            public String getBargain_total() {
                return bargain_total;
            }

            public void setBargain_total(String bargain_total) {
                this.bargain_total = bargain_total;
            }

            public String getBargain_percent() {
                return bargain_percent;
            }

            public void setBargain_percent(String bargain_percent) {
                this.bargain_percent = bargain_percent;
            }
        }
    }
}
