package com.jalnolio.app.bean;

import java.util.List;

/**
 * Mall order list (result.order_group_list, each group's order_list): the items of one order and
 * the goods in it.
 */
public class ProductOrderListBean {

    /**
     * There is no setter here or on the two nested levels below. result, order_group_list and
     * order_list can only be filled field by field, never through a caller.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Null when absent. Each level must be checked, since an order is reached only through
         * result, then a group, then that group's order_list.
         */
        private List<OrderGroupListBean> order_group_list;

        public List<OrderGroupListBean> getOrder_group_list() {
            return order_group_list;
        }

        public static class OrderGroupListBean {

            /**
             * Null when absent, even if the enclosing group list has entries.
             */
            private List<OrderListBean> order_list;

            public List<OrderListBean> getOrder_list() {
                return order_list;
            }

            public static class OrderListBean {

                private String order_id;
                private String pay_sn;
                private String store_id;
                private String store_name;
                /**
                 * order_amount and shipping_fee are strings. Adding them as strings concatenates
                 * them, so a total needs both parsed first.
                 */
                private String order_amount;
                private String shipping_fee;
                /**
                 * Primitive: an unset state reads 0, the same as a state sent as 0. state_desc is
                 * held separately and is never derived from this value.
                 */
                private int order_state;
                private String state_desc;
                /**
                 * This refund belongs to the order. Each goods line has its own refund field, and
                 * neither is derived from the other.
                 */
                private String refund;
                /**
                 * Both flags read false when unset.
                 */
                private boolean if_lock;
                private boolean if_evaluation;
                private List<ExtendOrderGoodsBean> extend_order_goods;

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getPay_sn() {
                    return pay_sn;
                }

                public void setPay_sn(String pay_sn) {
                    this.pay_sn = pay_sn;
                }

                public String getStore_id() {
                    return store_id;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public String getStore_name() {
                    return store_name;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public String getOrder_amount() {
                    return order_amount;
                }

                public void setOrder_amount(String order_amount) {
                    this.order_amount = order_amount;
                }

                public String getShipping_fee() {
                    return shipping_fee;
                }

                public void setShipping_fee(String shipping_fee) {
                    this.shipping_fee = shipping_fee;
                }

                public int getOrder_state() {
                    return order_state;
                }

                public void setOrder_state(int order_state) {
                    this.order_state = order_state;
                }

                public String getState_desc() {
                    return state_desc;
                }

                public void setState_desc(String state_desc) {
                    this.state_desc = state_desc;
                }

                public String getRefund() {
                    return refund;
                }

                public void setRefund(String refund) {
                    this.refund = refund;
                }

                public boolean isIf_lock() {
                    return if_lock;
                }

                public void setIf_lock(boolean if_lock) {
                    this.if_lock = if_lock;
                }

                public boolean isIf_evaluation() {
                    return if_evaluation;
                }

                public void setIf_evaluation(boolean if_evaluation) {
                    this.if_evaluation = if_evaluation;
                }

                public List<ExtendOrderGoodsBean> getExtend_order_goods() {
                    return extend_order_goods;
                }

                public void setExtend_order_goods(List<ExtendOrderGoodsBean> extend_order_goods) {
                    this.extend_order_goods = extend_order_goods;
                }

                public static class ExtendOrderGoodsBean {

                    private String rec_id;
                    /**
                     * Held as int here, while the enclosing order's order_id is a String. Matching
                     * a goods line to its order needs a conversion, e.g. "15" against 15.
                     */
                    private int order_id;
                    private String goods_id;
                    private String goods_name;
                    private String goods_spec;
                    private String goods_price;
                    /**
                     * The count is held as a string. A line total such as "2" times "9.50" = 19.00
                     * needs both values parsed first.
                     */
                    private String goods_num;
                    private String goods_image_url;
                    private String refund;

                    public String getRec_id() {
                        return rec_id;
                    }

                    public void setRec_id(String rec_id) {
                        this.rec_id = rec_id;
                    }

                    public int getOrder_id() {
                        return order_id;
                    }

                    public void setOrder_id(int order_id) {
                        this.order_id = order_id;
                    }

                    public String getGoods_id() {
                        return goods_id;
                    }

                    public void setGoods_id(String goods_id) {
                        this.goods_id = goods_id;
                    }

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public void setGoods_name(String goods_name) {
                        this.goods_name = goods_name;
                    }

                    public String getGoods_spec() {
                        return goods_spec;
                    }

                    public void setGoods_spec(String goods_spec) {
                        this.goods_spec = goods_spec;
                    }

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public void setGoods_price(String goods_price) {
                        this.goods_price = goods_price;
                    }

                    public String getGoods_num() {
                        return goods_num;
                    }

                    public void setGoods_num(String goods_num) {
                        this.goods_num = goods_num;
                    }

                    public String getGoods_image_url() {
                        return goods_image_url;
                    }

                    public void setGoods_image_url(String goods_image_url) {
                        this.goods_image_url = goods_image_url;
                    }

                    public String getRefund() {
                        return refund;
                    }

                    public void setRefund(String refund) {
                        this.refund = refund;
                    }
                }
            }
        }
    }
}
