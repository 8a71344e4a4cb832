/*
 * Shows a list of friend entries, each as a remark text and a circular avatar. A tap on a row is
 * reported to the registered item-click listener with that row's position.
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
import com.jalnolio.app.bean.GuoXiaoQuanMyFriendsBean;

import java.util.List;

public class AdapterAddZhiBou2 extends SuperBaseAdapter<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> {

    /**
     * Passed to the base class and reused as the Glide context for avatar loads.
     */
    Context context;
    private OnItemClickListener onItemClickListener;
    private AdapterAddZhiBou2.OnItemShouhouClickListener ononShouhouClickListener;
    int intentType;
    int type;

    public AdapterAddZhiBou2(Context context, List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean data, final int position) {
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        TextView name = (TextView) holder.getView(R.id.name);
        name.setText(data.getRemark());

        // Loads the avatar URL cropped to a circle. If the load fails, the default user icon is
        // shown instead.
        Glide.with(context)
                .load(data.getAvatar())
                .error(R.mipmap.default_user_icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_head);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        // setOnItemClickListener must be called before rows can be tapped, because onClick invokes
        // the listener without checking it.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value convert received when this row was bound. A row rebound at
                // another index gets a fresh listener that replaces this one, so a row last bound
                // with position 4 reports 4.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean item) {
        // Every item uses the same row layout, whatever its position or data.
        return R.layout.add_zhibou_list_item;
    }

    public interface OnItemShouhouClickListener {
        void onShouhouClick(int pos);
    }

    public void setOnShouhouClickListener(OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
