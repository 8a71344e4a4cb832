/*
 * Pairs one row of the kefu_item layout with an icon ImageView, two TextViews and the row's
 * LinearLayout container.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class KeFu_listview_item extends AbstractViewHolder{

    @ViewInject(rid = R.id.kefu_icon)
    public ImageView kefu_icon;

    @ViewInject(rid = R.id.kefu_vx)
    public TextView kefu_vx;

    @ViewInject(rid = R.id.kefu_vx_txt)
    public TextView kefu_vx_txt;

    /**
     * The row container is exposed so callers can attach a listener to the whole row rather than
     * to a single child view.
     */
    @ViewInject(rid = R.id.kefu_item_view)
    public LinearLayout kefu_item_view;

    @Override
    public int getRId() {
        return R.layout.kefu_item;
    }
}
