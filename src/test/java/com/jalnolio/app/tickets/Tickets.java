package com.jalnolio.app.tickets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.login.LoginFragment;
import com.jalnolio.app.view.activity.Login2Act;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the P10 ticket tests share: the login, following screens, picking and reading lists. The
 * tests extend it for the server stand-in.
 */
abstract class Tickets extends ServerTest {

    /**
     * ButterKnife takes the next click only after the main loop has run the runnable its last click
     * posted (a static flag): run it before the next test's fresh looper drops it.
     */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the test user (13800138000) in on the app's login screen; the ticket screens send its token. */
    static void login() throws Exception {
        AppStart.restart();
        Login2Act login = Robolectric.buildActivity(Login2Act.class).setup().get();
        View page = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments())
            if (f instanceof LoginFragment)
                page = f.getView();
        ((EditText) page.findViewById(R.id.login_et_phone)).setText("13800138000");
        ((EditText) page.findViewById(R.id.login_et_password)).setText("123456");
        AppStart.click(page, R.id.login);
        ServerTest.waitFor(login::isFinishing);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen this one opened last, which must be of this type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started == null ? null : started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Picks a city in the city picker the screen shows. */
    static void pickCity(FragmentActivity screen, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ListView list = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), ListView.class);
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    View row = list.getAdapter().getView(i, null, list);
                    if (name.equals(((TextView) row).getText().toString())) {
                        list.performItemClick(row, i, i);
                        shadowOf(Looper.getMainLooper()).idle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no city " + name + " to pick");
    }

    /** The rows of a list, as its adapter makes them (header and footer rows included). */
    static List<View> rows(AbsListView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(list.getAdapter().getView(i, null, list));
        return rows;
    }

    /** The texts of the view with this id in each row that has it. */
    static List<String> column(AbsListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list))
            if (row != null && row.findViewById(id) != null)
                texts.add(text(row, id));
        return texts;
    }

    /** The item rows of a recycler list (rows holding a view with this id), after a layout pass. */
    static List<View> rows(RecyclerView list, int idInRow) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(idInRow) != null)
                rows.add(list.getChildAt(i));
        return rows;
    }

    /** The row of a list whose view with this id shows this text. */
    static View row(List<View> rows, int id, String shown) {
        for (View row : rows)
            if (row != null && row.findViewById(id) != null && shown.equals(text(row, id)))
                return row;
        throw new AssertionError("no row showing " + shown);
    }

    /** Waits for the condition while the main loop's clock runs on (for the app's delayed retries). */
    static void waitWithClock(java.util.function.BooleanSupplier condition) throws InterruptedException {
        ServerTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Confirms the app's dialog (AppDialog) that is showing. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dia_tv_ensuere).performClick();
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root))
            return (V) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
