package com.jalnolio.app;

import static com.jalnolio.app.AppStart.idle;
import static com.jalnolio.app.AppStart.row;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

/** Test support of the P12a (lending) jobs (the rest is AppStart's): the main screen, tapping a list row. */
final class P12aScreens {

    private P12aScreens() {
    }

    /**
     * Signs this member in on the login screen and opens the main screen as the login check does;
     * the lending pages are its tabs 出借首页, 出借活动, 出借账户 and 出借我的.
     */
    static MainActivity main(String phone) throws Exception {
        AppStart.login(phone);
        MainActivity main = AppStart.main();
        // the screens started so far (the main screen itself) are followed already
        while (shadowOf(main).getNextStartedActivityForResult() != null)
            shadowOf(main).getNextStartedActivity();
        return main;
    }

    /** Taps the row of the list whose view "keyId" shows "key". */
    static void tapRow(ListView list, int keyId, String key) {
        View row = row(list, keyId, key);
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }
}
