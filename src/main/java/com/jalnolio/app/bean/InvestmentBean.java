package com.jalnolio.app.bean;

import java.util.List;

/**
 * Investments in a project (/project/invest_list): how many invested and the list.
 */
public class InvestmentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * headcount is text taken from the reply. It is not derived from list here, so the two are
         * not kept in step with list.size().
         */
        private String headcount;
        private List<ListBean> list;

        public String getHeadcount() {
            return headcount;
        }

        public void setHeadcount(String headcount) {
            this.headcount = headcount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String username;
            /**
             * amount is text, and + on Strings joins them. Parse it before summing.
             */
            private String amount;
            private String add_time;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
