/*
 * Callback interface that hands an integer code to a caller's next step.
 */
package com.jalnolio.app.utils;

public interface NextStep {

    void next(int code);
}
