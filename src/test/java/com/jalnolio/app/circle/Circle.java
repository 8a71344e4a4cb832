package com.jalnolio.app.circle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.bean.LoginInfo;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.backend.Data;

import java.util.ArrayList;
import java.util.List;

/** Test support for the circle screens (the rest is AppStart's): the login they need, rows. */
final class Circle {

    private Circle() {
    }

    /**
     * Signs the test user (13800138000) in as the login screens leave it: the mall login
     * (OldSharedInfo; the stand-in keeps the device's session) and the live login (SharedInfo, whose
     * token goes as the bearer header), with the token the stand-in hands out.
     */
    static void login() throws Exception {
        // Runs before any login is set, so the logins below are written after it rather than
        // before.
        AppStart.restart();
        JsonObject user = Data.find("users", "member_id", "1");
        String token = Data.login(user);
        // Gson maps this {"result": {"token", "info"}} object onto RUserInfoBean, so the mall
        // login carries both the token and the member's row.
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.add("info", user);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        OldSharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(reply, RUserInfoBean.class));
        // The live login only gets the access token in its content.
        LoginInfo info = new LoginInfo();
        LoginInfo.ContentBean content = new LoginInfo.ContentBean();
        content.setAccess_token(token);
        info.setContent(content);
        SharedInfo.getInstance().setLoginInfo(info);
    }

    /** Lays the screen out at a phone's size, so the rows of its lists exist. */
    static View screen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        AppStart.layout(root);
        return root;
    }

    /** The shown views under root that have this id, in order. */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> into) {
        // A view that is not VISIBLE ends the walk there, and its children are skipped even if
        // they are visible. Rows of a hidden list never count.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // A match is added before its children, so the order is depth first, in layout order.
        if (view.getId() == id)
            into.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), id, into);
    }

    /** The texts of the shown TextViews with this id on the screen, laid out. */
    static List<String> texts(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        for (View view : all(screen(activity), id))
            texts.add(((TextView) view).getText().toString());
        return texts;
    }

    /** The row (the view with rowId) whose view textId shows this text. */
    static View row(Activity activity, int rowId, int textId, String text) {
        // Lays the screen out again on each call, so a waitFor polling this sees new rows. The
        // first matching row wins, and later duplicates are ignored.
        for (View row : all(screen(activity), rowId))
            for (View view : all(row, textId))
                if (((TextView) view).getText().toString().equals(text))
                    return row;
        throw new AssertionError("no row showing " + text);
    }
}
