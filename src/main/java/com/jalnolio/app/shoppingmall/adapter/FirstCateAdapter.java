/*
 * Fills a category page with the child categories of a selected class, each shown as a title with
 * a rounded image. Tapping a row opens SearchResultListActivity with the child category's id as
 * the "cate_id" string extra, so the search page lists goods of that category. Every row uses the
 * item_sortright_list_view layout.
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
import com.jalnolio.app.bean.ShopClassify2Bean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.SearchResultListActivity;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class FirstCateAdapter extends SuperBaseAdapter<ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX> {
    /**
     * Must be an Activity, because the click handler casts it to one to start the search screen.
     */
    Context context;
    private OnItemClickListener onItemClickListener;

    public FirstCateAdapter(Context context, List<ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX item, int position) {
        TextView product_title = (TextView) holder.getView(R.id.product_title);
        ImageView product_img = (ImageView) holder.getView(R.id.product_img);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        product_title.setText(item.getValue());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.nodata_img);
        // The rounding transform is set on the request builder itself, after the options are
        // applied; a failed load shows nodata_img.
        Glide.with(context).load(item.getImage()).apply(requestOptions).transform(new GlideRoundTransform(context, 5)).into(product_img);

        // The listener is replaced on each bind, so a recycled row opens the category it currently
        // displays.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Concatenation turns the id into a String extra, so the search screen must read
                // "cate_id" as a string.
                intent.putExtra("cate_id", "" + item.getId());
                ActivityUtils.push((Activity) context, SearchResultListActivity.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX item) {
        return R.layout.item_sortright_list_view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
