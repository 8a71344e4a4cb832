/*
 * Pairs one row of the lend_list_item_view layout with the front_icon ImageView and three
 * TextViews, rank_txt, mobile and invest_amount.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Lend_list_item extends AbstractViewHolder{


    @ViewInject(rid = R.id.front_icon)
    public ImageView front_icon;

    @ViewInject(rid = R.id.rank_txt)
    public TextView rank_txt;

    @ViewInject(rid = R.id.mobile)
    public TextView mobile;

    @ViewInject(rid = R.id.invest_amount)
    public TextView invest_amount;

    @Override
    public int getRId() {
        return R.layout.lend_list_item_view;
    }
}
