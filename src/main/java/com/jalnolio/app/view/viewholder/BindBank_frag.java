/*
 * Gives typed access to the widgets of the screen for binding a new bank card. It has the shared
 * actionbar and include_ header fields, then inputs for the holder's name, ID number and phone, a
 * verification code, and the card and branch details, plus two intro labels and the submit button.
 * Every field is public and non-final with no initializer, so it reads as null until assigned.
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
 * 绑定新银行卡
 */
public class BindBank_frag extends AbstractViewHolder {

	
	//actionbar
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
	
	
	
	
	//内容
	@ViewInject(rid = R.id.bind_realname)
	public EditText bind_realname;//姓名
	/**
	 * EditText, so the ID number is typed in directly rather than picked from a list.
	 */
	@ViewInject(rid = R.id.bind_realname_num)
	public EditText bind_realname_num;//身份证号码
	@ViewInject(rid = R.id.bind_realname_iphone)
	public EditText bind_realname_iphone;
	
	/**
	 * These two fields use login_ ids, not bind_ ones. The field names simply mirror those ids.
	 */
	@ViewInject(rid = R.id.login_et_code)
	public EditText login_et_code;
	/**
	 * Declared as a TextView rather than a Button, so callers get only the TextView API for the
	 * code trigger.
	 */
	@ViewInject(rid = R.id.login_code)
	public TextView login_code;
	/**
	 * Unlike the card-number and branch fields below, the bank name is a plain TextView, not an
	 * EditText.
	 */
	@ViewInject(rid = R.id.bind_bank_et_name)
	public TextView bind_bank_et_name;//银行
	@ViewInject(rid = R.id.bind_bank_et_num)
	public EditText bind_bank_et_num;//银行卡号
	@ViewInject(rid = R.id.bind_zhihang_et_num)
	public EditText bind_zhihang_et_num;//支行名称
	
	
	/**
	 * Plain labels shown beside the number and name inputs.
	 */
	@ViewInject(rid = R.id.num_intro)
	public TextView num_intro;
	@ViewInject(rid = R.id.name_intro)
	public TextView name_intro;
	/**
	 * Only Button in this holder.
	 */
	@ViewInject(rid = R.id.bind_go)
	public Button bind_go;
	
	
	@Override
	public int getRId() {
		// The bind_, login_ and header ids above are all expected inside activity_bind_bank.
		return R.layout.activity_bind_bank;
	}

}
