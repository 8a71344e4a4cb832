/*
 * Binds the repay_list_item layout to five TextViews and one AutoLinearLayout by view id, with
 * getRId at the end of the class. Like the other holders here it assigns no field itself, so each
 * stays null until outside code sets it.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

public class Repay_list_item extends AbstractViewHolder {
    @ViewInject(rid = R.id.repay_item_name)
    public TextView repay_item_name;
    @ViewInject(rid = R.id.repay_item_money)
    public TextView repay_item_money;
    @ViewInject(rid = R.id.repay_item_time)
    public TextView repay_item_time;
    @ViewInject(rid = R.id.repay_item_daihuan)
    public TextView repay_item_daihuan;
    @ViewInject(rid = R.id.repay_item_lixi)
    public TextView repay_item_lixi;
    /**
     * repay_item_ll_huan, the only container, is typed as AutoLinearLayout.
     */
    @ViewInject(rid = R.id.repay_item_ll_huan)
    public AutoLinearLayout repay_item_ll_huan;
    @ViewInject(rid = R.id.repay_item_huan)
    public TextView repay_item_huan;

    @Override
    public int getRId() {
        return R.layout.repay_list_item;
    }
}
