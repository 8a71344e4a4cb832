/*
 * Binds circle entries into grid cells: each cell shows the entry's avatar through Glide, its name
 * wrapped in # marks and its post count followed by 万. Tapping a cell opens ActivityQuanziShouYe
 * with the entry's star_id in the Intent. The context given to the constructor is used both for
 * image loading and, cast to Activity, for starting that screen. The listener setters only store
 * callbacks on the adapter.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.jalnolio.app.bean.QuanZiBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;

import java.util.List;

public class AdapterQuanZiHome extends SuperBaseAdapter<QuanZiBean.ContentBean.ListBean> {
    /**
     * Must be an Activity at runtime, because the cell click casts it to Activity before pushing
     * the next screen.
     */
    Context context;
    private final int fromType;
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;
    MyJzvdStd myJzvdStd;
    private AdapterQuanZiHome.OnItemClickListener onItemClickListener;

    /**
     * The list goes to SuperBaseAdapter. FragmentQuanZiHome passes its own pintuanList here and
     * calls notifyDataSetChanged after changing it.
     */
    public AdapterQuanZiHome(Context mContext, List<QuanZiBean.ContentBean.ListBean> dataSource, int fromType) {
        super(mContext, dataSource);
        this.context = mContext;
        this.fromType = fromType;
    }


    @Override
    protected void convert(final BaseViewHolder holder, final QuanZiBean.ContentBean.ListBean item, final int position) {
        LinearLayout item_view = holder.getView(R.id.item_view);
        ImageView iv_1 = holder.getView(R.id.iv_1);
        TextView tv_sum = holder.getView(R.id.tv_sum);
        TextView tv_name = holder.getView(R.id.tv_name);

        // The listener is set again on every bind because holders are reused. The final item
        // parameter makes each click carry the entry bound at that moment.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("star_id", item.getStar_id());
                ActivityUtils.push((Activity) context, ActivityQuanziShouYe.class, intent);
            }
        });

        // If the load fails, nodata_img is shown instead. DiskCacheStrategy.ALL keeps both the
        // source image and the resized result in Glide's disk cache.
        Glide.with(context).load(item.getAvatar_img())
                .apply(new RequestOptions().error(R.mipmap.nodata_img))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_1);

        // For example, the name abc shows as #abc#. A null name becomes #null# through string
        // concatenation.
        tv_name.setText("#" + item.getName() + "#");
        // The count is printed unchanged with 万 appended, so a post_num of 12 shows as 12万.
        tv_sum.setText(item.getPost_num() + "万");

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private AdapterQuanZiHome.OnItemCancelClickListener itemCancelClickListener;

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public void setItemCancelClickListener(AdapterQuanZiHome.OnItemCancelClickListener orderCancelClickListener) {
        this.itemCancelClickListener = orderCancelClickListener;
    }

    private AdapterQuanZiHome.OnItemPayClickListener itemPayClickListener;

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    public void setItemPayClickListener(AdapterQuanZiHome.OnItemPayClickListener orderPayClickListener) {
        this.itemPayClickListener = orderPayClickListener;
    }

    public void setOnItemClickListener(AdapterQuanZiHome.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getItemViewLayoutId(int position, QuanZiBean.ContentBean.ListBean item) {
        // Every position uses the same cell layout.
        return R.layout.quanzi_item;
    }

    public interface OnItemClickListener1 {
        void onItemClick1(int position, View view);
    }

    private AdapterQuanZiHome.OnItemClickListener1 onItemClickListener1;

    public void setOnItemClickListener1(AdapterQuanZiHome.OnItemClickListener1 onItemClickListener) {
        this.onItemClickListener1 = onItemClickListener;
    }


}
