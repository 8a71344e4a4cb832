/*
 * Shows a list of entries as rows of item_guanliyuan_item, each with a circle-cropped avatar and a
 * nickname, and reports taps on a row's tv_boufang view to the caller. The caller builds the
 * adapter with a context, the backing list and a fromType value, then registers callbacks through
 * the setters. convert binds one row at a time and attaches a click handler that reads the current
 * OnItemClickListener1 field when the tap happens, not when the row is bound.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.JingYanLieBiaoBean;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;

import java.util.List;

public class AdapterMyJingYan extends SuperBaseAdapter<JingYanLieBiaoBean.ContentBean.ListBean> {
    // 回调接口
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener1 onItemClickListener1;

    private final int fromType;

    Context context;
    private OnItemCancelClickListener itemCancelClickListener;

    MyJzvdStd myJzvdStd;
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;
    private OnItemPayClickListener itemPayClickListener;
    public AdapterMyJingYan(Context mContext, List<JingYanLieBiaoBean.ContentBean.ListBean> mDatas, int fromType) {
        super(mContext, mDatas);
        this.context = mContext;
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder holder, JingYanLieBiaoBean.ContentBean.ListBean item, int position) {
        ImageView iv_image=holder.getView(R.id.iv_image);
        TextView tv_title=holder.getView(R.id.tv_title);
        TextView tv_boufang=holder.getView(R.id.tv_boufang);

        // Glide loads the avatar into the context given to the constructor, and the CircleCrop
        // bitmap transform crops it to a circle before it is shown in iv_image.
        Glide.with(context)
                .load(item.getAvatar_img())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_image);
        tv_title.setText(item.getNickname());
        // The handler passes on the position captured at bind time and the tapped tv_boufang view;
        // for example, a tap on the third row reports position 2.
        tv_boufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener1.onItemClick1(position,v);
            }
        });


    }
    @Override
    protected int getItemViewLayoutId(int position, JingYanLieBiaoBean.ContentBean.ListBean item) {
        // Every position and every item use this one row layout.
        return R.layout.item_guanliyuan_item;
    }

    /**
     * 取消
     */
    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    /**
     * 支付
     */
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    // 暴露接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    // 回调方法
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Sets the callback that tv_boufang taps in convert call directly, so register it before the
     * rows can be tapped.
     */
    public void setOnItemClickListener1(OnItemClickListener1 onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
    }

    /**
     * Gets the bound row index and the view that was tapped.
     */
    public interface OnItemClickListener1 {
        void onItemClick1(int position,View view);
    }

}
