package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FuliBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.VideoVipBuyAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

/**
 * Video grid of the welfare page header: one video-VIP tile per entry (picture, title, price, card
 * name); a tap opens VideoVipBuyAct for that video, as the tiles of the recharge page do.
 */
public class FuliHeadAdapter extends RecyclerView.Adapter<FuliHeadAdapter.MyViewHolder> {
    private List<FuliBean.DataBean.VideoBean> videoList;
    private Activity activity;
    private LayoutInflater inflater;

    public FuliHeadAdapter(List<FuliBean.DataBean.VideoBean> videoList, Activity activity) {
        // The caller's list is kept, so its changes show after notifyDataSetChanged.
        this.videoList = videoList;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        return new MyViewHolder(inflater.inflate(R.layout.video_recharge_headview_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The item is final so the click listener keeps this row's video. The listener is set
        // again on every bind because holders are reused for other positions.
        final FuliBean.DataBean.VideoBean item = videoList.get(position);
        holder.title.setText(item.getTitle());
        // Joined to "" so the value is shown as text whatever its type. An int passed alone to
        // setText would be read as a string resource id.
        holder.price.setText("" + item.getMoney());
        holder.cardType.setText(item.getName());
        // The corners are rounded with a 3 dp radius after a center crop. nodata_img shows when
        // the load fails.
        Glide.with(activity).load(item.getVip_pic()).transform(new GlideRoundTransform(activity, 3))
                .error(R.mipmap.nodata_img).into(holder.videoImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                ActivityUtils.push(activity, VideoVipBuyAct.class, intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null. It is kept by reference, not copied.
        return videoList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView videoImg;
        TextView title;
        TextView price;
        TextView cardType;

        MyViewHolder(View view) {
            super(view);
            videoImg = view.findViewById(R.id.video_img);
            title = view.findViewById(R.id.title);
            price = view.findViewById(R.id.price);
            cardType = view.findViewById(R.id.card_type);
        }
    }
}
