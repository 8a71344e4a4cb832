package com.jalnolio.app.bean;

import java.util.List;

/**
 * Refund plan of an investment.
 */
public class RefundPlanInfo {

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

            private String title;
            /**
             * value is a String here, while RepaymentBean keeps its value as a double, so the two
             * need conversion before they are compared.
             */
            private String value;
            /**
             * real_time is a long that reads as 0 when never set, and callers must tell that apart
             * from a real time.
             */
            private long real_time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public long getReal_time() {
                return real_time;
            }

            public void setReal_time(long real_time) {
                this.real_time = real_time;
            }
        }
    }
}
