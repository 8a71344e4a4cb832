package com.jalnolio.app.circle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

/** Test support for the circle screens (P08): the login they need, the main screen, lists. */
final class Circle {

    private Circle() {
    }

    /**
     * Signs the test user (13800138000) in as the login screens leave it: the mall login
     * (OldSharedInfo, the device's session on the stand-in) and the live login (SharedInfo, whose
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
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Lays a view out at a phone's size so the rows of its lists exist. */
    static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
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

    /** The texts of the shown TextViews under root that have this id. */
    static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : all(root, id))
            texts.add(((TextView) view).getText().toString());
        return texts;
    }
}
