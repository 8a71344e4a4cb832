/*
 * Pairs the lottery_frag layout with the shared action bar and include_ block, three ImageViews
 * and a group of LinearLayouts and TextViews under the lotter_liwu prefix. From actionbar_ll_left
 * to include_ll_record, the fields match LimiteXplain_frag, Login_frag and MyBank_frag by id and
 * type, though here they are declared in a different order. getRId returns the layout id, and each
 * field names its view through @ViewInject.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Lottery_frag extends AbstractViewHolder{
    @Override
    public int getRId() {
        return R.layout.lottery_frag;
    }

    /**
     * The shared block is declared in the order left, right, title, right text, which does not
     * matter, since each field is bound by its own R.id and not by its position.
     */
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;

    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;

    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;

    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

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

    /**
     * lottery_hong, lottery_huang and lottery_lan are three separate ImageView fields with no
     * grouping, so each one is handled on its own.
     */
    @ViewInject(rid = R.id.lottery_hong)
    public ImageView lottery_hong;

    @ViewInject(rid = R.id.lottery_huang)
    public ImageView lottery_huang;

    @ViewInject(rid = R.id.lottery_lan)
    public ImageView lottery_lan;

    /**
     * lotter_liwu_ll and lotter_liwu are two distinct LinearLayout ids that share a prefix; keep
     * them apart when editing the layout.
     */
    @ViewInject(rid = R.id.lotter_liwu_ll)
    public LinearLayout lotter_liwu_ll;

    @ViewInject(rid = R.id.lotter_liwu)
    public LinearLayout lotter_liwu;

    /**
     * The three TextViews from here, name, money and jinbi, belong to the lotter_liwu group by
     * name only; nothing in this class links them.
     */
    @ViewInject(rid = R.id.lotter_liwu_name)
    public TextView lotter_liwu_name;

    @ViewInject(rid = R.id.lotter_liwu_money)
    public TextView lotter_liwu_money;

    @ViewInject(rid = R.id.lotter_liwu_jinbi)
    public TextView lotter_liwu_jinbi;

}
