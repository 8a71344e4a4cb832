package com.jalnolio.app.bean;

import java.util.List;

/**
 * 我的拼团
 */
public class MyPingTuan {

    /**
     * Null until set; nothing here creates it, so callers check it and each nested list before
     * reading deeper.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The list is returned as stored, not copied, so changes made through the getter alter
         * this bean.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {

            private String order_id;
            private String pintuanorder_id;
            /**
             * A primitive int, so a bean never given a state reads 0, which cannot be told apart
             * from an explicit 0.
             */
            private int pintuanorder_state;
            private String pintuangroup_goods_id;
            private String goods_name;
            private String goods_image_url;
            /**
             * Kept as text, so a value such as "12.50" keeps its trailing zero; parse it before
             * doing arithmetic.
             */
            private String order_amount;
            /**
             * Each element wraps a single String. The list getter and the element getter share the
             * name getMember_avatar but return different types.
             */
            private List<MemberAvatarBean> member_avatar;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getPintuanorder_id() {
                return pintuanorder_id;
            }

            public void setPintuanorder_id(String pintuanorder_id) {
                this.pintuanorder_id = pintuanorder_id;
            }

            public int getPintuanorder_state() {
                return pintuanorder_state;
            }

            public void setPintuanorder_state(int pintuanorder_state) {
                this.pintuanorder_state = pintuanorder_state;
            }

            public String getPintuangroup_goods_id() {
                return pintuangroup_goods_id;
            }

            public void setPintuangroup_goods_id(String pintuangroup_goods_id) {
                this.pintuangroup_goods_id = pintuangroup_goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public void setGoods_image_url(String goods_image_url) {
                this.goods_image_url = goods_image_url;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public List<MemberAvatarBean> getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(List<MemberAvatarBean> member_avatar) {
                this.member_avatar = member_avatar;
            }

            public static class MemberAvatarBean {

                private String member_avatar;

                public String getMember_avatar() {
                    return member_avatar;
                }

                public void setMember_avatar(String member_avatar) {
                    this.member_avatar = member_avatar;
                }
            }
        }
    }
}
