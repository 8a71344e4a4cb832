/*
 * Contract for a factory that returns a new banner holder on each call.
 */
package com.jalnolio.app.view.customview.convenientbanner;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
