/*
 * Describes a list item built from my_product_one_item_view1: a MyListView placed inside the item,
 * a title TextView, the LinearLayout check_more_view and the TextView more_txt.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.utils.MyListView;

public class MyProductOne_item_view1 extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.my_product_one_item_view1;
    }
    /**
     * The child list lives inside this item, so the item contains a list of its own.
     */
    @ViewInject(rid = R.id.myproduct_child_listview)
    public MyListView myproduct_child_listview;
    @ViewInject(rid = R.id.bid_one_title)
    public TextView bid_one_title;
    /**
     * The container and its more_txt label are separate fields, so each can be changed on its own.
     */
    @ViewInject(rid = R.id.check_more_view)
    public LinearLayout check_more_view;
    @ViewInject(rid = R.id.more_txt)
    public TextView more_txt;
}
