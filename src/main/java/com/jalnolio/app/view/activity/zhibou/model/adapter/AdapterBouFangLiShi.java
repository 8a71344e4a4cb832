/*
 * Binds each history entry to a row showing a cover with rounded corners, a title, a date, a
 * play-count label and a live duration, plus a checkbox that is shown only while misBianJi is
 * false. Tapping a row opens TCAudienceActivity with the entry's live id. Ticking the checkbox
 * writes the new state into the backing item, rebinds every row and reports the position to
 * onItemClickListener1. setBianJi only flips the flag, so the checkbox visibility changes when
 * rows are next bound.
 */
package com.jalnolio.app.view.activity.zhibou.model.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BouFangLiShiBean1;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;
import com.jalnolio.app.view.activity.zhibou.zhibou.TCAudienceActivity;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class AdapterBouFangLiShi extends SuperBaseAdapter<BouFangLiShiBean1.ContentBean.ListBean> {
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;
    private AdapterBouFangLiShi.OnItemClickListener onItemClickListener;
    private AdapterBouFangLiShi.OnItemClickListener1 onItemClickListener1;
    Context context;
    private final int fromType;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    /**
     * Starts true, so checkboxes stay hidden until setBianJi(false) is called and the rows are
     * rebound.
     */
    private boolean misBianJi=true;
    public AdapterBouFangLiShi(Context context, List<BouFangLiShiBean1.ContentBean.ListBean> datas, int type) {
        super(context, datas);
        this.context = context;
        this.fromType = type;
    }

    @Override
    protected int getItemViewLayoutId(int viewType, BouFangLiShiBean1.ContentBean.ListBean order) {
        return R.layout.item_boufang_lishi;
    }

    MyJzvdStd myJzvdStd;
    @Override
    protected void convert(BaseViewHolder holder, BouFangLiShiBean1.ContentBean.ListBean order,final int position) {
        LinearLayout item_view = holder.getView(R.id.item_view);
        ImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView spec_info = holder.getView(R.id.spec_info);
        TextView tv_boufang=holder.getView(R.id.tv_boufang);
        TextView shichang=holder.getView(R.id.shichang);
        CheckBox check_item = holder.getView(R.id.check_item);

        // Corner radius is 8, and a failed load falls back to default_user_icon.
        Glide.with(context)
                .load( order.getCover())
                .error(R.mipmap.default_user_icon)
                .transform(new GlideRoundTransform(context, 8))
                .into(iv_image);

        tv_title.setText(order.getTitle());
        spec_info.setText(order.getDate_time());
        // The fixed label is joined with the play count, so a count of 120 is shown as the label
        // followed by "120".
        tv_boufang.setText("播放量"+order.getPlay_num());
        shichang.setText(order.getLive_time());
        // The checkbox is shown when the flag is false and hidden when it is true.
        if (!misBianJi){
            check_item.setVisibility(View.VISIBLE);

        }else{
            check_item.setVisibility(View.GONE);
        }

        // Restoring the checked state from the model on every bind keeps recycled rows from
        // showing a stale tick.
        check_item.setChecked(order.isSelect());

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent();
                // A live id of 0 is sent as an empty string, and any other id is sent as its
                // decimal text, for example 125 becomes "125".
                intent1.putExtra("pusher_id",order.getLive_id() == 0 ? "" : order.getLive_id() + "");
                // The cast requires the adapter's context to be an Activity.
                ActivityUtils.push((Activity) context, TCAudienceActivity.class, intent1);

            }
        });
        check_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself when onClick runs, so isChecked is the
                // new state.
                boolean isChecked = check_item.isChecked();
                check_item.setChecked(isChecked);
                // The position captured at bind time picks the item whose select flag is written.
                mData.get(position).setSelect(isChecked);
                // Every row is rebound, so each checkbox is redrawn from the model's select flags.
                notifyDataSetChanged();
                // onItemClickListener1 is called without a check, so setOnItemClickListener1 must
                // run before any checkbox is tapped.
                onItemClickListener1.onItemClick1(position,v);
            }
        });

    }

    /**
     * Nothing is refreshed here, so the caller has to trigger a rebind for the new checkbox
     * visibility to show.
     */
    public void setBianJi(boolean isBianJi){
         misBianJi = isBianJi;

    }


    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }


    public void setOnItemClickListener(AdapterBouFangLiShi.OnItemClickListener listener) {
        this.onItemClickListener =listener;
    }
    public void setOnItemClickListener1(AdapterBouFangLiShi.OnItemClickListener1 listener) {
        this.onItemClickListener1 =listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * In this adapter it is called for checkbox taps with the row position and the tapped
     * CheckBox.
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
