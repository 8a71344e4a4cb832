/*
 * Holds the activity_yi_jian screen: four CheckBoxes, the text view yijian_tv_go, two XEditText
 * inputs and the shared actionbar and include widgets. Each public field is tagged by @ViewInject
 * with its view id, while getRId names the layout. It is the only holder here whose layout name
 * starts with activity_ and the only one using XEditText.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.view.customview.XEditText;

public class YiJian_frag extends AbstractViewHolder {

    /**
     * The four CheckBoxes are separate widgets, not a RadioGroup, so nothing in this holder limits
     * how many can be checked at once.
     */
    @ViewInject(rid = R.id.yijian_check_one)
    public CheckBox yijian_check_one;

    @ViewInject(rid = R.id.yijian_check_two)
    public CheckBox yijian_check_two;

    @ViewInject(rid = R.id.yijian_check_thr)
    public CheckBox yijian_check_thr;

    @ViewInject(rid = R.id.yijian_check_four)
    public CheckBox yijian_check_four;

    @ViewInject(rid = R.id.yijian_tv_go)
    public TextView yijian_tv_go;

    /**
     * XEditText is the app's own class from com.jalnolio.app.view.customview, used here for both
     * yijian_et_phone and yijian_et_yijian.
     */
    @ViewInject(rid = R.id.yijian_et_phone)
    public XEditText yijian_et_phone;

    @ViewInject(rid = R.id.yijian_et_yijian)
    public XEditText yijian_et_yijian;

    /**
     * The header fields from here down match those in SelectCoupon_frag and the other holders, id
     * for id.
     */
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;

    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;

    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;

    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;

    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;

    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;

    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;

    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;

    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;

    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;

    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;

    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;

    @Override
    public int getRId() {
        return R.layout.activity_yi_jian;
    }
}
