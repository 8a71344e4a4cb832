package com.jalnolio.app.login;

import static com.jalnolio.app.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.view.activity.ChangePWDActivity;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.LoginingAct;
import com.jalnolio.app.view.activity.StartAct;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The mall account: start, log in with phone + password, register with an SMS code, reset a forgotten
 * password, WeChat sign-in; from the launcher or the login screen, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends ServerTest {

    @Before
    public void newProcess() throws Exception {
        AppStart.restart();
    }

    @Test
    public void startWithoutLoginShowsLoginAndAKnownUserGetsInAndStaysIn() throws Exception {
        Activity start = Robolectric.buildActivity(StartAct.class).setup().get();
        Intent toLogining = shadowOf(start).getNextStartedActivity();
        ActivityController<LoginingAct> logining = Robolectric.buildActivity(LoginingAct.class, toLogining).setup();
        Activity login = AppStart.next(logining.get());
        assertTrue(login instanceof Login2Act);

        View page = page((Login2Act) login, 0);
        type(page, R.id.login_et_phone, "13800138000");
        type(page, R.id.login_et_password, "123456");
        AppStart.click(page, R.id.login);
        waitFor(login::isFinishing);
        assertEquals("登录成功", AppStart.toast());
        assertTrue(MyApplication.getInstance().isLand);

        // back on the login check, which goes on to the main screen
        logining.pause().stop().restart().start().resume();
        assertTrue(AppStart.next(logining.get()) instanceof MainActivity);

        // a new process starts logged in and goes straight to the main screen
        AppStart.restart();
        assertTrue(MyApplication.getInstance().isLand);
        assertEquals("13800138000", OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_name());
        Activity again = Robolectric.buildActivity(LoginingAct.class).setup().get();
        assertTrue(AppStart.next(again) instanceof MainActivity);
    }

    @Test
    public void whatIsKeptForOneMemberIsNotTheNextMembersOnTheSameDevice() throws Exception {
        AppStart.login("13800138000");
        OldSharedInfo.getInstance().putUserRelated("draft", "13800138000's");
        OldSharedInfo.getInstance().setUserInfoBean(null); // logout, as the settings screen does
        AppStart.login("13900139000");
        assertEquals("none", OldSharedInfo.getInstance().getUserRelated("draft", String.class, "none"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyPasswordTheAppsCheck() throws Exception {
        Login2Act login = Robolectric.buildActivity(Login2Act.class).setup().get();
        View page = page(login, 0);
        type(page, R.id.login_et_phone, "13800138000");
        AppStart.click(page, R.id.login);
        assertEquals("请输入密码", AppStart.toast());

        type(page, R.id.login_et_password, "654321");
        AppStart.click(page, R.id.login);
        waitFor(() -> "账号或密码错误".equals(AppStart.toast()));
        assertFalse(login.isFinishing());
        assertFalse(MyApplication.getInstance().isLand);

        // with the server out of reach the app says so and stays on the login screen
        offline(() -> {
            AppStart.click(page, R.id.login);
            waitFor(() -> "网络异常".equals(AppStart.toast()));
        });
        assertFalse(login.isFinishing());
        assertFalse(MyApplication.getInstance().isLand);
    }

    @Test
    public void registerWithAnSmsCodeReachesTheMainScreen() throws Exception {
        Login2Act login = Robolectric.buildActivity(Login2Act.class).setup().get();
        View regist = page(login, 1);
        type(regist, R.id.login_et_phone, "13912345678");
        AppStart.click(regist, R.id.regist_code);
        waitFor(() -> "验证码已发送".equals(AppStart.toast()));

        type(regist, R.id.regist_et_code, "345678");
        type(regist, R.id.login_et_password, "abc123");
        type(regist, R.id.login_et_password2, "abc123");
        AppStart.click(regist, R.id.login);
        waitFor(login::isFinishing);
        assertTrue(MyApplication.getInstance().isLand);
        assertTrue(AppStart.next(login) instanceof MainActivity);
    }

    @Test
    public void forgottenPasswordIsResetBySmsThenTheNewOneLogsIn() throws Exception {
        Login2Act login = Robolectric.buildActivity(Login2Act.class).setup().get();
        AppStart.click(page(login, 0), R.id.login_forget_password);
        Activity reset = AppStart.next(login);
        assertTrue(reset instanceof ChangePWDActivity);
        assertEquals("忘记密码", ((TextView) reset.findViewById(R.id.title)).getText().toString());

        type(reset, R.id.login_et_phone, "13700137000");
        AppStart.click(reset, R.id.message_code);
        waitFor(() -> "验证码已发送".equals(AppStart.toast()));
        type(reset, R.id.login_et_code, "137000");
        type(reset, R.id.login_et_password, "new456");
        type(reset, R.id.login_et_password_again, "new457");
        AppStart.click(reset, R.id.confirm_btn);
        assertEquals("两次输入的密码不一致", AppStart.toast());
        type(reset, R.id.login_et_password_again, "new456");
        AppStart.click(reset, R.id.confirm_btn);
        waitFor(reset::isFinishing);
        assertEquals("操作成功", AppStart.toast());

        // the login screen opened after a reset goes on to the main screen
        Login2Act again = (Login2Act) AppStart.next(reset);
        View page = page(again, 0);
        type(page, R.id.login_et_phone, "13700137000");
        type(page, R.id.login_et_password, "new456");
        AppStart.click(page, R.id.login);
        waitFor(() -> MyApplication.getInstance().isLand);
        assertTrue(AppStart.next(again) instanceof MainActivity);
    }

    @Test
    public void weChatSignInGrantsNothingAndTheAppSaysWhy() throws Exception {
        Login2Act login = Robolectric.buildActivity(Login2Act.class).setup().get();
        View page = page(login, 0);
        AppStart.click(page, R.id.wx_login);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信登录失败：没有安装微信客户端", AppStart.toast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(weChat);
        AppStart.click(page, R.id.wx_login);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消操作", AppStart.toast());
        assertFalse(MyApplication.getInstance().isLand);
    }

    /** The view of a tab of the login screen (0 登录, 1 注册), shown by its tab. */
    private static View page(Login2Act login, int tab) {
        ((TabLayout) login.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = login.findViewById(R.id.viewpager);
        assertEquals(tab, pager.getCurrentItem());
        return login.getSupportFragmentManager().getFragments().get(tab).getView();
    }
}
