/*
 * Describes one row of the my_zijin_history_item layout with four TextViews for amount, title,
 * state and time, and the ImageView state_img.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

//资金记录listview item
public class MyZiJinHistory_listview_item extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.my_zijin_history_item;
    }

    @ViewInject(rid = R.id.account_zijin_amount_txt)
    public TextView account_zijin_amount_txt;

    @ViewInject(rid = R.id.account_zijin_title)
    public TextView account_zijin_title;

    /**
     * The state text and state_img are separate fields, so the text and the image can be set
     * independently.
     */
    @ViewInject(rid = R.id.account_zijin_state)
    public TextView account_zijin_state;
    @ViewInject(rid = R.id.account_zijin_time)
    public TextView account_zijin_time;

    @ViewInject(rid = R.id.state_img)
    public ImageView state_img;
}
