package com.jalnolio.app.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnolio.app.R;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.fragment.BasicFragment;

import java.util.List;

/**
 * 设置手势密码的Fragment: the pattern is drawn twice; when both match it is saved under "lock"
 * (the form LockActivity and LockChangeFragment compare with) and "shoushi" is turned on.
 */
public class LockSetupFrag extends BasicFragment<Frag_lock_setup>
		implements LockPatternView.OnPatternListener {

	/** 至少连接的点数 */
	private static final int MIN_CELLS = 4;

	/** the pattern of the first drawing, null until one was drawn */
	private String firstPattern;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	private void initView() {
		getViewHolder().lock_setup_pattern.setOnPatternListener(this);
		getViewHolder().lock_setup_hint.setText(R.string.act_lock_setup);
		getViewHolder().lock_setup_again.setText("重新设置");
		getViewHolder().lock_setup_again.setVisibility(View.INVISIBLE);
		getViewHolder().lock_setup_again.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Forgets the first drawing, so the next one counts as a new first drawing.
				firstPattern = null;
				showSmall(null);
				getViewHolder().lock_setup_hint.setText(R.string.act_lock_setup);
				getViewHolder().lock_setup_again.setVisibility(View.INVISIBLE);
				getViewHolder().lock_setup_pattern.clearPattern();
			}
		});
		// the small 3x3 preview of the first drawing
		LinearLayout small = getViewHolder().lock_setup_small;
		small.setOrientation(LinearLayout.VERTICAL);
		// Each preview dot is 10dp with a 5dp margin on every side, so it takes 20dp.
		int size = AppTools.dip2px(getContext(), 10);
		for (int row = 0; row < 3; row++) {
			LinearLayout line = new LinearLayout(getContext());
			for (int column = 0; column < 3; column++) {
				ImageView dot = new ImageView(getContext());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
				lp.setMargins(size / 2, size / 2, size / 2, size / 2);
				line.addView(dot, lp);
			}
			small.addView(line);
		}
		showSmall(null);
	}

	/** Marks the dots of the pattern ("1".."9", row by row) in the small preview. */
	private void showSmall(String pattern) {
		LinearLayout small = getViewHolder().lock_setup_small;
		for (int i = 0; i < 9; i++) {
			// i/3 is the row and i%3 the column, matching patternToString's numbering. For
			// example, i = 5 is row 1, column 2, digit '6'.
			View dot = ((LinearLayout) small.getChildAt(i / 3)).getChildAt(i % 3);
			// The preview shows only which dots are in the pattern, not their order.
			boolean on = pattern != null && pattern.indexOf((char) ('1' + i)) >= 0;
			dot.setBackgroundColor(getResources().getColor(on ? R.color.red : R.color.gray));
		}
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
		LockPatternView patternView = getViewHolder().lock_setup_pattern;
		// Patterns of fewer than MIN_CELLS dots are rejected and do not count as a first drawing.
		// clearPattern then puts the mode back to Correct and takes touches again.
		if (pattern.size() < MIN_CELLS) {
			getViewHolder().lock_setup_hint.setText(R.string.lockpattern_error3);
			patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			patternView.clearPattern();
			return;
		}
		String p = LockPatternView.patternToString(pattern);
		// The first valid drawing is only kept; nothing is saved until a second drawing matches
		// it.
		if (firstPattern == null) {
			// 第一次绘制，再绘制一次确认
			firstPattern = p;
			showSmall(p);
			getViewHolder().lock_setup_hint.setText("请再次绘制手势密码");
			getViewHolder().lock_setup_again.setVisibility(View.VISIBLE);
			patternView.clearPattern();
		} else if (firstPattern.equals(p)) {
			// 两次一致，保存
			SPUtil.putAndApply(getContext(), "lock", p);
			// "lock" holds the digit string of the pattern, and "shoushi" turns the gesture lock
			// on.
			SPUtil.putAndApply(getContext(), "shoushi", true);
			AppTools.toast("手势密码设置成功");
			// Finishes the hosting activity once the pattern is saved.
			getActivity().finish();
		} else {
			// firstPattern is kept, so the next drawing is compared with the first one again. Only
			// the 重新设置 button clears it.
			getViewHolder().lock_setup_hint.setText("与上次绘制不一致，请重新绘制");
			patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			patternView.clearPattern();
		}
	}
}
