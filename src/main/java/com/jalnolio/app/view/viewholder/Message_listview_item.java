/*
 * Pairs one row of the messagefrag_gai_item layout with a user_icon ImageView and two TextViews,
 * msg_time and content.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Message_listview_item extends AbstractViewHolder{

    @ViewInject(rid = R.id.user_icon)
    public ImageView user_icon;

    @ViewInject(rid = R.id.msg_time)
    public TextView msg_time;

    @ViewInject(rid = R.id.content)
    public TextView content;


    @Override
    public int getRId() {
        return R.layout.messagefrag_gai_item;
    }
}
