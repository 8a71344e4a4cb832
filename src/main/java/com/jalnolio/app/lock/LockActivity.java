/*
 * Gates the app behind the saved gesture pattern. The pattern string stored under preference key
 * "lock" is compared with each drawn pattern: a match finishes with RESULT_OK, and five misses
 * wipe the lock and open Login2Act. The forgot and visitor links share one AppDialog, and the
 * state field records which link opened it so the confirm button knows which reset to perform.
 * Back must be pressed twice within two seconds to leave.
 */
package com.jalnolio.app.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.Login2Act;

import java.util.List;

@SuppressLint({ "HandlerLeak", "ShowToast" })
public class LockActivity extends Activity implements
		LockPatternView.OnPatternListener {

	private TextView tv_hint, tv_forgot, tv_visitor, tv_name;
	private CircleImageView mineIcon;
	private TextView username, user_phone;
	private Context context = this;
    /** 本地保存的手势密码 */
	String lockPattern;
	private LockPatternView lockPatternView;
	private AppDialog hintDialog;

	private Handler mHandler = new Handler();
	/** 标示提示框状态：忘记手势密码 0，游客登录 1 */
	private int state = 0;
	/** 检查手势密码的次数 */
	int num = 0;
	/** 错误后清除图案的延迟（毫秒） */
	private static final int TIME = 1000;

	// Time of the last back press that showed the exit toast; starting at 0 makes the first press
	// always show it.
	private long exitTime = 0;



	private String user, phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_lock);
		ActivityUtils.registerActivityOnCreate(this);
		// 本地存储的手势密码
		String pwd = (String) SPUtil.get(this, "lock", "");
		// Leaves lockPattern null if SPUtil returns null, and p.equals(null) in onPatternDetected
		// is then always false.
		if (pwd != null) {
			lockPattern = pwd;
		}


		// 初始化提示框
		initDialog();
		// Runs after initDialog, so hintDialog already exists when the forgot and visitor
		// listeners set its title and show it.
		initView();
	}

	/***
	 * 初始化UI
	 * */
	private void initView() {

		tv_hint = (TextView) findViewById(R.id.lock_hint);
		tv_forgot = (TextView) findViewById(R.id.lock_forgot);
		tv_name = (TextView) findViewById(R.id.lock_name);
		username = (TextView) findViewById(R.id.user_name);

	
		// 如果用户登陆了显示用户名
		if (MyApplication.getInstance().isLand) {
			// The account name (the phone number) is shown masked: first three and last three
			// characters.
			user = OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_name();
			// Requires a name of at least three characters, since substring throws otherwise.
			// Example: "abcdefgh" becomes "abc****fgh".
			phone = user.substring(0, 3) + "****"
					+ user.substring(user.length() - 3);

		} else {
			user = "";
		}
		username.setText(phone);
		tv_forgot.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// State 0 makes the confirm button clear the saved pattern and the user info, then
				// open Login2Act.
				state = 0;
				hintDialog
						.setDialogTitle(LockActivity.this.getString(R.string.lock_forgot_err));

				hintDialog.show();
			}
		});

		tv_visitor = (TextView) findViewById(R.id.lock_visitor);

		tv_visitor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// State 1 does the same as state 0 and additionally stores is_login as false.
				state = 1;
				hintDialog
						.setDialogTitle(LockActivity.this.getString(R.string.lock_login_err));
				hintDialog.show();
			}
		});


		lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
		lockPatternView.setOnPatternListener(this);
	}


	/** 初始化提示框 */
	private void initDialog() {

		// One dialog is built here and reused by both links; only its title and the state field
		// change between them.
		hintDialog = new AppDialog(LockActivity.this, R.style.dialog_style);
		hintDialog.setDialogEnsuereListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hintDialog.dismiss();
				// Both branches dismiss, clear "lock" and the user info, open Login2Act with lg
				// set to "lock" and finish; only state 1 also writes is_login false.
				if (state == 0) {
					SPUtil.putAndApply(getBaseContext(), "lock", "");
					OldSharedInfo.getInstance().setUserInfoBean(null);
					LockActivity.this.startActivity(new Intent(
							LockActivity.this, Login2Act.class).putExtra("lg", "lock"));
					LockActivity.this.finish();

				} else if (state == 1) {
					SPUtil.putAndApply(getBaseContext(), "lock", "");
					SPUtil.putAndApply(LockActivity.this, "is_login", false);
					OldSharedInfo.getInstance().setUserInfoBean(null);
					LockActivity.this.startActivity(new Intent(
							LockActivity.this, Login2Act.class).putExtra("lg", "lock"));
					LockActivity.this.finish();
				}
			}

		}, getString(R.string.lock_dialog_ensure));
		hintDialog.setDialogCanceListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hintDialog.dismiss();

			}
		}, getString(R.string.dialog_btn_cancel));

	}

	@Override
	public void onPatternStart() {
		Log.i("main", "LockActivity-->onPatternStart");
	}

	@Override
	public void onPatternCleared() {
		Log.i("main", "LockActivity-->onPatternCleared");
	}

	@Override
	public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
		Log.i("main", "LockActivity-->onPatternCellAdded");
	}

	@Override
	public void onPatternDetected(List<LockPatternView.Cell> pattern) {
		Log.i("main", "LockActivity-->onPatternDetected");

		String p = LockPatternView.patternToString(pattern);
		// 手势密码正确
		if (p.equals(lockPattern)) {
			setResult(Activity.RESULT_OK);
			finish();
		} else { // 手势密码错误
			// num counts misses for the life of this activity, and the remaining count is 5 − num.
			// The 1st miss shows 4 and the 4th shows 1, while the 5th reaches 0 and takes the else
			// branch.
			num++;
			int orther = 5 - num;
			if (orther > 0) {
				// 剩余次数

				tv_hint.setText(getString(R.string.lockpattern_error1) + orther
						+ getString(R.string.lockpattern_error2));
				tv_hint.setTextColor(this.getResources().getColor(R.color.red));

				// 抖动反馈
				Animation shakeAnimation = AnimationUtils.loadAnimation(this,
						R.anim.shake);
				tv_hint.startAnimation(shakeAnimation);

				// 通知图片库图案已错误显示
				lockPatternView
						.setDisplayMode(LockPatternView.DisplayMode.Wrong);

				// 延迟一秒后清楚选中模式
				mHandler.postDelayed(new Runnable() {
					// Runs 1000 ms later so the Wrong display mode stays visible before the
					// pattern is cleared and input is re-enabled.
					public void run() {
						lockPatternView.clearPattern();
						lockPatternView.enableInput();
					}
				}, TIME);
			} else {
				// 错误次数达到5次后清楚本地保存的手势密码，跳转到登陆界面
				if (state == 0) {

					// state stays 0 unless the visitor link was tapped earlier, so normally the
					// user info is dropped here too; clickTologin then clears "lock" again and
					// sets is_login false.
					SPUtil.putAndApply(getBaseContext(), "lock", "");
					OldSharedInfo.getInstance().setUserInfoBean(null);
				}
				clickTologin();
				Toast.makeText(this,
						getString(R.string.lockpattern_error3),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/** 设为游客，跳转到登录页面 */
	private void clickTologin() {

		SPUtil.putAndApply(getBaseContext(), "lock", "");
		SPUtil.putAndApply(LockActivity.this, "is_login", false);
		this.startActivity(new Intent(LockActivity.this,
				Login2Act.class).putExtra("lg", "lock"));
		this.finish();
	}

	@Override
	public void onBackPressed() {
		// With presses at 0 and 1500 ms, the second press exits. With presses at 0 and 2500 ms,
		// the second press only shows the toast again and restarts the two-second window.
		if (System.currentTimeMillis() - exitTime > 2000) {
			AppTools.toast("再按一次,退出程序");
			exitTime = System.currentTimeMillis();
		} else {
			super.onBackPressed();
            //覆盖home键,回到系统桌面
			if (android.os.Build.VERSION.SDK_INT > 7) {
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_HOME);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);  
				System.exit(0);
			} else {
				// 杀死该应用进程
				ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
				am.restartPackage(getPackageName());
			}
		}
	}

}
