/*
 * Describes one row of the my_points_listview_item layout through four TextViews, each bound to a
 * view id.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class MyPoints_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.my_points_listview_item;
    }
    @ViewInject(rid = R.id.get_type_bg)
    public TextView get_type_bg;

    @ViewInject(rid = R.id.my_points_listview_item_type)
    public TextView my_points_listview_item_type;

    /**
     * All four fields are public and not final, so any code holding this object can read or
     * replace them.
     */
    @ViewInject(rid = R.id.my_points_listview_item_add_time)
    public TextView my_points_listview_item_add_time;

    @ViewInject(rid = R.id.my_points_listview_item_integral)
    public TextView my_points_listview_item_integral;


}
