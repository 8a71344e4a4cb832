/*
 * Binds income entries to rows that all use one layout, and gives each row an id equal to its
 * position. For every row, convert writes the same fixed text into order_num, whatever the item
 * holds.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.EarningDetailInfo;

import java.util.List;

public class EarningDetailAdapter extends SuperBaseAdapter<EarningDetailInfo.DataBean.IncomeInfoBean> {

    /**
     * Holds a listener that takes a row position and an ImageView. Only setOnItemClickListener
     * assigns it.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos, ImageView imageView);
    }
    Context context;

    public EarningDetailAdapter(Context context, List<EarningDetailInfo.DataBean.IncomeInfoBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, EarningDetailInfo.DataBean.IncomeInfoBean item, int position) {
        TextView order_num = (TextView) holder.getView(R.id.order_num);
        TextView time = (TextView) holder.getView(R.id.time);
        TextView earnMoneyTxt = (TextView) holder.getView(R.id.earn_money_txt);
        TextView balanceTxt = (TextView) holder.getView(R.id.balance_txt);

        order_num.setText("订单编号：21312314143");
    }

    @Override
    protected int getItemViewLayoutId(int position, EarningDetailInfo.DataBean.IncomeInfoBean item) {
        return R.layout.earning_detail_list_item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ITEM点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
