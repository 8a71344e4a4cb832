/*
 * Lists the open group-buy groups shown on a product's detail page, one row per group. Each row
 * shows the group leader's avatar cropped to a circle. Its button reads "去邀请" when the logged-in
 * member leads that group and "去参团" otherwise. A tap on the button passes the row position to the
 * listener registered through setOnItemClickListener.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductDetailBean2;
import com.jalnolio.app.service.OldSharedInfo;

import java.util.ArrayList;
import java.util.List;

public class AdapterPingTuanDetail extends RecyclerView.Adapter<AdapterPingTuanDetail.MyViewHolder> {
    /**
     * The constructor and addAll replace this reference with the caller's list instead of copying
     * it, so outside changes to that list show up here.
     */
    List<ProductDetailBean2.ResultBean.GoodsInfoBean.PintuangroupListBean> mList = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public AdapterPingTuanDetail(List<ProductDetailBean2.ResultBean.GoodsInfoBean.PintuangroupListBean> fuliList, Context context) {
        mList = fuliList;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }


    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new MyViewHolder(inflater.inflate(R.layout.pingtuan_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(context).load(mList.get(position).getPintuangroup_avatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.product_img);
        // Reads the logged-in member id for every row; a member who is not logged in heads no group.
        String menbenId = OldSharedInfo.getInstance().getUserInfoBean() != null
                ? OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_id() : null;
        // Compared as strings. With a null menbenId the result is false, so the row falls to
        // "去参团".
        if (mList.get(position).getPintuangroup_headid().equals(menbenId)) {
            holder.tobuy_btn.setText("去邀请");
        } else {
            holder.tobuy_btn.setText("去参团");
        }
        holder.tobuy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must be called before any tap. The position passed is the
                // one captured when this row was bound.
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        ImageView product_img;
        @BindView(R.id.product_img1)
        ImageView product_img1;
        @BindView(R.id.tobuy_btn)
        TextView tobuy_btn;
        @BindView(R.id.item_view)
        LinearLayout item_view;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated MyViewHolder binding.
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onClick(int i);
    }

    /**
     * Replaces the list rather than appending, and does not notify; the caller must call
     * notifyDataSetChanged.
     */
    public void addAll(List<ProductDetailBean2.ResultBean.GoodsInfoBean.PintuangroupListBean> scoreClass2Beans) {
        mList = scoreClass2Beans;
    }

    /**
     * 设置item的监听事件的处理
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
