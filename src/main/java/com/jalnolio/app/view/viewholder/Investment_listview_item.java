/*
 * Pairs one row of the investment_listview_item layout with three TextViews. Each field is public
 * and names its view by R.id in @ViewInject, and getRId returns the row's layout id.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Investment_listview_item extends AbstractViewHolder{


    @Override
    public int getRId() {
        // The layout is investment_listview_item, the name shared by the class itself.
        return R.layout.investment_listview_item;
    }

    //投标人
    @ViewInject(rid = R.id.investment_listview_item_name)
    public TextView investment_listview_item_name;

    //投标金额
    @ViewInject(rid = R.id.investment_listview_item_money)
    public TextView investment_listview_item_money;

    //投标时间
    @ViewInject(rid = R.id.investment_listview_item_time)
    public TextView investment_listview_item_time;


}
