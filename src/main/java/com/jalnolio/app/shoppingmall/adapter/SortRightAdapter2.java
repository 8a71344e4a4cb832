/*
 * Lists FirstMingXingBean entries in the item_sortright_parent_list_view layout. Each row has a
 * circle-cropped avatar, a name, a popularity line and a follow button. convert styles the button
 * by is_follow. Only rows not yet followed get a click handler, and it hands the row position to
 * the listener set through setOnItemClickListener.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FirstMingXingBean;

import java.util.List;

public class SortRightAdapter2 extends SuperBaseAdapter<FirstMingXingBean.ContentBean.ListBean> {
    private OnItemClickListener onItemClickListener;
    Context context;
    public SortRightAdapter2(Context context,List<FirstMingXingBean.ContentBean.ListBean> data){
        super(context,data);
        this.context=context;
    }


    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, FirstMingXingBean.ContentBean.ListBean item, final int position) {
        ImageView iv_image=holder.getView(R.id.iv_image);
        TextView tv_add=holder.getView(R.id.tv_add);
        TextView tv_price=holder.getView(R.id.tv_price);
        TextView tv_price1=holder.getView(R.id.tv_price1);
        // bitmapTransform(CircleCrop) crops the avatar to a circle.
        Glide.with(context).load(item.getAvatar_img()).
                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                into(iv_image);
        tv_price.setText(item.getName());
        // follow_num is printed as returned with the 万 suffix, so 35 shows as "人气值  35万"; the
        // value is not scaled.
        tv_price1.setText("人气值  "+item.getFollow_num()+"万");
        // Only 0 counts as not followed; any other value falls to the followed style.
        if(item.getIs_follow()==0){
            tv_add.setBackgroundResource(R.drawable.btn_add_sub_bg2);
            tv_add.setTextColor(context.getResources().getColor(R.color.white));
            tv_add.setText("关注");
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time, and the listener must be set
                    // before a tap.
                    onItemClickListener.onItemClick(position);
                }
            });
        }else{
            // This branch clears the click listener, so a recycled button does not keep the follow
            // listener from an earlier unfollowed row.
            tv_add.setOnClickListener(null);
            tv_add.setBackgroundResource(R.drawable.btn_add_sub_bg1);
            tv_add.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            tv_add.setText("已关注");
        }
    }
    @Override
    protected int getItemViewLayoutId(int position, FirstMingXingBean.ContentBean.ListBean item) {
        return R.layout.item_sortright_parent_list_view;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
