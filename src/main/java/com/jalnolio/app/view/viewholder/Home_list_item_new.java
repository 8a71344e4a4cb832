/*
 * Pairs the home_head_xinshou_view2 layout with six views, reusing the field names and ids of
 * Home_list_item for home_item_apr, home_item_qixian, home_item_type, home_progress and
 * home_list_item_view, and adding home_item_qitou.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

public class Home_list_item_new extends AbstractViewHolder{

    @ViewInject(rid = R.id.home_item_apr)
    public TextView home_item_apr;

    @ViewInject(rid = R.id.home_item_qitou)
    public TextView home_item_qitou;

    @ViewInject(rid = R.id.home_item_qixian)
    public TextView home_item_qixian;

    @ViewInject(rid = R.id.home_item_type)
    public TextView home_item_type;

    @ViewInject(rid = R.id.home_list_item_view)
    public AutoLinearLayout home_list_item_view;

    /**
     * Because this home_progress is a ProgressBar and Home_list_item's is a RoundProgress, code
     * written for one holder's progress field cannot take the other's unchanged.
     */
    @ViewInject(rid = R.id.home_progress)
    public ProgressBar home_progress;

    @Override
    public int getRId() {
        return R.layout.home_head_xinshou_view2;
    }
}
