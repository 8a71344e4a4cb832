/*
 * Binds the recharge_succeed_frag layout to public fields by view id, with getRId naming the
 * layout. It carries the shared include_ and actionbar_ fields plus two Buttons and two TextViews
 * with the chenggong_ prefix; none of them is assigned inside the class.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class RechargeSucceed_frag extends AbstractViewHolder{
        @Override
        public int getRId() {
            // Each chenggong_ id below must be present in this layout for its field to be matched.
            return R.layout.recharge_succeed_frag;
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
     * chenggong_wancheng and chenggong_touzi are typed as Button, so listeners set on them through
     * this holder attach to Button views.
     */
    @ViewInject(rid = R.id.chenggong_wancheng)
    public Button chenggong_wancheng;
    @ViewInject(rid = R.id.chenggong_touzi)
    public Button chenggong_touzi;
    /**
     * chenggong_yue and chenggong_money are plain TextViews, readable and settable as text but not
     * typed for input.
     */
    @ViewInject(rid = R.id.chenggong_yue)
    public TextView chenggong_yue;
    @ViewInject(rid = R.id.chenggong_money)
    public TextView chenggong_money;
}
