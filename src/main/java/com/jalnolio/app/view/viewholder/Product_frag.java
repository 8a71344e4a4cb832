/*
 * Binds the product_frag layout to public fields by view id, and getRId returns that layout.
 * Besides the shared include_ and actionbar_ fields, it exposes a SimpleViewPagerIndicator and a
 * LazyViewPager, both from this app's customview package.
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

public class Product_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.product_frag;
    }
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;

    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;

    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;

    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;

    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;

    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;

    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;

    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;

    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;

    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;

    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;

    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;

    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;
    /**
     * The indicator and the pager are separate fields and nothing here links them, so any coupling
     * between them is set up by code that uses this holder.
     */
    @ViewInject(rid = R.id.invest_indicator)
    public SimpleViewPagerIndicator invest_indicator;
    /**
     * Typed as LazyViewPager, so the view under invest_list in the layout must be that class or a
     * subclass for the field to hold it.
     */
    @ViewInject(rid = R.id.invest_list)
    public LazyViewPager invest_list;



}
