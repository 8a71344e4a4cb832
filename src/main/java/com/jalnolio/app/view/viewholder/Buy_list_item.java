/*
 * Holds the text widgets of one row in the purchase list, plus a status container. getRId supplies
 * buy_list_item as the row layout.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

public class Buy_list_item extends AbstractViewHolder {

    @ViewInject(rid = R.id.buy_list_item_time)
    public TextView buy_list_item_time;//到期时间大标题

    @ViewInject(rid = R.id.buy_list_item_check)
    public TextView buy_list_item_check;//查看申购详情

    @ViewInject(rid = R.id.buy_list_item_due)
    public TextView buy_list_item_due;//到期提示

    @ViewInject(rid = R.id.buy_list_item_amount)
    public TextView buy_list_item_amount;//购买份数

    @ViewInject(rid = R.id.buy_list_item_type)
    public TextView buy_list_item_type;//类型


    @ViewInject(rid = R.id.buy_list_item_money)
    public TextView buy_list_item_money;//右侧订单金额 申购金额


    /**
     * This field alone uses an id prefixed my_reward_listview_item rather than buy_list_item, and
     * its field name copies that id. Its type is AutoLinearLayout from com.zhy.autolayout.
     */
    @ViewInject(rid = R.id.my_reward_listview_item_ll_status)
    public AutoLinearLayout my_reward_listview_item_ll_status;//状态

    @Override
    public int getRId() {
        // Row layout that all seven ids above belong to.
        return R.layout.buy_list_item;
    }

}
