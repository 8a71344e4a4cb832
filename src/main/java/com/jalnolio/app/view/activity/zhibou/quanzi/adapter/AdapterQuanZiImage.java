/*
 * Shows each image URL of one post as a rounded-corner tile in the post's grid. Tapping a tile
 * opens the full-size viewer over the same list, starting at that tile's index. The list is stored
 * as given, not copied, so getItemCount and the viewer both follow the caller's list. MyViewHolder
 * gets its two views from its Butter Knife binding before onBindViewHolder uses them.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolio.app.R;
import com.jalnolio.app.utils.ImgUtil;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class AdapterQuanZiImage extends RecyclerView.Adapter<AdapterQuanZiImage.MyViewHolder> {

    /**
     * The empty list is replaced by the list given to the constructor.
     */
    List<String> mList = new ArrayList<>();
    /**
     * Built once from the context so that onCreateViewHolder does not look up an inflater for
     * every tile.
     */
    LayoutInflater inflater;
    int mselect = 0;
    int onclickp = 0;
    OnItemClickListener onItemClickListener;

    private Context context;

    public AdapterQuanZiImage(List<String> mList, Context context) {
        this.mList = mList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it identifies a slot in the list, not a particular image.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new MyViewHolder(inflater.inflate(R.layout.quan_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Corners are rounded with radius 5, and the no-data image is shown if a URL fails to
        // load.
        Glide.with(context)
                .load(mList.get(position))
                .transform(new GlideRoundTransform(context, 5))
                .error(R.mipmap.nodata_img)
                .into(holder.iv_1);

        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the whole list and the tile's position, so tapping the third
                // tile opens it at index 2.
                ImgUtil.showBigImg(context, mList, holder.item_view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnclick(int position) {
        onclickp = position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addSelect(int k) {
        mselect = k;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        LinearLayout item_view;
        @BindView(R.id.iv_1)
        ImageView iv_1;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding fills item_view and iv_1 here, so they are ready before the first
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

}
