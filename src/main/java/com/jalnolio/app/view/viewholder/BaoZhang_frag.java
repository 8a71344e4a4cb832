/*
 * Holds references to the widgets of the bao_zhang_frag screen: each public field carries a
 * @ViewInject id, and getRId names the layout those ids belong to. The class assigns none of these
 * fields itself, so each one stays null until code outside this class fills it in.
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
 * 包赚
 *
 */
public class BaoZhang_frag extends AbstractViewHolder {
	/**
	 * First of four actionbar ids. The same four also appear in several other holders in this
	 * package, so the title bar widgets have identical field names from screen to screen.
	 */
	@ViewInject(rid = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;
	@ViewInject(rid = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;
	@ViewInject(rid = R.id.actionbar_ll_right)
	public LinearLayout actionbar_ll_right;
	@ViewInject(rid = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;
	
	/**
	 * Nine include_ ids follow. Each declared field type has to be compatible with the widget the
	 * layout defines under that id, or the field cannot hold it.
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
	
	
	/**
	 * The layout resource id returned here is the one the injected ids refer to.
	 */
	@Override
	public int getRId() {
		return R.layout.bao_zhang_frag;
	}

}
