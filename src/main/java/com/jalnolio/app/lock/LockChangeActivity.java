package com.jalnolio.app.lock;

import com.jalnolio.app.view.activity.BasicFragmentActivity;

/**
 * 更改手势密码界面
 */
public class LockChangeActivity extends BasicFragmentActivity<LockChangeFragment>{
}
