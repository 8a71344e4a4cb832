package com.jalnolio.app.bean;

import java.util.List;

/**
 * 油卡直充：面额和我的油卡
 */
public class OidCardStraightBean {

    /**
     * data is null until set, so callers must check it before reaching either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * coupon is a primitive int here, so an unset value reads 0 and cannot be told apart from
         * a real 0. The phone recharge bean keeps coupon as a String instead.
         */
        private int coupon;
        /**
         * integral is text. Parse it before any arithmetic; parsing fails on null or non-numeric
         * text.
         */
        private String integral;
        private List<OilBean> oil;
        private List<MemberOilBean> member_oil;

        public int getCoupon() {
            return coupon;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this bean. It is
         * null when never set.
         */
        public List<OilBean> getOil() {
            return oil;
        }

        public void setOil(List<OilBean> oil) {
            this.oil = oil;
        }

        public List<MemberOilBean> getMember_oil() {
            return member_oil;
        }

        public void setMember_oil(List<MemberOilBean> member_oil) {
            this.member_oil = member_oil;
        }

        /**
         * This class is separate from the OilBean in OidcardPackageBean, which has no dis_price,
         * so the two types are not interchangeable.
         */
        public static class OilBean {

            /**
             * price and dis_price are text and must be parsed before they are compared or summed.
             */
            private String price;
            private String dis_price;
            /**
             * Both item ids are ints and read 0 when unset.
             */
            private int oil_item_id;
            private int zsy_oil_item_id;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDis_price() {
                return dis_price;
            }

            public void setDis_price(String dis_price) {
                this.dis_price = dis_price;
            }

            public int getOil_item_id() {
                return oil_item_id;
            }

            public void setOil_item_id(int oil_item_id) {
                this.oil_item_id = oil_item_id;
            }

            public int getZsy_oil_item_id() {
                return zsy_oil_item_id;
            }

            public void setZsy_oil_item_id(int zsy_oil_item_id) {
                this.zsy_oil_item_id = zsy_oil_item_id;
            }
        }

        /**
         * Unlike the MemberOilBean in OidcardPackageBean, this one carries type, so copying
         * between them either drops the value or leaves it at 0.
         */
        public static class MemberOilBean {

            private String id;
            private int type;
            private String name;
            private String cardno;
            private String pic;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCardno() {
                return cardno;
            }

            public void setCardno(String cardno) {
                this.cardno = cardno;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
