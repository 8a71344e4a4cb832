/*
 * Binds favorite products to rows of product_collect_list_item, showing name, collect count, price
 * and image, and opens the product screen when a row is tapped. An edit flag shows or hides each
 * row's checkbox. Selection is stored on the item itself, so it survives recycling and can be read
 * back from the list. A checkbox tap flips the item's flag, tells the item-click listener the
 * position and redraws every row.
 */
package com.jalnolio.app.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductCollectBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class ProductCollectAdapter extends SuperBaseAdapter<ProductCollectBean.ResultBean.FavoritesListBean> {
    Context context;
    /**
     * Edit-mode flag: 1 shows the checkboxes and any other value hides them. setBianji does not
     * refresh, so callers must notify the adapter for a change to appear.
     */
    private int bianji = 0;
    public ProductCollectAdapter(Context context, List<ProductCollectBean.ResultBean.FavoritesListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ProductCollectBean.ResultBean.FavoritesListBean item, final int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_count = holder.getView(R.id.kucun);
        ImageView product_img = holder.getView(R.id.product_icon);
        LinearLayout home_list_item_view = holder.getView(R.id.item_view);
        CheckBox check_item = holder.getView(R.id.check_item);
        check_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selection stored on the item.
                if (!item.isSelect()) {
                    item.setSelect(true);

                } else {
                    item.setSelect(false);
                }

                // onItemClickListener must be set before any checkbox is tapped, because it is
                // called here without a null check. It runs after the flag has changed.
                onItemClickListener.onItemClick(position);
                // Rebinds all rows, so every checkbox is set again from its item's flag.
                notifyDataSetChanged();

            }
        });
        product_name.setText(item.getGoods_name());
        product_count.setText(item.getGoods_collect() + "人收藏");
        product_price.setText("￥" + item.getGoods_price());

        if (bianji == 1) {
            check_item.setVisibility(View.VISIBLE);
        } else {
            check_item.setVisibility(View.GONE);
        }

        // Set from the model on every bind, because a recycled checkbox would otherwise keep the
        // previous row's check.
        if(item.isSelect()){
            check_item.setChecked(true);
        }else {
            check_item.setChecked(false);
        }

        RequestOptions requestOptions=new RequestOptions();
        requestOptions.optionalTransform(new GlideRoundTransform(context,5));
        // A failed image load shows product_null_icon.
        requestOptions.error(R.mipmap.product_null_icon);

        Glide.with(context)
                .load(item.getGoods_image_url())
                .apply(requestOptions)
                .into(product_img);

        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The goods id is sent as a String under "id".
                intent.putExtra("id", item.getGoods_id() + "");
                ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int i, ProductCollectBean.ResultBean.FavoritesListBean model) {
        return R.layout.product_collect_list_item;
    }

    public void addAll(List<ProductCollectBean.ResultBean.FavoritesListBean> mList) {
        // Replaces the list reference as given, without copying it and without notifying. Callers
        // must call notifyDataSetChanged afterwards.
        mData=mList;
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public int getBianji() {
        return bianji;
    }

    public void setBianji(int bianji) {
        this.bianji = bianji;
    }
}
