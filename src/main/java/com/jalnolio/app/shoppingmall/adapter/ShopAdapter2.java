/*
 * Binds each recently listed product from a ShopBean result into a row of the home_list4 layout;
 * the SuperBaseAdapter base asks getItemViewLayoutId for the layout and convert to fill each row.
 * convert writes the name, current price and struck-through market price, then loads the product
 * image through Glide with rounded corners. It also makes both the row and its add button open
 * TeMaiActivity for that product. The constructor's context is kept for Glide and for starting
 * activities, and it is cast to Activity on click, so it must be one.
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
import com.jalnolio.app.shoppingmall.activity.TeMaiActivity;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class ShopAdapter2 extends SuperBaseAdapter<ShopBean.ResultBean.RecentlyProductsBean> {
    private OnItemClickListener onItemClickListener;
    Context context;
    public ShopAdapter2(Context context,List<ShopBean.ResultBean.RecentlyProductsBean> data){
        super(context,data);
        this.context=context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopBean.ResultBean.RecentlyProductsBean item, final int position) {
            TextView product_name = holder.getView(R.id.product_name);
            TextView product_price = holder.getView(R.id.product_price);
            TextView product_price_old = holder.getView(R.id.product_price_old);
            ImageView product_img = holder.getView(R.id.product_img);
            LinearLayout home_list_item_view=holder.getView(R.id.home_list_item_view);
            TextView tv_add=holder.getView(R.id.tv_add);
            product_name.setText(item.getGoods_name());
        // Prices are the currency sign followed by the bean's value exactly as returned, with no
        // formatting or rounding.
        product_price.setText("￥"+item.getGoods_price());
        product_price_old.setText("￥"+item.getGoods_marketprice());
        // setFlags replaces the paint's whole flag set, so only strike-through and anti-aliasing
        // stay on this text view, and they remain after the view is recycled.
        product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        RequestOptions requestOptions=new RequestOptions();
        // optionalTransform rounds the corners with radius 5 only for resource types the transform
        // supports, instead of failing on the others; a failed load shows the nodata_img
        // placeholder.
        requestOptions.optionalTransform(new GlideRoundTransform(context,5));
        requestOptions.error(R.mipmap.nodata_img);
        Glide.
                with(context)
                .load(item.getGoods_img_480())
                .apply(requestOptions)
                .into(product_img);
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // Concatenating with an empty string turns the goods id into a String, so
                // TeMaiActivity receives a String extra under "id" whatever type the getter
                // returns.
                intent.putExtra("id",""+item.getGoods_id());
                ActivityUtils.push((Activity) context, TeMaiActivity.class,intent);
            }
        });
        // The add button starts the same screen with the same extra as the row click.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("id",""+item.getGoods_id());
                ActivityUtils.push((Activity) context, TeMaiActivity.class,intent);
            }
        });
    }
    @Override
    protected int getItemViewLayoutId(int position, ShopBean.ResultBean.RecentlyProductsBean item) {
        return R.layout.home_list4;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
