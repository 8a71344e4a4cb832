/*
 * Pairs the investment_frag layout with a list, a count TextView and the ll_no_data container;
 * getRId gives the layout and @ViewInject carries each view's R.id.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.utils.MyListView;

public class Investment_frag extends AbstractViewHolder{


    @Override
    public int getRId() {
        return R.layout.investment_frag;
    }

    /**
     * Typed as the app's own MyListView rather than a platform ListView.
     */
    @ViewInject(rid = R.id.investment_list)
    public MyListView investment_list;

    @ViewInject(rid = R.id.investment_num)
    public TextView investment_num;

    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;


}
