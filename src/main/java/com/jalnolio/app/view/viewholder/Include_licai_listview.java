/*
 * Pairs the include_licai_listview layout with a PullToRefreshListView from the app's utils
 * library and two LinearLayout containers. Include_licai_listview2 declares the same three fields
 * plus ic_back.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.LinearLayout;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.utils.library.PullToRefreshListView;

public class Include_licai_listview extends AbstractViewHolder{


    @ViewInject(rid = R.id.pl_listview)
    public PullToRefreshListView pl_listview;

    @ViewInject(rid = R.id.message_btn)
    public LinearLayout message_btn;

    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;

    @Override
    public int getRId() {
        return R.layout.include_licai_listview;
    }
}
