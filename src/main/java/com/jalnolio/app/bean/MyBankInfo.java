package com.jalnolio.app.bean;

/**
 * 我的银行卡
 */
public class MyBankInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A single card object, not a list; data stays null until set.
     */
    public static class DataBean {

        /**
         * The only camelCase field name among these beans.
         */
        private String cardNo;
        private String title;
        private String logo;

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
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
