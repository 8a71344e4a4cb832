/*
 * Displays search result rows, each with a circular avatar. A tap on a row is forwarded to the
 * registered item-click listener with that row's position.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter;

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
import com.jalnolio.app.bean.SearchGuanLiYuanBean;

import java.util.List;

public class AdapterGuanLiYuanList extends SuperBaseAdapter<SearchGuanLiYuanBean.ContentBean> {

    Context context;
    private OnItemClickListener onItemClickListener;
    private AdapterGuanLiYuanList.OnItemShouhouClickListener ononShouhouClickListener;
    int intentType;
    int type;

    public AdapterGuanLiYuanList(Context context, List<SearchGuanLiYuanBean.ContentBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchGuanLiYuanBean.ContentBean data, final int position) {
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        TextView name = (TextView) holder.getView(R.id.name);


        // Falls back to the default user icon when the avatar load fails, and crops the image to a
        // circle.
        Glide.with(context)
                .load(data.getAvatar_img())
                .error(R.mipmap.default_user_icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_head);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so the captured position always matches the current binding.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called first, because the listener is
                // invoked without a null check.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, SearchGuanLiYuanBean.ContentBean item) {
        // All items share one row layout.
        return R.layout.guanli_yuan_list_item;
    }

    public interface OnItemShouhouClickListener {
        void onShouhouClick(int pos);
    }

    public void setOnShouhouClickListener(AdapterGuanLiYuanList.OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Registers the receiver for row taps. A later call replaces the earlier listener.
     */
    public void setOnItemClickListener(AdapterGuanLiYuanList.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


}
