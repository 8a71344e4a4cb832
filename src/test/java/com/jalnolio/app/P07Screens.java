package com.jalnolio.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test support of the P07 jobs: signing in, following the screens, reading lists and dialogs. */
final class P07Screens {

    /** The test account; it is a star. */
    static final String STAR_PHONE = "13800138071";

    private P07Screens() {
    }

    /**
     * Signs the star in to both services through their login screens: the mall login (phone and
     * password, kept by OldSharedInfo) and the live login (phone and SMS code, kept by SharedInfo).
     */
    static void signIn() throws Exception {
        Login2Act mall = open(Login2Act.class);
        ((TabLayout) mall.findViewById(R.id.tab_layout)).getTabAt(0).select();
        idle();
        View page = mall.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) page.findViewById(R.id.login_et_phone)).setText(STAR_PHONE);
        ((EditText) page.findViewById(R.id.login_et_password)).setText("123456");
        click(page, R.id.login);
        ServerTest.waitFor(mall::isFinishing);

        LoginVerificationAct live = open(LoginVerificationAct.class);
        type(live, R.id.login_et_phone, STAR_PHONE);
        click(live, R.id.login_code);
        ServerTest.waitFor(() -> "验证码已发送".equals(toast()));
        type(live, R.id.login_et_code, STAR_PHONE.substring(STAR_PHONE.length() - 6));
        click(live, R.id.login_btn);
        ServerTest.waitFor(live::isFinishing);
        // the screens the logins open next (main screen, first-entry picker) are not followed here
        while (shadowOf(live).getNextStartedActivityForResult() != null)
            shadowOf(live).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Creates and shows the screen that this one opened last. */
    static Activity next(Activity from) {
        return nextController(from).get();
    }

    /** The same, with its controller, to take it through pause and resume. */
    static ActivityController<? extends Activity> nextController(Activity from) {
        idle();
        // every start (for a result or not) is in this list, in order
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

    /** ButterKnife takes one click per turn of the main loop, so the loop runs first. */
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

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the loading dialog of the requests under way is gone. */
    static void settle() throws InterruptedException {
        ServerTest.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the confirm button of the AppDialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        click(dialog.getWindow().getDecorView(), R.id.dia_tv_ensuere);
    }

    /** The content of the popup shown last. */
    static View popup() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Lays the list out and gives the text of the view with this id in each row shown. */
    static List<String> texts(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView)
                texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The view "id" of the row whose view "keyId" shows "key". */
    static View rowView(RecyclerView list, int keyId, String key, int id) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View keyView = row.findViewById(keyId);
            if (keyView instanceof TextView && ((TextView) keyView).getText().toString().equals(key))
                return row.findViewById(id);
        }
        throw new AssertionError("no row " + key);
    }

    static String rowText(RecyclerView list, int keyId, String key, int id) {
        return ((TextView) rowView(list, keyId, key, id)).getText().toString();
    }

    /** The TextView under root that shows this text. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Taps "确定" in the picker dialog shown last. */
    static void pick() {
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
    }

    static void layout(View view) {
        idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** A downward drag on the list: its pull-to-refresh. */
    static void pull(ViewGroup list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 100 + i * 60, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 700, 0));
        idle();
    }
}
