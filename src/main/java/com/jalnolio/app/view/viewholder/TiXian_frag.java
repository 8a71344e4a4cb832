/*
 * Holds the ti_xian screen: an amount EditText, bank image, name and number views, a Button,
 * several extra text views and the shared actionbar and include widgets. Each public field is
 * tagged by @ViewInject with its view id, and getRId names the layout. Its fields parallel
 * Withdraw_frag under tx_ prefixes but add views such as all_withdraw, tx_money and tx_xiane, and
 * it has no bank-select or back image.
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

public class TiXian_frag extends AbstractViewHolder {

    @ViewInject(rid = R.id.jifen_intro)
    public TextView jifen_intro;

    @ViewInject(rid = R.id.tixian_intro)
    public TextView tixian_intro;

    @ViewInject(rid = R.id.all_withdraw)
    public TextView all_withdraw;

    /**
     * getText on an EditText returns an Editable, so reading an amount from this field means
     * converting its characters to a number.
     */
    @ViewInject(rid = R.id.tx_et_money)
    public EditText tx_et_money;

    @ViewInject(rid = R.id.tx_bank_img)
    public ImageView tx_bank_img;

    @ViewInject(rid = R.id.tx_bank_name)
    public TextView tx_bank_name;

    @ViewInject(rid = R.id.tx_bank_num)
    public TextView tx_bank_num;

    @ViewInject(rid = R.id.tx_money)
    public TextView tx_money;

    @ViewInject(rid = R.id.tx_xiane)
    public TextView tx_xiane;

    /**
     * tx_go plays the same slot as withdraw_btn_go in Withdraw_frag, and both are declared as
     * Button.
     */
    @ViewInject(rid = R.id.tx_go)
    public Button tx_go;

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


    /**
     * The layout ti_xian has no _frag suffix, unlike most layouts named by the other holders in
     * this package.
     */
    @Override
    public int getRId() {
        return R.layout.ti_xian;
    }
}
