/*
 * Describes one row of the my_product_one_listview_item layout: eight TextViews for the title, two
 * act texts, rest_ketou_money, percent_mark, interest, duration and home_pro_type, plus a
 * RoundProgress and an AutoLinearLayout. Its fields match MyProductNew_listview_item in name, id
 * and type.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.utils.RoundProgress;
import com.zhy.autolayout.AutoLinearLayout;

public class MyProductOne_listview_item extends AbstractViewHolder {


    @Override
    public int getRId() {
        return R.layout.my_product_one_listview_item;
    }
    @ViewInject(rid = R.id.bid_one_title)
    public TextView bid_one_title;
    @ViewInject(rid = R.id.product_act_txt1)
    public TextView product_act_txt1;
    @ViewInject(rid = R.id.product_act_txt2)
    public TextView product_act_txt2;
    /**
     * Bound to R.id.pro_progress as a RoundProgress, while MyProduct_listview_item binds a
     * ProgressBar to the different id R.id.pro_progress2.
     */
    @ViewInject(rid = R.id.pro_progress)
    public RoundProgress pro_progress;
    @ViewInject(rid = R.id.rest_ketou_money)
    public TextView rest_ketou_money;
    @ViewInject(rid = R.id.percent_mark)
    public TextView percent_mark;
    @ViewInject(rid = R.id.bid_one_user_interest)
    public TextView bid_one_user_interest;
    @ViewInject(rid = R.id.bid_one_duration)
    public TextView bid_one_duration;
    @ViewInject(rid = R.id.home_pro_type)
    public TextView home_pro_type;

    /**
     * child_view is the only container field in this holder.
     */
    @ViewInject(rid = R.id.child_view)
    public AutoLinearLayout child_view;

}
