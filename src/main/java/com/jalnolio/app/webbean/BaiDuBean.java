package com.jalnolio.app.webbean;

/**
 * Location sent back to the web page (type baidulocation).
 */
public class BaiDuBean {

    /**
     * code, type and result make up the whole reply to the page; result is null until setResult is
     * called.
     */
    private String code;
    private String type;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Coordinates are held as Strings, so they keep whatever number format the caller put in.
         */
        private String latitude;
        private String longitude;
        private String coorType;
        private String city;
        /**
         * getAddrStr is a field name here, not a method, so its accessors are named getGetAddrStr
         * and setGetAddrStr.
         */
        private String getAddrStr;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getCoorType() {
            return coorType;
        }

        public void setCoorType(String coorType) {
            this.coorType = coorType;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getGetAddrStr() {
            return getAddrStr;
        }

        public void setGetAddrStr(String getAddrStr) {
            this.getAddrStr = getAddrStr;
        }
    }
}
