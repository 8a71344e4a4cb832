/*
 * Holds a paged list response: an integer code, a message, and a ResultBean with a page total, a
 * has-more flag and a list of ListBean rows. Each ListBean row is an orderinviter record whose
 * fields are all Strings except orderinviter_money, which is a double. The classes are plain
 * mutable holders with no checks, so unset strings and the list read as null, page_total as 0 and
 * hasmore as false.
 */
package com.jalnolio.app.bean;

import java.util.List;

public class PromoteYeJiBean {

    /**
     * Status number with no meaning given in this class; 0 when never set.
     */
    private int code;
    private String message;

    /**
     * Null until set, so getResult().getList() throws NullPointerException without a prior check.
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

    /**
     * Keeps the given reference, not a copy.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * One page of results. page_total and hasmore are stored independently and nothing derives one
     * from the other, so page_total 3 with hasmore false is accepted as is, and a caller paging
     * through results relies on whichever it chooses.
     */
    public static class ResultBean {
        private int page_total;
        /**
         * The getter is isHasmore, the JavaBeans boolean form, so the property name stays hasmore;
         * false when never set.
         */
        private boolean hasmore;
        /**
         * Null until set, which differs from an empty page; the getter returns this same list, so
         * changes made through it reach the bean.
         */
        private List<ListBean> list;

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One orderinviter row. Every field is a String except orderinviter_money, so ids,
         * quantities and amounts must be parsed before numeric use: compared as text, "10" sorts
         * before "9".
         */
        public static class ListBean {
            private String orderinviter_id;
            private String orderinviter_order_id;
            private String orderinviter_member_id;
            private String orderinviter_member_name;
            private String orderinviter_order_sn;
            private String orderinviter_goods_commonid;
            private String orderinviter_goods_id;
            /**
             * level, valid and order_type are Strings with no allowed values defined here; compare
             * them with equals().
             */
            private String orderinviter_level;
            private String orderinviter_goods_name;
            private String orderinviter_valid;
            private String orderinviter_store_id;
            private String orderinviter_order_type;
            private String orderinviter_goods_quantity;
            /**
             * The goods amount stays text while orderinviter_money is a double; nothing converts
             * between them or checks that they agree.
             */
            private String orderinviter_goods_amount;
            private String orderinviter_store_name;
            /**
             * A String with no format imposed here; parse it only with a format the data is known
             * to use.
             */
            private String orderinviter_addtime;
            /**
             * A double, so decimal amounts are binary approximations: 0.1 + 0.2 yields
             * 0.30000000000000004, which is why totals over several rows should be rounded, for
             * instance with String.format("%.2f", sum), before display.
             */
            private double orderinviter_money;
            private String orderinviter_remark;

            public String getOrderinviter_id() {
                return orderinviter_id;
            }

            public void setOrderinviter_id(String orderinviter_id) {
                this.orderinviter_id = orderinviter_id;
            }

            public String getOrderinviter_order_id() {
                return orderinviter_order_id;
            }

            public void setOrderinviter_order_id(String orderinviter_order_id) {
                this.orderinviter_order_id = orderinviter_order_id;
            }

            public String getOrderinviter_member_id() {
                return orderinviter_member_id;
            }

            public void setOrderinviter_member_id(String orderinviter_member_id) {
                this.orderinviter_member_id = orderinviter_member_id;
            }

            public double getOrderinviter_money() {
                return orderinviter_money;
            }

            /**
             * Accepts any double, including negatives and NaN; no check is made.
             */
            public void setOrderinviter_money(double orderinviter_money) {
                this.orderinviter_money = orderinviter_money;
            }

            public String getOrderinviter_remark() {
                return orderinviter_remark;
            }

            public void setOrderinviter_remark(String orderinviter_remark) {
                this.orderinviter_remark = orderinviter_remark;
            }

            public String getOrderinviter_member_name() {
                return orderinviter_member_name;
            }

            public void setOrderinviter_member_name(String orderinviter_member_name) {
                this.orderinviter_member_name = orderinviter_member_name;
            }

            public String getOrderinviter_order_sn() {
                return orderinviter_order_sn;
            }

            public void setOrderinviter_order_sn(String orderinviter_order_sn) {
                this.orderinviter_order_sn = orderinviter_order_sn;
            }

            public String getOrderinviter_goods_commonid() {
                return orderinviter_goods_commonid;
            }

            public void setOrderinviter_goods_commonid(String orderinviter_goods_commonid) {
                this.orderinviter_goods_commonid = orderinviter_goods_commonid;
            }

            public String getOrderinviter_goods_id() {
                return orderinviter_goods_id;
            }

            public void setOrderinviter_goods_id(String orderinviter_goods_id) {
                this.orderinviter_goods_id = orderinviter_goods_id;
            }

            public String getOrderinviter_level() {
                return orderinviter_level;
            }

            public void setOrderinviter_level(String orderinviter_level) {
                this.orderinviter_level = orderinviter_level;
            }

            public String getOrderinviter_goods_name() {
                return orderinviter_goods_name;
            }

            public void setOrderinviter_goods_name(String orderinviter_goods_name) {
                this.orderinviter_goods_name = orderinviter_goods_name;
            }

            public String getOrderinviter_valid() {
                return orderinviter_valid;
            }

            public void setOrderinviter_valid(String orderinviter_valid) {
                this.orderinviter_valid = orderinviter_valid;
            }

            public String getOrderinviter_store_id() {
                return orderinviter_store_id;
            }

            public void setOrderinviter_store_id(String orderinviter_store_id) {
                this.orderinviter_store_id = orderinviter_store_id;
            }

            public String getOrderinviter_order_type() {
                return orderinviter_order_type;
            }

            public void setOrderinviter_order_type(String orderinviter_order_type) {
                this.orderinviter_order_type = orderinviter_order_type;
            }

            public String getOrderinviter_goods_quantity() {
                return orderinviter_goods_quantity;
            }

            public void setOrderinviter_goods_quantity(String orderinviter_goods_quantity) {
                this.orderinviter_goods_quantity = orderinviter_goods_quantity;
            }

            public String getOrderinviter_goods_amount() {
                return orderinviter_goods_amount;
            }

            public void setOrderinviter_goods_amount(String orderinviter_goods_amount) {
                this.orderinviter_goods_amount = orderinviter_goods_amount;
            }

            public String getOrderinviter_store_name() {
                return orderinviter_store_name;
            }

            public void setOrderinviter_store_name(String orderinviter_store_name) {
                this.orderinviter_store_name = orderinviter_store_name;
            }

            public String getOrderinviter_addtime() {
                return orderinviter_addtime;
            }

            public void setOrderinviter_addtime(String orderinviter_addtime) {
                this.orderinviter_addtime = orderinviter_addtime;
            }
        }
    }
}
