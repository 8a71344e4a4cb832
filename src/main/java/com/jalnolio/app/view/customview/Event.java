/*
 * Immutable holder for one int value set by the constructor.
 */
package com.jalnolio.app.view.customview;

public class Event {
    public Event(int messgae) {
        this.messgae = messgae;
    }

    private int messgae;

    public int getMessgae() {
        return messgae;
    }
}
