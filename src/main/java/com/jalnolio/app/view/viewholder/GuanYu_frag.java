/*
 * Binds the shared actionbar and include_ header widgets for the guan_yu_frag screen. It declares
 * no content fields of its own, so all thirteen fields here are the same header ids the other
 * _frag holders use.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

/**
 * 关于
 *
 */
public class GuanYu_frag extends AbstractViewHolder {

	//actionbar
	@ViewInject(rid = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;
	/**
	 * Together with actionbar_tv_title above, these are the four actionbar fields.
	 */
	@ViewInject(rid = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;
	@ViewInject(rid = R.id.actionbar_ll_right)
	public LinearLayout actionbar_ll_right;
	@ViewInject(rid = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	/**
	 * The nine include_ header ids. Their types must match the widgets guan_yu_frag declares under
	 * these ids.
	 */
	@ViewInject(rid = R.id.include_ll_top)
	public LinearLayout include_ll_top;
	@ViewInject(rid = R.id.include_iv_left)
	public ImageView include_iv_left;
	@ViewInject(rid = R.id.include_iv_right)
	public ImageView include_iv_right;
	@ViewInject(rid = R.id.include_iv_btn)
	public ImageView include_iv_btn;
	@ViewInject(rid = R.id.include_tv_cancel)
	public TextView include_tv_cancel;
	@ViewInject(rid = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;
	@ViewInject(rid = R.id.include_ll_record)
	public LinearLayout include_ll_record;
	@ViewInject(rid = R.id.include_tv_tab1)
	public TextView include_tv_tab1;
	@ViewInject(rid = R.id.include_tv_tab2)
	public TextView include_tv_tab2;

	@Override
	public int getRId() {
		// Layout the header ids are looked up in.
		return R.layout.guan_yu_frag;
	}

}
