package com.jalnolio.app.webbean;

/**
 * Web page request to pick and upload a file.
 */
public class UpLoadFileBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * token and id are passed on as given; nothing here checks either one for null or empty.
         */
        private String token;
        private String id;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
