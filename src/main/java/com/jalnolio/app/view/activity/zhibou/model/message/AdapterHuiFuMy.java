/*
 * Binds each entry of a MessageHuiFuMyBean list into an item_pinglun_my row, the same layout
 * AdapterPingLunMy uses. The base adapter gets the layout from getItemViewLayoutId and then calls
 * convert for each position. convert draws a circular avatar and shows an extra image only when
 * expand has a URL. It fills name, title, content and read time, and routes a row click to
 * AcitivtyTieZiXiangQing with the entry's resource id. The context given to the constructor serves
 * both Glide and that navigation, so it has to be an Activity.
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
import com.jalnolio.app.bean.MessageHuiFuMyBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;
import com.jalnolio.app.view.activity.zhibou.quanzi.AcitivtyTieZiXiangQing;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class AdapterHuiFuMy extends SuperBaseAdapter<MessageHuiFuMyBean.ContentBean.ListBean> {
    private final int fromType;
    Context context;

    private AdapterHuiFuMy.OnItemClickListener onItemClickListener;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    private OnItemClickListener1 onItemClickListener1;
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;

    /**
     * The list goes to the base adapter; the context is stored separately for Glide requests and
     * for the Activity cast in the click handler.
     */
    public AdapterHuiFuMy(Context context, List<MessageHuiFuMyBean.ContentBean.ListBean> data, int fromType) {
        super(context, data);
        this.context = context;
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageHuiFuMyBean.ContentBean.ListBean item, int position) {
        ImageView head_image = holder.getView(R.id.head_image);
        ImageView head_image1 = holder.getView(R.id.head_image1);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_contetn = holder.getView(R.id.tv_contetn);
        TextView tv_title1 = holder.getView(R.id.tv_title1);
        TextView tv_time = holder.getView(R.id.tv_time);
        LinearLayout item_view = holder.getView(R.id.item_view);
        Glide.with(context).load(item.getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_image);
        // Visibility is set on both paths because a recycled row would otherwise keep the previous
        // entry's state. An empty or null URL hides the view. getExpand() itself is used
        // unchecked, so it must not be null for any entry.
        if(!TextUtils.isEmpty(item.getExpand().getImage_url())) {
            // Glide.with(head_image1) ties this request to the view. GlideRoundTransform gets the
            // context and 5, and nodata_img replaces the image when loading fails.
            Glide.with(head_image1).load(item.getExpand().getImage_url()).transform(new GlideRoundTransform(context,5)).apply(new RequestOptions().error(R.mipmap.nodata_img)).into(head_image1);
            head_image1.setVisibility(View.VISIBLE);
        }else{
            head_image1.setVisibility(View.GONE);
        }
        tv_name.setText(item.getNickname());
        tv_contetn.setText(item.getTitle());
        // Unlike AdapterDianZhangMy, the row has a second text line holding the content, and the
        // time shown is read_at rather than created_at.
        tv_title1.setText(item.getContent());
        tv_time.setText(item.getRead_at());
        // Replaced on every bind. The anonymous listener captures this item, so clicking a reused
        // row opens the entry currently bound, not an earlier one.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id",item.getResource_id());
                // Throws ClassCastException on click when the constructor received a context that
                // is not an Activity.
                ActivityUtils.push((Activity) context,AcitivtyTieZiXiangQing.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, MessageHuiFuMyBean.ContentBean.ListBean item) {
        // One layout for all positions, shared with AdapterPingLunMy, so both adapters depend on
        // the same view IDs.
        return R.layout.item_pinglun_my;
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

    public void setOnItemClickListener(AdapterHuiFuMy.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener1 {
        void onItemClick1(int position,View view);
    }

    public void setOnItemClickListener1(OnItemClickListener1 onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
    }

}
