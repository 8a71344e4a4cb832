/*
 * Binds hot products into home_list3 rows with name, price, struck-through market price and the
 * goods_img_480 image, and opens TeMaiActivity with the goods id when a row is tapped.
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

public class ShopAdapter extends SuperBaseAdapter<ShopBean.ResultBean.HotProductsBean> {
    Context context;
    /**
     * Context is kept for Glide loads and for launching activities from taps.
     */
    public ShopAdapter(Context context, List<ShopBean.ResultBean.HotProductsBean> data){
        super(context,data);
        this.context=context;
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
    @Override
    protected void convert(BaseViewHolder holder, final ShopBean.ResultBean.HotProductsBean item, final int position) {
        TextView product_name=holder.getView(R.id.product_name);
        TextView product_price=holder.getView(R.id.product_price);
        TextView product_price_old=holder.getView(R.id.product_price_old);
        ImageView product_img=holder.getView(R.id.product_img);
        LinearLayout home_list_item_view=holder.getView(R.id.home_list_item_view);
        product_name.setText(item.getGoods_name());
        product_price.setText("￥"+item.getGoods_price());
        product_price_old.setText("￥"+item.getGoods_marketprice());
        // setFlags replaces every paint flag, leaving strike-through and anti-aliasing so the
        // market price appears crossed out.
        product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        RequestOptions requestOptions = new RequestOptions();
        // Corners are rounded with radius 5 only where Glide can apply the transform to the loaded
        // type; a failed load shows nodata_img.
        requestOptions.optionalTransform(new GlideRoundTransform(context,5));
        requestOptions.error(R.mipmap.nodata_img);
        Glide.with(context)
                .load(item.getGoods_img_480())
                .apply(requestOptions)
                .into(product_img);
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // The id is sent as a string extra named id; context must be an Activity or this
                // cast throws.
                intent.putExtra("id",""+item .getGoods_id());
                // The tap opens TeMaiActivity, not a product detail screen.
                ActivityUtils.push((Activity) context, TeMaiActivity.class,intent);
            }
        });

    }
    @Override
    protected int getItemViewLayoutId(int position, ShopBean.ResultBean.HotProductsBean item) {
        return R.layout.home_list3;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
