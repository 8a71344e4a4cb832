/*
 * Pairs the home_frag layout with three of its views: getRId returns the layout id, and each
 * public field names its view by the R.id value in its @ViewInject annotation.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.utils.VerticalSwipeRefreshLayout;

public class Home_frag extends AbstractViewHolder{


    @Override
    public int getRId() {
        return R.layout.home_frag;
    }

    @ViewInject(rid = R.id.home_list)
    public ListView home_list;

    @ViewInject(rid = R.id.swipeLayout)
    public VerticalSwipeRefreshLayout swipeLayout;

    @ViewInject(rid = R.id.message_btn)
    public LinearLayout message_btn;

}
