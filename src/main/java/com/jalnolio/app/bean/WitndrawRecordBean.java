package com.jalnolio.app.bean;

import java.util.List;

/**
 * Withdrawal records.
 */
public class WitndrawRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null, not empty, when never set; callers check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * money and status are kept as text, so an unset status is null, not 0.
             */
            private String money;
            private String status;
            /**
             * create_time is a long and reads 0 when never set. Its unit is not fixed by this
             * class.
             */
            private long create_time;
            /**
             * bank_info can be null; check it before reading card_name or card_logo.
             */
            private BankInfoBean bank_info;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public BankInfoBean getBank_info() {
                return bank_info;
            }

            public void setBank_info(BankInfoBean bank_info) {
                this.bank_info = bank_info;
            }

            public static class BankInfoBean {

                private String card_name;
                private String card_logo;

                public String getCard_name() {
                    return card_name;
                }

                public void setCard_name(String card_name) {
                    this.card_name = card_name;
                }

                public String getCard_logo() {
                    return card_logo;
                }

                public void setCard_logo(String card_logo) {
                    this.card_logo = card_logo;
                }
            }
        }
    }
}
