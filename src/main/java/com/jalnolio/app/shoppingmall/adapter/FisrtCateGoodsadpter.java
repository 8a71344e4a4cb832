/*
 * Binds goods from a search result as product cards. Each card shows the name, units sold,
 * promotion price, market price struck through and a rounded product image. Every bound card is
 * clickable and opens ProductDetailAct with the goods id as the "id" string extra. Content is
 * written only for a non-null item. The context must be an Activity, because it is cast to one
 * when a card is tapped.
 */
package com.jalnolio.app.shoppingmall.adapter;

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
import com.jalnolio.app.bean.SearchResultBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class FisrtCateGoodsadpter extends SuperBaseAdapter<SearchResultBean.ResultBean.GoodsListBean> {
    Context context;
    List<SearchResultBean.ResultBean.GoodsListBean> mList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public FisrtCateGoodsadpter(Context context, List<SearchResultBean.ResultBean.GoodsListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultBean.ResultBean.GoodsListBean item, int position) {
        TextView product_name = (TextView) holder.getView(R.id.product_name);
        TextView product_price = (TextView) holder.getView(R.id.product_price);
        TextView product_price_old = (TextView) holder.getView(R.id.product_price_old);
        TextView product_count = (TextView) holder.getView(R.id.product_count);
        ImageView product_img = (ImageView) holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = (LinearLayout) holder.getView(R.id.home_list_item_view);
        // A null item skips every setter and the click listener, so the card keeps whatever its
        // recycled views last held.
        if (item != null) {
            product_name.setText(item.getGoods_name());
            // Units sold sit between a fixed prefix and suffix; a salenum of 12 shows the prefix,
            // 12, then the suffix.
            product_count.setText("已售" + item.getGoods_salenum() + "件");
            // The promotion price is shown as the main price with the ￥ sign, while the market
            // price below is struck through, so the card reads as a discount.
            product_price.setText("￥" + item.getGoods_promotion_price());
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.nodata_img);
            // optionalTransform rounds only resources it knows how to transform and leaves other
            // types as loaded; nodata_img covers failed loads.
            requestOptions.optionalTransform(new GlideRoundTransform(context,3));
            Glide.with(context).load(item.getGoods_image_url()).apply(requestOptions).into(product_img);
            product_price_old.setText("￥" + item.getGoods_marketprice());
            // setFlags replaces the paint's whole flag set rather than adding to it, leaving
            // exactly strike-through and anti-aliasing on; it is reapplied on each bind of a
            // non-null item.
            product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            
            // Set on every bind, so a recycled card opens the goods it currently shows.
            home_list_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The goods id is concatenated into a String, so ProductDetailAct must read
                    // "id" as a string.
                    intent.putExtra("id", "" + item.getGoods_id());
                    ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
                }
            });
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, SearchResultBean.ResultBean.GoodsListBean item) {
        return R.layout.home_list3;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
