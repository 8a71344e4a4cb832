package com.jalnolio.app.lock;

import static com.jalnolio.app.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.LoginingAct;
import com.jalnolio.app.view.activity.ShouShiAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The gesture lock: set it up, change it, and unlock the app with it at the start. */
@RunWith(RobolectricTestRunner.class)
public class LockJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** A stored login of an earlier session, then a new process. */
    @Before
    public void loggedInBefore() throws Exception {
        // Restarting before storing the login keeps state from an earlier test out of it, and the
        // second restart makes the process read the stored login back as it would at launch.
        AppStart.restart();
        // The member name is the phone number that the lock screen later shows masked, 13800138000
        // as 138****000.
        OldSharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(
                "{\"result\":{\"token\":\"t1\",\"info\":{\"member_id\":\"1\",\"member_name\":\"13800138000\"}}}",
                RUserInfoBean.class));
        AppStart.restart();
    }

    @Test
    public void setUpDrawsTwiceAndSavesTheGesture() {
        Activity settings = Robolectric.buildActivity(ShouShiAct.class).setup().get();
        AppStart.click(settings, R.id.shoushi_kg);
        Activity setup = AppStart.next(settings);
        assertTrue(setup instanceof LockSetupActivity);

        // A three-dot drawing is refused and does not count as the first drawing, so the next
        // drawing is the one asked to be repeated.
        AppStart.draw(setup.findViewById(R.id.lock_setup_pattern), "123");
        assertEquals(setup.getString(R.string.lockpattern_error3), text(setup, R.id.lock_setup_hint));
        AppStart.draw(setup.findViewById(R.id.lock_setup_pattern), "12369");
        assertEquals("请再次绘制手势密码", text(setup, R.id.lock_setup_hint));
        AppStart.draw(setup.findViewById(R.id.lock_setup_pattern), "14789");
        assertEquals("与上次绘制不一致，请重新绘制", text(setup, R.id.lock_setup_hint));
        // The first drawing is kept after a mismatch, so drawing it again completes the setup.
        AppStart.draw(setup.findViewById(R.id.lock_setup_pattern), "12369");

        assertTrue(setup.isFinishing());
        // The gesture is stored as the digits of its dots under "lock", and "shoushi" is the
        // switch itself.
        assertEquals("12369", SPUtil.get(app, "lock", ""));
        assertEquals(true, SPUtil.get(app, "shoushi", false));
    }

    @Test
    public void leavingTheSetupWithoutAGestureShowsTheLockOff() {
        ActivityController<ShouShiAct> controller = Robolectric.buildActivity(ShouShiAct.class).setup();
        Activity settings = controller.get();
        AppStart.click(settings, R.id.shoushi_kg);
        Activity setup = AppStart.next(settings);
        assertTrue(setup instanceof LockSetupActivity);
        // The settings screen is stopped before the setup finishes, so the restart and resume run
        // what it does on coming back, which must show the switch off.
        controller.pause().stop();
        setup.finish();
        controller.restart().resume();

        assertEquals(false, SPUtil.get(app, "shoushi", false));
        assertFalse(((CompoundButton) settings.findViewById(R.id.shoushi_kg)).isChecked());
    }

    @Test
    public void changeAsksForTheOldGestureFirst() {
        SPUtil.putAndApply(app, "shoushi", true);
        SPUtil.putAndApply(app, "lock", "12369");
        Activity settings = Robolectric.buildActivity(ShouShiAct.class).setup().get();
        AppStart.click(settings, R.id.shoushi_xiugai);
        Activity change = AppStart.next(settings);
        assertTrue(change instanceof LockChangeActivity);

        AppStart.draw(change.findViewById(R.id.lock_change_pattern), "14789");
        // One wrong drawing leaves four tries, five in all, the same count after which the start
        // lock logs out.
        assertEquals("密码错误，还可以再输入4次", text(change, R.id.lock_change_hint));
        AppStart.draw(change.findViewById(R.id.lock_change_pattern), "12369");
        assertTrue(change.isFinishing());
        assertTrue(AppStart.next(change) instanceof LockSetupActivity);
    }

    @Test
    public void theStartAsksForTheGestureAndOpensTheMainScreen() {
        SPUtil.putAndApply(app, "shoushi", true);
        SPUtil.putAndApply(app, "lock", "12369");
        LoginingAct logining = Robolectric.buildActivity(LoginingAct.class).setup().get();
        // LockActivity is built from the intent that LoginingAct started for a result, and the
        // same intent goes back in receiveResult so the result matches that request.
        Intent toLock = shadowOf(logining).getNextStartedActivityForResult().intent;
        Activity lock = Robolectric.buildActivity(LockActivity.class, toLock).setup().get();
        assertEquals("138****000", text(lock, R.id.user_name));

        AppStart.draw(lock.findViewById(R.id.lock_pattern), "12369");
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        shadowOf(logining).receiveResult(toLock, Activity.RESULT_OK, null);
        assertTrue(AppStart.next(logining) instanceof MainActivity);
    }

    @Test
    public void fiveWrongGesturesLogOutAndOpenTheLogin() {
        SPUtil.putAndApply(app, "shoushi", true);
        SPUtil.putAndApply(app, "lock", "12369");
        Activity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            AppStart.draw(lock.findViewById(R.id.lock_pattern), "14789");
            // The wrong drawing stays shown and the view ignores touches until it is cleared, so
            // time is moved on before the next try.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
        assertFalse(MyApplication.getInstance().isLand);
        // With the default "x", a missing key would fail this check, so passing it proves the
        // gesture was overwritten with an empty string.
        assertEquals("", SPUtil.get(app, "lock", "x"));
        Intent toLogin = shadowOf(lock).getNextStartedActivity();
        assertEquals(Login2Act.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("lock", toLogin.getStringExtra("lg"));
    }
}
