package com.jalnolio.app.bean;

/**
 * The stored sign-in of the live part (WeChat sign-in reply): content.access_token is the token.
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

        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
