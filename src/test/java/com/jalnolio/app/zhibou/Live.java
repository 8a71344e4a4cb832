package com.jalnolio.app.zhibou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Test support for the live screens: the live login, the main screen's tabs, lists and dialogs. */
final class Live {

    private Live() {
    }

    /**
     * Signs the test user (13800138000) in to the live service on the app's live login screen
     * (LoginVerificationAct, where the live screens send a signed-out user): SMS code, then login.
     */
    static void login() throws Exception {
        AppStart.restart();
        SharedInfo.getInstance().setLoginInfo(null);
        LoginVerificationAct screen = Robolectric.buildActivity(LoginVerificationAct.class).setup().get();
        ((EditText) screen.findViewById(R.id.login_et_phone)).setText("13800138000");
        AppStart.click(screen, R.id.login_code);
        ServerTest.waitFor(() -> "验证码已发送".equals(AppStart.toast()));
        ((EditText) screen.findViewById(R.id.login_et_code)).setText("138000");
        AppStart.click(screen, R.id.login_btn);
        ServerTest.waitFor(screen::isFinishing);
        if (SharedInfo.getInstance().gettToken() == null)
            throw new AssertionError("live login failed: " + AppStart.toast());
    }

    /** The main screen on tab "home" (0 直播, 5 个人), as the app opens it. */
    static MainActivity main(int tab) {
        SPUtil.putAndApply(com.jalnolio.app.service.MyApplication.getInstance(), "home", tab);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(tab + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The item views of a list that hold this id, in order (header views left out). */
    static List<View> rows(View list, int id) {
        List<View> rows = new ArrayList<>();
        collect(list, id, rows);
        return rows;
    }

    private static void collect(View view, int id, List<View> into) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            into.add(view);
            return;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), id, into);
    }

    /** Lays a list out at a phone's size so its rows exist. */
    static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, Math.max(view.getMeasuredHeight(), 1280));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Presses the confirm button of the app's hint dialog (lock.AppDialog) showing last. */
    static void confirmDialog() {
        hintDialog().findViewById(R.id.dia_tv_ensuere).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogHint() {
        return ((TextView) hintDialog().findViewById(R.id.dia_tv_hint)).getText().toString();
    }

    /**
     * The app's hint dialog showing last. The main screen's pager also makes the pages beside the
     * shown tab, whose loading dialogs may show over it.
     */
    private static Dialog hintDialog() {
        Dialog hint = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(R.id.dia_tv_hint) != null)
                hint = dialog;
        if (hint == null)
            throw new AssertionError("no hint dialog showing");
        return hint;
    }

    static Activity next(Activity from) {
        return AppStart.next(from);
    }
}
