package com.jalnolio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalnolio.app.login.LoginFragment;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.LoginingAct;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support for the program's start: the app's start-up as after a process start, and following
 * the screens the app opens.
 */
public final class AppStart {

    private AppStart() {
    }

    /**
     * Runs the application's start-up again as a new process would: the login singletons forget
     * what an earlier test (same JVM, same class loader) left in them, then MyApplication.onCreate
     * restores the logins stored in this test's preferences.
     */
    public static void restart() throws Exception {
        clear(OldSharedInfo.class, "sSharedInfo");
        clear(SharedInfo.class, "sSharedInfo");
        MyApplication.getInstance().isLand = false;
        MyApplication.getInstance().onCreate();
    }

    private static void clear(Class<?> cls, String field) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Starts the app afresh and logs this member (password 123456) in on the mall login screen
     * (Login2Act's LoginFragment), as a user does.
     */
    public static void login(String phone) throws Exception {
        restart();
        Login2Act login = Robolectric.buildActivity(Login2Act.class).setup().get();
        View page = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments())
            if (f instanceof LoginFragment)
                page = f.getView();
        ((EditText) page.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.login_et_password)).setText("123456");
        click(page, R.id.login);
        ServerTest.waitFor(login::isFinishing);
    }

    /** The main screen as the login check (LoginingAct) opens it for a logged-in member. */
    public static MainActivity main() {
        Activity main = next(Robolectric.buildActivity(LoginingAct.class).setup().get());
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("the login check opened " + main);
        }
        return (MainActivity) main;
    }

    /** Taps the main screen's tab showing this word and returns its page. */
    public static <T extends Fragment> T tab(MainActivity main, String word, Class<T> page) {
        RadioGroup bar = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (word.contentEquals(((RadioButton) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getUserVisibleHint()) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no tab " + word + " showing " + page.getSimpleName());
    }

    /** Creates and shows the screen that this one opened last (null if it opened none). */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks the view with this id under root. ButterKnife's click listeners take one click per
     * main-loop turn, so the main looper runs first.
     */
    public static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        view.performClick();
    }

    public static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    /**
     * Draws a gesture over a 3x3 pattern view: the dots, numbered 1 to 9 row by row, in the order
     * given.
     */
    public static void draw(View pattern, String dots) {
        float cellW = pattern.getWidth() / 3f;
        float cellH = pattern.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length(); i++) {
            int dot = dots.charAt(i) - '1';
            float x = (dot % 3 + 0.5f) * cellW;
            float y = (dot / 3 + 0.5f) * cellH;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pattern.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == dots.length() - 1) {
                pattern.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /** The text of the last toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
