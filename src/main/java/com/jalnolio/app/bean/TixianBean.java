package com.jalnolio.app.bean;

/**
 * Withdrawal page: the amount that can be withdrawn and the rules.
 */
public class TixianBean {

    /**
     * Null until setData is called.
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
         * lifting, accountAble and explain are all text. Parse the amount fields before comparing
         * them with a requested amount, because "100" sorts before "20" as text.
         */
        private String lifting;
        private String accountAble;
        private String explain;

        public String getLifting() {
            return lifting;
        }

        public void setLifting(String lifting) {
            this.lifting = lifting;
        }

        public String getAccountAble() {
            return accountAble;
        }

        public void setAccountAble(String accountAble) {
            this.accountAble = accountAble;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }
    }
}
