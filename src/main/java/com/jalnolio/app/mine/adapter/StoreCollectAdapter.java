/*
 * Binds favourited stores to a fixed row showing the store name and the goods count wrapped in
 * fixed prefix and suffix text. The store avatar is loaded by Glide with rounded corners. A row
 * tap is forwarded as the adapter position to an optional listener.
 */
package com.jalnolio.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CollectsStroeListBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class StoreCollectAdapter extends SuperBaseAdapter<CollectsStroeListBean.ResultBean.FavoritesListBean> {
    Context context;
    private TagFlowLayout store_lable;

    public StoreCollectAdapter(Context context, List<CollectsStroeListBean.ResultBean.FavoritesListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectsStroeListBean.ResultBean.FavoritesListBean item, int position) {
        TextView store_name = (TextView) holder.getView(R.id.store_name);
        TextView sell_num = (TextView) holder.getView(R.id.sell_num);
        ImageView store_icon = (ImageView) holder.getView(R.id.store_icon);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        store_name.setText(item.getStore_name());
        // The count is string-concatenated, so a count of 12 yields the prefix, then "12", then
        // the suffix.
        sell_num.setText("最近上新" + item.getGoods_count() + "件");

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.fulichatu3);
        // RoundedCorners takes its radius in pixels, so the 5-pixel rounding does not scale with
        // screen density.
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(5));
        Glide.with(context)
                .load(item.getStore_avatar_url())
                .apply(options1)
                .into(store_icon);
        // The listener is set on every bind so that the captured position matches the item now
        // shown in the recycled row.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check means taps are ignored until setOnItemClickListener is called.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, CollectsStroeListBean.ResultBean.FavoritesListBean item) {
        // Every store row uses the same layout.
        return R.layout.store_collect_list_item;
    }
    /**
     * Read at tap time, so it can be set or replaced after rows are bound.
     */
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
