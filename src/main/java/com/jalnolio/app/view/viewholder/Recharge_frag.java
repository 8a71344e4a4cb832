/*
 * Binds the recharge_frag layout to public fields by view id, with getRId naming the layout.
 * Unlike most holders in this package it has no include_ or actionbar_ fields; every field uses
 * the recharge_ prefix, including its own recharge_back image.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

public class Recharge_frag extends AbstractViewHolder{
    @Override
    public int getRId() {
        return R.layout.recharge_frag;
    }
    @ViewInject(rid = R.id.recharge_back)
    public ImageView recharge_back;
    @ViewInject(rid = R.id.recharge_btn_go)
    public Button recharge_btn_go;
    @ViewInject(rid = R.id.recharge_btn_next)
    public Button recharge_btn_next;
    /**
     * recharge_ll_one and recharge_ll_two are AutoLinearLayout containers, the same pairing
     * Open_frag uses for open_ll_one and open_ll_two.
     */
    @ViewInject(rid = R.id.recharge_ll_one)
    public AutoLinearLayout recharge_ll_one;
    @ViewInject(rid = R.id.recharge_ll_two)
    public AutoLinearLayout recharge_ll_two;
    /**
     * recharge_et_money is the only EditText here.
     */
    @ViewInject(rid = R.id.recharge_et_money)
    public EditText recharge_et_money;
    @ViewInject(rid = R.id.recharge_tv_cz_money)
    public TextView recharge_tv_cz_money;
    @ViewInject(rid = R.id.recharge_bank_img)
    public ImageView recharge_bank_img;
    @ViewInject(rid = R.id.recharge_bank_name)
    public TextView recharge_bank_name;
    @ViewInject(rid = R.id.recharge_tv_yue)
    public TextView recharge_tv_yue;
    @ViewInject(rid = R.id.recharge_select_bank)
    public ImageView recharge_select_bank;
    @ViewInject(rid = R.id.recharge_bank_num)
    public TextView recharge_bank_num;
}
