package com.jalnolio.app.bean;

import java.util.List;

/**
 * Banks and their limits (/bank/bankList): data.list.
 */
public class BankListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Here data is an object holding list; a reply whose data is the array itself fails to parse
     * into this class, and BankListBean2 reads that shape.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String bank_name;
            /**
             * Limits are text as sent; parse them before comparing with an amount.
             */
            private String per_day;
            private String per_transaction;

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getPer_day() {
                return per_day;
            }

            public void setPer_day(String per_day) {
                this.per_day = per_day;
            }

            public String getPer_transaction() {
                return per_transaction;
            }

            public void setPer_transaction(String per_transaction) {
                this.per_transaction = per_transaction;
            }
        }
    }
}
