/*
 * Binds each VIP package from a video VIP list into video_recharge_list_item. It writes the
 * package's money into the price field and draws its spec picture as the row background. Tapping a
 * row opens VideoVipBuyAct with the package's vid as the "id" extra. The image request and the tap
 * both work through item_view, the row's root RelativeLayout.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.VideoVipListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.VideoVipBuyAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class VideoRechargeAdapter extends SuperBaseAdapter<VideoVipListBean.DataBean.VideoVipBean> {
    Context context;
    List<VideoVipListBean.DataBean.VideoVipBean> mList=new ArrayList<>();
    public VideoRechargeAdapter(Context context, List<VideoVipListBean.DataBean.VideoVipBean> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final VideoVipListBean.DataBean.VideoVipBean item, final int position) {
        ImageView view=holder.getView(R.id.video_img);
        TextView view1=holder.getView(R.id.video_name);
        TextView video_price=holder.getView(R.id.video_price);
        TextView view2=holder.getView(R.id.open_btn);
        TextView view3=holder.getView(R.id.video_intro);
        final RelativeLayout item_view=holder.getView(R.id.item_view);
        video_price.setText(""+item.getMoney());
        // The loaded image becomes the item's background
        final ViewTarget<RelativeLayout, android.graphics.drawable.Drawable> simpleTarget=new ViewTarget<RelativeLayout, android.graphics.drawable.Drawable>(item_view)  {
            @Override
            public void onResourceReady(android.graphics.drawable.Drawable resource, Transition<? super android.graphics.drawable.Drawable> transition) {
                // No placeholder or error drawable is set, so while the image loads or if it
                // fails, the row keeps its current background.
                item_view.setBackground(resource);
            }
        };
        // GlideRoundTransform runs before onResourceReady, so the background receives the
        // transformed drawable rather than the raw picture.
        Glide.with(context).load(item.getSpec_pic()).transform(new GlideRoundTransform(context,5)).into(simpleTarget);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("id",item.getVid());
                // As in the head list, the context must be an Activity, or this cast throws
                // ClassCastException on tap.
                ActivityUtils.push((Activity) context, VideoVipBuyAct.class,intent);
            }
        });
    }



    @Override
    protected int getItemViewLayoutId(int position, VideoVipListBean.DataBean.VideoVipBean data) {
        return  R.layout.video_recharge_list_item;
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemExChangeClickListener) {
        this.onItemClickListener = onItemExChangeClickListener;
    }
    public interface  OnItemClickListener {
        void onItemClick(int position);

    }


}
