/*
 * Fills temai_list_item rows from SearchResultBean goods through the SuperBaseAdapter callbacks
 * getItemViewLayoutId and convert. Each row shows the name, the promotion price, the market price
 * labelled as the original price and the sold count. A rounded image is loaded with Glide. Tapping
 * the row opens ProductDetailAct with the goods id, and the constructor's context must be an
 * Activity for that cast.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class TeMaiListAdapter extends SuperBaseAdapter<SearchResultBean.ResultBean.GoodsListBean> {
    private OnItemClickListener onItemClickListener;
    Context context;
    public TeMaiListAdapter(Context context, List<SearchResultBean.ResultBean.GoodsListBean> data){
        super(context,data);
        this.context=context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultBean.ResultBean.GoodsListBean item, final int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView old_price = holder.getView(R.id.old_price);
        TextView sell_num = holder.getView(R.id.sell_num);
        ImageView product_img = holder.getView(R.id.product_icon);
        LinearLayout home_list_item_view=holder.getView(R.id.item_view);
        product_name.setText(item.getGoods_name());
        // Here the market price is labelled as the original price, and the promotion price is the
        // main figure; both are printed as returned.
        old_price.setText("原价:￥"+item.getGoods_marketprice());
        product_price.setText("￥"+item.getGoods_promotion_price());
        // The sold count is placed between the two fixed labels without formatting.
        sell_num.setText("已售"+item.getGoods_salenum()+"件");
        RequestOptions requestOptions=new RequestOptions();
        // Corners are rounded with radius 5 when the type allows, and a failed load shows
        // product_null_icon instead of the nodata_img used in the other adapters.
        requestOptions.optionalTransform(new GlideRoundTransform(context,5));
        requestOptions.error(R.mipmap.product_null_icon);
        Glide.
                with(context)
                .load(item.getGoods_image_url())
                .apply(requestOptions)
                .into(product_img);
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The id reaches ProductDetailAct as a String under "id", built by concatenation.
                intent.putExtra("id",""+item.getGoods_id());
                ActivityUtils.push((Activity) context, ProductDetailAct.class,intent);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, SearchResultBean.ResultBean.GoodsListBean item) {
        return R.layout.temai_list_item;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
