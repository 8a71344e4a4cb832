package com.jalnolio.app.bean;

import java.util.List;

/**
 * Customer-service page of /walletRecord/recharge: an intro line, the contact rows (each a list of
 * texts) and the working hours.
 */
public class ChuZhiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String top;
        /**
         * Each inner list is one contact row of texts. Nothing here fixes how many texts a row
         * has, so check its size before indexing.
         */
        private List<List<String>> kefu;
        private String workingHours;

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public List<List<String>> getKefu() {
            return kefu;
        }

        public void setKefu(List<List<String>> kefu) {
            this.kefu = kefu;
        }

        public String getWorkingHours() {
            return workingHours;
        }

        public void setWorkingHours(String workingHours) {
            this.workingHours = workingHours;
        }
    }
}
