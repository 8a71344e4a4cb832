/*
 * Binds the widgets of the chong_zhi screen: the shared actionbar and include_ header fields, the
 * card's icon, tail number and bank name, a balance line with a limit note, an amount input and
 * the submit Button. Each field gets its view through a @ViewInject id, and the class declares no
 * initializer, so each field is null until assigned.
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

/**
 * 充值
 */
public class ChongZhi_frag extends AbstractViewHolder {
    /**
     * Shared actionbar ids, identical to those in the other _frag holders.
     */
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;
    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    /**
     * The nine include_ header ids. They are declared here even though this screen's own content
     * fields start further down.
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


    /**
     * The cz_ ids from here on are specific to this screen's content area.
     */
    @ViewInject(rid = R.id.cz_bank_img)//银行图标
    public ImageView cz_bank_img;

    @ViewInject(rid = R.id.cz_bank_num)//尾号银行卡
    public TextView cz_bank_num;
    @ViewInject(rid = R.id.cz_bank_name)//银行名字
    public TextView cz_bank_name;

    @ViewInject(rid = R.id.cz_money)//可用余额
    public TextView cz_money;
    @ViewInject(rid = R.id.cz_xiane)//可用余额右侧的限额文案
    public TextView cz_xiane;
    /**
     * The only Button; all other controls here are text or image views.
     */
    @ViewInject(rid = R.id.cz_go)//"立即充值"
    public Button cz_go;

    /**
     * The amount comes in as text from this EditText, so whatever reads it has to parse the string
     * into a number.
     */
    @ViewInject(rid = R.id.cz_et_money)//充值金额输入框
    public EditText cz_et_money;

    @Override
    public int getRId() {
        // Returns chong_zhi, a layout name that does not carry the _frag suffix of the class.
        return R.layout.chong_zhi;
    }

}
