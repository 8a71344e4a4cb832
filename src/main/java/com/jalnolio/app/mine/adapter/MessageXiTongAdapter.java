/*
 * Lists system messages, each row showing the creation time, the title and the content text of one
 * message. The library takes the single row layout from getItemViewLayoutId and fills it in
 * convert. The rows wire no clicks, so they are display-only. addData swaps the backing list, and
 * the caller must refresh the adapter afterwards.
 */
package com.jalnolio.app.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MessageXiTongBean;

import java.util.List;

public class MessageXiTongAdapter extends SuperBaseAdapter<MessageXiTongBean.ResultBean.ListBean> {
    /**
     * Stored from the constructor; binding here needs no Context because only text is set.
     */
    Context context;

    public MessageXiTongAdapter(Context context, List<MessageXiTongBean.ResultBean.ListBean> data) {
        super(context, data);
        this.context = context;

    }
    @Override
    protected void convert(BaseViewHolder holder, MessageXiTongBean.ResultBean.ListBean item, final int position) {
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView order_intro = holder.getView(R.id.order_intro);
        TextView shop_name = holder.getView(R.id.shop_name);
        // create_time is shown as received, with no formatting applied here.
        tv_time.setText(item.getCreate_time());
        order_intro.setText(item.getTitle());
        // The content text goes into a view whose id is shop_name, so layout edits must keep that
        // id.
        shop_name.setText(item.getContent());
    }

    @Override
    protected int getItemViewLayoutId(int position, MessageXiTongBean.ResultBean.ListBean item) {
        return R.layout.xitong_list_item;
    }

    /**
     * Assigns the caller's list as the new data rather than merging, so earlier items disappear
     * once the adapter is notified.
     */
    public void addData(List<MessageXiTongBean.ResultBean.ListBean> mList1) {

        mData = mList1;
    }


    /**
     * These callbacks are only kept by the setters; convert wires no click handlers to call them.
     */
    private MessageXiTongAdapter.OnItemCancelClickListener itemCancelClickListener;
    private MessageXiTongAdapter.OnItemPayClickListener itemPayClickListener;
    private MessageXiTongAdapter.OnItemClickListener onItemClickListener;



    public interface OnItemCancelClickListener {
        void onCancle(int Position);
    }

    public interface OnItemPayClickListener {
        void onPay(int Position);
    }

    public void setItemCancelClickListener(MessageXiTongAdapter.OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(MessageXiTongAdapter.OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }


    public interface OnItemClickListener {
        /**
         * RecyclerView的Item的点击事件
         */
        void onItemClick (int Position);

    }


    public void setOnItemClickListener (MessageXiTongAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
