package com.jalnolio.app.bean;

/**
 * Sign-in to the live service (Constants.api_live_login, live reply): the user id, its signature
 * and the server time (milliseconds) it was issued at.
 */
public class LiveLogin {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String userID;
        private String user_sig;
        /**
         * Milliseconds need a long, because an int holds at most 2,147,483,647 ms, about 24.9
         * days. HotActBean.add_time counts seconds instead.
         */
        private long timestamp;

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getUser_sig() {
            return user_sig;
        }

        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
