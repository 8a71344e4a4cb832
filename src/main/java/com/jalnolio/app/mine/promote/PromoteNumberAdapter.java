/*
 * Renders one promoted member per row: the name, a circle-cropped avatar loaded with Glide that
 * falls back to a default icon on error, and a registration time line. Every row uses the same
 * layout. A row click reports its position to an optional listener set through
 * setOnItemClickListener.
 */
package com.jalnolio.app.mine.promote;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PromoteMenmberBean;

import java.util.List;

public class PromoteNumberAdapter extends SuperBaseAdapter<PromoteMenmberBean.ResultBean.ListBean> {
    /**
     * Kept for Glide, which loads each avatar in this context.
     */
    Context context;
    /**
     * Optional; it is read at click time, so a listener set after binding still receives clicks.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PromoteNumberAdapter(Context context, List<PromoteMenmberBean.ResultBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PromoteMenmberBean.ResultBean.ListBean item, final int position) {
        TextView store_name = (TextView) holder.getView(R.id.user_name);
        TextView user_intro = (TextView) holder.getView(R.id.user_intro);
        ImageView user_icon = (ImageView) holder.getView(R.id.user_icon);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        store_name.setText(item.getMember_name());
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        options.error(R.mipmap.default_user_icon);
        // Glide loads the avatar into the row's image view, showing the default icon if the load
        // fails.
        Glide.with(context).load(item.getMember_avatar()).apply(options).into(user_icon);
        user_intro.setText("注册时间：" + item.getMember_addtime());
        // A new listener is set at each bind, so a recycled row reports the position from its
        // latest bind.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, row clicks do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, PromoteMenmberBean.ResultBean.ListBean item) {
        // Every row uses the same layout whatever the item, so all rows share one view type.
        return R.layout.promote_num_list_item;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
