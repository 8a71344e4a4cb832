/*
 * Shows a list of image URLs as rounded images loaded by Glide, one img_list_item per entry, and
 * reports taps by position to an optional listener. The list passed to the constructor is the one
 * that getItemCount and onBindViewHolder read.
 */
package com.jalnolio.app.view.adapter;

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
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class StoreImgAdapter extends RecyclerView.Adapter<StoreImgAdapter.MyViewHolder> {
    List<String > fuliList=new ArrayList<>();
    private Context context;
    LayoutInflater inflater;
    int type;
    public StoreImgAdapter(List<String> fuliList, Context context) {
        this.fuliList = fuliList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Each item's id is simply its position, so ids are tied to positions in the list.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder viewHolder = new MyViewHolder(inflater.inflate(R.layout.img_list_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A corner radius of 5 is used, and nodata_img is shown when a URL fails to load.
        Glide.with(context).load(fuliList.get(position)).transform(new GlideRoundTransform( context,  5))
                .error(R.mipmap.nodata_img).into(holder.ivImage);
        // The listener is looked up at tap time, so it may be set after binding. The position,
        // though, is the one captured when this view was bound.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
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
    OnItemClickListener onItemClickListener;


    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fuli_item_img)
        ImageView ivImage;
        public MyViewHolder(View itemView) {
            super(itemView);
            // This fills ivImage through the matching view binding class, so the field is usable
            // as soon as the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

}
