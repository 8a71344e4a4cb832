package com.jalnolio.app.bean;

import java.util.List;

/**
 * Repayment list rows (HuiKuanQingdanActivity, HuiKuanQingdanAdapter).
 */
public class HuiKuanListInfo {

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
             * add_time and end_time are text in the reply's own format. This class does not parse
             * them, unlike the long add_time of HotActBean.
             */
            private String add_time;
            private String end_time;
            /**
             * The amounts are text, and in Java "100" + "5" gives "1005". Parse capital and
             * interest before adding them.
             */
            private String due_capital;
            private String due_interest;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getDue_capital() {
                return due_capital;
            }

            public void setDue_capital(String due_capital) {
                this.due_capital = due_capital;
            }

            public String getDue_interest() {
                return due_interest;
            }

            public void setDue_interest(String due_interest) {
                this.due_interest = due_interest;
            }
        }
    }
}
