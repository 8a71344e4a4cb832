/*
 * Binds one detail entry per row of my_order_parent_list_item1, writing its type text, creation
 * time and num into three TextViews. No click handlers are attached to the row.
 */
package com.jalnolio.app.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ShouHuMingXiBean;

import java.util.List;

public class MyProductOrderAdapter1 extends SuperBaseAdapter<ShouHuMingXiBean.ContentBean.ListBean> {
    Context context;

    public MyProductOrderAdapter1(Context context, List<ShouHuMingXiBean.ContentBean.ListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ShouHuMingXiBean.ContentBean.ListBean item, final int position) {
        TextView tv_1=holder.getView(R.id.tv_1);
        TextView tv_time=holder.getView(R.id.tv_time);
        TextView tv_sum=holder.getView(R.id.tv_sum);
      tv_1.setText(item.getType_text());
      tv_time.setText(item.getCreated_at());
      tv_sum.setText(item.getNum());



    }

    @Override
    protected int getItemViewLayoutId(int position, ShouHuMingXiBean.ContentBean.ListBean item) {
        return R.layout.my_order_parent_list_item1;
    }

    private OnItemClickListener onItemClickListener;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
