/*
 * Checks the current gesture pattern before a new one can be set. The saved "lock" preference is
 * read in onActivityCreated and compared with each drawn pattern. A match opens LockSetupActivity,
 * while five misses clear the saved pattern and the login flag and open Login2Act. The forget link
 * opens an AppDialog whose confirm button takes the same path to login.
 */
package com.jalnolio.app.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.fragment.BasicFragment;

import java.util.List;

/** 更改手势密码的Fragment */
public class LockChangeFragment extends
		BasicFragment<Act_lockchange>
		implements LockPatternView.OnPatternListener{

	private LockPatternView lockPatternView;
	private TextView tv_hint,tv_forget_hint;
	private int from;
	//输入错误次数
	int number = 0;
	/** 原来的密码 */
	String pwd;
	private List<LockPatternView.Cell> lockPattern;
	private AppDialog hintDialog;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		String pwd = (String) SPUtil.get(getContext(), "lock", "");
		Intent intent = getActivity().getIntent();
		if (intent != null) {
			from = intent.getIntExtra("from", 0);
		}
		// Leaves pwd null if SPUtil returns null, so p.equals(pwd) in onPatternDetected is then
		// always false.
		if (pwd != null) {
			this.pwd = pwd;
		}
		// initView can run before initDialog because the forget listener touches hintDialog only
		// when clicked, after both calls have finished.
		initView();
		initDialog();
	}
	private void initView() {
		lockPatternView = getViewHolder().lock_change_pattern;
		tv_hint = getViewHolder().lock_change_hint;
		tv_forget_hint = getViewHolder().lock_forget_hint;
		
		setHeader(true, getString(R.string.act_lock_setup), null);
		
		lockPatternView.setOnPatternListener(this);
		tv_forget_hint.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				hintDialog.setDialogTitle(LockChangeFragment.this.getString(R.string.lock_forgot_err));
				hintDialog.show();
				
			}
		});
		
	}
	private void initDialog(){
		hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
		hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hintDialog.dismiss();
				clickTologin();
			}
		}, getString(R.string.lock_dialog_ensure));
		hintDialog.setDialogCanceListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hintDialog.dismiss();
			}
		}, getString(R.string.auto_invest_tv_cancle));
		
	}
	/**
	 * Clears the saved pattern, stores is_login as false, starts Login2Act without any extra and
	 * finishes the host activity.
	 */
	private void clickTologin(){
		SPUtil.putAndApply(getContext(), "lock", "");
		SPUtil.putAndApply(LockChangeFragment.this.getActivity(), "is_login", false);
		LockChangeFragment.this.startActivity(new Intent(LockChangeFragment.this.getActivity(),
				Login2Act.class));
		LockChangeFragment.this.getActivity().finish();
	}
	
	
	
	
	@Override
	public void onPatternStart() {
	}

	@Override
	public void onPatternCleared() {
	}

	@Override
	public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
	}

	@Override
	public void onPatternDetected(List<LockPatternView.Cell> pattern) {
		String p = LockPatternView.patternToString(pattern);
		//跟原来设置的密码进行比较
		if (p.equals(pwd)) {
			// 密码正确 进入重新设置界面
			ActivityUtils.replace(getActivity(), LockSetupActivity.class);
			
		} else {
			lockPatternView
					.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			lockPatternView.clearPattern();
			// number counts misses for the life of this fragment, and the remaining count is 5 −
			// number. The 1st miss shows 4, and the 5th reaches 0 and sends the user to login.
			number++;
			int others = 5 - number;
			if (others > 0) {
				// 剩余次数
				tv_hint.setText(getString(R.string.lockpattern_error1)
						+ others + getString(R.string.lockpattern_error2));
				tv_hint.setTextColor(this.getResources().getColor(R.color.text_red));
				
			} else {
				// The fifth miss clears "lock" here and again inside clickTologin, and the toast
				// is shown after the login screen has been started.
				SPUtil.putAndApply(getContext(), "lock", "");
				//返回至登录界面
				clickTologin();
			Toast.makeText(getContext(),
					getString(R.string.lockpattern_error3), Toast.LENGTH_SHORT)
					.show();
			}
		}
	}

	

}
