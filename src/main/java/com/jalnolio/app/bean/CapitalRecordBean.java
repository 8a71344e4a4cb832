package com.jalnolio.app.bean;

import java.util.List;

/**
 * Money records (/capital_record): data.list; value is signed (negative = paid out).
 */
public class CapitalRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Stays 0 when the reply omits type.
             */
            private int type;
            /**
             * Signed amount, e.g. -100.0 for money paid out. A double, so adding many records can
             * drift: 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double value;
            private String addTime;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }
        }
    }
}
