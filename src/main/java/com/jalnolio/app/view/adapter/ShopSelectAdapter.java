/*
 * Binds product cards in a list, showing the title, a cover image with rounded corners, the
 * original price struck through and the discounted price. The text size of both prices switches
 * between the sp12 and sp14 dimensions depending on how large either amount is. Tapping a card
 * opens ProductDetailAct with the product id as the "id" extra.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ShopSelectBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class ShopSelectAdapter extends SuperBaseAdapter<ShopSelectBean.DataBean> {

    Context context;

    public ShopSelectAdapter(Context context, List<ShopSelectBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopSelectBean.DataBean item, final int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_count = holder.getView(R.id.product_count);
        ImageView product_img = holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = holder.getView(R.id.home_list_item_view);
        product_name.setText(item.getTitle());
        // Both price strings must parse as numbers; parseDouble throws on text that is not numeric
        // and on null.
        double price = Double.parseDouble(item.getPrice());
        double dis_price = Double.parseDouble(item.getDis_price());
        // With price 12000 and dis_price 9000, one value reaches 10000, so both views get the
        // smaller sp12 size. Only when both are below 10000 is sp14 used.
        if (price >= 10000 || dis_price >= 10000) {

            size_small = context.getResources().getDimensionPixelSize(R.dimen.sp12);
            product_count.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_small);
            product_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_small);
        } else {

            size_big = context.getResources().getDimensionPixelSize(R.dimen.sp14);
            product_count.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_big);
            product_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_big);
        }
        // The doubles are printed with Java's default formatting, so 99 shows as "￥99.0".
        product_count.setText("￥" + price);
        // setFlags replaces the paint's whole flag set, keeping only strike-through and
        // anti-aliasing on this view.
        product_count.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        product_price.setText("￥" + dis_price);

        product_count.setBackground(null);

        // A corner radius of 10 is passed to the transform, and product_null_icon is shown if the
        // cover fails to load.
        Glide.with(context).load(item.getCover()).transform(new GlideRoundTransform(context,10 ))
                .error(R.mipmap.product_null_icon).into(product_img);
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                // The adapter's context is cast to Activity here, so it must be built with an
                // Activity or the tap throws ClassCastException.
                ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, ShopSelectBean.DataBean item) {
        return R.layout.home_list3;
    }

    /**
     * These fields only keep the pixel size from the most recent bind and are not read anywhere
     * else.
     */
    private int size_big;
    private int size_small;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
