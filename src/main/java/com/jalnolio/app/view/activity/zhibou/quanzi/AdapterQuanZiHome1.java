/*
 * Binds recommended-circle entries into grid cells: each cell shows the avatar through Glide and
 * the name wrapped in # marks. It does not navigate itself. A tap hands the cell's position and
 * view to the OnItemClickListener1 set through setOnItemClickListener1. That listener must be set
 * before any cell can be tapped. The other listener setters only store their callbacks.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.QuanZiBeanTuiJian;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;

import java.util.List;

public class AdapterQuanZiHome1 extends SuperBaseAdapter<QuanZiBeanTuiJian.ContentBean.ListBean> {
    Context context;
    private final int fromType;
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;
    MyJzvdStd myJzvdStd;
    private AdapterQuanZiHome1.OnItemClickListener onItemClickListener;

    /**
     * The list goes to SuperBaseAdapter, and its owner must call a notify method after changing
     * it. fromType is kept but not read in this class.
     */
    public AdapterQuanZiHome1(Context mContext, List<QuanZiBeanTuiJian.ContentBean.ListBean> dataSource, int fromType) {
        super(mContext, dataSource);
        this.context = mContext;
        this.fromType = fromType;
    }


    @Override
    protected void convert(BaseViewHolder holder, QuanZiBeanTuiJian.ContentBean.ListBean item, final int position) {
        LinearLayout item_view = holder.getView(R.id.item_view);
        ImageView iv_1 = holder.getView(R.id.iv_1);
        TextView tv_name = holder.getView(R.id.tv_name);

        // The listener is set again on every bind because holders are reused, so the position
        // reported is the one bound most recently.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setOnItemClickListener1 must have been called
                // before the first tap.
                onItemClickListener1.onItemClick1(position, view);
            }
        });

        // On a failed load the cell shows nodata_img. DiskCacheStrategy.ALL caches both the
        // original and the resized image.
        Glide.with(context).load(item.getAvatar_img())
                .apply(new RequestOptions().error(R.mipmap.nodata_img))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_1);

        // A name of abc shows as #abc#, and a null name shows as #null#.
        tv_name.setText("#" + item.getName() + "#");
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private AdapterQuanZiHome1.OnItemCancelClickListener itemCancelClickListener;

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public void setItemCancelClickListener(AdapterQuanZiHome1.OnItemCancelClickListener orderCancelClickListener) {
        this.itemCancelClickListener = orderCancelClickListener;
    }

    private AdapterQuanZiHome1.OnItemPayClickListener itemPayClickListener;

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    public void setItemPayClickListener(AdapterQuanZiHome1.OnItemPayClickListener orderPayClickListener) {
        this.itemPayClickListener = orderPayClickListener;
    }

    public void setOnItemClickListener(AdapterQuanZiHome1.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getItemViewLayoutId(int position, QuanZiBeanTuiJian.ContentBean.ListBean item) {
        // All positions share the quanzi_item1 layout, unlike the quanzi_item layout used by
        // AdapterQuanZiHome.
        return R.layout.quanzi_item1;
    }

    public interface OnItemClickListener1 {
        void onItemClick1(int position, View view);
    }

    private AdapterQuanZiHome1.OnItemClickListener1 onItemClickListener1;

    /**
     * Stores the callback that convert's click handler invokes with the position and the tapped
     * view.
     */
    public void setOnItemClickListener1(AdapterQuanZiHome1.OnItemClickListener1 onItemClickListener) {
        this.onItemClickListener1 = onItemClickListener;
    }


}
