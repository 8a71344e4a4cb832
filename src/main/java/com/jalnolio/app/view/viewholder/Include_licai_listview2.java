/*
 * Pairs the include_licai_listview2 layout with its pull-to-refresh list and three LinearLayout
 * containers; apart from ic_back, its fields and ids match Include_licai_listview.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.LinearLayout;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.utils.library.PullToRefreshListView;

public class Include_licai_listview2 extends AbstractViewHolder{


    @ViewInject(rid = R.id.pl_listview)
    public PullToRefreshListView pl_listview;

    /**
     * Here ic_back is a LinearLayout, whereas InviteFriend_frag binds an ic_back id to an
     * ImageView, so the field type must follow the layout in use.
     */
    @ViewInject(rid = R.id.ic_back)
    public LinearLayout ic_back;

    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;

    @ViewInject(rid = R.id.message_btn)
    public LinearLayout message_btn;

    @Override
    public int getRId() {
        return R.layout.include_licai_listview2;
    }
}
