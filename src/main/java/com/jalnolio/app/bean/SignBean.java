/*
 * Holds a response with an integer code, a str text and a DataBean; DataBean carries a continuous
 * count, integral and rx_gold as Strings, and an AwardBean that holds integral and rx_gold again
 * as ints.
 */
package com.jalnolio.app.bean;

/**
 * 签到
 */

public class SignBean {

    /**
     * Null until set, so getData().getAward() needs a null check at each step.
     */
    private DataBean data;
    private String str;
    private int code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {

        private int continuous;
        /**
         * The same names appear in AwardBean as ints, so moving a value between the two needs
         * conversion: Integer.parseInt("5") gives 5, while non-numeric text throws
         * NumberFormatException.
         */
        private String integral;
        private String rx_gold;
        /**
         * Null until set; a separate object from the String integral and rx_gold above, and
         * nothing keeps their values related.
         */
        private AwardBean award;

        public AwardBean getAward() {
            return award;
        }

        public void setAward(AwardBean award) {
            this.award = award;
        }

        public int getContinuous() {
            return continuous;
        }

        public void setContinuous(int continuous) {
            this.continuous = continuous;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getRx_gold() {
            return rx_gold;
        }

        public void setRx_gold(String rx_gold) {
            this.rx_gold = rx_gold;
        }

        public static class AwardBean {

            private int integral;
            private int rx_gold;

            public int getRx_gold() {
                return rx_gold;
            }

            public void setRx_gold(int rx_gold) {
                this.rx_gold = rx_gold;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }
        }
    }
}
