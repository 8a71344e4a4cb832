/*
 * Renders a compact friend list in which each row shows only a circular avatar and the remark,
 * using its own row layout. convert binds those two views and forwards taps on item_view to the
 * registered OnItemClickListener with the bind-time position. The host decides what a tap does and
 * must register that listener before users can tap rows.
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
import com.jalnolio.app.bean.GuoXiaoQuanMyFriendsBean;

import java.util.List;

public class GuoXiaoQuanChildAdapter1 extends SuperBaseAdapter<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> {
    Context context;
public GuoXiaoQuanChildAdapter1(Context context, List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> data) {
    super(context, data);
    this.context = context;
}
    int intentType,type;

    /**
     * Held only for the setter; row binding never calls it.
     */
    private OnItemShouhouClickListener ononShouhouClickListener;
    private OnItemClickListener onItemClickListener;
    @Override
    protected void convert(BaseViewHolder holder, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean item, final int position) {
        ImageView iv_head=holder.getView(R.id.iv_head);
        TextView name = holder.getView(R.id.name);
       name.setText(item.getRemark());
        // Falls back to default_user_icon if the avatar URL fails, and crops the loaded bitmap
        // into a circle.
        Glide.with(context).load(item.getAvatar()).error(R.mipmap.default_user_icon).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head);
        LinearLayout item_view=holder.getView(R.id.item_view);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the listener without a null check, so setOnItemClickListener is a
                // precondition for tapping rows.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean item) {
        // Distinct row layout from the other friend adapters, so its views must include iv_head,
        // name and item_view.
        return R.layout.guoxiaoquan_my_friends_list_item1;
    }

    public interface OnItemShouhouClickListener {
        void onShouhouClick(int Position);
    }

    public void setOnShouhouClickListener ( OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }


    public interface OnItemClickListener {
        /**
         * RecyclerView的Item的点击事件
         */
        void onItemClick (int Position);

    }


    /**
     * Replaces any previously set listener; only one is held at a time.
     */
    public void setOnItemClickListener (OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
