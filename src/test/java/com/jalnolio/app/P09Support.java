package com.jalnolio.app;

import android.app.Activity;
import android.graphics.Bitmap;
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

/** What the P09 tests share: logging in and reading the screen. */
final class P09Support {

    /** The account of the promotion and loyalty data (stubs/backend/data/tables/users.json). */
    static final String PHONE = "13900139000";

    private P09Support() {
    }

    /**
     * Logs in through the app's two login screens: the mall login (its token is the "token" the
     * points screens send) and the live SMS-code login (its token goes as the bearer header, by
     * which the sign-in and promotion requests, which send no token, tell the user).
     */
    static void login(String phone) throws Exception {
        AppStart.restart();
        Login2Act mall = Robolectric.buildActivity(Login2Act.class).setup().get();
        View page = P05Support.fragment(mall, LoginFragment.class).getView();
        ((EditText) page.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.login_et_password)).setText("123456");
        AppStart.click(page, R.id.login);
        ServerTest.waitFor(mall::isFinishing);

        LoginVerificationAct live = Robolectric.buildActivity(LoginVerificationAct.class).setup().get();
        ((EditText) live.findViewById(R.id.login_et_phone)).setText(phone);
        AppStart.click(live, R.id.login_code);
        ServerTest.waitFor(() -> "验证码已发送".equals(AppStart.toast()));
        ((EditText) live.findViewById(R.id.login_et_code)).setText(phone.substring(5));
        AppStart.click(live, R.id.login_btn);
        ServerTest.waitFor(live::isFinishing);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the visible text views, in drawing order. */
    static List<String> texts(Activity screen) {
        return P05Support.texts(screen.getWindow().getDecorView());
    }

    /** Whether a dialog holding this view is showing. */
    static boolean shownDialogWith(int id) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(id) != null)
                return true;
        return false;
    }

    static void shot(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.print(ScreenCapture.tree(root));
        Bitmap bmp = ScreenCapture.draw(root);
        ScreenCapture.writePng(bmp, "target/p09/" + name + ".png");
    }
}
