package com.jalnolio.app.bean;

/**
 * Account summary of /user/account_general: the amounts come as text.
 */
public class AccountBean {

    /**
     * Stays null when the reply has no data object; check it before reading any amount.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Amounts are the server's text, not numbers: parse them before any arithmetic or
         * comparison, and expect null for a key the reply omits.
         */
        private String account_total;
        private String totalInvestInterest;
        private String account_able;
        private String wait_interest;

        public String getAccount_total() {
            return account_total;
        }

        public void setAccount_total(String account_total) {
            this.account_total = account_total;
        }

        public String getTotalInvestInterest() {
            return totalInvestInterest;
        }

        public void setTotalInvestInterest(String totalInvestInterest) {
            this.totalInvestInterest = totalInvestInterest;
        }

        public String getAccount_able() {
            return account_able;
        }

        public void setAccount_able(String account_able) {
            this.account_able = account_able;
        }

        public String getWait_interest() {
            return wait_interest;
        }

        public void setWait_interest(String wait_interest) {
            this.wait_interest = wait_interest;
        }
    }
}
