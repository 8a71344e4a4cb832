/*
 * Binds each shop list entry into one item layout of a BaseQuickAdapter. Each row gets the title,
 * the integral value as the price, the market value with a yuan sign and a strike-through, and an
 * image loaded through Glide that falls back to a fixed drawable on error. A separate
 * exchange-click callback can be stored through a setter.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.IntegralShopBean;

import java.util.List;

public class IntergralShopAdapter2 extends BaseQuickAdapter<IntegralShopBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    public IntergralShopAdapter2(@Nullable List<IntegralShopBean.DataBean.ListBean> data,Context context) {
        // The base class inflates this layout for each row and then calls convert to fill it.
        super(R.layout.intergal_shop_item_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralShopBean.DataBean.ListBean item) {
        helper.setText(R.id.product_name, item.getTitle());
        // Appending an empty string turns the value into text, so setText receives a string
        // whatever type the getter returns.
        helper.setText(R.id.product_price, item.getIntegral() + "");
        TextView old_price = helper.getView(R.id.product_old_price);
        // The flag is set again on every bind, so recycled rows keep the strike-through.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        helper.setText(R.id.product_old_price, "￥"+item.getMarket_value());
        ImageView product_img = helper.getView(R.id.product_img);
        // Glide ties the request to the lifecycle of context, and shows the kongbaiye mipmap if
        // the load fails.
        Glide.with(context)
                .load(item.getImage())
                .error(R.mipmap.kongbaiye)
                .into(product_img);
    }
    OnItemExChangeClickListener onItemExChangeClickListener;

    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }

    public interface OnItemExChangeClickListener {
        public void onClick(int  position);
    }
}
