/*
 * Shows the brand images of one category as a grid of tappable pictures, each loaded through
 * Glide. Tapping an image builds an Intent with the brand id and the category id as string extras.
 * It then opens SearchResultListActivity through ActivityUtils.push, so the search screen starts
 * with that brand and category. BrandListAdapter creates one instance for each nested grid.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBrandListInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.SearchResultListActivity;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class BrandListChildAdapter extends SuperBaseAdapter<HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean> {
    /**
     * Used both for Glide and, cast to Activity, to launch the search screen, so the context given
     * to the constructor must be an Activity or a click throws ClassCastException.
     */
    Context context;
    private OnItemClickListener onItemClickListener;

    public BrandListChildAdapter(Context context, List<HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean item, int position) {
        ImageView image = (ImageView) holder.getView(R.id.image);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.optionalTransform(new GlideRoundTransform(context,5));
        // When the brand picture fails to load, the nodata_img resource is shown in the cell
        // instead.
        requestOptions.error(R.mipmap.nodata_img);
        Glide.with(context).load(item.getBrand_pic()).apply(requestOptions).into(image);
        // The listener is set again on every bind and replaces the one from the row's previous
        // item, so a recycled cell opens the brand it currently shows.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Concatenating with an empty string turns each id into a String extra, so the
                // search screen has to read "brand_id" and "cate_id" as strings.
                intent.putExtra("brand_id",item.getBrand_id()+"");
                intent.putExtra("cate_id",item.getGc_id()+"");
                ActivityUtils.push((Activity) context, SearchResultListActivity.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean item) {
        return R.layout.brand_img_child_list_item;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
