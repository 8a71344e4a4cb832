package com.jalnolio.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.utils.SPUtil;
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
 * Steps of the mine tab's jobs: log in and open the main screen on its 我的 tab
 * (callers write the preference "home" = 3), follow the screens it opens, find views by text.
 * The server stand-in keeps its tables for the whole run, so tests compare with its rows.
 */
final class MineSteps {

    /**
     * Every rows() call filters on this member id, which is also the "ID:1" the dashboard shows
     * after logging in as 13800138000.
     */
    static final String MEMBER = "1";

    private MineSteps() {
    }

    /**
     * Logs in and, as the login check does then, opens the main screen, here on its 我的 tab;
     * returns it once the member's data has arrived.
     */
    static MainActivity mineTab() throws Exception {
        AppStart.login("13800138000");
        // Written before LoginingAct is built, so the main screen it starts opens on pager item 3.
        SPUtil.putAndApply(RuntimeEnvironment.getApplication(), "home", 3);
        Activity logining = Robolectric.buildActivity(LoginingAct.class).setup().get();
        // LoginingAct starts MainActivity itself; next picks up that started activity.
        MainActivity main = AppStart.next(logining, MainActivity.class);
        ServerTest.waitFor(() -> !"未登录".equals(AppStart.text(main, R.id.account_uesr_name)));
        // Confirms the preference took effect; callers go on to tap views of the 我的 tab.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
        return main;
    }

    /**
     * Taps the shown view under root whose text is this (e.g. a row's button): the tap goes to it or,
     * if it takes no clicks, to the nearest parent that does.
     */
    static void clickText(View root, String text) {
        // Pending work is run first, so the view tree is complete before it is searched.
        AppStart.idle();
        List<View> found = withText(root, text);
        assertTrue("no view shows " + text, !found.isEmpty());
        View view = found.get(0);
        // If no ancestor takes clicks, the walk stops at the topmost View and that view gets the
        // click.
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
        // A hidden or gone view hides its whole subtree. Only views that exist are searched, so
        // list rows must be laid out, which is why some tests use a tall screen.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // The whole text must match, e.g. shows(tracking, store_name + " >") needs the suffix.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), text, found);
    }

    static boolean shows(Activity screen, String text) {
        AppStart.idle();
        return !withText(screen.getWindow().getDecorView(), text).isEmpty();
    }

    /** Answers the picture picker the screen opened with one picked image file. */
    static void pickImage(Activity screen) throws Exception {
        // Takes and consumes the latest start-for-result, so every call needs a fresh picker
        // start.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The nanoTime suffix keeps the three images of one identity check from overwriting each
        // other.
        File file = new File(screen.getCacheDir(), "picked" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Clicks the view with this id in the dialog shown last. */
    static void clickInDialog(int id) {
        AppStart.idle();
        // The dialog shown last must contain this id.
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

    /**
     * A single lookup by one field, not limited to the test member.
     */
    static JsonObject row(String table, String field, String value) {
        return Data.find(table, field, value);
    }
}
