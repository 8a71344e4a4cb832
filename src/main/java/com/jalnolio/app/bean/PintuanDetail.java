/*
 * Holds a response envelope of an integer code, a message and one ResultBean record. ResultBean
 * carries order fields and pintuangroup fields, and it links to one nested PintuanBean and a list
 * of ChildListBean entries, so data is reached through getResult() and then getPintuan() or
 * getChild_list(). Every class is a plain mutable holder: setters store what they are given
 * without checks, and getters return the stored values and references as they are. Nothing here
 * fills or checks the data, so unset int fields read as 0, the boolean as false, and unset
 * strings, objects and the list as null.
 */
package com.jalnolio.app.bean;

import java.util.List;

public class PintuanDetail {

    /**
     * Status number of the envelope; no constants or checks in this class give it meaning, and an
     * instance that was never set reports 0, so 0 cannot be told apart from a missing value.
     */
    private int code;
    /**
     * Null until set; nothing here substitutes a default text.
     */
    private String message;

    /**
     * Null until set, so a chained call such as getResult().getPintuan() throws
     * NullPointerException when no result was stored; check it first.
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
     * Keeps the given reference rather than a copy, so later changes to that ResultBean show
     * through this instance.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * One order record plus the state of its pintuangroup. As a static nested class it can be
     * built on its own with new PintuanDetail.ResultBean(). Its first ten fields, pintuanorder_id
     * through is_del, have the same names and types as the ten order fields of ChildListBean.
     */
    public static class ResultBean {
        private int pintuanorder_id;
        private int pintuan_id;
        private int pintuangroup_id;
        private int order_id;
        /**
         * Kept as text while order_id is an int; compare two serials with equals(), since == only
         * tests whether they are the same String object.
         */
        private String order_sn;
        /**
         * Flag-like values such as this one, is_del and pintuangroup_is_virtual are ints, not
         * booleans; no values are defined in this class, so any test on them must use the numbers
         * the source data uses.
         */
        private int pintuanorder_isfirst;
        /**
         * State and type are bare ints with no constants here; the setters accept any int,
         * including negatives.
         */
        private int pintuanorder_state;
        private int pintuanorder_type;
        private int member_id;
        private int is_del;
        private int pintuangroup_goods_id;
        private int pintuangroup_is_virtual;
        /**
         * Nothing ties pintuangroup_joined to this limit: setting joined to 5 while the limit is 3
         * is stored as is, so a caller comparing the two must handle joined exceeding the limit.
         */
        private int pintuangroup_limit_number;
        private int pintuangroup_limit_hour;
        private int pintuangroup_joined;
        private int pintuangroup_headid;
        /**
         * Start and end are ints, so each value lies between -2147483648 and 2147483647, and no
         * check keeps endtime at or after starttime.
         */
        private int pintuangroup_starttime;
        private int pintuangroup_endtime;
        private int pintuangroup_state;

        /**
         * Null until set; holds one PintuanBean, not a list.
         */
        private PintuanBean pintuan;

        /**
         * Null until set, which differs from an empty list; iterate only after a null check.
         */
        private List<ChildListBean> child_list;

        public int getPintuanorder_id() {
            return pintuanorder_id;
        }

        public void setPintuanorder_id(int pintuanorder_id) {
            this.pintuanorder_id = pintuanorder_id;
        }

        public int getPintuan_id() {
            return pintuan_id;
        }

        public void setPintuan_id(int pintuan_id) {
            this.pintuan_id = pintuan_id;
        }

        public int getPintuangroup_id() {
            return pintuangroup_id;
        }

        public void setPintuangroup_id(int pintuangroup_id) {
            this.pintuangroup_id = pintuangroup_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getPintuanorder_isfirst() {
            return pintuanorder_isfirst;
        }

        public void setPintuanorder_isfirst(int pintuanorder_isfirst) {
            this.pintuanorder_isfirst = pintuanorder_isfirst;
        }

        public int getPintuanorder_state() {
            return pintuanorder_state;
        }

        public void setPintuanorder_state(int pintuanorder_state) {
            this.pintuanorder_state = pintuanorder_state;
        }

        public int getPintuanorder_type() {
            return pintuanorder_type;
        }

        public void setPintuanorder_type(int pintuanorder_type) {
            this.pintuanorder_type = pintuanorder_type;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public int getPintuangroup_goods_id() {
            return pintuangroup_goods_id;
        }

        public void setPintuangroup_goods_id(int pintuangroup_goods_id) {
            this.pintuangroup_goods_id = pintuangroup_goods_id;
        }

        public int getPintuangroup_is_virtual() {
            return pintuangroup_is_virtual;
        }

        public void setPintuangroup_is_virtual(int pintuangroup_is_virtual) {
            this.pintuangroup_is_virtual = pintuangroup_is_virtual;
        }

        public int getPintuangroup_limit_number() {
            return pintuangroup_limit_number;
        }

        public void setPintuangroup_limit_number(int pintuangroup_limit_number) {
            this.pintuangroup_limit_number = pintuangroup_limit_number;
        }

        public int getPintuangroup_limit_hour() {
            return pintuangroup_limit_hour;
        }

        public void setPintuangroup_limit_hour(int pintuangroup_limit_hour) {
            this.pintuangroup_limit_hour = pintuangroup_limit_hour;
        }

        public int getPintuangroup_joined() {
            return pintuangroup_joined;
        }

        public void setPintuangroup_joined(int pintuangroup_joined) {
            this.pintuangroup_joined = pintuangroup_joined;
        }

        public int getPintuangroup_headid() {
            return pintuangroup_headid;
        }

        public void setPintuangroup_headid(int pintuangroup_headid) {
            this.pintuangroup_headid = pintuangroup_headid;
        }

        public int getPintuangroup_starttime() {
            return pintuangroup_starttime;
        }

        public void setPintuangroup_starttime(int pintuangroup_starttime) {
            this.pintuangroup_starttime = pintuangroup_starttime;
        }

        public int getPintuangroup_endtime() {
            return pintuangroup_endtime;
        }

        public void setPintuangroup_endtime(int pintuangroup_endtime) {
            this.pintuangroup_endtime = pintuangroup_endtime;
        }

        public int getPintuangroup_state() {
            return pintuangroup_state;
        }

        public void setPintuangroup_state(int pintuangroup_state) {
            this.pintuangroup_state = pintuangroup_state;
        }

        /**
         * Returns the stored object itself, so changing its fields changes what this ResultBean
         * holds.
         */
        public PintuanBean getPintuan() {
            return pintuan;
        }

        public void setPintuan(PintuanBean pintuan) {
            this.pintuan = pintuan;
        }

        /**
         * Hands back the stored list itself, not a copy: adding or removing entries through it
         * changes this bean's list.
         */
        public List<ChildListBean> getChild_list() {
            return child_list;
        }

        /**
         * Keeps the caller's list, so changes the caller makes to it afterwards are seen here too;
         * passing null clears the field.
         */
        public void setChild_list(List<ChildListBean> child_list) {
            this.child_list = child_list;
        }

        /**
         * The pintuan entry the order refers to. It repeats names found in ResultBean, such as
         * pintuan_id and member_id, but nothing here checks that its values match those of the
         * enclosing record.
         */
        public static class PintuanBean {
            /**
             * The only boolean in this file; its getter is isEditable, the JavaBeans form for
             * booleans, so the property name is editable, and it is false until set.
             */
            private boolean editable;
            private int pintuan_id;
            private int member_id;
            private String member_name;
            private String pintuan_name;
            /**
             * Spelled pintuan_starttime while the end field is pintuan_end_time; keep both
             * spellings exactly, since any name-based mapping uses them as written.
             */
            private int pintuan_starttime;
            private int pintuan_end_time;
            private int pintuan_goods_commonid;
            private int pintuan_goods_id;
            private String pintuan_goods_name;
            /**
             * Prices are Strings, so arithmetic needs parsing first: new
             * java.math.BigDecimal("19.90") works, while a null value throws NullPointerException
             * and non-numeric text throws NumberFormatException.
             */
            private String pintuan_goods_price;
            private String goods_image_url;
            private int pintuan_zhe;
            private String pintuan_image;
            /**
             * pintuan_price and pintuan_goods_price are separate Strings; nothing computes one
             * from the other or from pintuan_zhe.
             */
            private String pintuan_price;
            private int pintuan_is_virtual;
            /**
             * Mirrors pintuangroup_limit_hour and pintuangroup_limit_number in ResultBean under a
             * pintuan_ prefix; the two sets are stored separately and may differ.
             */
            private int pintuan_limit_hour;
            private int pintuan_limit_number;
            /**
             * count, limit_quantity and ok_count are independent ints; no rule such as ok_count
             * not exceeding count is enforced.
             */
            private int pintuan_count;
            private int pintuan_limit_quantity;
            private int pintuan_ok_count;
            /**
             * The numeric state and its text form are set separately; changing one leaves the
             * other as it was, so both must be updated together to stay consistent.
             */
            private int pintuan_state;
            private String pintuan_state_text;
            private int store_id;
            private String store_name;
            private int pintuanquota_id;
            private int yipin;
            /**
             * Only stored here; nothing in this class orders instances by it, so any sorting on it
             * is done by the caller, e.g. with Comparator.comparingInt(PintuanBean::getSort).
             */
            private int sort;

            public boolean isEditable() {
                return editable;
            }

            public void setEditable(boolean editable) {
                this.editable = editable;
            }

            public int getPintuan_id() {
                return pintuan_id;
            }

            public void setPintuan_id(int pintuan_id) {
                this.pintuan_id = pintuan_id;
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

            public String getPintuan_name() {
                return pintuan_name;
            }

            public void setPintuan_name(String pintuan_name) {
                this.pintuan_name = pintuan_name;
            }

            public int getPintuan_starttime() {
                return pintuan_starttime;
            }

            public void setPintuan_starttime(int pintuan_starttime) {
                this.pintuan_starttime = pintuan_starttime;
            }

            public int getPintuan_end_time() {
                return pintuan_end_time;
            }

            public void setPintuan_end_time(int pintuan_end_time) {
                this.pintuan_end_time = pintuan_end_time;
            }

            public int getPintuan_goods_commonid() {
                return pintuan_goods_commonid;
            }

            public void setPintuan_goods_commonid(int pintuan_goods_commonid) {
                this.pintuan_goods_commonid = pintuan_goods_commonid;
            }

            public int getPintuan_goods_id() {
                return pintuan_goods_id;
            }

            public void setPintuan_goods_id(int pintuan_goods_id) {
                this.pintuan_goods_id = pintuan_goods_id;
            }

            public String getPintuan_goods_name() {
                return pintuan_goods_name;
            }

            public void setPintuan_goods_name(String pintuan_goods_name) {
                this.pintuan_goods_name = pintuan_goods_name;
            }

            public String getPintuan_goods_price() {
                return pintuan_goods_price;
            }

            public void setPintuan_goods_price(String pintuan_goods_price) {
                this.pintuan_goods_price = pintuan_goods_price;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public void setGoods_image_url(String goods_image_url) {
                this.goods_image_url = goods_image_url;
            }

            public int getPintuan_zhe() {
                return pintuan_zhe;
            }

            public void setPintuan_zhe(int pintuan_zhe) {
                this.pintuan_zhe = pintuan_zhe;
            }

            public String getPintuan_image() {
                return pintuan_image;
            }

            public void setPintuan_image(String pintuan_image) {
                this.pintuan_image = pintuan_image;
            }

            public String getPintuan_price() {
                return pintuan_price;
            }

            public void setPintuan_price(String pintuan_price) {
                this.pintuan_price = pintuan_price;
            }

            public int getPintuan_is_virtual() {
                return pintuan_is_virtual;
            }

            public void setPintuan_is_virtual(int pintuan_is_virtual) {
                this.pintuan_is_virtual = pintuan_is_virtual;
            }

            public int getPintuan_limit_hour() {
                return pintuan_limit_hour;
            }

            public void setPintuan_limit_hour(int pintuan_limit_hour) {
                this.pintuan_limit_hour = pintuan_limit_hour;
            }

            public int getPintuan_limit_number() {
                return pintuan_limit_number;
            }

            public void setPintuan_limit_number(int pintuan_limit_number) {
                this.pintuan_limit_number = pintuan_limit_number;
            }

            public int getPintuan_count() {
                return pintuan_count;
            }

            public void setPintuan_count(int pintuan_count) {
                this.pintuan_count = pintuan_count;
            }

            public int getPintuan_limit_quantity() {
                return pintuan_limit_quantity;
            }

            public void setPintuan_limit_quantity(int pintuan_limit_quantity) {
                this.pintuan_limit_quantity = pintuan_limit_quantity;
            }

            public int getPintuan_ok_count() {
                return pintuan_ok_count;
            }

            public void setPintuan_ok_count(int pintuan_ok_count) {
                this.pintuan_ok_count = pintuan_ok_count;
            }

            public int getPintuan_state() {
                return pintuan_state;
            }

            public void setPintuan_state(int pintuan_state) {
                this.pintuan_state = pintuan_state;
            }

            public String getPintuan_state_text() {
                return pintuan_state_text;
            }

            public void setPintuan_state_text(String pintuan_state_text) {
                this.pintuan_state_text = pintuan_state_text;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public int getPintuanquota_id() {
                return pintuanquota_id;
            }

            public void setPintuanquota_id(int pintuanquota_id) {
                this.pintuanquota_id = pintuanquota_id;
            }

            public int getYipin() {
                return yipin;
            }

            public void setYipin(int yipin) {
                this.yipin = yipin;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * A flat entry for one order in the group: the same ten order fields as ResultBean plus
         * member_avatar, with no pintuangroup_ fields and no nested objects.
         */
        public static class ChildListBean {
            private int pintuanorder_id;
            private int pintuan_id;
            private int pintuangroup_id;
            private int order_id;
            private String order_sn;
            private int pintuanorder_isfirst;
            private int pintuanorder_state;
            private int pintuanorder_type;
            private int member_id;
            private int is_del;
            /**
             * The only field here that ResultBean lacks; null when not set.
             */
            private String member_avatar;

            public int getPintuanorder_id() {
                return pintuanorder_id;
            }

            public void setPintuanorder_id(int pintuanorder_id) {
                this.pintuanorder_id = pintuanorder_id;
            }

            public int getPintuan_id() {
                return pintuan_id;
            }

            public void setPintuan_id(int pintuan_id) {
                this.pintuan_id = pintuan_id;
            }

            public int getPintuangroup_id() {
                return pintuangroup_id;
            }

            public void setPintuangroup_id(int pintuangroup_id) {
                this.pintuangroup_id = pintuangroup_id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public int getPintuanorder_isfirst() {
                return pintuanorder_isfirst;
            }

            public void setPintuanorder_isfirst(int pintuanorder_isfirst) {
                this.pintuanorder_isfirst = pintuanorder_isfirst;
            }

            public int getPintuanorder_state() {
                return pintuanorder_state;
            }

            public void setPintuanorder_state(int pintuanorder_state) {
                this.pintuanorder_state = pintuanorder_state;
            }

            public int getPintuanorder_type() {
                return pintuanorder_type;
            }

            public void setPintuanorder_type(int pintuanorder_type) {
                this.pintuanorder_type = pintuanorder_type;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }
        }
    }
}
