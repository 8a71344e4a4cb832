/*
 * Binds the purchase_frag2 layout to public fields by view id, with getRId naming the layout. It
 * repeats the include_, actionbar_ and most purchase_ fields of Purchase_frag with the same ids,
 * swaps purchase_money for an EditText named money_edit, and adds purchase_view_bank,
 * purchase_view_balance, product_earing_txt, bank_select_img and balance_select_img. Field order
 * differs from Purchase_frag, which has no effect because each annotation, not the position,
 * carries the id.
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

public class Purchase_frag2 extends AbstractViewHolder{
        @Override
        public int getRId() {
            return R.layout.purchase_frag2;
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
    @ViewInject(rid = R.id.purchase_realname)
    public EditText purchase_realname;
    @ViewInject(rid = R.id.purchase_yue)
    public TextView purchase_yue;
    @ViewInject(rid = R.id.purchase_realname_num)
    public EditText purchase_realname_num;
    /**
     * money_edit is typed as EditText, so editable text can be read through this holder, unlike
     * the TextView purchase_money in Purchase_frag.
     */
    @ViewInject(rid = R.id.money_edit)
    public EditText money_edit;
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
    @ViewInject(rid = R.id.purchase_bank_name)
    public TextView purchase_bank_name;
    @ViewInject(rid = R.id.purchase_bank_et_name)
    public TextView purchase_bank_et_name;
    @ViewInject(rid = R.id.purchase_bank_et_num)
    public EditText purchase_bank_et_num;
    @ViewInject(rid = R.id.purchase_go)
    public Button purchase_go;

    /**
     * These two RelativeLayout containers appear only in this holder, one per id; the bank_yinc
     * fields below stay AutoLinearLayout as in Purchase_frag.
     */
    @ViewInject(rid = R.id.purchase_view_bank)
    public RelativeLayout purchase_view_bank;
    @ViewInject(rid = R.id.purchase_view_balance)
    public RelativeLayout purchase_view_balance;

    @ViewInject(rid = R.id.bank_yinc1)
    public AutoLinearLayout bank_yinc1;
    @ViewInject(rid = R.id.bank_yinc2)
    public AutoLinearLayout bank_yinc2;

    @ViewInject(rid = R.id.product_earing_txt)
    public TextView product_earing_txt;
    @ViewInject(rid = R.id.purchase_bank_num)
    public TextView purchase_bank_num;


    /**
     * purchase_bank_num and purchase_bank_img sit apart from the other bank fields here, but they
     * bind the same ids as in Purchase_frag.
     */
    @ViewInject(rid = R.id.purchase_bank_img)
    public ImageView purchase_bank_img;


    /**
     * bank_select_img and balance_select_img are two separate ImageViews; nothing in this class
     * ties their state together, so any relation between them is kept by code that uses the
     * holder.
     */
    @ViewInject(rid = R.id.bank_select_img)
    public ImageView bank_select_img;
    @ViewInject(rid = R.id.balance_select_img)
    public ImageView balance_select_img;
}
