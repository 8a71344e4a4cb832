/*
 * Binds the paypwd_frag layout to public view fields by id through ViewInject, and getRId returns
 * that layout. It carries the same include_ and actionbar_ fields as the other screen holders
 * here, plus two TextViews, paypwd_go and paypwd_forget, and it assigns no field inside the class.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class PayPwd_frag extends AbstractViewHolder{
        @Override
        public int getRId() {
            // The ids below must exist in this layout for the fields to be matched with views.
            return R.layout.paypwd_frag;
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
     * paypwd_go and paypwd_forget are typed as TextView, so code that sets click or text handling
     * on them can rely only on TextView members.
     */
    @ViewInject(rid = R.id.paypwd_go)
    public TextView paypwd_go;

    @ViewInject(rid = R.id.paypwd_forget)
    public TextView paypwd_forget;

}
