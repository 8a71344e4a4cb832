/*
 * Holds a paged list of bargain activities: a response code and message around a ResultBean that
 * carries a page total, a hasmore flag and the bargain_list of BargainListBean entries. Each entry
 * links a bargain activity to its goods, store and member, and keeps prices, limits, times and
 * state as text. The accessors read and write fields directly, so nothing is computed, parsed or
 * checked here.
 */
package com.jalnolio.app.bean;

import java.util.List;

/*砍价*/
public class AiDouListBean {

    /**
     * code defaults to 0, and message and result to null, until their setters run. getResult
     * returns the held ResultBean itself, not a copy.
     */
    private int code;
    private String message;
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

        /**
         * page_total and hasmore are stored independently. The bean does not derive hasmore from
         * page_total or from the size of bargain_list, so the values can disagree if they are set
         * that way.
         */
        private int page_total;
        private boolean hasmore;
        /**
         * bargain_list stays null until set, and getBargain_list returns the stored list itself.
         * An empty result therefore shows as an empty list, while an unset one shows as null.
         */
        private List<BargainListBean> bargain_list;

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

        public List<BargainListBean> getBargain_list() {
            return bargain_list;
        }

        public void setBargain_list(List<BargainListBean> bargain_list) {
            this.bargain_list = bargain_list;
        }

        public static class BargainListBean {
            /**
             * The id fields here are ints that default to 0, so an entry with bargain_id 0 may
             * simply never have had its id set.
             */
            private int bargain_id;                               //砍价活动ID
            /**
             * member_id and member_name, and likewise store_id and store_name, are set separately
             * and never checked against each other.
             */
            private int member_id;
            private String member_name;
            private String store_name;
            private int store_id;
            private int bargainquota_id;
            private String bargain_name;                            //砍价活动名称
            private int bargain_goods_id;                           //商品ID
            private String bargain_goods_name;                      //商品名称
            private String bargain_goods_image;                     //图片
            /**
             * Prices, floor price, total, max and limit are held as Strings and keep exactly the
             * text they were given. To compare bargain_goods_price with bargain_floorprice, for
             * example "12.50" with "9.90", a caller has to parse both first, because string order
             * would rank "9.90" above "12.50".
             */
            private String bargain_goods_price;
            private int bargain_goods_commonid;
            private String bargain_limit;
            /**
             * bargain_time, like the begin and end times, is a String, unlike the int ids. The
             * bean does not check that the begin time comes before the end time.
             */
            private String bargain_time;
            private String bargain_floorprice;
            private String bargain_total;
            private String bargain_max;
            private String bargain_remark;                          //备注
            private String bargain_begintime;                       //开始时间
            private String bargain_endtime;                         //结束时间
            /**
             * bargain_state is free text, and no set of allowed states is enforced here.
             */
            private String bargain_state;
            /**
             * bargain_goods_image_url is a separate field from bargain_goods_image. Neither setter
             * updates the other, so the two can hold unrelated values.
             */
            private String bargain_goods_image_url;

            public int getBargain_id() {
                return bargain_id;
            }

            public void setBargain_id(int bargain_id) {
                this.bargain_id = bargain_id;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public int getBargainquota_id() {
                return bargainquota_id;
            }

            public void setBargainquota_id(int bargainquota_id) {
                this.bargainquota_id = bargainquota_id;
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

            public String getBargain_goods_image() {
                return bargain_goods_image;
            }

            public void setBargain_goods_image(String bargain_goods_image) {
                this.bargain_goods_image = bargain_goods_image;
            }

            public String getBargain_goods_price() {
                return bargain_goods_price;
            }

            public void setBargain_goods_price(String bargain_goods_price) {
                this.bargain_goods_price = bargain_goods_price;
            }

            public int getBargain_goods_commonid() {
                return bargain_goods_commonid;
            }

            public void setBargain_goods_commonid(int bargain_goods_commonid) {
                this.bargain_goods_commonid = bargain_goods_commonid;
            }

            public String getBargain_limit() {
                return bargain_limit;
            }

            public void setBargain_limit(String bargain_limit) {
                this.bargain_limit = bargain_limit;
            }

            public String getBargain_time() {
                return bargain_time;
            }

            public void setBargain_time(String bargain_time) {
                this.bargain_time = bargain_time;
            }

            public String getBargain_floorprice() {
                return bargain_floorprice;
            }

            public void setBargain_floorprice(String bargain_floorprice) {
                this.bargain_floorprice = bargain_floorprice;
            }

            public String getBargain_total() {
                return bargain_total;
            }

            public void setBargain_total(String bargain_total) {
                this.bargain_total = bargain_total;
            }

            public String getBargain_max() {
                return bargain_max;
            }

            public void setBargain_max(String bargain_max) {
                this.bargain_max = bargain_max;
            }

            public String getBargain_remark() {
                return bargain_remark;
            }

            public void setBargain_remark(String bargain_remark) {
                this.bargain_remark = bargain_remark;
            }

            public String getBargain_begintime() {
                return bargain_begintime;
            }

            public void setBargain_begintime(String bargain_begintime) {
                this.bargain_begintime = bargain_begintime;
            }

            public String getBargain_endtime() {
                return bargain_endtime;
            }

            public void setBargain_endtime(String bargain_endtime) {
                this.bargain_endtime = bargain_endtime;
            }

            public String getBargain_state() {
                return bargain_state;
            }

            public void setBargain_state(String bargain_state) {
                this.bargain_state = bargain_state;
            }

            public String getBargain_goods_image_url() {
                return bargain_goods_image_url;
            }

            public void setBargain_goods_image_url(String bargain_goods_image_url) {
                this.bargain_goods_image_url = bargain_goods_image_url;
            }
        }
    }
}
