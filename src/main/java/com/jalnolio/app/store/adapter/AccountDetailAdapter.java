/*
 * Turns income entries from an earning-detail response into list rows, each inflated from one
 * layout. The base SuperBaseAdapter calls getItemViewLayoutId to choose that layout and then
 * convert to fill it. convert looks up four text views but writes only the order-number view, with
 * the same text on every row, so the entry passed in does not change what appears.
 */
package com.jalnolio.app.store.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.EarningDetailInfo;

import java.util.List;

public class AccountDetailAdapter extends SuperBaseAdapter<EarningDetailInfo.DataBean.IncomeInfoBean> {
    Context context;
    private OnItemClickListener onItemClickListener;
    public AccountDetailAdapter(Context context, List<EarningDetailInfo.DataBean.IncomeInfoBean> lists) {
        super(context, lists);
        this.context = context;
    }
    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an entry's id shifts whenever entries are inserted or
        // removed above it.
        return position;
    }

    @Override
    protected int getItemViewLayoutId(int position, EarningDetailInfo.DataBean.IncomeInfoBean sectionsBean) {
        return R.layout.account_detail_list_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, EarningDetailInfo.DataBean.IncomeInfoBean data, int position) {
        TextView order_num = holder.getView(R.id.order_num);
        TextView time = holder.getView(R.id.time);
        TextView earnMoneyTxt = holder.getView(R.id.earn_money_txt);
        TextView balanceTxt = holder.getView(R.id.balance_txt);
        // Time, amount and balance views keep whatever the layout or the recycled holder last gave
        // them, since nothing here sets them.
        order_num.setText("余额提现到微信钱包");
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ImageView ima);
    }
    /**
     * Replaces any earlier callback; null clears it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
