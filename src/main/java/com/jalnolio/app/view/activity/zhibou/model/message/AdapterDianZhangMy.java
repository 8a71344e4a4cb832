/*
 * Binds each entry of a MessageDianZhangMyBean list into an item_dianzhang_my row. The
 * SuperBaseAdapter base asks getItemViewLayoutId for the row layout, then calls convert to fill
 * it. convert loads the avatar as a circle and shows a second image only when the entry's expand
 * object carries an image URL. It then fills name, title and creation time, and makes the row open
 * AcitivtyTieZiXiangQing with the entry's resource id. The constructor's context is shared by the
 * Glide loads and the click navigation.
 */
package com.jalnolio.app.view.activity.zhibou.model.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MessageDianZhangMyBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;
import com.jalnolio.app.view.activity.zhibou.quanzi.AcitivtyTieZiXiangQing;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class AdapterDianZhangMy extends SuperBaseAdapter<MessageDianZhangMyBean.ContentBean.ListBean> {
    private final int fromType;
    Context context;

    private AdapterDianZhangMy.OnItemClickListener onItemClickListener;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    private OnItemClickListener1 onItemClickListener1;
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;

    /**
     * Hands the list to the base adapter and also keeps context, which convert passes to Glide and
     * casts to Activity when a row is clicked.
     */
    public AdapterDianZhangMy(Context context, List<MessageDianZhangMyBean.ContentBean.ListBean> data, int fromType) {
        super(context, data);
        this.context = context;
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDianZhangMyBean.ContentBean.ListBean item, int position) {
        ImageView head_image = holder.getView(R.id.head_image);
        ImageView head_image1 = holder.getView(R.id.head_image1);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_contetn = holder.getView(R.id.tv_contetn);
        TextView tv_time = holder.getView(R.id.tv_time);
        LinearLayout item_view = holder.getView(R.id.item_view);
         // Glide.with(context) binds the request to that context's lifecycle, and CircleCrop crops
         // the avatar to a circle.
         Glide.with(context).load(item.getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_image);
        // Both branches set visibility because row views are reused; without the GONE branch, a
        // row recycled from an entry with an image would keep showing it. getExpand() is read
        // without a null check, so each entry needs a non-null expand object; a null or empty URL
        // takes the GONE branch.
        if(!TextUtils.isEmpty(item.getExpand().getImage_url())) {
            // If the load fails, the nodata_img mipmap is shown instead.
            Glide.with(head_image1).load(item.getExpand().getImage_url()).transform(new GlideRoundTransform(context,5)).apply(new RequestOptions().error(R.mipmap.nodata_img)).into(head_image1);
            head_image1.setVisibility(View.VISIBLE);
        }else{
            head_image1.setVisibility(View.GONE);
        }
        tv_name.setText(item.getNickname());
        tv_contetn.setText(item.getTitle());
        tv_time.setText(item.getCreated_at());
        // Each bind sets a new listener, replacing the one from the row's previous entry, and
        // captures this item, so a click opens this entry's resource_id.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id",item.getResource_id());
                // The cast throws ClassCastException at click time if the adapter was built with a
                // context that is not an Activity.
                ActivityUtils.push((Activity) context,AcitivtyTieZiXiangQing.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, MessageDianZhangMyBean.ContentBean.ListBean item) {
        // Every row uses this one layout whatever the position, so each ID read in convert must
        // exist in it.
        return R.layout.item_dianzhang_my;
    }

    MyJzvdStd myJzvdStd;

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener){
        this.itemCancelClickListener=itemCancelClickListener;
    }
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener){
        this.itemPayClickListener=itemPayClickListener;
    }
    public interface OnItemCancelClickListener{
        void onCancle(int position);
    }
    public interface OnItemPayClickListener{
        void onPay(int position);
    }


    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(AdapterDianZhangMy.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener1 {
        void onItemClick1(int position,View view);
    }

    public void setOnItemClickListener1(OnItemClickListener1 onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
    }

}
