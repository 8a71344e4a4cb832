package com.jalnolio.app;

import static com.jalnolio.app.AppStart.findText;
import static com.jalnolio.app.AppStart.idle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Test support of the star channel and wallet jobs (the rest is AppStart's): rows, the picker, pulling a list. */
final class StarChannelScreens {

    /** The test account; it is a star. */
    static final String STAR_PHONE = "13800138071";

    private StarChannelScreens() {
    }

    /** The view "id" of the row whose view "keyId" shows "key". */
    static View rowView(RecyclerView list, int keyId, String key, int id) {
        // The row is found by the text of its keyId view, and id is then looked up inside that row
        // only, so equal ids in other rows are never reached.
        return AppStart.row(list, keyId, key).findViewById(id);
    }

    static String rowText(RecyclerView list, int keyId, String key, int id) {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((TextView) rowView(list, keyId, key, id)).getText().toString();
    }

    /** Taps "确定" in the picker dialog shown last. */
    static void pick() {
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Runs what the tap posted, so the caller sees the picked value.
        idle();
    }
}
