package com.jalnolio.app.bean;

/**
 * Temporary upload credentials for the picture store (/api/get/sts, live reply).
 */
public class GetsignBean {

    /**
     * Stays null when the reply carries no content, so all three credentials are then absent, not
     * empty.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * The three values belong together. The security token works only with the key id and secret
     * from the same reply, so never mix fields taken from two replies.
     */
    public static class ContentBean {

        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
