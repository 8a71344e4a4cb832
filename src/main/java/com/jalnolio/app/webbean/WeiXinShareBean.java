package com.jalnolio.app.webbean;

/**
 * Web page request to share a link.
 */
public class WeiXinShareBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * url is the link to share, as the page sent it; it stays null until set.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
