package com.jalnolio.app.bean;

/**
 * Result of a draw (/user/lotte): type 1 = coins, 2 = interest coupon, 3 = red packet; and the amount.
 */
public class LotteryBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Type is a primitive int, so a missing value reads as 0, which matches none of the three
         * draw kinds listed above.
         */
        private int type;
        private String amount;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
