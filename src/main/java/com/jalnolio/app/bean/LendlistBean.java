package com.jalnolio.app.bean;

/**
 * Lending ranking rows. Only the list adapter uses it; no screen of the tree parses the reply.
 */
public class LendlistBean {

    public static class DataBean {

        public static class ListBean {

            private String rank;
            private String mobile;
            private String due_capital;

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getDue_capital() {
                return due_capital;
            }

            public void setDue_capital(String due_capital) {
                this.due_capital = due_capital;
            }
        }
    }
}
