/*
 * Groups the views of my_reward_frag: a SimpleViewPagerIndicator, a LazyViewPager, and the
 * thirteen header views shared with the other _frag holders. News_frag declares the same fields
 * with the same ids and types and differs only in the layout getRId returns.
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

public class MyReward_frag extends AbstractViewHolder {
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    /**
     * Indicator and pager are separate fields, and nothing in this class links one to the other;
     * this class only names the views.
     */
    @ViewInject(rid = R.id.invest_indicator)
    public SimpleViewPagerIndicator invest_indicator;
    @ViewInject(rid = R.id.invest_list)
    public LazyViewPager invest_list;
    @Override
    public int getRId()
    {
        return R.layout.my_reward_frag;
    }

    /**
     * The twelve header fields below are identical to those in MyGold_frag, MyPoints_frag, My_frag
     * and News_frag.
     */
    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;
    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;
    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;
    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
}
