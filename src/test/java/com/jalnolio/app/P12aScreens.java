package com.jalnolio.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolio.app.view.activity.Login2Act;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test support of the P12a (lending) jobs: signing in, following the screens, reading lists. */
final class P12aScreens {

    private P12aScreens() {
    }

    /** Signs this member in through the mall login (phone and password; the lending screens use its token). */
    static void signIn(String phone) throws Exception {
        Login2Act mall = open(Login2Act.class);
        ((TabLayout) mall.findViewById(R.id.tab_layout)).getTabAt(0).select();
        idle();
        View page = mall.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) page.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.login_et_password)).setText("123456");
        click(page, R.id.login);
        ServerTest.waitFor(mall::isFinishing);
    }

    /**
     * Signs this member in on the login screen, as signIn, and opens the main screen as the login
     * check does; the lending pages are its tabs 出借首页, 出借活动, 出借账户 and 出借我的.
     */
    static MainActivity main(String phone) throws Exception {
        signIn(phone);
        MainActivity main = AppStart.main();
        // the screens started so far (the main screen itself) are followed already
        while (shadowOf(main).getNextStartedActivityForResult() != null)
            shadowOf(main).getNextStartedActivity();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Creates and shows the screen that this one opened last. */
    static Activity next(Activity from) {
        return nextController(from).get();
    }

    static ActivityController<? extends Activity> nextController(Activity from) {
        idle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Intent intent = started == null ? null : started.intent;
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        idle();
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the confirm button of the AppDialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        click(dialog.getWindow().getDecorView(), R.id.dia_tv_ensuere);
    }

    /** The rows a list view shows now (laid out at a phone's size). */
    static List<View> rows(ListView list) {
        layout(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(list.getChildAt(i));
        return rows;
    }

    /** The text of view "id" in each row of the list, header rows left out. */
    static List<String> texts(ViewGroup list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView)
                texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The row of the list whose view "keyId" shows "key". */
    static View row(ViewGroup list, int keyId, String key) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View keyView = list.getChildAt(i).findViewById(keyId);
            if (keyView instanceof TextView && ((TextView) keyView).getText().toString().equals(key))
                return list.getChildAt(i);
        }
        throw new AssertionError("no row " + key);
    }

    /** Taps the row of the list whose view "keyId" shows "key". */
    static void tapRow(ListView list, int keyId, String key) {
        View row = row(list, keyId, key);
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }

    static void layout(View view) {
        idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }
}
