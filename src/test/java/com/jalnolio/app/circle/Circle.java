package com.jalnolio.app.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.LoginInfo;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.backend.Data;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test support for the circle screens (P08): the login they need, the main screen, rows, dialogs. */
final class Circle {

    private Circle() {
    }

    /**
     * Signs the test user (13800138000) in as the login screens leave it: the mall login
     * (OldSharedInfo; the stand-in keeps the device's session) and the live login (SharedInfo, whose
     * token goes as the bearer header), with the token the stand-in hands out.
     */
    static void login() throws Exception {
        AppStart.restart();
        JsonObject user = Data.find("users", "member_id", "1");
        String token = Data.login(user);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.add("info", user);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        OldSharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(reply, RUserInfoBean.class));
        LoginInfo info = new LoginInfo();
        LoginInfo.ContentBean content = new LoginInfo.ContentBean();
        content.setAccess_token(token);
        info.setContent(content);
        SharedInfo.getInstance().setLoginInfo(info);
    }

    /** The main screen on tab "home" (2 圈子), as the app opens it. */
    static MainActivity main(int tab) {
        SPUtil.putAndApply(MyApplication.getInstance(), "home", tab);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(tab + 1);
        idle();
        return main;
    }

    /** Creates and shows the screen that this one opened last, with its controller. */
    static ActivityController<? extends Activity> nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null)
            throw new AssertionError("no screen opened");
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out at a phone's size, so the rows of its lists exist. */
    static View screen(Activity activity) {
        idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /** The shown views under root that have this id, in order. */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> into) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view.getId() == id)
            into.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), id, into);
    }

    /** The texts of the shown TextViews with this id on the screen, laid out. */
    static List<String> texts(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : all(screen(activity), id))
            texts.add(((TextView) view).getText().toString());
        return texts;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row (the view with rowId) whose view textId shows this text. */
    static View row(Activity activity, int rowId, int textId, String text) {
        for (View row : all(screen(activity), rowId))
            for (View view : all(row, textId))
                if (((TextView) view).getText().toString().equals(text))
                    return row;
        throw new AssertionError("no row showing " + text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    /** Presses the confirm button of the app's hint dialog (lock.AppDialog) shown last. */
    static String confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String hint = ((TextView) dialog.findViewById(R.id.dia_tv_hint)).getText().toString();
        click(dialog.findViewById(R.id.dia_tv_ensuere));
        return hint;
    }

    /** The content of the popup shown last. */
    static View popup() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
