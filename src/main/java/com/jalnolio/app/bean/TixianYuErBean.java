package com.jalnolio.app.bean;

/**
 * Balance that can be withdrawn (live app).
 */
public class TixianYuErBean {

    /**
     * Null until setContent is called.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Stored as a double, so sums may not be exact. For example 0.1 + 0.2 gives
         * 0.30000000000000004, so round before showing it or comparing it.
         */
        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
