/*
 * Binds news list entries into xydt_item_view through BaseQuickAdapter. That base class inflates
 * the layout given to the constructor and calls convert for each row with its holder and item.
 * Each row shows a title, a date cut from the time string, and an image that falls back to
 * nodata_img.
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

import java.util.List;

public class XiaoYinDongtaiAdapter extends BaseQuickAdapter<MyNewBean.DataBean.ListBean,BaseViewHolder> {
    private Context         context;
    private List<MyNewBean.DataBean.ListBean>   data;
    public XiaoYinDongtaiAdapter(@Nullable List<MyNewBean.DataBean.ListBean> data) {
        super(R.layout.xydt_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyNewBean.DataBean.ListBean item) {
        helper.setText(R.id.news_title,item.getTitle());//标题
        // Keeps the first ten characters, so "abcdefghijkl" shows as "abcdefghij". A null time, or
        // one shorter than ten characters, throws here.
        helper.setText(R.id.news_time,((item.getTime().substring(0,10))));//时间
        //图片
        Glide.with(mContext).load(item.getImage()).error(R.mipmap.nodata_img).into((ImageView) helper.getView(R.id.news_img));

    }
    OnItemExChangeClickListener      onItemExChangeClickListener;
    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener=onItemExChangeClickListener;
    }
    public  interface  OnItemExChangeClickListener{
        void   onClick(int position);
    }
}
