/*
 * Holds the widgets of the records screen: the shared actionbar and include_ header fields, plus a
 * LazyViewPager for the pages and a SimpleViewPagerIndicator for switching between them. Both of
 * those are custom view classes from com.jalnolio.app.view.customview, and the layout has to
 * declare those exact classes under their ids. getRId returns deposits_history_frag.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.view.customview.LazyViewPager;
import com.jalnolio.app.view.customview.SimpleViewPagerIndicator;

/**
 * 充值记录页面
 *
 */
public class DepositsHistory_frag extends AbstractViewHolder {
	/**
	 * Actionbar ids shared with the other _frag holders.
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
	 * The include_ ids, including the two tab TextViews.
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
	 * A custom pager, not the platform ViewPager class; its paging behaviour is defined in
	 * LazyViewPager.
	 */
	@ViewInject(rid = R.id.invest_list)
	public LazyViewPager invest_list;// 内容展示
	/**
	 * Custom indicator that sits with invest_list. The two are separate fields, so any link
	 * between them has to be made by the code that uses this holder.
	 */
	@ViewInject(rid = R.id.invest_indicator)
	public SimpleViewPagerIndicator invest_indicator;// 滑动切换指示器
	@Override
	public int getRId() {
		// Layout the custom pager and indicator ids belong to.
		return R.layout.deposits_history_frag;
	}

}
