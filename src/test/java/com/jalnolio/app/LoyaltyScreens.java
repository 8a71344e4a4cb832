package com.jalnolio.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

/** What the promotion and loyalty tests share (the rest is AppStart's): reading the screen. */
final class LoyaltyScreens {

    /** The account of the promotion and loyalty data (stubs/backend/data/tables/users.json). */
    static final String PHONE = "13900139000";

    private LoyaltyScreens() {
    }

    /** The texts of the visible text views, in drawing order. */
    static List<String> texts(Activity screen) {
        // The decor view takes in more than the content view, such as the title bar, so screen
        // titles show up as texts.
        return StoreScreens.texts(screen.getWindow().getDecorView());
    }

    /** Whether a dialog holding this view is showing. */
    static boolean shownDialogWith(int id) {
        // Robolectric lists every dialog shown during the test, dismissed ones too, hence the
        // isShowing check.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(id) != null)
                return true;
        return false;
    }

    /**
     * Prints the view tree and writes a PNG under target/loyalty, for looking at a screen by hand.
     */
    static void shot(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.print(ScreenCapture.tree(root));
        Bitmap bmp = ScreenCapture.draw(root);
        ScreenCapture.writePng(bmp, "target/loyalty/" + name + ".png");
    }
}
