/*
 * Lists shop items through SuperBaseAdapter in home_list3 rows, each with a name, a sold count, a
 * discounted price and a rounded cover. Tapping a row opens ProductDetailAct with the item id as
 * the "id" extra. The constructor's Context is used for Glide and cast to Activity for navigation,
 * so it must be an Activity.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBean2;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class HomeAdapter2 extends SuperBaseAdapter<HomeBean2.DataBean.ShopIndexBean> {

    Context context;

    public HomeAdapter2(Context context, List<HomeBean2.DataBean.ShopIndexBean> lists) {
        super(context, lists);
        this.context = context;
    }

    @Override
    protected void convert(com.superrecycleview.superlibrary.adapter.BaseViewHolder holder,
                           final HomeBean2.DataBean.ShopIndexBean item, int position) {
        TextView product_name = (TextView) holder.getView(R.id.product_name);
        TextView product_price = (TextView) holder.getView(R.id.product_price);
        TextView product_count = (TextView) holder.getView(R.id.product_count);
        ImageView product_img = (ImageView) holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = (LinearLayout) holder.getView(R.id.home_list_item_view);

        // A null item skips all binding, so the row's views keep whatever content and click
        // listener they last had.
        if (item != null) {
            product_name.setText(item.getTitle());
            product_count.setText("已售" + item.getSold_num() + "件");
            // The trailing empty-string concatenation turns the price into text after the currency
            // sign.
            product_price.setText("￥" + item.getDis_price() + "");

            // Corners are rounded with a radius of 10 through GlideRoundTransform. A failed load
            // shows the product placeholder icon.
            Glide.with(context).load(item.getCover()).transform(new GlideRoundTransform(context, 10)).error(R.mipmap.product_null_icon).into(product_img);
            home_list_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("id", item.getId());
                    // The cast only succeeds when the adapter was built with an Activity context.
                    ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);

                }
            });

        }

    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.ShopIndexBean item) {
        return R.layout.home_list3;
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
