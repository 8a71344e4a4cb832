/*
 * Binds the widgets of a two-step password recovery screen: the shared actionbar and include_
 * header, a first step with a phone label and a next control inside foeget_paypwd_one, and a
 * second step with a phone label, code input, code request and confirm control. The second step's
 * widgets are followed by the foeget_paypwd_two container. getRId returns forget_pwd_frag.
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
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 忘记密码
 */
public class ForgetPwd_frag extends AbstractViewHolder {
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;
    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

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
     * A TextView rather than an EditText, so the phone number is shown here, not typed in.
     */
    @ViewInject(rid = R.id.forget_paypwd_iphone)
    public TextView forget_paypwd_iphone;

    /**
     * The next control is a TextView, not a Button.
     */
    @ViewInject(rid = R.id.forget_paypwd_next)
    public TextView forget_paypwd_next;


    /**
     * AutoLinearLayout container for the first step. The foeget_ spelling is part of the id, so
     * the field name and R.id must stay exactly as written.
     */
    @ViewInject(rid = R.id.foeget_paypwd_one)
    public AutoLinearLayout foeget_paypwd_one;

    //验证码
    @ViewInject(rid = R.id.forget_code_iphone)
    public TextView forget_code_iphone;

    /**
     * Only input field in the holder, and it keeps the foeget_ id spelling.
     */
    @ViewInject(rid = R.id.foeget_paypwd_code)
    public EditText foeget_paypwd_code;

    @ViewInject(rid = R.id.forget_code_get)
    public TextView forget_code_get;

    @ViewInject(rid = R.id.forget_paypwd_go)
    public TextView forget_paypwd_go;



    /**
     * Container of the second step, the counterpart of foeget_paypwd_one.
     */
    @ViewInject(rid = R.id.foeget_paypwd_two)
    public AutoLinearLayout foeget_paypwd_two;





    @Override
    public int getRId() {
        // Layout that holds both step containers and all the ids above.
        return R.layout.forget_pwd_frag;
    }

}
