package com.jalnolio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.service.OldSharedInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the P03 (buying) tests: a logged-in member (the test account, logged in through the
 * mall login the app's LoginFragment uses, kept as LoginFragment keeps it), screens started with
 * the intents their callers build, and the next screen each one opens.
 */
public abstract class P03Test extends ServerTest {

    @Before
    public void logIn() throws Exception {
        AppStart.restart();
        String reply = post("https://api.streamapp.example/api/auth/phone/login",
                "username=13800138000&client_type=android&password=123456");
        OldSharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(reply, RUserInfoBean.class));
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
                body.write(buffer, 0, n);
        }
        return body.toString("UTF-8");
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that this one asked for last, with the intent it built. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks and runs what the click posted. */
    static void click(View view) throws InterruptedException {
        view.performClick();
        waitFor(() -> true);
    }

    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    static boolean toast(String text) {
        return ShadowToast.showedToast(text);
    }
}
