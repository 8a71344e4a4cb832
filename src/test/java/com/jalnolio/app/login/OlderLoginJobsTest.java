package com.jalnolio.app.login;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.toast;
import static com.jalnolio.app.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.lock.LockSetupActivity;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.view.activity.LoginPassWordAct2;
import com.jalnolio.app.view.activity.RegisterAct;
import com.jalnolio.app.view.activity.zhibou.firstentry.ActivityFirstEntry;
import com.jalnolio.app.view.activity.zhibou.firstentry.BindMobile2Act1;
import com.jalnolio.app.view.fragment.LoginFrag;
import com.jalnolio.app.view.fragment.LoginPasswordFrag2;
import com.jalnolio.backend.Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The older login flows, shown as their callers would show them (nothing in the tree hosts the
 * fragments): SMS-code login (LoginFrag), phone first then password or registration
 * (LoginPasswordFrag2), and binding a phone after a WeChat sign-in (BindMobile2Act1).
 */
@RunWith(RobolectricTestRunner.class)
public class OlderLoginJobsTest extends ServerTest {

    @Before
    public void newProcess() throws Exception {
        AppStart.restart();
        // the logins read the device id
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void smsCodeLoginTakesTheRightCodeOnly() throws Exception {
        Activity host = AppStart.host(new LoginFrag());
        // The number is checked as it is typed, with no click, and a refused number leaves the
        // code button disabled.
        type(host, R.id.login_et_phone, "12345678901");
        assertEquals("请输入正确的手机号", toast());
        assertFalse(host.findViewById(R.id.login_code).isEnabled());

        type(host, R.id.login_et_phone, "13800138000");
        click(host, R.id.login_code);
        waitFor(() -> "已发送".equals(toast()));
        type(host, R.id.login_et_code, "000000");
        click(host, R.id.login_tv_login);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(MyApplication.getInstance().isLand);

        type(host, R.id.login_et_code, "138000");
        click(host, R.id.login_tv_login);
        waitFor(host::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("13800138000", OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_name());
        // After login, the older flows go on to gesture setup, not to the main screen.
        assertTrue(next(host) instanceof LockSetupActivity);
    }

    @Test
    public void aRegisteredPhoneGoesOnToItsPassword() throws Exception {
        Activity host = AppStart.host(new LoginPasswordFrag2());
        // Ten digits are refused before any request is made.
        type(host, R.id.login_et_phone, "1380013800");
        click(host, R.id.login_tv_login);
        assertEquals("手机格式不正确", toast());

        type(host, R.id.login_et_phone, "13800138000");
        click(host, R.id.login_tv_login);
        // Whether the phone is registered is decided by the server, so the test waits until a next
        // screen has been started.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Activity password = next(host, LoginPassWordAct2.class);
        // "2/2" marks this as the second step after the phone screen.
        assertEquals("2/2", AppStart.text(password, R.id.actionbar_tv_right));
        type(password, R.id.login_et_password, "654321");
        click(password, R.id.login_tv_login);
        waitFor(() -> "账号或密码错误".equals(toast()));

        type(password, R.id.login_et_password, "123456");
        click(password, R.id.login_tv_login);
        waitFor(password::isFinishing);
        assertTrue(MyApplication.getInstance().isLand);
        assertTrue(next(password) instanceof LockSetupActivity);
    }

    @Test
    public void aNewPhoneGoesOnToRegisterAndEndsLoggedIn() throws Exception {
        Activity host = AppStart.host(new LoginPasswordFrag2());
        type(host, R.id.login_et_phone, "13912340001");
        click(host, R.id.login_tv_login);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        // A phone the server does not know leads to registration instead of the password.
        Activity register = next(host, RegisterAct.class);
        click(register, R.id.login_code);
        waitFor(() -> "已发送".equals(toast()));

        type(register, R.id.login_et_code, "340001");
        type(register, R.id.login_et_password, "abc123");
        type(register, R.id.login_et_password2, "abc124");
        click(register, R.id.login_tv_login);
        // this screen's own toast (MineToast) shows its text in its own view
        assertEquals("两次密码输入不一致", AppStart.text(ShadowToast.getLatestToast().getView(), R.id.toast_tv));
        type(register, R.id.login_et_password2, "abc123");
        click(register, R.id.login_tv_login);
        waitFor(register::isFinishing);
        assertTrue(MyApplication.getInstance().isLand);
        assertEquals("13912340001", OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_name());
        assertTrue(next(register) instanceof LockSetupActivity);
    }

    /** The phone-state permission granted in the prompt still needs the two passwords to match. */
    @Test
    public void grantingThePhonePermissionStillRefusesUnmatchedPasswords() throws Exception {
        // With the permission denied, the register click asks for it rather than going on.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity host = AppStart.host(new LoginPasswordFrag2());
        type(host, R.id.login_et_phone, "13912340002");
        click(host, R.id.login_tv_login);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Activity register = next(host, RegisterAct.class);
        type(register, R.id.login_et_code, "340002");
        type(register, R.id.login_et_password, "abc123");
        type(register, R.id.login_et_password2, "abc124");
        click(register, R.id.login_tv_login);

        // The request is captured so the grant can be answered with its own code and names.
        ShadowActivity.PermissionsRequest asked = shadowOf(register).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The prompt's answer is delivered by hand, and the register attempt then runs again with
        // the permission.
        register.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Even with the permission granted, the mismatched passwords still stop the registration.
        assertEquals("两次密码输入不一致", AppStart.text(ShadowToast.getLatestToast().getView(), R.id.toast_tv));
        // Pending work is run first so that a late finish or login would be caught by the asserts
        // below.
        AppStart.settle();
        assertFalse(register.isFinishing());
        assertFalse(MyApplication.getInstance().isLand);
    }

    @Test
    public void weChatBindChecksTheCodeThenLogsInAndBindsTheAccount() throws Exception {
        // as the live login screen opens it after a WeChat sign-in
        Intent weChat = new Intent().putExtra("openid", "wx-open-77").putExtra("unionid", "wx-union-77")
                .putExtra("access_token", "wx-token");
        Activity bind = AppStart.open(BindMobile2Act1.class, weChat);
        type(bind, R.id.login_et_phone, "13800138000");
        click(bind, R.id.login_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        click(bind, R.id.login_tv_register);
        // An empty code is refused before any request.
        assertEquals("请输入验证码", toast());

        type(bind, R.id.login_et_code, "111111");
        click(bind, R.id.login_tv_register);
        waitFor(() -> "验证码错误".equals(toast()));
        type(bind, R.id.login_et_code, "138000");
        click(bind, R.id.login_tv_register);
        waitFor(bind::isFinishing);
        assertEquals("登录成功", toast());
        assertNotNull(SharedInfo.getInstance().gettToken());
        // The bind writes the phone onto the backend user found by this openid.
        assertEquals("13800138000", Data.find("users", "openid", "wx-open-77").get("member_mobile").getAsString());
        // The bind ends on the first-entry screen, like the live SMS-code login.
        assertTrue(next(bind) instanceof ActivityFirstEntry);
    }
}
