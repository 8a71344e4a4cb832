/*
 * Binds each followed entry to a row showing a circle-cropped avatar, a name and a follow count.
 * Tapping the ta_quanzi1 text passes the row position and view to onItemClickListener1. Tapping
 * anywhere else on the row opens ActivityMingXingZhuYe for that entry's star id. Only
 * onItemClickListener1 is called from convert, and none of the other registered listeners are.
 */
package com.jalnolio.app.view.activity.zhibou.model.adapter;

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
import com.jalnolio.app.bean.QuanZiBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.ActivityMingXingZhuYe;

import java.util.List;

public class AdapterMyGuanzhu extends SuperBaseAdapter<QuanZiBean.ContentBean.ListBean> {
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;
    private AdapterMyGuanzhu.OnItemClickListener onItemClickListener;
    private AdapterMyGuanzhu.OnItemClickListener1 onItemClickListener1;
    Context context;
    private final int fromType;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    public AdapterMyGuanzhu(Context context, List<QuanZiBean.ContentBean.ListBean> datas, int type) {
        super(context, datas);
        this.context = context;
        this.fromType = type;
    }

    @Override
    protected int getItemViewLayoutId(int viewType, QuanZiBean.ContentBean.ListBean order) {
        // Every entry uses the same row layout, whatever the view type.
        return R.layout.activity_guan_zhu;
    }

    MyJzvdStd myJzvdStd;
    @Override
    protected void convert(BaseViewHolder holder, QuanZiBean.ContentBean.ListBean order,final int position) {
        LinearLayout item_view = holder.getView(R.id.item_view);
        ImageView head_icon = holder.getView(R.id.head_icon);
        TextView ta_quanzi = holder.getView(R.id.ta_quanzi);
        TextView tv_renqi=holder.getView(R.id.tv_renqi);
        TextView ta_quanzi1=holder.getView(R.id.ta_quanzi1);

        // CircleCrop trims the avatar to a circle before it goes into head_icon.
        Glide.with(context).
                load(order.getAvatar_img()).
                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                into(head_icon);
        ta_quanzi.setText(order.getName());
        // Joining the value with an empty string passes a String to setText, so a numeric count is
        // shown as text and not looked up as a string resource id by setText(int).
        tv_renqi.setText(""+order.getFollow_num());

        ta_quanzi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a check, so setOnItemClickListener1 must run
                // before ta_quanzi1 can be tapped.
                onItemClickListener1.onItemClick1(position,v);
            }
        });

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent();
                // The extra is keyed "store_id" even though it carries the entry's star id.
                intent.putExtra("store_id",order.getStar_id());
                // The cast requires the adapter's context to be an Activity.
                ActivityUtils.push((Activity) context,ActivityMingXingZhuYe.class,intent);

            }
        });

    }



    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }


    public void setOnItemClickListener(AdapterMyGuanzhu.OnItemClickListener listener) {
        this.onItemClickListener =listener;
    }
    public void setOnItemClickListener1(AdapterMyGuanzhu.OnItemClickListener1 listener) {
        this.onItemClickListener1 =listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Here it receives the row position and the tapped ta_quanzi1 view.
     */
    public interface OnItemClickListener1 {
        void onItemClick1(int position,View view);
    }

    public interface OnItemCancelClickListener {
        void onCancle(int p);
    }

    public interface OnItemPayClickListener {
        void onPay(int p);
    }



}
