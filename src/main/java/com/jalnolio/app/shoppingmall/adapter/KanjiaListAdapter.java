/*
 * Shows bargain offers as cards with the goods name, original price, floor price and a rounded
 * goods image. Tapping a card opens ProductDetailAct with both the goods id and the bargain id as
 * string extras. The detail screen therefore learns which bargain the card came from. The context
 * must be an Activity, because the click handler casts it to one.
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
import com.jalnolio.app.bean.HomeBargainBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class KanjiaListAdapter extends SuperBaseAdapter<HomeBargainBean.ResultBean.BargainListBean> {
    Context context;
    private OnItemClickListener onItemClickListener;

    public KanjiaListAdapter(Context context, List<HomeBargainBean.ResultBean.BargainListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBargainBean.ResultBean.BargainListBean item, int position) {
        TextView product_name = (TextView) holder.getView(R.id.product_name);
        TextView product_price = (TextView) holder.getView(R.id.product_price);
        TextView old_price = (TextView) holder.getView(R.id.old_price);
        ImageView product_img = (ImageView) holder.getView(R.id.product_icon);
        LinearLayout home_list_item_view = (LinearLayout) holder.getView(R.id.item_view);
        product_name.setText(item.getBargain_name());
        // The original price gets a fixed label plus ￥, while the floor price is the main price;
        // goods price 99 and floor price 9.9 read as the label ￥99 and ￥9.9.
        old_price.setText("原价:￥" + item.getBargain_goods_price());
        product_price.setText("￥" + item.getBargain_floorprice());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.optionalTransform(new GlideRoundTransform(context, 5));
        // optionalTransform rounds only resources it can transform; product_null_icon is shown
        // when the image fails to load.
        requestOptions.error(R.mipmap.product_null_icon);
        Glide.with(context).load(item.getBargain_goods_image_url()).apply(requestOptions).into(product_img);

        // The listener is replaced on each bind, so a recycled card opens the bargain it currently
        // displays.
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getBargain_goods_id() + "");
                // Both ids are concatenated into Strings, so ProductDetailAct must read "id" and
                // "bargain_id" as strings.
                intent.putExtra("bargain_id", item.getBargain_id() + "");
                ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBargainBean.ResultBean.BargainListBean item) {
        return R.layout.kanjia_list_item1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
