package com.jalnolio.app.bean;

import java.util.List;

/**
 * Repayments of the user's loans.
 */
public class RepaymentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three totals are Strings. Nothing here sums them or checks them against the list
         * entries.
         */
        private String loanAmount;
        private String nowRepay;
        private String waitRepay;
        private List<ListBean> list;

        public String getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(String loanAmount) {
            this.loanAmount = loanAmount;
        }

        public String getNowRepay() {
            return nowRepay;
        }

        public void setNowRepay(String nowRepay) {
            this.nowRepay = nowRepay;
        }

        public String getWaitRepay() {
            return waitRepay;
        }

        public void setWaitRepay(String waitRepay) {
            this.waitRepay = waitRepay;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String title;
            /**
             * value is a double, so binary rounding applies. For example, 0.1 + 0.2 gives
             * 0.30000000000000004, so a sum of entries may not match a String total exactly.
             */
            private double value;
            /**
             * payStatus is a plain int, and no set of allowed values is checked here. It reads as
             * 0 when never set.
             */
            private int payStatus;
            /**
             * Both times are longs that default to 0, so real_time stays 0 for an entry where it
             * was never set.
             */
            private long repayment_time;
            private long real_time;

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

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public long getRepayment_time() {
                return repayment_time;
            }

            public void setRepayment_time(long repayment_time) {
                this.repayment_time = repayment_time;
            }

            public long getReal_time() {
                return real_time;
            }

            public void setReal_time(long real_time) {
                this.real_time = real_time;
            }
        }
    }
}
