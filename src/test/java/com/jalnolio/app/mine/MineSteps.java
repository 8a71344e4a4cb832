package com.jalnolio.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.LoginingAct;
import com.jalnolio.backend.Data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps of the mine tab's jobs: log in on the login screen, open the main screen on its 我的 tab
 * (callers write the preference "home" = 3), follow the screens it opens, find views by text.
 * The server stand-in keeps its tables for the whole run, so tests compare with its rows.
 */
final class MineSteps {

    static final String MEMBER = "1";

    private MineSteps() {
    }

    /** Logs in as the test account on the login screen, as a user does. */
    static void login() throws Exception {
        AppStart.restart();
        Login2Act login = Robolectric.buildActivity(Login2Act.class).setup().get();
        ((TabLayout) login.findViewById(R.id.tab_layout)).getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        View page = login.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) page.findViewById(R.id.login_et_phone)).setText("13800138000");
        ((EditText) page.findViewById(R.id.login_et_password)).setText("123456");
        AppStart.click(page, R.id.login);
        ServerTest.waitFor(login::isFinishing);
    }

    /**
     * Logs in and, as the login check does then, opens the main screen, here on its 我的 tab;
     * returns it once the member's data has arrived.
     */
    static MainActivity mineTab() throws Exception {
        login();
        SPUtil.putAndApply(RuntimeEnvironment.getApplication(), "home", 3);
        Activity logining = Robolectric.buildActivity(LoginingAct.class).setup().get();
        MainActivity main = next(logining, MainActivity.class);
        ServerTest.waitFor(() -> !"未登录".equals(text(main, R.id.account_uesr_name)));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
        return main;
    }

    /** The screen that this one opened last, created and shown; it must be of this class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Activity next = AppStart.next(from);
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), next);
        assertTrue(next.getClass().getSimpleName(), type.isInstance(next));
        return type.cast(next);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Taps the shown view under root whose text is this (e.g. a row's button): the tap goes to it or,
     * if it takes no clicks, to the nearest parent that does.
     */
    static void clickText(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> found = withText(root, text);
        assertTrue("no view shows " + text, !found.isEmpty());
        View view = found.get(0);
        while (!view.isClickable() && view.getParent() instanceof View)
            view = (View) view.getParent();
        view.performClick();
    }

    static void clickText(Activity screen, String text) {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** The shown views under root whose text is this. */
    static List<View> withText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), text, found);
    }

    static boolean shows(Activity screen, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return !withText(screen.getWindow().getDecorView(), text).isEmpty();
    }

    /** Answers the picture picker the screen opened with one picked image file. */
    static void pickImage(Activity screen) throws Exception {
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File file = new File(screen.getCacheDir(), "picked" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Waits until the reply to the request just sent is handled: its loading dialog has closed. */
    static void waitForReply() throws InterruptedException {
        ServerTest.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks the view with this id in the dialog shown last. */
    static void clickInDialog(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The stand-in's rows of this table that belong to the test member. */
    static List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : Data.table(table))
            if (MEMBER.equals(row.getAsJsonObject().get("member_id").getAsString()))
                rows.add(row.getAsJsonObject());
        return rows;
    }

    static JsonObject row(String table, String field, String value) {
        return Data.find(table, field, value);
    }
}
