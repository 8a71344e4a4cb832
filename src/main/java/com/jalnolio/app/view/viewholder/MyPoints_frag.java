/*
 * Groups the views of the my_points_frag layout: the TextViews my_points_go and
 * my_points_integral, a PullToRefreshListView, and the thirteen header views shared with the other
 * _frag holders. Each field carries its view id in @ViewInject, and getRId returns the layout id.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.utils.library.PullToRefreshListView;

public class MyPoints_frag extends AbstractViewHolder {
    @ViewInject(rid = R.id.my_points_go)
    public TextView my_points_go;
    /**
     * Typed as PullToRefreshListView, so its own methods are reachable without casting.
     */
    @ViewInject(rid = R.id.my_points_pl_listview)
    public PullToRefreshListView my_points_pl_listview;
    @ViewInject(rid = R.id.my_points_integral)
    public TextView my_points_integral;
    /**
     * include_rl_bar belongs to the shared header set even though it is declared here, before
     * getRId, apart from the twelve below.
     */
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;

    @Override
    public int getRId()
    {
        return R.layout.my_points_frag;
    }

    /**
     * The twelve fields below match MyGold_frag exactly; annotation arguments must be compile-time
     * constants, which R ids in an application module are.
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
