package com.jalnolio.app.bean;

/**
 * Recharge: the user's bank cards with their limits.
 */
public class RechargeBean {

    /**
     * DataBean holds no list of banks, and RechargeBean holds no DataBean, so each BanksBean
     * stands on its own.
     */
    public static class DataBean {

        public static class BanksBean {

            private String bankCode;
            private String bankCardNo;
            /**
             * Both limits are Strings, so compare them only after parsing. As text, "900" sorts
             * after "1000".
             */
            private String dailyLimit;
            private String everyLimit;

            public String getBankCode() {
                return bankCode;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public String getBankCardNo() {
                return bankCardNo;
            }

            public void setBankCardNo(String bankCardNo) {
                this.bankCardNo = bankCardNo;
            }

            public String getDailyLimit() {
                return dailyLimit;
            }

            public void setDailyLimit(String dailyLimit) {
                this.dailyLimit = dailyLimit;
            }

            public String getEveryLimit() {
                return everyLimit;
            }

            public void setEveryLimit(String everyLimit) {
                this.everyLimit = everyLimit;
            }
        }
    }
}
