/*
 * Binds the widgets of the bank-card linking screen onto public fields through @ViewInject ids.
 * The content fields come first: bank name, card id, phone, code request and entry, address rows,
 * a protocol link and an agreement CheckBox with the go button. The shared actionbar and include_
 * header fields follow. getRId returns bound_bank_frag as the layout these ids belong to.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 绑定银行卡
 */
public class BoundBank_frag extends AbstractViewHolder {


    /**
     * The bank name is a TextView, while the card id, phone and code below are EditTexts that take
     * user input.
     */
    @ViewInject(rid = R.id.bound_bank_name)
    public TextView bound_bank_name;

    @ViewInject(rid = R.id.bound_bank_id)
    public EditText bound_bank_id;

    @ViewInject(rid = R.id.bound_bank_iphone)
    public EditText bound_bank_iphone;

    /**
     * The code request control is a TextView, not a Button.
     */
    @ViewInject(rid = R.id.bound_bank_getcode)
    public TextView bound_bank_getcode;

    @ViewInject(rid = R.id.bound_bank_code)
    public EditText bound_bank_code;

    @ViewInject(rid = R.id.bound_bank_ads)
    public TextView bound_bank_ads;

    @ViewInject(rid = R.id.bound_bank_adsid)
    public TextView bound_bank_adsid;

    /**
     * These three row containers use AutoLinearLayout from the com.zhy.autolayout library rather
     * than the platform LinearLayout. The widget under each id must be that class for the field to
     * hold it.
     */
    @ViewInject(rid = R.id.bound_bank_ll_ads)
    public AutoLinearLayout bound_bank_ll_ads;

    @ViewInject(rid = R.id.bound_bank_ll_name)
    public AutoLinearLayout bound_bank_ll_name;

    @ViewInject(rid = R.id.bound_bank_ll_adsid)
    public AutoLinearLayout bound_bank_ll_adsid;

    @ViewInject(rid = R.id.bound_bank_protocol)
    public TextView bound_bank_protocol;

    /**
     * CheckBox, so its checked state can be read from here, for example before acting on the go
     * button.
     */
    @ViewInject(rid = R.id.bound_bank_agree)
    public CheckBox bound_bank_agree;

    /**
     * The only Button in this holder.
     */
    @ViewInject(rid = R.id.bound_bank_btn_go)
    public Button bound_bank_btn_go;

    //actionbar
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    /**
     * The shared actionbar group, declared here after the content fields rather than before them.
     * Declaration order does not change which id each field carries.
     */
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;
    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    /**
     * The nine include_ header ids, the same set the other _frag holders in this package declare.
     */
    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;
    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;
    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;


    @Override
    public int getRId() {
        // Layout whose ids all the annotations above point into.
        return R.layout.bound_bank_frag;
    }

}
