package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.view.customview.LazyViewPager;
import com.jalnolio.app.view.customview.SimpleViewPagerIndicator;

/**
 * 我的借款页面
 */
public class myrapayment_frg extends AbstractViewHolder {
	@ViewInject(rid = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;
	@ViewInject(rid = R.id.actionbar_ll_right)
	public LinearLayout actionbar_ll_right;
	@ViewInject(rid = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;
	@ViewInject(rid = R.id.include_iv_left)
	public ImageView include_iv_left;
	@ViewInject(rid = R.id.include_iv_right)
	public ImageView include_iv_right;

	@ViewInject(rid = R.id.invest_list)
	public LazyViewPager invest_list;// 内容展示
	@ViewInject(rid = R.id.invest_indicator)
	public SimpleViewPagerIndicator invest_indicator;// 滑动切换指示器

	@Override
	public int getRId() {
		return R.layout.myrapayment_frg;
	}

}
