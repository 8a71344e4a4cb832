package com.jalnolio.app.utils;

/**
 * An EventBus message: a key naming what happened and a value; for cart rows also the
 * positions of the row (store group, goods in it).
 */
public class MessageEvent {

    private String key;
    private String value;
    private int parentPosition;
    private int childPosition;

    /**
     * Both positions stay 0 here, and a receiver cannot tell this from a row at store group 0,
     * goods 0.
     */
    public MessageEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public MessageEvent(String key, String value, int parentPosition, int childPosition) {
        this.key = key;
        this.value = value;
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }
}
