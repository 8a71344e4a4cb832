package com.jalnolio.app.bean;

import java.util.List;

/**
 * Today's fuel prices.
 */
public class TodayOildayBean {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String oil_name;
        /**
         * The value is text, so parse it before doing arithmetic or comparing one fuel with
         * another.
         */
        private String oil_value;

        public String getOil_name() {
            return oil_name;
        }

        public void setOil_name(String oil_name) {
            this.oil_name = oil_name;
        }

        public String getOil_value() {
            return oil_value;
        }

        public void setOil_value(String oil_value) {
            this.oil_value = oil_value;
        }
    }
}
