package com.jalnolio.app.bean;

import java.util.List;

/**
 * Lending ranking rows (LendListAct, LendListAdapter).
 */
public class LendlistBean {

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
             * rank is text, so sorting it as a string puts "10" before "2". Parse it to sort.
             */
            private String rank;
            /**
             * Held as given; this class does not mask or format it.
             */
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
