/*
 * Shows the tracking events of one shipment, one wuliu_detal_list_item row per express record,
 * with its acceptance time and station text. Rows have no click handling. The listener fields and
 * setters match WuLiuAdapter's, but convert uses none of them. Data comes in through the
 * constructor or addData, and notifying the adapter is left to the caller.
 */
package com.jalnolio.app.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.WuLiuListDetailBean;

import java.util.List;

public class WuLiuDetailAdapter extends SuperBaseAdapter<WuLiuListDetailBean.ResultBean.DataBean.ExpressDataBean> {
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    /**
     * Stored on construction but not used by convert.
     */
    Context context;
    private OnItemClickListener onItemClickListener;

    public WuLiuDetailAdapter(Context context, List<WuLiuListDetailBean.ResultBean.DataBean.ExpressDataBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * The wuliu_btn and order_btn2 ids serve here as plain text fields. The first holds the time
     * of the tracking event and the second its station description.
     */
    @Override
    protected void convert(BaseViewHolder holder, WuLiuListDetailBean.ResultBean.DataBean.ExpressDataBean item, int position) {


        TextView wuliu_btn = (TextView) holder.getView(R.id.wuliu_btn);
        TextView order_btn2 = (TextView) holder.getView(R.id.order_btn2);

        wuliu_btn.setText(item.getAcceptTime());
        order_btn2.setText(item.getAcceptStation());

    }

    @Override
    protected int getItemViewLayoutId(int position, WuLiuListDetailBean.ResultBean.DataBean.ExpressDataBean item) {
        return R.layout.wuliu_detal_list_item;
    }

    /**
     * Swaps in the caller's list reference instead of merging. Call notifyDataSetChanged afterward
     * so the new events are drawn.
     */
    public void addData(List<WuLiuListDetailBean.ResultBean.DataBean.ExpressDataBean> mList1) {
        this.mData = mList1;
    }

    //    取消订单
    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    //    支付
    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    //    取消订单
    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }


    //    支付
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
