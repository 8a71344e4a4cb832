/*
 * Plain RecyclerView adapter that shows search-result goods in home_list3 rows, with the list and
 * context supplied later through setmList instead of a constructor. Each bind looks up its views
 * with findViewById, fills name, sales count with a 件 suffix, both prices and a rounded image, and
 * wires a tap to ProductDetailAct.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.SearchResultBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter2 extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount is 0 before setmList; setmList replaces it with the caller's
     * list.
     */
    List<SearchResultBean.ResultBean.GoodsListBean> mList=new ArrayList<>();
    Context context;
    /**
     * context is set only here, so this must run before the RecyclerView creates rows, since
     * onCreateViewHolder inflates with it. It does not notify the adapter, so callers must call
     * notifyDataSetChanged afterwards.
     */
    public  void setmList(Context context,List<SearchResultBean.ResultBean.GoodsListBean> mList){
        this.mList=mList;
        this.context=context;
    }
    public ProductListAdapter2() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass wrapping the
        // inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_list3, viewGroup,false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final TextView product_name=viewHolder.itemView.findViewById(R.id.product_name);
        final TextView product_price=viewHolder.itemView.findViewById(R.id.product_price);
        TextView product_price_old=viewHolder.itemView.findViewById(R.id.product_price_old);
        final TextView product_count=viewHolder.itemView.findViewById(R.id.product_count);
        final ImageView product_img=viewHolder.itemView.findViewById(R.id.product_img);
        final LinearLayout home_list_item_view=viewHolder.itemView.findViewById(R.id.home_list_item_view);
        // i is the adapter position, so mList must still hold at least i+1 items when this row
        // binds.
        final SearchResultBean.ResultBean.GoodsListBean item=mList.get(i);
            product_name.setText(item.getGoods_name());
            //商品销量
            product_count.setText("已售"+item.getGoods_salenum()+"件");
            //商品优惠价
            product_price.setText("￥"+item.getGoods_promotion_price());
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.product_null_icon);
            // optionalTransform rounds corners with radius 3 wherever the loaded type supports it.
            requestOptions.optionalTransform(new GlideRoundTransform(context, 3));
            Glide.with(context)
                    .load(item.getGoods_image_url())
                    .apply(requestOptions)
                    .into(product_img);
            //商品原价
            product_price_old.setText("￥" + item.getGoods_marketprice());
            product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            home_list_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.putExtra("id",""+ item.getGoods_id());
                    // Requires context to be an Activity for this cast.
                    ActivityUtils.push((Activity) context, ProductDetailAct.class,intent);
                }
            });
    }

    @Override
    public int getItemCount() {
        // A null list from setmList counts as empty instead of throwing.
        return mList!=null? mList.size():0;
    }
}
