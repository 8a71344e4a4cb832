/*
 * Binds the views of the act_lockchange layout for LockChangeFragment, which reads them through
 * getViewHolder(): the pattern view, the change and forget hint texts and the action bar, each
 * public field tied to its @ViewInject id.
 */
package com.jalnolio.app.lock;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Act_lockchange extends AbstractViewHolder{

	@ViewInject(rid = R.id.lock_change_pattern)
	public LockPatternView lock_change_pattern;
	
	@ViewInject(rid = R.id.lock_change_hint)
	public TextView lock_change_hint;
	
	@ViewInject(rid = R.id.lock_forget_hint)
	public TextView lock_forget_hint;

	@ViewInject(rid = R.id.action_bar)
	public RelativeLayout action_bar;

	@Override
	public final int getRId() {
		return R.layout.act_lockchange;
	}

}
