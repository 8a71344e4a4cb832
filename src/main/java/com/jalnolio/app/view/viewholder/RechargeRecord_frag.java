/*
 * Binds the recharge_record_frag layout to public fields by view id, with getRId naming the
 * layout. Besides the shared include_ and actionbar_ fields it exposes ll_no_data, a LinearLayout,
 * and pl_listview, a PullToRefreshListView from the app's utils.library package.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.utils.library.PullToRefreshListView;

public class RechargeRecord_frag extends AbstractViewHolder{
        @Override
        public int getRId() {
            return R.layout.recharge_record_frag;
        }

        @ViewInject(rid = R.id.include_rl_bar)
        public RelativeLayout include_rl_bar;

        @ViewInject(rid = R.id.include_tv_tab1)
        public TextView include_tv_tab1;

        @ViewInject(rid = R.id.include_iv_left)
        public ImageView include_iv_left;

        @ViewInject(rid = R.id.include_iv_right)
        public ImageView include_iv_right;

        @ViewInject(rid = R.id.include_tv_cancel)
        public TextView include_tv_cancel;

        @ViewInject(rid = R.id.include_iv_btn)
        public ImageView include_iv_btn;

        @ViewInject(rid = R.id.include_tv_tab2)
        public TextView include_tv_tab2;

        @ViewInject(rid = R.id.include_ll_record)
        public LinearLayout include_ll_record;

        @ViewInject(rid = R.id.include_ll_top)
        public LinearLayout include_ll_top;

        @ViewInject(rid = R.id.actionbar_ll_left)
        public LinearLayout actionbar_ll_left;

        @ViewInject(rid = R.id.actionbar_tv_title)
        public TextView actionbar_tv_title;

        @ViewInject(rid = R.id.actionbar_ll_right)
        public LinearLayout actionbar_ll_right;

        @ViewInject(rid = R.id.actionbar_tv_right)
        public TextView actionbar_tv_right;
    /**
     * ll_no_data and pl_listview are separate views; this class does not switch between them, so
     * deciding which of them is visible is up to its users.
     */
    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;


    /**
     * The layout must declare PullToRefreshListView, or a subclass, under pl_listview for the
     * field to hold that view.
     */
    @ViewInject(rid = R.id.pl_listview)
    public PullToRefreshListView pl_listview;
}
