/*
 * Pairs one row of the limite_xplain_item layout with two TextViews, limite_xplain_name and
 * limite_xplain_num.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Limite_bank_item extends AbstractViewHolder{


    @ViewInject(rid = R.id.limite_xplain_name)
    public TextView limite_xplain_name;

    @ViewInject(rid = R.id.limite_xplain_num)
    public TextView limite_xplain_num;

    @Override
    public int getRId() {
        return R.layout.limite_xplain_item;
    }
}
