/*
 * Shows the recommended goods of a store-info response as product cards on the same home_list3
 * layout. Each bind writes the name, sold count, price and struck-through market price, loads the
 * goods image through Glide with a rounded-corner transform and an error image, and makes the card
 * open ProductDetailAct. The goods id travels to that screen as a String extra named "id".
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
import com.jalnolio.app.bean.MyStoreInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class MyStoreListAdapter extends SuperBaseAdapter<MyStoreInfo.ResultBean.RecGoodsListBean> {
    Context context;
    private OnItemClickListener onItemClickListener;
    public MyStoreListAdapter(Context context, List<MyStoreInfo.ResultBean.RecGoodsListBean> lists) {
        super(context, lists);
        this.context = context;
    }
    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when entries move and does not identify the goods.
        return position;
    }

    @Override
    protected int getItemViewLayoutId(int position, MyStoreInfo.ResultBean.RecGoodsListBean sectionsBean) {
        return R.layout.home_list3;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MyStoreInfo.ResultBean.RecGoodsListBean item, int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_price_old = holder.getView(R.id.product_price_old);
        TextView product_count = holder.getView(R.id.product_count);
        ImageView product_img = holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = holder.getView(R.id.home_list_item_view);
        // A null entry is skipped, leaving the row with whatever its recycled views last showed,
        // including the previous entry's click target.
        if(item!=null){
            product_name.setText(item.getGoods_name());
            // Concatenation shows the raw getter value; a sale count of 3 becomes 已售3件.
            product_count.setText("已售"+item.getGoods_salenum()+"件");
            product_price.setText("￥"+item.getGoods_price());
            product_price_old.setText("￥"+item.getGoods_marketprice());
            // Overwrites all paint flags with strike-through plus antialias. Flags set elsewhere
            // on this view's paint are lost on each bind.
            product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            RequestOptions options =new RequestOptions();
            // The transform is optional, so a resource Glide cannot transform is shown
            // untransformed instead of failing.
            options.optionalTransform(new GlideRoundTransform(context, 5));
            options.error(R.mipmap.nodata_img);
            // A new load into the same ImageView cancels the one left by the row's previous entry,
            // so a recycled card does not end up showing the older image.
            Glide.with(context).load(item.getGoods_image_url()).apply(options).into(product_img);
            home_list_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("id", item.getGoods_id() + "");
                    // This needs an Activity context; a non-Activity Context fails the cast with
                    // ClassCastException when the card is tapped.
                    ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
