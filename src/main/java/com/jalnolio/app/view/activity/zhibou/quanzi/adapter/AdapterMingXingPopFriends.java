/*
 * Binds each friend item to a row in one fixed layout, showing the item's remark as the label and
 * its avatar as a circle-cropped image. Tapping the row passes the row's position to the listener
 * set through setOnItemClickListener, so that listener must be registered before any row is
 * tapped.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi.adapter;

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

public class AdapterMingXingPopFriends extends SuperBaseAdapter<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> {

    Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemShouhouClickListener ononShouhouClickListener;
    int type;
    int intentType;

    /**
     * The context goes to the superclass and is also kept here, because Glide needs it in convert.
     */
    public AdapterMingXingPopFriends(Context context, List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean item, int position) {

        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        TextView bt_name = (TextView) holder.getView(R.id.name);

        // The label comes from getRemark, not from any other name field of the item.
        bt_name.setText(item.getRemark());

        // Glide crops the avatar to a circle; if the load fails, the default user icon is shown
        // instead.
        Glide.with(context).load(item.getAvatar()).error(R.mipmap.default_user_icon).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head);

        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the row is bound, so the listener gets the index the
                // row had at that bind.
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean item) {
        // The position and item are ignored, so every row inflates the same item layout.
        return R.layout.guoxiaoquan_my_friends_list_item1;
    }

    public void setOnShouhouClickListener(OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

    }

    public interface OnItemShouhouClickListener {

        void onShouhouClick(int position);

    }

}
