/*
 * Shows a product's detail images in a BaseQuickAdapter list, one product_detail_img_view row per
 * image, with Glide loading each image's source into the row's image view.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyNewBean;
import com.jalnolio.app.bean.ProductDetailInfo;

import java.util.List;

public class ProductDetaiImgAdapter extends BaseQuickAdapter<ProductDetailInfo.DataBean.ImgListBean, BaseViewHolder> {
    private Context context;
    OnItemExChangeClickListener onItemExChangeClickListener;
    private List<MyNewBean.DataBean.ListBean> data;

    /**
     * The row layout is fixed here; the data list may be null, as the annotation allows.
     */
    public ProductDetaiImgAdapter(@Nullable List<ProductDetailInfo.DataBean.ImgListBean> data) {
        super(R.layout.product_detail_img_view, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductDetailInfo.DataBean.ImgListBean item) {
        // mContext is supplied by BaseQuickAdapter. If the image at getSrc cannot be loaded, the
        // nodata_img mipmap is shown instead.
        Glide.with(mContext).load(item.getSrc()).error(R.mipmap.nodata_img).into((ImageView) helper.getView(R.id.news_img));
    }


    public interface OnItemExChangeClickListener {
        void onClick(int position);
    }

    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }

}
