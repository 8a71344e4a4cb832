package com.jalnolio.app.bean;

/**
 * Reply of the live-app WeChat phone binding, kept by SharedInfo; content.access_token is the bearer token.
 */
public class LoginInfo {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Stays null until set. Callers check both content and the token before sending it.
         */
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
