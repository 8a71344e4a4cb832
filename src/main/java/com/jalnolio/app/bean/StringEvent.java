package com.jalnolio.app.bean;

/**
 * EventBus event carrying a tag.
 */
public class StringEvent {

    /**
     * Null until setTag is set, so compare with "x".equals(tag) rather than tag.equals(...).
     */
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
