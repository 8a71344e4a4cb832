/*
 * Describes one list row by its layout resource, my_deposits_history_item, and eight views, seven
 * TextViews and one LinearLayout, each tied to a view id through @ViewInject.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

//列表页面viewholder
public class MyDepositsHistory_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        // The layout id is a generated constant, so renaming the layout resource breaks this line
        // at compile time.
        return R.layout.my_deposits_history_item;
    }
    @ViewInject(rid = R.id.check_product_detail)
    public TextView check_product_detail;
    @ViewInject(rid = R.id.dh_item_interest)
    public TextView dh_item_interest;
    @ViewInject(rid = R.id.dh_item_money)
    public TextView dh_item_money;
    @ViewInject(rid = R.id.dh_item_name)
    public TextView dh_item_name;
    @ViewInject(rid = R.id.dh_item_rate)
    public TextView dh_item_rate;
    @ViewInject(rid = R.id.dh_item_time)
    public TextView dh_item_time;
    @ViewInject(rid = R.id.touzi_type)
    public TextView touzi_type;
    /**
     * item_view is the only field that is not a TextView, and it is typed LinearLayout so callers
     * use it without a cast.
     */
    @ViewInject(rid = R.id.item_view)
    public LinearLayout item_view;

}
