/*
 * Describes a list row from the my_gold_item layout with three TextViews, my_gold_item_apr,
 * my_gold_item_interest and my_gold_item_rx_gold, each bound by id through @ViewInject.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class MyGold_listview_item extends AbstractViewHolder {
    @Override
    public int getRId()
    {
        return R.layout.my_gold_item;
    }

    /**
     * Having no initializer, each field holds null until something assigns it.
     */
    @ViewInject(rid = R.id.my_gold_item_apr)
    public TextView my_gold_item_apr;
    @ViewInject(rid = R.id.my_gold_item_interest)
    public TextView my_gold_item_interest;
    @ViewInject(rid = R.id.my_gold_item_rx_gold)
    public TextView my_gold_item_rx_gold;
}
