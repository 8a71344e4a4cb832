package com.jalnolio.app.view.viewholder;

import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

/**
 * Row holder for the points shop list (IntegralShopAdapter).
 */
public class integral_shop_listview_item extends AbstractViewHolder {
    /**
     * Every rid named below is looked up in this layout, so each id has to exist in it.
     */
    @Override
    public int getRId() {
        return R.layout.integral_shop_listview_item;
    }

    //红包券 / 加息券 / 实物
    @ViewInject(rid = R.id.type)
    public TextView type;

    @ViewInject(rid = R.id.count)
    public TextView count;

    @ViewInject(rid = R.id.expect_add)
    public TextView expect_add;

    //有效期
    @ViewInject(rid = R.id.duration)
    public TextView duration;

    /**
     * need_money and need_integral_txt are separate views, so a row can show a money amount and a
     * points amount side by side.
     */
    @ViewInject(rid = R.id.need_money)
    public TextView need_money;

    //所需积分
    @ViewInject(rid = R.id.need_integral_txt)
    public TextView need_integral_txt;
}
