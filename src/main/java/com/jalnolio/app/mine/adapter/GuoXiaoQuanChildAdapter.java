/*
 * Shows a friend list in which each item becomes a row with a circular avatar, the remark as the
 * main name and the nickname beneath it. convert fills the row and forwards a tap on item_view to
 * the OnItemClickListener with the bound position, leaving the response to the host screen.
 * Because the click handler calls the listener directly, setOnItemClickListener has to be called
 * before any row can be tapped.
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

public class GuoXiaoQuanChildAdapter extends SuperBaseAdapter<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> {
    Context context;
public GuoXiaoQuanChildAdapter(Context context, List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> data) {
    super(context, data);
    this.context = context;
}
    int intentType,type;

    /**
     * Stored by setOnShouhouClickListener; convert reports taps only through onItemClickListener.
     */
    private OnItemShouhouClickListener ononShouhouClickListener;
    private OnItemClickListener onItemClickListener;
    @Override
    protected void convert(BaseViewHolder holder, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean item, final int position) {
        TextView name = holder.getView(R.id.name);
        TextView nick_name = holder.getView(R.id.nick_name);
        TextView view1 = holder.getView(R.id.buttom1);
        ImageView iv_head=holder.getView(R.id.iv_head);
       name.setText(item.getRemark());
       nick_name.setText(item.getNickname());
        // When the avatar cannot be loaded Glide shows default_user_icon; CircleCrop trims the
        // bitmap to a circle before display.
        Glide.with(context).load(item.getAvatar()).error(R.mipmap.default_user_icon).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head);
        LinearLayout item_view=holder.getView(R.id.item_view);
        // The position reported is the one captured at bind time, so after inserts or removes
        // without a rebind it can point at a different item.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean item) {
        // Same row layout for every friend.
        return R.layout.guoxiaoquan_my_friends_list_item;
    }

    public interface OnItemShouhouClickListener {
        void onShouhouClick(int Position);
    }

    /**
     * Only records the callback; nothing in convert triggers it.
     */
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
     * Must be set before rows are shown, since the row click handler dereferences this listener
     * unconditionally.
     */
    public void setOnItemClickListener (OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
