package com.jalnolio.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolio.app.login.LoginFragment;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the P05 tests share: logging in, following the screens, gestures and reading the view tree. */
final class P05Support {

    private P05Support() {
    }

    /**
     * Logs the test user in through the app's two login screens: the mall login (OldSharedInfo, whose
     * token the store screens send as "key"/"token") and the live SMS-code login (SharedInfo, whose
     * token CallServer sends as the bearer header: the only way the follow requests, which send no
     * key, tell who the user is).
     */
    static void login() throws Exception {
        Login2Act mall = Robolectric.buildActivity(Login2Act.class).setup().get();
        View page = fragment(mall, LoginFragment.class).getView();
        ((EditText) page.findViewById(R.id.login_et_phone)).setText("13800138000");
        ((EditText) page.findViewById(R.id.login_et_password)).setText("123456");
        AppStart.click(page, R.id.login);
        ServerTest.waitFor(mall::isFinishing);

        LoginVerificationAct live = Robolectric.buildActivity(LoginVerificationAct.class).setup().get();
        ((EditText) live.findViewById(R.id.login_et_phone)).setText("13800138000");
        AppStart.click(live, R.id.login_code);
        ServerTest.waitFor(() -> "验证码已发送".equals(AppStart.toast()));
        ((EditText) live.findViewById(R.id.login_et_code)).setText("138000");
        AppStart.click(live, R.id.login_btn);
        ServerTest.waitFor(live::isFinishing);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return (F) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** A pull-to-refresh gesture on the list. */
    static void pull(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 200; y <= 1000; y += 100)
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dia_tv_ensuere).performClick();
    }

    static void xtabSelect(Activity activity, int index) {
        com.androidkun.xtablayout.XTabLayout tabs = activity.findViewById(R.id.xtablayout);
        tabs.getTabAt(index).select();
    }

    static int count(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> {
            if (v.getId() == id)
                found.add(v);
        });
        return found.size();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        collect(root, all, null);
        return all;
    }

    static List<View> buttons(View root, String label) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> {
            if (v instanceof TextView && v.getId() == R.id.order_btn1 && v.getVisibility() == View.VISIBLE
                    && label.equals(((TextView) v).getText().toString()))
                found.add(v);
        });
        return found;
    }

    static void collect(View v, List<String> texts, java.util.function.Consumer<View> each) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (each != null)
            each.accept(v);
        if (v instanceof TextView)
            texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), texts, each);
    }
}
