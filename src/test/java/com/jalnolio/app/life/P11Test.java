package com.jalnolio.app.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the P11 (life services) tests: the test member logged in as the mall login keeps it
 * (OldSharedInfo) with MyApplication.isLand set, screens started with the intents their callers
 * build, and helpers to read and tap list rows and confirm the app's dialog.
 */
public abstract class P11Test extends ServerTest {

    @Before
    public void logIn() throws Exception {
        AppStart.restart();
        String reply = post("https://api.streamapp.example/api/auth/phone/login",
                "username=13800138000&client_type=android&password=123456");
        OldSharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(reply, RUserInfoBean.class));
        MyApplication.getInstance().isLand = true;
    }

    static String post(String url, String form) throws Exception {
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

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen this one opened last, which must be of this type. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class name of the screen this one opened last (null if none), without starting it. */
    static Intent opened(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The item rows of a list (rows holding a view with this id), in order, after a layout pass. */
    static List<View> rows(RecyclerView list, int idInRow) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(idInRow) != null)
                rows.add(list.getChildAt(i));
        return rows;
    }

    /** The row whose view idInRow shows this text. */
    static View row(RecyclerView list, int idInRow, String shown) {
        for (View row : rows(list, idInRow))
            if (text(row, idInRow).equals(shown))
                return row;
        throw new AssertionError("no row showing " + shown);
    }

    /** Clicks, then runs what the click posted (ButterKnife takes its next click only after that). */
    static void click(View root, int id) {
        AppStart.click(root, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    /** Confirms the app's hint dialog (AppDialog) shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), R.id.dia_tv_ensuere);
    }
}
