/*
 * Pairs one row of the invite_friend_item layout with two TextViews, phone and time.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class InviteFriend_listview_item extends AbstractViewHolder{


    @Override
    public int getRId() {
        return R.layout.invite_friend_item;
    }

    //电话号
    @ViewInject(rid = R.id.phone)
    public TextView phone;

    /**
     * Shares the plain id name time, so it relies on R.id.time resolving to the view in this row's
     * layout.
     */
    @ViewInject(rid = R.id.time)
    public TextView time;

}
