package com.jalnolio.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.bean.LoginInfo;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live account: SMS-code login, and a login the server no longer knows (429) sending the user back to it. */
@RunWith(RobolectricTestRunner.class)
public class LiveLoginTest extends ServerTest {

    @Before
    public void newProcess() throws Exception {
        AppStart.restart();
    }

    @Test
    public void smsCodeLoginStoresTheTokenAndGoesOnToTheFirstEntryPicker() throws Exception {
        Activity login = Robolectric.buildActivity(LoginVerificationAct.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_phone)).setText("13800138000");
        AppStart.click(login, R.id.login_code);
        // The code request is answered asynchronously, so the toast is polled rather than read at
        // once.
        waitFor(() -> "验证码已发送".equals(AppStart.toast()));

        ((EditText) login.findViewById(R.id.login_et_code)).setText("000000");
        AppStart.click(login, R.id.login_btn);
        waitFor(() -> "验证码错误".equals(AppStart.toast()));
        ((EditText) login.findViewById(R.id.login_et_code)).setText("138000");
        AppStart.click(login, R.id.login_btn);
        waitFor(login::isFinishing);

        assertEquals("登录成功", AppStart.toast());
        assertNotNull(SharedInfo.getInstance().gettToken());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("com.jalnolio.app.view.activity.zhibou.firstentry.ActivityFirstEntry", next.getComponent().getClassName());
    }

    @Test
    public void aLoginTheServerNoLongerKnowsOpensTheLiveLoginAndIsForgotten() throws Exception {
        // The expired token is stored first so the request carries a login the server refuses.
        SharedInfo.getInstance().setLoginInfo(new Gson().fromJson("{\"content\":{\"access_token\":\"expired\"}}", LoginInfo.class));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the listener set the flag from inside the anonymous class.
        final boolean[] answered = {false};
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example" + Constants.api_live_login, RequestMethod.POST);
        // The request goes through CallServer so that its shared handling of the refused login
        // runs; the test waits until the listener has been called.
        CallServer.getRequestInstance().add(screen, 0, request, new HttpListener<JSONObject>() {
            @Override public void onStart(int what) {}
            @Override public void onSucceed(int what, Response<JSONObject> response) { answered[0] = true; }
            @Override public void onFailed(int what, String url, Object tag, Exception e, int code, long ms) {}
        }, false, false);
        waitFor(() -> answered[0]);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginVerificationAct.class.getName(), next.getComponent().getClassName());
        // The refused login is dropped and the process counts as logged out, not just sent to the
        // login screen.
        assertNull(SharedInfo.getInstance().getLoginInfo());
        assertFalse(MyApplication.getInstance().isLand);
    }
}
