/*
 * Pairs the limite_xplain_frag layout with its list and a block of action bar and include_ views.
 * The actionbar_ and include_ fields from actionbar_tv_title to include_ll_record are declared
 * with the same ids and types in Login_frag, Lottery_frag and MyBank_frag, so a change to that
 * shared block has to be made in all four holders. getRId returns the layout id, and each field
 * carries its R.id in @ViewInject.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class LimiteXplain_frag extends AbstractViewHolder{


    @Override
    public int getRId() {
        return R.layout.limite_xplain_frag;
    }

    /**
     * A platform ListView, unlike the pull-to-refresh lists in the Include_ holders.
     */
    @ViewInject(rid = R.id.limite_list)
    public ListView limite_list;

    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;

    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;

    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;

    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    /**
     * The include_ fields from here down are typed ImageView, LinearLayout, TextView or
     * RelativeLayout, and each type has to match its view in the layout.
     */
    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;

    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;

    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;

    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;

    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;

    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;

    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;

    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;

    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;

}
