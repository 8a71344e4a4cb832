/*
 * Pairs the frag_login layout with its input fields and the shared action bar and include_ block.
 * Three EditText fields take user input, while login_tv_login and login_code are TextViews. From
 * actionbar_tv_title to include_ll_record, the fields match LimiteXplain_frag, Lottery_frag and
 * MyBank_frag by id and type. getRId returns the layout id used with these annotations.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Login_frag extends AbstractViewHolder{


    @Override
    public int getRId() {
        return R.layout.frag_login;
    }

    @ViewInject(rid = R.id.login_tv_login)
    public TextView login_tv_login;

    /**
     * login_et_phone, login_et_code and login_et_invite are the only EditText fields in this
     * document, so this holder alone reads typed text.
     */
    @ViewInject(rid = R.id.login_et_phone)
    public EditText login_et_phone;

    @ViewInject(rid = R.id.login_et_code)
    public EditText login_et_code;

    @ViewInject(rid = R.id.login_et_invite)
    public EditText login_et_invite;

    /**
     * A TextView rather than a Button, so any tap handling is attached to it as a plain view.
     */
    @ViewInject(rid = R.id.login_code)
    public TextView login_code;


    /**
     * The shared action bar block starts here. Its id names match the other page holders, so R.id
     * values line up only if each layout keeps the same ids.
     */
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;

    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;

    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;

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

    /**
     * The only RelativeLayout in the block; changing its type in the layout means changing it here
     * as well.
     */
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;

    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;

}
