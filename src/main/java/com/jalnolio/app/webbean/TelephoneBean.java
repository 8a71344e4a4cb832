package com.jalnolio.app.webbean;

/**
 * Web page request to call a phone number.
 */
public class TelephoneBean {

    /**
     * This is null until set, and getResult().getTelephone() then throws NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String telephone;

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
