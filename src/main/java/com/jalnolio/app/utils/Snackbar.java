/*
 * Shows long-duration Snackbars anchored to a BasicFragmentActivity's content root, from either a
 * text value or a string resource.
 */
package com.jalnolio.app.utils;

import android.support.annotation.StringRes;

import com.jalnolio.app.view.activity.BasicFragmentActivity;

public class Snackbar {

    /**
     * The message text is shown as given.
     */
    public static void show(BasicFragmentActivity context, CharSequence msg) {
        android.support.design.widget.Snackbar.make(context.getContentRoot(), msg, android.support.design.widget.Snackbar.LENGTH_LONG).show();
    }

    /**
     * The string resource id is resolved when the Snackbar is made.
     */
    public static void show(BasicFragmentActivity context, @StringRes int stringId) {
        android.support.design.widget.Snackbar.make(context.getContentRoot(), stringId, android.support.design.widget.Snackbar.LENGTH_LONG).show();
    }

}
