package com.jalnolio.app.webbean;

/**
 * Reply of the version check: the page to load.
 */
public class Version {

    /**
     * data and its url are both null until set, so getData().getUrl() needs both checked.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
