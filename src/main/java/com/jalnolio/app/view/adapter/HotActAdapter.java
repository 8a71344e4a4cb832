/*
 * Shows HotActBean entries with BaseQuickAdapter using the hot_act_item_view layout. Each row
 * shows a title, a date formatted from add_time, and an image loaded with Glide.
 * setOnItemExChangeClickListener stores a listener that this adapter does not call.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HotActBean;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class HotActAdapter extends BaseQuickAdapter<HotActBean.DataBean,BaseViewHolder> {
    OnItemExChangeClickListener onItemExChangeClickListener;
    private Context context;
    private List<HotActBean.DataBean> data;

    public HotActAdapter(@Nullable List<HotActBean.DataBean> data) {
        // Only the layout id and the list reach the base class; the context used later is the base
        // class's mContext.
        super(R.layout.hot_act_item_view, data);

    }
    @Override
    protected void convert(final BaseViewHolder helper, final HotActBean.DataBean item) {
        // add_time is formatted as year-month-day, so the time of day is dropped.
        String time= AppTools.timestampTotime(item.getAdd_time(),"yyyy-MM-dd");
        helper.setText(R.id.news_title,item.getTitle());
        helper.setText(R.id.news_time,time);

        // The image gets rounded corners of radius 5 through GlideRoundTransform, and nodata_img
        // is shown if loading fails.
        Glide.with(mContext).load(item.getImage()).transform(new GlideRoundTransform(mContext, 5)).error(R.mipmap.nodata_img).into((ImageView)helper.getView(R.id.news_img));

    }

    public interface OnItemExChangeClickListener{
        void onClick(int position);
    }
    public void setOnItemExChangeClickListener( OnItemExChangeClickListener onItemExChangeClickListener){
        this.onItemExChangeClickListener=onItemExChangeClickListener;
    }
}
