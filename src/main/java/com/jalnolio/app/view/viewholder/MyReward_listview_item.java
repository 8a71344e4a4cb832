/*
 * Describes one row of my_reward_listview_item: six TextViews for amount, expire time, min due,
 * min invest, type and use_type, the ImageView state_icon, and the AutoLinearLayout
 * my_reward_listview_item_ll_status.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

public class MyReward_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.my_reward_listview_item;
    }

    @ViewInject(rid = R.id.my_reward_listview_item_amount)
    public TextView my_reward_listview_item_amount;

    @ViewInject(rid = R.id.my_reward_listview_item_expire_time)
    public TextView my_reward_listview_item_expire_time;

    @ViewInject(rid = R.id.my_reward_listview_item_min_due)
    public TextView my_reward_listview_item_min_due;

    @ViewInject(rid = R.id.my_reward_listview_item_min_invest)
    public TextView my_reward_listview_item_min_invest;

    @ViewInject(rid = R.id.my_reward_listview_item_type)
    public TextView my_reward_listview_item_type;

    @ViewInject(rid = R.id.state_icon)
    public ImageView state_icon;
    /**
     * Typed as the autolayout AutoLinearLayout, as child_view is in the product holders, rather
     * than the platform LinearLayout.
     */
    @ViewInject(rid = R.id.my_reward_listview_item_ll_status)
    public AutoLinearLayout my_reward_listview_item_ll_status;
    /**
     * Unlike the five TextViews above, use_type's id lacks the my_reward_listview_item prefix.
     */
    @ViewInject(rid = R.id.use_type)
    public TextView use_type;
}
