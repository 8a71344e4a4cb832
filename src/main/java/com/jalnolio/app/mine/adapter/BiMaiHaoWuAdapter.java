/*
 * Binds each hot-list goods entry to one row of a SuperBaseAdapter-backed RecyclerView. The
 * library asks getItemViewLayoutId for the row layout and calls convert to fill it. convert loads
 * the goods image and store logo with Glide, writes the goods name, store name and sale count, and
 * wires the row tap. A tap opens TeMaiActivity with the goods id in a String extra named "id". For
 * that reason the Context passed to the constructor must be an Activity.
 */
package com.jalnolio.app.mine.adapter;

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
import com.jalnolio.app.bean.HotListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.TeMaiActivity;

import java.util.List;

public class BiMaiHaoWuAdapter extends SuperBaseAdapter<HotListBean.ResultBean.ListBean> {
    /**
     * Kept for Glide requests and for starting the detail screen; it is cast to Activity when a
     * row is tapped.
     */
    Context context;
    public BiMaiHaoWuAdapter(Context context, List<HotListBean.ResultBean.ListBean> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HotListBean.ResultBean.ListBean item, final int position) {
        LinearLayout item_view=holder.getView(R.id.item_view);
        TextView tv_title1=holder.getView(R.id.tv_title1);
        TextView tv_title=holder.getView(R.id.tv_title);
        TextView tv_add=holder.getView(R.id.tv_add);
        ImageView iv_image=holder.getView(R.id.iv_image);
        ImageView iv1=holder.getView(R.id.iv1);
        // Glide loads asynchronously into the recycled ImageView, so a new bind replaces whatever
        // request an earlier item started on that view.
        Glide.with(context).load(item.getGoods_image_url()).into(iv_image);
        Glide.with(context).load(item.getStore_logo()).into(iv1);
        tv_title1.setText(item.getGoods_name());
        tv_title.setText(item.getStore_name());
        // Concatenating with "" hands setText a String; a bare int would be read by TextView as a
        // string resource id instead.
        tv_add.setText(item.getGoods_salenum()+"");
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The id goes in as a String, so the receiving screen has to read it with
                // getStringExtra, not getIntExtra.
                intent.putExtra("id",item.getGoods_id()+"");
                // The cast throws ClassCastException if the adapter was built with an application
                // or other non-Activity Context.
                ActivityUtils.push((Activity)context, TeMaiActivity.class,intent);

            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HotListBean.ResultBean.ListBean item) {
        // Every row uses the same layout, whatever the position or item.
        return R.layout.bimai_haowu_list_item;
    }

    /**
     * These callbacks are only stored by the setters below; the row tap in convert navigates
     * directly rather than through them.
     */
    private BiMaiHaoWuAdapter.OnItemCancelClickListener itemCancelClickListener;
    private BiMaiHaoWuAdapter.OnItemPayClickListener itemPayClickListener;
    private BiMaiHaoWuAdapter.OnItemClickListener onItemClickListener;



    public interface OnItemCancelClickListener {
        void onCancle(int Position);
    }

    public interface OnItemPayClickListener {
        void onPay(int Position);
    }

    public void setItemCancelClickListener(BiMaiHaoWuAdapter.OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(BiMaiHaoWuAdapter.OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }


    public interface OnItemClickListener {
        /**
         * RecyclerView的Item的点击事件
         */
      void onItemClick (int Position);

    }


    public void setOnItemClickListener ( BiMaiHaoWuAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
