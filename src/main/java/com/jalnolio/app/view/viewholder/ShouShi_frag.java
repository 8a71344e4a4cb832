/*
 * Holds the shou_shi_frag screen: two AutoLinearLayout rows, a CheckBox and the shared actionbar
 * and include widgets, each public field tagged by @ViewInject with its view id, while getRId
 * names the layout. It is the only holder in this package that imports from the com.zhy.autolayout
 * library.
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
import com.zhy.autolayout.AutoLinearLayout;

public class ShouShi_frag extends AbstractViewHolder {


    /**
     * Typed as AutoLinearLayout from com.zhy.autolayout rather than as a platform LinearLayout,
     * and so is shoushi_xiugai below.
     */
    @ViewInject(rid = R.id.shoushi_wangji)
    public AutoLinearLayout shoushi_wangji;
    @ViewInject(rid = R.id.shoushi_xiugai)
    public AutoLinearLayout shoushi_xiugai;

    /**
     * A CheckBox, so its state is a checked boolean that callers read or set through this field.
     */
    @ViewInject(rid = R.id.shoushi_kg)
    public CheckBox shoushi_kg;


    /**
     * The actionbar and include fields from here on repeat those in SelectCoupon_frag exactly.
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
        return R.layout.shou_shi_frag;
    }
}
