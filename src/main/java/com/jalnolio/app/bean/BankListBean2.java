package com.jalnolio.app.bean;

import java.util.List;

/**
 * Banks to choose from (/bank/bankList): data is the list itself here.
 */
public class BankListBean2 {

    /**
     * data is the array itself; a reply with data as an object fails to parse here, and
     * BankListBean reads that one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String logo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
