/*
 * Holds one row of the select_bank_item layout: an image and three text views, each bound by
 * @ViewInject to its view id, with getRId naming the layout.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Select_bank_item extends AbstractViewHolder {



    @ViewInject(rid = R.id.select_bank_item_iv)
    public ImageView select_bank_item_iv;

    @ViewInject(rid = R.id.select_bank_item_name)
    public TextView select_bank_item_name;

    @ViewInject(rid = R.id.select_bank_item_bind)
    public TextView select_bank_item_bind;

    @ViewInject(rid = R.id.select_bank_item_xian)
    public TextView select_bank_item_xian;


    /**
     * An explicit public no-argument constructor that does nothing beyond the implicit superclass
     * call.
     */
    public Select_bank_item(){

    }

    @Override
    public int getRId() {
        return R.layout.select_bank_item;
    }

}
