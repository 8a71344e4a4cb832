package com.jalnolio.app.bean;

/**
 * Reply of a withdrawal (Constants.api_withdraw_create, live reply): content.id of the record.
 */
public class BankInfoBean2 {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Stays 0 when the reply omits id, as Gson leaves an absent primitive at its default.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
