/*
 * Binds each recently listed product from ShopBean into a home_list3 row of a SuperBaseAdapter
 * list. The base class supplies the holder and item, and convert fills in the name, sold count,
 * current price, struck-through market price and a Glide image. A tap on the row opens
 * ProductDetailAct with the goods id. The Context given to the constructor is kept for Glide and
 * is cast to Activity when navigating, so the adapter must be built with an Activity context or
 * the tap throws a ClassCastException.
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
import com.jalnolio.app.bean.ShopBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class TuijianNewAdapter extends SuperBaseAdapter<ShopBean.ResultBean.RecentlyProductsBean> {
    Context context;
    private TuijianNewAdapter.OnItemClickListener onItemClickListener;
    public TuijianNewAdapter(Context context, List<ShopBean.ResultBean.RecentlyProductsBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopBean.ResultBean.RecentlyProductsBean item, int position) {


        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_price_old = holder.getView(R.id.product_price_old);
        TextView product_count = holder.getView(R.id.product_count);
        ImageView product_img = holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = holder.getView(R.id.home_list_item_view);
        product_name.setText(item.getGoods_name());
        // The sold count and both prices are joined to fixed label text by string concatenation,
        // so any value the bean returns, including null, is shown as text.
        product_count.setText("已售"+item.getGoods_salenum()+"件");
        product_price.setText("￥"+item.getGoods_price());
        product_price_old.setText("￥"+item.getGoods_marketprice());
        // setFlags replaces every paint flag, so anti-aliasing is set again beside the
        // strike-through. Because holders are reused, the flags are applied on every bind.
        product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        RequestOptions options2 = new RequestOptions();
        // optionalTransform applies GlideRoundTransform only to image types it supports, instead
        // of failing on others. The error drawable is shown when the load fails.
        options2.optionalTransform(new GlideRoundTransform(context, 5));
        options2.error(R.mipmap.nodata_img);
        Glide.with(context).load(item.getGoods_img_480())
                .apply(options2)
                .into(product_img);
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The id goes into the intent as a String built by concatenation, so the receiving
                // screen has to read it as a string extra.
                intent.putExtra("id",""+item.getGoods_id());
                ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ShopBean.ResultBean.RecentlyProductsBean item) {
        // Every position returns the same layout, so the list has a single view type.
        return R.layout.home_list3;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(TuijianNewAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
