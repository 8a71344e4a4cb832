/*
 * Holds the widgets of the purchase screen: a back icon, a pay action, an order ListView with an
 * empty-state panel, and text fields for the amount, name, countdown, payment wording and rate. It
 * has none of the shared actionbar or include_ header fields.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Buy_frag extends AbstractViewHolder {

    @ViewInject(rid = R.id.buy_frag_back)
    public ImageView buy_frag_back;//返回上一页
    @ViewInject(rid = R.id.buy_frag_go)
    public TextView buy_frag_go;//立即支付
    @ViewInject(rid = R.id.buy_frag_list)
    public ListView buy_frag_list;//订单列表
    /**
     * Kept alongside the ListView so the two can be shown in turn, depending on whether there are
     * orders.
     */
    @ViewInject(rid = R.id.ll_no_data)
    public LinearLayout ll_no_data;//订单为空时的提示
    @ViewInject(rid = R.id.buy_frag_money)
    public TextView buy_frag_money;//支付金额

    @ViewInject(rid = R.id.buy_frag_name)
    public TextView buy_frag_name;//支付名称

    @ViewInject(rid = R.id.buy_frag_time)
    public TextView buy_frag_time;//倒计时

    @ViewInject(rid = R.id.buy_frag_zhifu)
    public TextView buy_frag_zhifu;//支付方式文案

    @ViewInject(rid = R.id.buy_frag_apr)
    public TextView buy_frag_apr;//年化利率

    /**
     * Returns buy_frag as the layout these ids come from.
     */
    @Override
    public int getRId() {
        return R.layout.buy_frag;
    }
}
