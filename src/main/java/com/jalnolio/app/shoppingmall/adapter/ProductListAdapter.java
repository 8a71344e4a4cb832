/*
 * Binds search-result goods into home_list3 rows with name, sales count, promotion price,
 * struck-through market price and a rounded image, and opens ProductDetailAct with the goods id
 * when a row is tapped.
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

import java.util.List;

public class ProductListAdapter extends SuperBaseAdapter<SearchResultBean.ResultBean.GoodsListBean> {
    Context context;
    /**
     * The list is handed to the base adapter; context is kept for image loading and for launching
     * the detail screen.
     */
    public ProductListAdapter(Context context, List<SearchResultBean.ResultBean.GoodsListBean> data){
        super(context,data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, final SearchResultBean.ResultBean.GoodsListBean item, int position) {
        final TextView product_name=holder.getView(R.id.product_name);
        final TextView product_price=holder.getView(R.id.product_price);
        TextView product_price_old=holder.getView(R.id.product_price_old);
        final TextView product_count=holder.getView(R.id.product_count);
        final ImageView product_img=holder.getView(R.id.product_img);
        final LinearLayout home_list_item_view=holder.getView(R.id.home_list_item_view);
        // A null item skips all binding, including the click listener.
        if(item!=null) {
            product_name.setText(item.getGoods_name());
            //商品销量
            product_count.setText("已售"+item.getGoods_salenum());
            //商品优惠价
            product_price.setText("￥"+item.getGoods_promotion_price());
            RequestOptions requestOptions = new RequestOptions();
            // The error image replaces a failed load, and optionalTransform rounds corners with
            // radius 5 on image types the transform supports instead of failing on the others.
            requestOptions.error(R.mipmap.product_null_icon);
            requestOptions.optionalTransform(new GlideRoundTransform(context, 5));
            Glide.with(context)
                    .load(item.getGoods_image_url())
                    .apply(requestOptions)
                    .into(product_img);
            //商品原价
            product_price_old.setText("￥" + item.getGoods_marketprice());
            // setFlags overwrites all paint flags with strike-through plus anti-aliasing.
            product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            home_list_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    // The goods id travels as a string extra named id; the cast to Activity
                    // requires the adapter to be built with an Activity.
                    intent.putExtra("id",""+ item.getGoods_id());
                    ActivityUtils.push((Activity) context, ProductDetailAct.class,intent);
                }
            });
        }
    }
    @Override
    protected int getItemViewLayoutId(int position, SearchResultBean.ResultBean.GoodsListBean item) {
        return R.layout.home_list3;
    }
    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when rows are inserted or removed above
        // it.
        return position  ;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
