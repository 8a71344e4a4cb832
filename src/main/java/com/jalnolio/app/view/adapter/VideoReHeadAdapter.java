/*
 * Binds each video entry of a VIP list into video_recharge_headview_list_item with its price,
 * title, card name and picture. Tapping a row opens VideoVipBuyAct directly, passing the entry's
 * id as the "id" extra, so navigation needs no caller-side listener. The picture is loaded through
 * Glide with GlideRoundTransform and falls back to nodata_img when the load fails.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.VideoVipListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.VideoVipBuyAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class VideoReHeadAdapter extends SuperBaseAdapter<VideoVipListBean.DataBean.VideoBean> {

    Context context;
    List<VideoVipListBean.DataBean.VideoBean> toplist=new ArrayList<>();
    public VideoReHeadAdapter(Context context, List<VideoVipListBean.DataBean.VideoBean> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final VideoVipListBean.DataBean.VideoBean item, final int position) {
        ImageView video_img=holder.getView(R.id.video_img);
        TextView title=holder.getView(R.id.title);
        TextView price=holder.getView(R.id.price);
        TextView card_type=holder.getView(R.id.card_type);
        LinearLayout item_view=holder.getView(R.id.item_view);
        price.setText(""+item.getMoney());
        title.setText(item.getTitle());
        card_type.setText(item.getName());
        // Glide.with(context) ties the request to the context's lifecycle, so the load stops when
        // that Activity is destroyed. Loading into video_img also cancels any earlier load still
        // pending on a recycled view.
        Glide.with(context).load(item.getVip_pic()).transform(new GlideRoundTransform(context,3)).error(R.mipmap.nodata_img).into(video_img);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // item is final so the listener reads the entry bound to this row at bind time.
                intent.putExtra("id",item.getId());
                // The context given to the constructor must be an Activity, because any other
                // Context makes this cast throw ClassCastException on tap.
                ActivityUtils.push((Activity) context, VideoVipBuyAct.class,intent);
            }
        });
    }



    @Override
    protected int getItemViewLayoutId(int position, VideoVipListBean.DataBean.VideoBean data) {
        return  R.layout.video_recharge_headview_list_item;
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemExChangeClickListener) {
        this.onItemClickListener = onItemExChangeClickListener;
    }
    public interface  OnItemClickListener {
        void onItemClick(int position);

    }

}
