/*
 * Binds one record_item layout to four TextViews and a bank_icon ImageView by view id. Its getRId
 * follows the fields rather than preceding them, which changes nothing, since member order in a
 * Java class has no effect on these annotations or the override.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Record_listview_item extends AbstractViewHolder {
    @ViewInject(rid = R.id.record_item_title)
    public TextView record_item_title;
    @ViewInject(rid = R.id.record_item_time)
    public TextView record_item_time;
    @ViewInject(rid = R.id.record_item_money)
    public TextView record_item_money;
    @ViewInject(rid = R.id.record_item_type)
    public TextView record_item_type;
    @ViewInject(rid = R.id.bank_icon)
    public ImageView bank_icon;

    @Override
    public int getRId() {
        return R.layout.record_item;
    }


}
