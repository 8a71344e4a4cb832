/*
 * Describes one row of the my_product_listview_item layout with five TextViews and a platform
 * ProgressBar, each field bound to a view id.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

//列表页面viewholder
public class MyProduct_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.my_product_listview_item;
    }

    @ViewInject(rid = R.id.bid_duration)
    public TextView bid_duration;

    @ViewInject(rid = R.id.bid_title)
    public TextView bid_title;

    @ViewInject(rid = R.id.bid_user_interest)
    public TextView bid_user_interest;

    /**
     * The field name and its id differ: the field is pro_progress but the id is pro_progress2, so
     * searching for the id by field name will not find it.
     */
    @ViewInject(rid = R.id.pro_progress2)
    public ProgressBar pro_progress;

    @ViewInject(rid = R.id.product_status_txt)
    public TextView product_status_txt;

    @ViewInject(rid = R.id.product_status_txt2)
    public TextView product_status_txt2;

}
