/*
 * Groups the views of the my_gold_frag layout: the TextViews my_gold and exchange_btn, a
 * MyGridView, and thirteen header views that MyPoints_frag, MyReward_frag, My_frag and News_frag
 * declare under the same ids and types. getRId names the layout, and each public field carries its
 * view id in @ViewInject, so callers read the views straight from these fields.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.view.customview.MyGridView;

public class MyGold_frag extends AbstractViewHolder {
    @ViewInject(rid = R.id.my_gold)
    public TextView my_gold;
    /**
     * The grid is declared with its own MyGridView class rather than a platform type, so callers
     * reach its members without casting.
     */
    @ViewInject(rid = R.id.jifen_gridview)
    public MyGridView jifen_gridview;
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @ViewInject(rid = R.id.exchange_btn)
    public TextView exchange_btn;
    @Override
    public int getRId()
    {
        return R.layout.my_gold_frag;
    }

    /**
     * Twelve header fields follow, matching the other four _frag holders field for field; an id
     * renamed in the resources must be changed in all five classes.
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
