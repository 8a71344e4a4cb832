/*
 * Groups the views of the my_frag layout: six AutoLinearLayout entries named my_wenti, my_huancun,
 * my_fuwu, my_fangui, my_guli and my_guanyu, plus the thirteen header views shared with the other
 * _frag holders. getRId names the layout, and every field carries its view id in @ViewInject.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

//我的页面样式
public class My_frag extends AbstractViewHolder {
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    /**
     * Each of the six entries is typed AutoLinearLayout, so callers get the autolayout class
     * without a cast.
     */
    @ViewInject(rid = R.id.my_wenti)
    public AutoLinearLayout my_wenti;
    @ViewInject(rid = R.id.my_huancun)
    public AutoLinearLayout my_huancun;
    @ViewInject(rid = R.id.my_fuwu)
    public AutoLinearLayout my_fuwu;
    @ViewInject(rid = R.id.my_fangui)
    public AutoLinearLayout my_fangui;
    @ViewInject(rid = R.id.my_guli)
    public AutoLinearLayout my_guli;
    @ViewInject(rid = R.id.my_guanyu)
    public AutoLinearLayout my_guanyu;
    /**
     * getRId sits between the entry fields and the header fields; where it is placed has no effect
     * on how Java treats the fields.
     */
    @Override
    public int getRId()
    {
        return R.layout.my_frag;
    }

    /**
     * The twelve header fields below repeat, with identical ids, in MyGold_frag, MyPoints_frag,
     * MyReward_frag and News_frag.
     */
    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;
    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;
    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;
    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;

}
