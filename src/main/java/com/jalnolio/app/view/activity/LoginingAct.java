package com.jalnolio.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.LockActivity;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.utils.SPUtil;

/**
 * 登录检查: the screen StartAct opens. With a stored login (isLand, restored by MyApplication) it
 * opens MainActivity, first through LockActivity when a gesture lock is set ("shoushi" on and a
 * pattern under "lock"). Without a login it opens Login2Act and stays below it: LoginFragment
 * finishes its host after a login, and this screen then looks again (logged in: MainActivity;
 * not: the app ends here).
 */
public class LoginingAct extends BaseActivity {

    private static final int REQUEST_LOCK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!MyApplication.getInstance().isLand) {
            ActivityUtils.push(this, Login2Act.class);
        } else if (isLockSet()) {
            // LockActivity answers RESULT_OK when the pattern matches; otherwise it logs out and
            // opens Login2Act itself.
            ActivityUtils.push(this, LockActivity.class, null, REQUEST_LOCK);
        } else {
            openMain();
        }
    }

    private boolean isLockSet() {
        boolean shoushi = (Boolean) SPUtil.get(this, "shoushi", false);
        String lock = (String) SPUtil.get(this, "lock", "");
        return shoushi && !TextUtils.isEmpty(lock);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCK && resultCode == Activity.RESULT_OK) {
            openMain();
        }
    }

    /**
     * Back here from the login (or lock) screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isFinishing()) {
            return;
        }
        if (MyApplication.getInstance().isLand) {
            openMain();
        } else {
            finish();
        }
    }

    private void openMain() {
        ActivityUtils.push(this, MainActivity.class);
        finish();
    }
}
