package com.jalnolio.app.bean;

import java.util.List;

/**
 * 我的金币和加息券
 */
public class MyGoldBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This rx_gold sits on the response as a whole; each list entry also has its own rx_gold.
         */
        private String rx_gold;
        private List<ListBean> list;

        public String getRx_gold() {
            return rx_gold;
        }

        public void setRx_gold(String rx_gold) {
            this.rx_gold = rx_gold;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Type is a String here, unlike the int type in LotteryBean, so compare it as text.
             */
            private String type;
            /**
             * Kept as a String; parse before arithmetic.
             */
            private String interest;
            private String rx_gold;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getInterest() {
                return interest;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public String getRx_gold() {
                return rx_gold;
            }

            public void setRx_gold(String rx_gold) {
                this.rx_gold = rx_gold;
            }
        }
    }
}
