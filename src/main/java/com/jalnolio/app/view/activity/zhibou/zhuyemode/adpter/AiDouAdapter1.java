/*
 * A RecyclerView adapter that shows one rounded avatar image for each QuanZiBean list entry, using
 * the yonghu_aidou_list_item1 layout. The holder gets its head_icon view through ButterKnife when
 * it is created, and each bind uses Glide to load that entry's avatar into it.
 */
package com.jalnolio.app.view.activity.zhibou.zhuyemode.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.QuanZiBean;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class AiDouAdapter1 extends RecyclerView.Adapter<AiDouAdapter1.MyViewHolder> {

    List<QuanZiBean.ContentBean.ListBean> mList = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    LayoutInflater inflater;
    int type;
    private Context context;


    /**
     * Keeps the caller's own list rather than a copy, which replaces the empty list from the field
     * initializer. A null list makes getItemCount throw.
     */
    public AiDouAdapter1(List<QuanZiBean.ContentBean.ListBean> fuliList, Context context) {
        this.mList = fuliList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public AiDouAdapter1.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AiDouAdapter1.MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.yonghu_aidou_list_item1, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final AiDouAdapter1.MyViewHolder holder, final int position) {
        // Glide ties the request to context, and when the load fails, nodata_img is shown in place
        // of the avatar.
        Glide.with(context).load(mList.get(position).getAvatar_img())

                .transform(new GlideRoundTransform(context, 8))
                .error(R.mipmap.nodata_img)
                .into(holder.head_icon);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_icon)
        ImageView head_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
