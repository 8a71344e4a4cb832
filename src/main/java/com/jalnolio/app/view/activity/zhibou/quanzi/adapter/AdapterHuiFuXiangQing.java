/*
 * Binds each reply of type HuiFuListBean.ContentBean.ListBean into the item_tiezi_xiangqing
 * layout, showing a circle-cropped avatar, name, content, time, like count and a like icon chosen
 * by is_like. A row showing the number of child replies is visible only when children_num is
 * non-zero. Tapping that row or the item itself opens AcitivtyTieZiXiangQing1, passing the reply's
 * id, resource_id, resource_type and the item. A long press is forwarded to OnItemLongClick, and a
 * tap on the like area reports the position to OnItemPayClickListener, which the host has to set
 * before items are bound.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HuiFuListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;
import com.jalnolio.app.view.activity.zhibou.quanzi.AcitivtyTieZiXiangQing1;

import java.util.List;

public class AdapterHuiFuXiangQing extends SuperBaseAdapter<HuiFuListBean.ContentBean.ListBean> {

    /**
     * Stored from the constructor; convert does not read it.
     */
    private final int fromType;
    Context context;
    MyJzvdStd myJzvdStd;
    private AdapterHuiFuXiangQingItem Adapter;
    private AdapterHuiFuXiangQing.OnItemClickListener onItemClickListener;
    private OnItemClickListener1 onItemClickListener1;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;

    public AdapterHuiFuXiangQing(Context context, List<HuiFuListBean.ContentBean.ListBean> data, int fromType) {
        super(context, data);

        this.context = context;
        this.fromType = fromType;
    }


    @Override
    protected void convert(BaseViewHolder holder, final HuiFuListBean.ContentBean.ListBean item, final int position) {

        ImageView head_icon = holder.getView(R.id.head_icon);
        ImageView iv_dianzan = holder.getView(R.id.iv_dianzan);
        TextView tv_all_huifu = holder.getView(R.id.tv_all_huifu);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView time = holder.getView(R.id.time);
        TextView dianzan_sum = holder.getView(R.id.dianzan_sum);
        ImageView view1 = holder.getView(R.id.iv_huifu);
        LinearLayout dianzan_ll = holder.getView(R.id.dianzan_ll);
        LinearLayout ll_huifu = holder.getView(R.id.ll_huifu);
        LinearLayout item_view = holder.getView(R.id.item_view);
        // A failed avatar load falls back to nodata_img, and the loaded image is cropped into a
        // circle.
        Glide.with(context)
                .load(item.getUser_avatar())
                .apply(new RequestOptions().error(R.mipmap.nodata_img))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(head_icon);
        tv_name.setText(item.getUser_nickname());
        tv_content.setText(item.getContent());
        time.setText(item.getDate_time());
        // Concatenation turns the count into text, so setText receives a CharSequence rather than
        // a number.
        dianzan_sum.setText("" + item.getStar_num());
        // Only is_like == 0 shows the first icon; any other value, for example 1, shows the
        // second.
        if (item.getIs_like() == 0) {
            iv_dianzan.setImageResource(R.mipmap.yijing_dianzhang1);
        } else {
            iv_dianzan.setImageResource(R.mipmap.yijing_dianzhang2);
        }
        // With children_num of 3, the label reads the prefix, then 3, then the suffix, and the row
        // stays visible; with 0 the row is hidden.
        tv_all_huifu.setText("共" + item.getChildren_num() + "条回复 >");
        if (item.getChildren_num() == 0) {
            ll_huifu.setVisibility(View.GONE);
        } else {
            ll_huifu.setVisibility(View.VISIBLE);
        }
        ll_huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.putExtra("resource_id", item.getResource_id());
                intent.putExtra("resource_type", item.getResource_type());
                intent.putExtra("bean", item);
                // context is cast to Activity, so the adapter must be built with an Activity
                // context or this cast fails when the row is tapped.
                ActivityUtils.push((Activity) context, AcitivtyTieZiXiangQing1.class, intent);
            }
        });

        // Builds the same intent as the reply row, so tapping anywhere on the item opens the same
        // detail screen.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.putExtra("resource_id", item.getResource_id());
                intent.putExtra("resource_type", item.getResource_type());
                intent.putExtra("bean", item);
                ActivityUtils.push((Activity) context, AcitivtyTieZiXiangQing1.class, intent);
            }
        });
        item_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemLongClick != null) {
                    onItemLongClick.onItemLongClick(item, view);
                }
                // Returning true consumes the long press even when no listener is set, so no tap
                // fires after it.
                return true;
            }
        });
        dianzan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index captured when this row was last bound, and it is handed to
                // the host unchanged.
                itemPayClickListener.onPay(position);
            }

        });
    }

    @Override
    protected int getItemViewLayoutId(int viewType, HuiFuListBean.ContentBean.ListBean item) {

        // Every item uses one layout, whatever viewType is.
        return R.layout.item_tiezi_xiangqing;
    }

    OnItemLongClick onItemLongClick;

    public interface OnItemLongClick {
        void onItemLongClick(HuiFuListBean.ContentBean.ListBean item, View v);
    }

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemClickListener1 {
        void onItemClick1(int position, View v);
    }

    public void setOnItemClickListener(AdapterHuiFuXiangQing.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemClickListener1(OnItemClickListener1 listener) {
        this.onItemClickListener1 = listener;
    }
}
