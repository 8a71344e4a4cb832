/*
 * Shows store goods as product cards, each bound from one goods-list entry of a store goods
 * response. convert fills the name, the sold count, the current price and a struck-through market
 * price. It loads the goods image with Glide, using a rounded-corner transform and an error image.
 * The whole card then opens ProductDetailAct, with the goods id passed as an extra named "id";
 * that tap navigates directly rather than through the registered callback.
 */
package com.jalnolio.app.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.StoreGoodsListInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class MyStoreAllListAdapter extends SuperBaseAdapter<StoreGoodsListInfo.ResultBean.GoodsListBean> {
    Context context;
    private OnItemClickListener onItemClickListener;
    public MyStoreAllListAdapter(Context context, List<StoreGoodsListInfo.ResultBean.GoodsListBean> lists) {
        super(context, lists);
        this.context = context;
    }
    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow list order, not goods identity.
        return position;
    }

    @Override
    protected int getItemViewLayoutId(int position, StoreGoodsListInfo.ResultBean.GoodsListBean sectionsBean) {
        return R.layout.home_list3;
    }

    @Override
    protected void convert(BaseViewHolder holder, final StoreGoodsListInfo.ResultBean.GoodsListBean item, int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_price_old = holder.getView(R.id.product_price_old);
        TextView product_count = holder.getView(R.id.product_count);
        ImageView product_img = holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = holder.getView(R.id.home_list_item_view);
        // For a null entry nothing is set, so the row keeps the text, image and click handler its
        // recycled views last held.
        if(item!=null){
            product_name.setText(item.getGoods_name());
            // Values are concatenated as returned; a sale count of 12 renders as 已售12件.
            product_count.setText("已售"+item.getGoods_salenum()+"件");
            // No number formatting is applied, so a price getter returning 99.5 shows as ￥99.5,
            // not ￥99.50.
            product_price.setText("￥"+item.getGoods_price());
            product_price_old.setText("￥"+item.getGoods_marketprice());
            // setFlags replaces every flag on this paint with just these two, so the market price
            // is drawn struck through and antialiased, and any other flag it had is cleared.
            product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            RequestOptions options =new RequestOptions();
            options.optionalTransform(new GlideRoundTransform(context, 5));
            options.error(R.mipmap.nodata_img);
            // Glide ties the request to its target view, so binding a recycled ImageView replaces
            // its earlier load. If loading fails, nodata_img is shown.
            Glide.with(context).load(item.getGoods_image_url()).apply(options).into(product_img);
            home_list_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Concatenating with "" makes the extra a String, whatever type the id getter
                    // returns.
                    intent.putExtra("id", item.getGoods_id() + "");
                    // The context is cast to Activity, so this adapter must be built with an
                    // Activity. Any other Context throws ClassCastException on the first tap.
                    ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(MyStoreAllListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
