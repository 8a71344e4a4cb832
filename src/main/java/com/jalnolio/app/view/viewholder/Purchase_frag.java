/*
 * Binds the purchase_frag layout to public fields by view id through ViewInject, with getRId
 * naming the layout. Next to the shared include_ and actionbar_ fields it holds the purchase_ text
 * inputs and labels, the bank image, name and number views, the purchase_go button and two
 * AutoLinearLayout containers, bank_yinc1 and bank_yinc2. Every field stays null until code
 * outside this class assigns it.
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
import com.zhy.autolayout.AutoLinearLayout;

public class Purchase_frag extends AbstractViewHolder{
        @Override
        public int getRId() {
            return R.layout.purchase_frag;
        }

        @ViewInject(rid = R.id.include_rl_bar)
        public RelativeLayout include_rl_bar;

        @ViewInject(rid = R.id.include_tv_tab1)
        public TextView include_tv_tab1;

        @ViewInject(rid = R.id.include_iv_left)
        public ImageView include_iv_left;

        @ViewInject(rid = R.id.include_iv_right)
        public ImageView include_iv_right;

        @ViewInject(rid = R.id.include_tv_cancel)
        public TextView include_tv_cancel;

        @ViewInject(rid = R.id.include_iv_btn)
        public ImageView include_iv_btn;

        @ViewInject(rid = R.id.include_tv_tab2)
        public TextView include_tv_tab2;

        @ViewInject(rid = R.id.include_ll_record)
        public LinearLayout include_ll_record;

        @ViewInject(rid = R.id.include_ll_top)
        public LinearLayout include_ll_top;

        @ViewInject(rid = R.id.actionbar_ll_left)
        public LinearLayout actionbar_ll_left;

        @ViewInject(rid = R.id.actionbar_tv_title)
        public TextView actionbar_tv_title;

        @ViewInject(rid = R.id.actionbar_ll_right)
        public LinearLayout actionbar_ll_right;

        @ViewInject(rid = R.id.actionbar_tv_right)
        public TextView actionbar_tv_right;
    /**
     * EditText and TextView fields are mixed in this block: only purchase_realname,
     * purchase_realname_num, purchase_realname_iphone and purchase_bank_et_num are typed as
     * EditText.
     */
    @ViewInject(rid = R.id.purchase_realname)
    public EditText purchase_realname;
    @ViewInject(rid = R.id.purchase_yue)
    public TextView purchase_yue;
    @ViewInject(rid = R.id.purchase_realname_num)
    public EditText purchase_realname_num;
    /**
     * purchase_money is a TextView here, while Purchase_frag2 binds an EditText named money_edit
     * at the same point in its list, so code moving between the two holders must handle each
     * separately.
     */
    @ViewInject(rid = R.id.purchase_money)
    public TextView purchase_money;
    @ViewInject(rid = R.id.purchase_realname_iphone)
    public EditText purchase_realname_iphone;
    @ViewInject(rid = R.id.purchase_shouyi)
    public TextView purchase_shouyi;
    @ViewInject(rid = R.id.purchase_realname_youhui)
    public TextView purchase_realname_youhui;
    @ViewInject(rid = R.id.purchase_fangshi)
    public TextView purchase_fangshi;
    @ViewInject(rid = R.id.purchase_xuanze)
    public TextView purchase_xuanze;
    @ViewInject(rid = R.id.purchase_bank_img)
    public ImageView purchase_bank_img;
    @ViewInject(rid = R.id.purchase_bank_name)
    public TextView purchase_bank_name;
    @ViewInject(rid = R.id.purchase_bank_num)
    public TextView purchase_bank_num;
    @ViewInject(rid = R.id.purchase_bank_et_name)
    public TextView purchase_bank_et_name;
    @ViewInject(rid = R.id.purchase_bank_et_num)
    public EditText purchase_bank_et_num;
    /**
     * purchase_go is the only Button field in this holder.
     */
    @ViewInject(rid = R.id.purchase_go)
    public Button purchase_go;

    /**
     * bank_yinc1 and bank_yinc2 are typed as AutoLinearLayout from the autolayout library, so the
     * layout must declare that class for these ids.
     */
    @ViewInject(rid = R.id.bank_yinc1)
    public AutoLinearLayout bank_yinc1;
    @ViewInject(rid = R.id.bank_yinc2)
    public AutoLinearLayout bank_yinc2;


}
