package com.jalnolio.app.sports;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.view.activity.Login2Act;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Test support of the P12b jobs: signing in, hosting the sports tabs, following screens, reading lists. */
final class SportsScreens {

    private SportsScreens() {
    }

    /** Signs in to the mall account through its login screen (phone and password). */
    static void signIn(String phone) throws Exception {
        AppStart.restart();
        Login2Act login = Robolectric.buildActivity(Login2Act.class).setup().get();
        ((TabLayout) login.findViewById(R.id.tab_layout)).getTabAt(0).select();
        idle();
        View page = login.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) page.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.login_et_password)).setText("123456");
        AppStart.click(page, R.id.login);
        ServerTest.waitFor(login::isFinishing);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shows a fragment that nothing in the app hosts (the sports tabs) as the content of a plain
     * activity.
     */
    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    /** Creates and shows the screen that this one opened last. */
    static Activity next(Activity from) {
        idle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), started);
        Intent intent = started.intent;
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the loading dialogs of the requests under way are gone. */
    static void settle() throws InterruptedException {
        ServerTest.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    static void click(View root, int id) {
        idle();
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Lays the screen out (720 x 1280) so that its lists bind their rows. */
    static void layout(View view) {
        idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        idle();
    }

    /** The texts of the views with this id under root, in layout order (lists laid out first). */
    static List<String> texts(View root, int id) {
        layout(root);
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id && view instanceof TextView && view.isShown())
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), id, texts);
    }

    /** The first view "id" in the row (a child of a list) whose view "keyId" shows "key". */
    static View rowView(View root, int keyId, String key, int id) {
        layout(root);
        View found = find(root, keyId, key);
        assertNotNull("no row " + key, found);
        for (View row = found; row != null; row = (View) row.getParent()) {
            View target = row.findViewById(id);
            if (target != null)
                return target;
            if (row.getParent() instanceof RecyclerView || row.getParent() instanceof android.widget.AbsListView)
                break;
        }
        throw new AssertionError("no view " + id + " in the row of " + key);
    }

    /** Waits for a picker dialog, turns its wheel to this item and taps its confirm (the bar's right end). */
    static void pick(int item) throws InterruptedException {
        ServerTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        NumberPicker wheel = wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        wheel.setValue(item);
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheel.getParent().getParent()).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        idle();
    }

    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker)
            return (NumberPicker) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    private static View find(View view, int id, String text) {
        if (view.getId() == id && view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
