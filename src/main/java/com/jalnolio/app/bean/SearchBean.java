package com.jalnolio.app.bean;

/**
 * One search history entry of the live app.
 */
public class SearchBean {

    private int id;
    private String keywords;

    /**
     * This is the only constructor, so there is no no-arg constructor. id stays 0 until setId is
     * called.
     */
    public SearchBean(String keywords) {
        this.keywords = keywords;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
