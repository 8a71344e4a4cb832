/*
 * Holds the withdraw_frag screen: a balance text view, an amount EditText, bank image, name and
 * number views, a bank-select image, a Button, a back image and the shared actionbar and include
 * widgets. Each public field is tagged by @ViewInject with its view id, and getRId names the
 * layout. No code in this class wires these widgets together.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Withdraw_frag extends AbstractViewHolder {

    @ViewInject(rid = R.id.withdraw_tv_yue)
    public TextView withdraw_tv_yue;

    /**
     * Like tx_et_money in TiXian_frag, this field's getText yields an Editable, so the typed
     * amount stays as characters until it is converted.
     */
    @ViewInject(rid = R.id.withdraw_et_money)
    public EditText withdraw_et_money;

    @ViewInject(rid = R.id.withdraw_bank_img)
    public ImageView withdraw_bank_img;

    @ViewInject(rid = R.id.withdraw_bank_name)
    public TextView withdraw_bank_name;

    @ViewInject(rid = R.id.withdraw_bank_num)
    public TextView withdraw_bank_num;

    /**
     * withdraw_select_bank and withdraw_back are ImageViews rather than buttons; they respond to
     * taps only once a click listener is set on them.
     */
    @ViewInject(rid = R.id.withdraw_select_bank)
    public ImageView withdraw_select_bank;

    @ViewInject(rid = R.id.withdraw_btn_go)
    public Button withdraw_btn_go;

    @ViewInject(rid = R.id.withdraw_back)
    public ImageView withdraw_back;

    /**
     * These header fields use the same ids as the ones in TiXian_frag and the other holders that
     * share them.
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
        return R.layout.withdraw_frag;
    }
}
