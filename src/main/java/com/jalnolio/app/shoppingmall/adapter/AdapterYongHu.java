/*
 * Binds a user's goods to rows, showing the name, the price, the market price struck through, and
 * a rounded image. Both the row and its tv_add button open TeMaiActivity with the goods id as the
 * string extra "id". addData swaps the list reference without notifying.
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.YongHuZhuYeBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.TeMaiActivity;
import com.jalnolio.app.view.customview.GlideRoundTransform1;

import java.util.List;

public class AdapterYongHu extends SuperBaseAdapter<YongHuZhuYeBean.ResultBean.ListBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * Cast to Activity when a row or button is tapped, so it must be an Activity context.
     */
    Context context;

    public AdapterYongHu(Context context, List<YongHuZhuYeBean.ResultBean.ListBean> customers) {
        super(context, customers);
        this.context = context;
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    protected void convert(BaseViewHolder holder, final YongHuZhuYeBean.ResultBean.ListBean item, int position) {
        TextView product_name = (TextView) holder.getView(R.id.product_name);
        TextView product_price = (TextView) holder.getView(R.id.product_price);
        TextView product_price_old = (TextView) holder.getView(R.id.product_price_old);
        ImageView product_img = (ImageView) holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = (LinearLayout) holder.getView(R.id.home_list_item_view);

        TextView tv_add = (TextView) holder.getView(R.id.tv_add);
        product_name.setText(item.getGoods_name());
        // A price of 39.9 shows as "￥39.9".
        product_price.setText("￥" + item.getGoods_price());
        product_price_old.setText("￥" + item.getGoods_marketprice());
        // setFlags replaces all paint flags with strike-through plus anti-aliasing; the flag stays
        // on the recycled view for every later bind.
        product_price_old.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Same image options as the other list adapters: center-crop, placeholder, error image,
        // high priority, and no disk cache.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_user_icon)
                .error(R.mipmap.nodata_img)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        myOptions.transform(new GlideRoundTransform1(10));
        Glide.with(context).load(item.getGoods_bigimage()).apply(myOptions).into(product_img);
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The goods id travels as text, for example 1024 becomes "1024".
                intent.putExtra("id", item.getGoods_id() + "");
                ActivityUtils.push((Activity) context, TeMaiActivity.class, intent);
            }
        });
        // The button opens the same screen with the same extra as the row, so both taps lead to
        // the item's page.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getGoods_id() + "");
                ActivityUtils.push((Activity) context, TeMaiActivity.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int i, YongHuZhuYeBean.ResultBean.ListBean item) {
        return R.layout.home_list_yonghu_item;
    }

    /**
     * Replaces the list the base adapter reads rather than appending; the caller must notify for
     * rows to update.
     */
    public void addData(List<YongHuZhuYeBean.ResultBean.ListBean> mListBaoKuan) {
        mData = mListBaoKuan;
    }

    /**
     * item监听器
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    /**
     * 设置item的监听事件的处理
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
