/*
 * Shows a product's images as a list, loading each entry's src into the row image with rounded
 * corners and a placeholder on failure. The row layout is handed to the base adapter in the
 * constructor, which then calls convert once for each row it shows.
 */
package com.jalnolio.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBean;
import com.jalnolio.app.bean.ProductDetailInfo;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class BorrowerImgAdapter extends BaseQuickAdapter<ProductDetailInfo.DataBean.ImgListBean, BaseViewHolder> {

    @Override
    @SuppressLint("ResourceType")
    protected void convert(BaseViewHolder helper, ProductDetailInfo.DataBean.ImgListBean item) {

        // mContext is the base adapter's context field, not the context field declared below,
        // which is never assigned.
        Glide.with(mContext).load(item.getSrc()).transform(new GlideRoundTransform(mContext,5)).error(R.mipmap.nodata_img).into((ImageView) helper.getView(R.id.news_img));
    }

    private Context context;
    OnItemBtnClickListener onItemClickListener;

    /**
     * The list may be null, as the annotation allows, and is passed straight to the base adapter
     * together with the row layout.
     */
    public BorrowerImgAdapter(@Nullable List<ProductDetailInfo.DataBean.ImgListBean> data) {
        super(R.layout.img_item_view, data);

    }


    public void setOnItemExChangeClickListener(OnItemBtnClickListener listener) {
        this.onItemClickListener = listener;
    }

    private List<HomeBean.DataBean.CarouselBean> data;

    public interface OnItemBtnClickListener {
        void onClick(int position);
    }


}
