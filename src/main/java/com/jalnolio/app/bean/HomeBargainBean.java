/*
 * Holds a three-level structure: an int code and a message at the top, a ResultBean with a page
 * count, a hasmore flag and a list of BargainListBean entries, and in each entry a flat set of ids
 * and strings. All members are plain getters and setters with no validation or derived values, so
 * objects carry whatever was last set. None of these classes implements Serializable, unlike the
 * other beans in this package, so Java object serialization of them throws
 * NotSerializableException.
 */
package com.jalnolio.app.bean;

import java.util.List;

public class HomeBargainBean{

    private int code;
    private String message;
    /**
     * Null until setResult is called, so a chain like getResult().getBargain_list() must handle a
     * null at either step.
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
     * Static nested classes can be created alone, without an enclosing HomeBargainBean.
     */
    public static class ResultBean {

        /**
         * Unset, page_total reads 0 and hasmore reads false.
         */
        private int page_total;
        private boolean hasmore;
        private List<BargainListBean> bargain_list;

        public int getPage_total() {
            return page_total;
        }

        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }

        /**
         * The is prefix marks a boolean property, so JavaBeans tools see the property name
         * hasmore.
         */
        public boolean isHasmore() {
            return hasmore;
        }

        public void setHasmore(boolean hasmore) {
            this.hasmore = hasmore;
        }

        public List<BargainListBean> getBargain_list() {
            return bargain_list;
        }

        /**
         * Stores the list reference as given, without copying; later changes the caller makes to
         * that list are visible through getBargain_list, and passing null makes the getter return
         * null.
         */
        public void setBargain_list(List<BargainListBean> bargain_list) {
            this.bargain_list = bargain_list;
        }

        public static class BargainListBean {

            /**
             * The id fields (bargain_id, member_id, store_id, bargainquota_id, bargain_goods_id,
             * bargain_goods_commonid) are ints that read 0 when unset; every other field is a
             * string that reads null.
             */
            private int bargain_id;
            private int member_id;
            private String member_name;
            private String store_name;
            private int store_id;
            private int bargainquota_id;
            private String bargain_name;
            private int bargain_goods_id;
            private String bargain_goods_name;
            /**
             * bargain_goods_image and bargain_goods_image_url are separate fields with independent
             * setters; nothing keeps them consistent with each other.
             */
            private String bargain_goods_image;
            private String bargain_goods_image_url;
            /**
             * bargain_goods_price, bargain_limit, bargain_floorprice, bargain_total and
             * bargain_max are strings, so comparing or summing them needs a parse; if they hold
             * digits, text comparison orders "10" before "9".
             */
            private String bargain_goods_price;
            private int bargain_goods_commonid;
            private String bargain_limit;
            private String bargain_time;
            private String bargain_floorprice;
            private String bargain_total;
            private String bargain_max;
            private String bargain_remark;
            private String bargain_begintime;
            private String bargain_endtime;
            /**
             * bargain_state is a string, so checks against it must use equals, since == compares
             * references.
             */
            private String bargain_state;

            /**
             * Accessor names keep their fields' underscores, such as getBargain_goods_id, so
             * renaming a field means renaming its pair by hand.
             */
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

            /**
             * The image URL accessors sit after bargain_state rather than beside their field, but
             * are pass-throughs like the rest.
             */
            public String getBargain_goods_image_url() {
                return bargain_goods_image_url;
            }

            public void setBargain_goods_image_url(String bargain_goods_image_url) {
                this.bargain_goods_image_url = bargain_goods_image_url;
            }
        }
    }
}
