package com.jalnolio.app.bean;

import java.util.List;

/**
 * 出借记录
 */
public class MyDepositsHistorytBean {

    /**
     * Data wraps the list one level down; both data and list stay null until set.
     */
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
             * All fields are Strings, including the amounts and the rate; parse them before
             * arithmetic, and expect null for any value never set.
             */
            private String id;
            private String title;
            /**
             * State is free text here; this class defines no set of allowed values.
             */
            private String state;
            private String add_time;
            private String user_interest;
            private String inv_total;
            private String accrual;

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

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getUser_interest() {
                return user_interest;
            }

            public void setUser_interest(String user_interest) {
                this.user_interest = user_interest;
            }

            public String getInv_total() {
                return inv_total;
            }

            public void setInv_total(String inv_total) {
                this.inv_total = inv_total;
            }

            public String getAccrual() {
                return accrual;
            }

            public void setAccrual(String accrual) {
                this.accrual = accrual;
            }
        }
    }
}
