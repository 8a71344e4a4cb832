package com.jalnolio.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

/** What the P09 tests share (the rest is AppStart's): reading the screen. */
final class P09Support {

    /** The account of the promotion and loyalty data (stubs/backend/data/tables/users.json). */
    static final String PHONE = "13900139000";

    private P09Support() {
    }

    /** The texts of the visible text views, in drawing order. */
    static List<String> texts(Activity screen) {
        return P05Support.texts(screen.getWindow().getDecorView());
    }

    /** Whether a dialog holding this view is showing. */
    static boolean shownDialogWith(int id) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(id) != null)
                return true;
        return false;
    }

    static void shot(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.print(ScreenCapture.tree(root));
        Bitmap bmp = ScreenCapture.draw(root);
        ScreenCapture.writePng(bmp, "target/p09/" + name + ".png");
    }
}
