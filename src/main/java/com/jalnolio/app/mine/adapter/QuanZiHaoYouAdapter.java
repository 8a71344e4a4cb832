/*
 * Binds each friend item into one fixed row layout. The remark goes into the name view, and Glide
 * loads the avatar URL with a circular crop and a fallback drawable on error. A tap on the row
 * container is passed to the listener registered through setOnItemClickListener as the row's
 * adapter position. That listener must be set before any row can be tapped, because the click
 * handler calls it directly.
 */
package com.jalnolio.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.QuanZiFriendsBean;

import java.util.List;

public class QuanZiHaoYouAdapter extends SuperBaseAdapter<QuanZiFriendsBean.ResultBean.ListBean.ItemsBean> {
    Context context;
    int intentType;
    int type;

    public QuanZiHaoYouAdapter(Context context, List<QuanZiFriendsBean.ResultBean.ListBean.ItemsBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuanZiFriendsBean.ResultBean.ListBean.ItemsBean item, int position) {
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        TextView name = holder.getView(R.id.name);
        name.setText(item.getRemark());
        Glide.with(context)
                .load(item.getAvatar())
                .error(R.mipmap.nodata_img)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_head);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when convert runs, so the listener receives the index
                // this row had at its last bind.
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, QuanZiFriendsBean.ResultBean.ListBean.ItemsBean item) {
        // Every item uses the same layout, whatever its position or content.
        return R.layout.guoxiaoquan_my_friends_list_item1;
    }
    private OnItemShouhouClickListener ononShouhouClickListener;
    public interface OnItemShouhouClickListener {
        void onShouhouClick(int position);
    }


    public void setOnShouhouClickListener(OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }

    /**
     * Read by the row click handler at tap time and null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * The callback receives only the adapter position, so the host looks the item up in its own
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
