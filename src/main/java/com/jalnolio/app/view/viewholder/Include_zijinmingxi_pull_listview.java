/*
 * Pairs the include_zijinmingxi_pull_listview layout with a PullToRefreshListView and the
 * ll_no_data container, matching Include_pull_listview field for field.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.LinearLayout;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.utils.library.PullToRefreshListView;

public class Include_zijinmingxi_pull_listview extends AbstractViewHolder{


    @ViewInject(rid = R.id.pl_listview)
    public PullToRefreshListView pl_listview;

    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;

    @Override
    public int getRId() {
        return R.layout.include_zijinmingxi_pull_listview;
    }
}
