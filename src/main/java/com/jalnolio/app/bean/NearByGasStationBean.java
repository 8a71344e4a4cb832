package com.jalnolio.app.bean;

import java.util.List;

/**
 * 附近加油站
 */
public class NearByGasStationBean {

    /**
     * The top level is a list, not an object; it may be null or empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String address;
        private String type;
        /**
         * Text, so sorting by it needs parsing: as strings "10" comes before "9". The same holds
         * for price.
         */
        private String distance;
        private String price;
        /**
         * lat and lon are text; parse them with Double.parseDouble before use, e.g. "31.2" to
         * 31.2.
         */
        private String lat;
        private String lon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
