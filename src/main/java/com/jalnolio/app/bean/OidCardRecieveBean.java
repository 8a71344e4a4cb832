package com.jalnolio.app.bean;

import java.util.List;

/**
 * 领取油卡：可领的卡和收货地址
 */
public class OidCardRecieveBean {

    /**
     * Null until set. Inside it, fuelcard and address are separate lists, and either may be null
     * or empty.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<FuelcardBean> fuelcard;
        private List<AddressBean> address;

        public List<FuelcardBean> getFuelcard() {
            return fuelcard;
        }

        public void setFuelcard(List<FuelcardBean> fuelcard) {
            this.fuelcard = fuelcard;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        public void setAddress(List<AddressBean> address) {
            this.address = address;
        }

        public static class FuelcardBean {

            private String id;
            /**
             * A primitive int, reading 0 when never set; its values are not interpreted here.
             */
            private int type;
            /**
             * Text, so any leading zeros are kept, which an int would drop.
             */
            private String num;
            private String pic;
            /**
             * Text; parse it before adding it to any other amount.
             */
            private String postage;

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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPostage() {
                return postage;
            }

            public void setPostage(String postage) {
                this.postage = postage;
            }
        }

        /**
         * The address is held as separate province, city, county and address parts; this class
         * never joins them.
         */
        public static class AddressBean {

            private String id;
            private String name;
            private String phone;
            private String province;
            private String city;
            private String county;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
