package com.jalnolio.app.bean;

import java.util.List;

/**
 * Tracking of one shipment.
 */
public class WuLiuListDetailBean {

    /**
     * Tracking sits three levels down: result, then data, then express_data, and each level can be
     * null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private String store_logo;
            /**
             * shipper_code and express_code are separate strings, and both stay null until set.
             */
            private String shipper_code;
            private String express_code;
            /**
             * Entries keep the order the list was given in; nothing here sorts them by acceptTime.
             */
            private List<ExpressDataBean> express_data;

            public String getStore_logo() {
                return store_logo;
            }

            public void setStore_logo(String store_logo) {
                this.store_logo = store_logo;
            }

            public String getShipper_code() {
                return shipper_code;
            }

            public void setShipper_code(String shipper_code) {
                this.shipper_code = shipper_code;
            }

            public String getExpress_code() {
                return express_code;
            }

            public void setExpress_code(String express_code) {
                this.express_code = express_code;
            }

            public List<ExpressDataBean> getExpress_data() {
                return express_data;
            }

            public void setExpress_data(List<ExpressDataBean> express_data) {
                this.express_data = express_data;
            }

            public static class ExpressDataBean {

                /**
                 * acceptTime is text, so ordering entries by time needs parsing first.
                 */
                private String acceptTime;
                private String acceptStation;

                public String getAcceptTime() {
                    return acceptTime;
                }

                public void setAcceptTime(String acceptTime) {
                    this.acceptTime = acceptTime;
                }

                public String getAcceptStation() {
                    return acceptStation;
                }

                public void setAcceptStation(String acceptStation) {
                    this.acceptStation = acceptStation;
                }
            }
        }
    }
}
