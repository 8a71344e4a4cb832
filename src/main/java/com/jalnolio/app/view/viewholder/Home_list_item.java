/*
 * Pairs one row of the home_list layout with its views: a progress view, a set of TextViews and
 * the row container. getRId gives the layout id, and each public field names its view through the
 * R.id value in @ViewInject, so callers fill a row by writing to these fields directly.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.utils.RoundProgress;
import com.zhy.autolayout.AutoLinearLayout;

public class Home_list_item extends AbstractViewHolder{


    @Override
    public int getRId() {
        return R.layout.home_list;
    }

    /**
     * Typed as the app's own RoundProgress, while Home_list_item_new binds the same home_progress
     * id to a platform ProgressBar.
     */
    @ViewInject(rid = R.id.home_progress)
    public RoundProgress home_progress;

    @ViewInject(rid = R.id.product_act_txt1)
    public TextView product_act_txt1;

    @ViewInject(rid = R.id.product_act_txt2)
    public TextView product_act_txt2;

    @ViewInject(rid = R.id.percent_mark)
    public TextView percent_mark;

    @ViewInject(rid = R.id.home_item_type)
    public TextView home_item_type;

    //项目期限
    @ViewInject(rid = R.id.home_item_qixian)
    public TextView home_item_qixian;

    //剩余可投、已筹
    @ViewInject(rid = R.id.rest_ketou_money)
    public TextView rest_ketou_money;


    //预期年化利率
    @ViewInject(rid = R.id.home_item_apr)
    public TextView home_item_apr;

    @ViewInject(rid = R.id.home_pro_type)
    public TextView home_pro_type;

    /**
     * The row container is an AutoLinearLayout from the zhy autolayout library rather than a
     * platform LinearLayout.
     */
    @ViewInject(rid = R.id.home_list_item_view)
    public AutoLinearLayout home_list_item_view;

}
