/*
 * Binds the views of the frag_lock_setup layout: a small LinearLayout, two hint texts and the
 * pattern view, each public field tied to its @ViewInject id, with getRId naming that layout.
 */
package com.jalnolio.app.lock;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Frag_lock_setup extends AbstractViewHolder {

	@ViewInject(rid = R.id.lock_setup_small)
	public LinearLayout lock_setup_small;

	@ViewInject(rid = R.id.lock_setup_hint)
	public TextView lock_setup_hint;

	@ViewInject(rid = R.id.lock_setup_again)
	public TextView lock_setup_again;

	@ViewInject(rid = R.id.lock_setup_pattern)
	public LockPatternView lock_setup_pattern;

	@Override
	public final int getRId() {
		return R.layout.frag_lock_setup;
	}

}
