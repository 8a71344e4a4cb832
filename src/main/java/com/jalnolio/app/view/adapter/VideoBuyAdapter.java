/*
 * Binds each VIP spec into videobuy_list_item. Each row shows the spec's month count with a
 * suffix, a member label built from its name, and its money as plain text. A tap anywhere on the
 * row goes to the OnItemClickListener with only the bound position, so the caller looks the spec
 * up in its own list.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.VideoVipDetailBean;

import java.util.List;

public class VideoBuyAdapter extends SuperBaseAdapter<VideoVipDetailBean.DataBean.SpecBean> {
    Context context;
    public VideoBuyAdapter(Context context, List<VideoVipDetailBean.DataBean.SpecBean> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoVipDetailBean.DataBean.SpecBean item, final int position) {
        TextView month=holder.getView(R.id.month);
        TextView card_txt=holder.getView(R.id.card_txt);
        TextView price=holder.getView(R.id.price);
        TextView view=holder.getView(R.id.buy_btn);
        RelativeLayout item_view=holder.getView(R.id.item_view);
        month.setText(item.getMonth()+"个月");
        card_txt.setText("会员"+item.getName());
        // Concatenating with an empty string turns the money value into text.
        price.setText(item.getMoney()+"");
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null until setOnItemClickListener is called, and taps before
                // that do nothing.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, VideoVipDetailBean.DataBean.SpecBean data) {
        return  R.layout.videobuy_list_item;
    }
    private OnItemClickListener onItemClickListener;

    /**
     * Replaces any earlier listener, and passing null turns row taps off again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemExChangeClickListener) {
        this.onItemClickListener = onItemExChangeClickListener;
    }
    public interface  OnItemClickListener {
        /**
         * The position given is the adapter position captured when the row was last bound.
         */
        void onItemClick(int position);

    }
}
