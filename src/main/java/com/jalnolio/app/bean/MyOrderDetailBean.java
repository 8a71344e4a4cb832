package com.jalnolio.app.bean;

import java.util.List;

/**
 * 商城订单详情
 */
public class MyOrderDetailBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private OrderInfoBean order_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public static class OrderInfoBean {

            private int order_id;
            private String order_sn;
            private String pay_sn;
            private String store_name;
            /**
             * order_state reads 0 when never set. state_desc is a separate string, and nothing
             * keeps the two matched.
             */
            private int order_state;
            private String state_desc;
            /**
             * order_cancel_day is a long, unlike the int ids here, so narrowing it to int can
             * overflow.
             */
            private long order_cancel_day;
            private String add_time;
            private String payment_name;
            private String payment_time;
            /**
             * shipping_fee and order_amount are strings and must be parsed before any arithmetic.
             */
            private String shipping_fee;
            private String order_amount;
            private ExtendOrderCommonBean extend_order_common;
            /**
             * The three lists (extend_order_goods, goods_list, pintuanorder_list) are set
             * independently, and each may be null. Each goods_list item carries its own order_id,
             * which nothing here checks against this order's.
             */
            private List<ExtendOrderGoodsBean> extend_order_goods;
            private List<GoodsListBean> goods_list;
            private List<PintuanorderListBean> pintuanorder_list;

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

            public String getPay_sn() {
                return pay_sn;
            }

            public void setPay_sn(String pay_sn) {
                this.pay_sn = pay_sn;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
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

            public long getOrder_cancel_day() {
                return order_cancel_day;
            }

            public void setOrder_cancel_day(long order_cancel_day) {
                this.order_cancel_day = order_cancel_day;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getPayment_name() {
                return payment_name;
            }

            public void setPayment_name(String payment_name) {
                this.payment_name = payment_name;
            }

            public String getPayment_time() {
                return payment_time;
            }

            public void setPayment_time(String payment_time) {
                this.payment_time = payment_time;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public ExtendOrderCommonBean getExtend_order_common() {
                return extend_order_common;
            }

            public void setExtend_order_common(ExtendOrderCommonBean extend_order_common) {
                this.extend_order_common = extend_order_common;
            }

            public List<ExtendOrderGoodsBean> getExtend_order_goods() {
                return extend_order_goods;
            }

            public void setExtend_order_goods(List<ExtendOrderGoodsBean> extend_order_goods) {
                this.extend_order_goods = extend_order_goods;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public List<PintuanorderListBean> getPintuanorder_list() {
                return pintuanorder_list;
            }

            public void setPintuanorder_list(List<PintuanorderListBean> pintuanorder_list) {
                this.pintuanorder_list = pintuanorder_list;
            }

            /**
             * Receiver details. reciver_info is a nested object that can be null even when
             * reciver_name is set.
             */
            public static class ExtendOrderCommonBean {

                private String reciver_name;
                private ReciverInfoBean reciver_info;

                public String getReciver_name() {
                    return reciver_name;
                }

                public void setReciver_name(String reciver_name) {
                    this.reciver_name = reciver_name;
                }

                public ReciverInfoBean getReciver_info() {
                    return reciver_info;
                }

                public void setReciver_info(ReciverInfoBean reciver_info) {
                    this.reciver_info = reciver_info;
                }

                public static class ReciverInfoBean {

                    private String phone;
                    private String address;

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public String getAddress() {
                        return address;
                    }

                    public void setAddress(String address) {
                        this.address = address;
                    }
                }
            }

            /**
             * Holds only rec_id. GoodsListBean repeats rec_id with the full item fields, and
             * nothing here keeps the two lists aligned.
             */
            public static class ExtendOrderGoodsBean {

                private String rec_id;

                public String getRec_id() {
                    return rec_id;
                }

                public void setRec_id(String rec_id) {
                    this.rec_id = rec_id;
                }
            }

            /**
             * One item in goods_list. rec_id and goods_id are strings while order_id is an int.
             */
            public static class GoodsListBean {

                private String rec_id;
                private int order_id;
                private String goods_id;
                private String goods_name;
                private String goods_price;
                /**
                 * goods_num and goods_price are both strings, so parse both before multiplying.
                 * For example, "2" and "15.50" give 31.00.
                 */
                private String goods_num;
                private String image_url;
                /**
                 * refund is a free string, and nothing here limits its values.
                 */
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

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public String getRefund() {
                    return refund;
                }

                public void setRefund(String refund) {
                    this.refund = refund;
                }
            }

            /**
             * One entry per participant, holding only an avatar string.
             */
            public static class PintuanorderListBean {

                private String pintuanorder_avatar;

                public String getPintuanorder_avatar() {
                    return pintuanorder_avatar;
                }

                public void setPintuanorder_avatar(String pintuanorder_avatar) {
                    this.pintuanorder_avatar = pintuanorder_avatar;
                }
            }
        }
    }
}
