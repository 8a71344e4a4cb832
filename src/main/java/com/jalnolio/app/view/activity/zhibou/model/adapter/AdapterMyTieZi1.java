/*
 * Binds each post to a feed row showing a circle-cropped avatar, a nickname, phone info,
 * expandable content text and comment, like and share counts. A media area is chosen from the
 * image list and the video URL: one image, a three-column image grid, a video player or nothing.
 * Tapping the comment count opens AcitivtyTieZiXiangQing for the post id. Tapping the like area
 * reports the row position to itemPayClickListener. Tapping the three-dot icon reports the post id
 * to itemCancelClickListener. Both of those listeners must be set before the rows are tapped.
 */
package com.jalnolio.app.view.activity.zhibou.model.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.QuanZiHomeBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.view.activity.zhibou.quanzi.AcitivtyTieZiXiangQing;
import com.jalnolio.app.view.activity.zhibou.quanzi.adapter.AdapterQuanZiImage;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class AdapterMyTieZi1 extends SuperBaseAdapter<QuanZiHomeBean.ContentBean.ListBean> {
    /**
     * Replaced with a new AdapterQuanZiImage each time a row with several images is bound, so it
     * holds only the last such row's adapter.
     */
    private AdapterQuanZiImage zhongCaoItemGoodsAdapter;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener1 onItemClickListener1;
    Context context;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    public AdapterMyTieZi1(Context context, List<QuanZiHomeBean.ContentBean.ListBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected int getItemViewLayoutId(int viewType, QuanZiHomeBean.ContentBean.ListBean order) {
        return R.layout.quanzi_home_item;
    }

    /**
     * Overwritten on every bind with that row's player, so it refers to the most recently bound
     * row.
     */
    MyJzvdStd myJzvdStd;
    @Override
    protected void convert(BaseViewHolder holder, QuanZiHomeBean.ContentBean.ListBean order,final  int position) {
        LinearLayout item_view = holder.getView(R.id.item_view);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        RecyclerView pintuan_recycler = holder.getView(R.id.pintuan_recycler);
        ImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_title1 = holder.getView(R.id.tv_title1);
        TextView tv_from_phone = holder.getView(R.id.tv_from_phone);
        TextView tv_sum = holder.getView(R.id.tv_sum);
        TextView dianzan_sum = holder.getView(R.id.dianzan_sum);
        TextView shar_num=holder.getView(R.id.shar_num);
        RelativeLayout image_l1 = holder.getView(R.id.image_l1);
        LinearLayout jz_video_ll = holder.getView(R.id.jz_video_ll);
        ImageView iv2_3 = holder.getView(R.id.iv2_3);
        ExpandableTextView expand_text_view = holder.getView(R.id.expand_text_view);
        // The text is set on every bind, so a recycled row never keeps the previous post's
        // content.
        expand_text_view.setText(order.getContent());

        ImageView view1 = holder.getView(R.id.iv_1);
        ImageView view2 = holder.getView(R.id.iv_2);
        ImageView view3 = holder.getView(R.id.iv_3);
        Glide.with(context).
                load(order.getAvatar()).
                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                into(iv_image);
        tv_title1.setText(order.getNickname());
        tv_from_phone.setText(order.getPhone_info());
        // Concatenating with an empty string makes the argument a String, so numeric counts are
        // shown as text and not taken as resource ids.
        tv_sum.setText(""+order.getComment_num());
        dianzan_sum.setText(""+order.getLike_num());//点赞数
        shar_num.setText(""+order.getShare_num());//分享数

        LinearLayout dianzan_ll=holder.getView(R.id.dianzan_ll);
        myJzvdStd=holder.getView(R.id.jz_video);
        ImageView iv_dianzan=holder.getView(R.id.iv_dianzan);

        tv_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("id",order.getId());
                ActivityUtils.push((Activity) context,AcitivtyTieZiXiangQing.class,intent);

            }
        });


        // The branches are tried in order. One image shows the single image view. More than one
        // image shows the grid. No images and no video URL hides all media. The final branch, no
        // images but a video URL, shows the player.
        if (order.getImages_collect().size()==1){
            image_l1.setVisibility(View.GONE);
            jz_video_ll.setVisibility(View.GONE);
            pintuan_recycler.setVisibility(View.GONE);
            iv2_3.setVisibility(View.VISIBLE);
            // Only the first image is loaded, and nodata_img is shown if it fails.
            Glide.with(context)
                    .load(order.getImages_collect().get(0))
                    .error(R.mipmap.nodata_img)
                    .into(iv2_3);
        }else if (order.getImages_collect().size()>1){
            pintuan_recycler.setVisibility(View.VISIBLE);
            image_l1.setVisibility(View.GONE);
            jz_video_ll.setVisibility(View.GONE);
            iv2_3.setVisibility(View.GONE);
            // With 3 columns, a post with 5 images fills two rows, with three images in the first
            // and two in the second.
            GridLayoutManager ms = new GridLayoutManager(context, 3);
            ms.setOrientation(GridLayoutManager.VERTICAL);
            pintuan_recycler.setLayoutManager(ms);
            // A fresh adapter over the post's image list is attached on each bind, so the grid
            // always shows the current post's images.
            zhongCaoItemGoodsAdapter = new AdapterQuanZiImage(order.getImages_collect(),context );
            pintuan_recycler.setAdapter(zhongCaoItemGoodsAdapter);
        }else if(order.getImages_collect().size()==0 && TextUtils.isEmpty(order.getVideo_url())){
            pintuan_recycler.setVisibility(View.GONE);
            image_l1.setVisibility(View.GONE);
            jz_video_ll.setVisibility(View.GONE);
            iv2_3.setVisibility(View.GONE);

        }  else{
            // Image list sizes are never negative, so this branch is reached only with an empty
            // image list and a non-empty video URL.
            pintuan_recycler.setVisibility(View.GONE);
            image_l1.setVisibility(View.GONE);
            jz_video_ll.setVisibility(View.VISIBLE);
            iv2_3.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(order.getVideo_url())) {
                    // The player gets the post's video URL and an empty title.
                    myJzvdStd.setUp(order.getVideo_url(), "");
            }

            // The video URL itself is given to Glide as the source for the player's thumbnail,
            // rounded with radius 5 and falling back to nodata_img.
            if(!TextUtils.isEmpty(order.getVideo_url())) {
                //                    封面呢
                Glide.with(context).load(order.getVideo_url())
                        .transform(new GlideRoundTransform(context, 5))
                        .apply(new RequestOptions()
                                .error(R.mipmap.nodata_img))
                        .into(myJzvdStd.thumbImageView);
            }
        }

//        点赞
        dianzan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position, not the post id, goes to the like handler.
                // itemPayClickListener must already be set.
                itemPayClickListener.onPay(position);
            }
        });
        // An is_like value of 0 shows dianzan1, and any other value, such as 1, shows dianzan2.
        if (order.getIs_like()==0){
            iv_dianzan.setImageResource(R.mipmap.dianzan1);
        }else{
            iv_dianzan.setImageResource(R.mipmap.dianzan2);
        }
        ImageView sandian=holder.getView(R.id.sandian);
        // The three-dot icon is made visible on every row, whatever the post.
        sandian.setVisibility(View.VISIBLE);
        sandian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post id is passed instead of the position, so a post with id 57 in row 2
                // reports 57.
                itemCancelClickListener.onCancle(order.getId());
            }
        });
    }



    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener =listener;
    }
    public void setOnItemClickListener1(OnItemClickListener1 listener) {
        this.onItemClickListener1 =listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemClickListener1 {
        void onItemClick1(int position,View view);
    }

    public interface OnItemCancelClickListener {
        /**
         * In this adapter p is the post id from the three-dot icon, not a row position.
         */
        void onCancle(int p);
    }

    public interface OnItemPayClickListener {
        /**
         * In this adapter p is the row position of the tapped like area.
         */
        void onPay(int p);
    }



}
