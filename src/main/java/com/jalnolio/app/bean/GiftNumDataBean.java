package com.jalnolio.app.bean;

/**
 * Choices of how many of a gift to send. Only the list adapter names it; no reply is parsed into it.
 */
public class GiftNumDataBean {

    /**
     * Holds no fields, so nothing of any entry is kept in it.
     */
    public static class ContentBean {
    }
}
