/*
 * Holds the repayment_frag screen as public TextView and LinearLayout fields, each tagged by
 * @ViewInject with the view id it stands for, plus getRId returning the layout constant. The class
 * has no logic of its own and only declares widget handles and the layout they belong to.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Repayment_frag extends AbstractViewHolder {

    @ViewInject(rid = R.id.repay_jie)
    public TextView repay_jie;

    @ViewInject(rid = R.id.repay_yinghuan)
    public TextView repay_yinghuan;

    @ViewInject(rid = R.id.repay_shengyu)
    public TextView repay_shengyu;

    @ViewInject(rid = R.id.repay_zong)
    public TextView repay_zong;

    @ViewInject(rid = R.id.repay_time)
    public TextView repay_time;

    @ViewInject(rid = R.id.repay_back)
    public LinearLayout repay_back;

    @ViewInject(rid = R.id.my_borrow_list)
    public TextView my_borrow_list;

    @ViewInject(rid = R.id.my_fangkuan_list)
    public TextView my_fangkuan_list;

    @ViewInject(rid = R.id.my_sign_add)
    public TextView my_sign_add;

    @ViewInject(rid = R.id.kefu_phone)
    public TextView kefu_phone;

    @ViewInject(rid = R.id.repay_plan_txt)
    public TextView repay_plan_txt;

    /**
     * ll_no_data uses the same id constant as the field of that name in SelectCoupon_frag, since
     * R.id values are shared across the whole app.
     */
    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;



    /**
     * The annotations name only view ids, never a layout, so this return value is the single place
     * that ties the holder to repayment_frag.
     */
    @Override
    public int getRId() {
        return R.layout.repayment_frag;
    }
}
