/*
 * Binds a list of brand categories in which each row shows the category name above a nested
 * four-column grid of brand images. For every row, convert reads the row's brand values and hands
 * them to a fresh BrandListChildAdapter inside that row's SuperRecyclerView. The outer adapter
 * owns the category list, while the child adapter owns the images and their taps. A separate list
 * of brand classes can be swapped in through setNameList, which forces every row to rebind.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBrandListInfo;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class BrandListAdapter extends SuperBaseAdapter<HomeBrandListInfo.ResultBean.BrandCAppBean> {
    /**
     * Set once in the constructor and used by initRecycler to build a layout manager and a child
     * adapter for each row.
     */
    Context context;
    List<HomeBrandListInfo.ResultBean.BrandClassAppBean> nameList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BrandListAdapter(Context context, List<HomeBrandListInfo.ResultBean.BrandCAppBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Stores the caller's list by reference rather than copying it, then calls
     * notifyDataSetChanged so every visible row is rebound.
     */
    public void setNameList(List<HomeBrandListInfo.ResultBean.BrandClassAppBean> nameList) {
        this.nameList = nameList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBrandListInfo.ResultBean.BrandCAppBean item, int position) {
        TextView name = (TextView) holder.getView(R.id.name);
        SuperRecyclerView child_recycler = (SuperRecyclerView) holder.getView(R.id.child_recycler);
        name.setText(item.getName());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.optionalTransform(new GlideRoundTransform(context,5));
        requestOptions.error(R.mipmap.product_null_icon);
        // Runs on every bind, including when a recycled row is reused for another category, so the
        // nested grid is always rebuilt from the current item's brand values.
        initRecycler(child_recycler,item);
    }

    private void initRecycler(SuperRecyclerView child_recycler,HomeBrandListInfo.ResultBean.BrandCAppBean item) {
        // A span count of 4 puts four brand images on each line of the nested grid; for example,
        // 10 brand values lay out as rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4);
        child_recycler.setLayoutManager(gridLayoutManager);
        // A new child adapter per bind replaces the one the recycled row held before, so images
        // from the previous category do not carry over.
        BrandListChildAdapter childAdapter = new BrandListChildAdapter(context, item.getBrand_value());
        child_recycler.setAdapter(childAdapter);
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBrandListInfo.ResultBean.BrandCAppBean item) {
        return R.layout.brand_img_list_item;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
