/*
 * Lists notices for the user, with each row showing the message body and its time as a date plus
 * hours and minutes. Rows are display-only: binding fills two text views from each notice.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyMsgBean;
import com.jalnolio.app.utils.AppTools;

import java.util.List;

public class MyMsgAdapter extends SuperBaseAdapter<MyMsgBean.ResultBean.NoticeListBean> {
    Context context;
    private OnItemClickListener onItemClickListener;

    public MyMsgAdapter(Context context, List<MyMsgBean.ResultBean.NoticeListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyMsgBean.ResultBean.NoticeListBean item, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        TextView time = (TextView) holder.getView(R.id.time);
        LinearLayout view = (LinearLayout) holder.getView(R.id.item_view);
        title.setText(item.getMessage_body());
        // message_time must be a numeric string, or Long.parseLong throws NumberFormatException
        // while the row binds; AppTools.timestampTotime then formats it with the pattern
        // "yyyy-MM-dd HH:mm".
        time.setText(AppTools.timestampTotime(Long.parseLong(item.getMessage_time()), "yyyy-MM-dd HH:mm"));

    }

    @Override
    protected int getItemViewLayoutId(int position, MyMsgBean.ResultBean.NoticeListBean item) {
        return R.layout.my_msg_list_item;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
