package com.jalnolio.app.shoppingmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBean2;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

/**
 * Welfare strip of the home header: one rounded image per entry, reporting the tapped position.
 */
public class HomeFuliAdapter extends RecyclerView.Adapter<HomeFuliAdapter.MyViewHolder> {
    private List<HomeBean2.DataBean.FuliBean> fuliList;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public HomeFuliAdapter(List<HomeBean2.DataBean.FuliBean> fuliList, Context context) {
        // The caller's list is kept, so its changes show after a notify call.
        this.fuliList = fuliList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new MyViewHolder(inflater.inflate(R.layout.img_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Corner radius 5 is passed to GlideRoundTransform; nodata_img is shown when the image
        // cannot be loaded.
        Glide.with(context).load(fuliList.get(position).getImages()).transform(new GlideRoundTransform(context, 5))
                .error(R.mipmap.nodata_img).into(holder.ivImage);
        // Each bind sets a new listener, replacing the one a recycled view had for its previous
        // position.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemClickListener is called are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return fuliList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        MyViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.fuli_item_img);
        }
    }
}
