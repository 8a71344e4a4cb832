package com.jalnolio.app.view.activity.zhibou.quanzi.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BenChangBangDangBean;

import java.util.List;

/**
 * A row of round avatars, one per ranking entry, for a horizontal list.
 */
public class AdapterQuanZiShouYeTouXiang extends SuperBaseAdapter<BenChangBangDangBean.ContentBean> {

    Context context;

    public AdapterQuanZiShouYeTouXiang(List<BenChangBangDangBean.ContentBean> data, Context context) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BenChangBangDangBean.ContentBean item, int position) {
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        // Avatars are cropped to a circle; a failed load shows default_user_icon.
        Glide.with(context)
                .load(item.getAvatar_img())
                .error(R.mipmap.default_user_icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_head);
    }

    @Override
    protected int getItemViewLayoutId(int position, BenChangBangDangBean.ContentBean item) {
        return R.layout.quanzi_shouye_touxiang_item;
    }

    /**
     * Replaces the adapter's list with the one given rather than appending, and calls no notify;
     * the caller has to.
     */
    public void addData(List<BenChangBangDangBean.ContentBean> list) {
        mData = list;
    }
}
