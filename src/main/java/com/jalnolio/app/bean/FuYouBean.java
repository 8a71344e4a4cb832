package com.jalnolio.app.bean;

/**
 * What a Fuiou card payment needs: the recharge order number, the callback URL and the payer's
 * card and identity.
 */
public class FuYouBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The recharge order number, kept as text so that leading zeros and its full length
         * survive.
         */
        private String recharge_on;
        private String url;
        /**
         * Null until setUserInfo runs. The three payer fields are read through it.
         */
        private UserInfoBean userInfo;

        public String getRecharge_on() {
            return recharge_on;
        }

        public void setRecharge_on(String recharge_on) {
            this.recharge_on = recharge_on;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserInfoBean {

            /**
             * Kept as text so a leading 0 and the full length survive. A numeric type would drop
             * the leading 0.
             */
            private String bank_card_no;
            private String card_no;
            private String real_name;

            public String getBank_card_no() {
                return bank_card_no;
            }

            public void setBank_card_no(String bank_card_no) {
                this.bank_card_no = bank_card_no;
            }

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }
        }
    }
}
