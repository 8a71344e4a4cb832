/*
 * View holder for the activity_bank layout: four select_bank_item_ views (one image and three
 * texts) plus the shared top-bar views, each paired with an id through @ViewInject.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Bank_frag extends AbstractViewHolder {

    @Override
    public int getRId() {
        // Returns activity_bank, the layout the ids below belong to.
        return R.layout.activity_bank;
    }

    /**
     * The image view is the only non-text field among the four select_bank_item_ fields.
     */
    @ViewInject(rid = R.id.select_bank_item_iv)
    public ImageView select_bank_item_iv;

    @ViewInject(rid = R.id.select_bank_item_name)
    public TextView select_bank_item_name;

    @ViewInject(rid = R.id.select_bank_item_instro)
    public TextView select_bank_item_instro;

    @ViewInject(rid = R.id.select_bank_item_xian)
    public TextView select_bank_item_xian;





    //actionBar
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    /**
     * Together with include_rl_bar above, these include_ and actionbar_ fields match
     * AccountSafe_frag one for one in name, id and type.
     */
    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;
    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;
    /**
     * The actionbar_ fields cover the left area, the title text, and the right area with its text.
     */
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;
    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

}
