/*
 * Renders each post of a circle feed as one row: author avatar and nickname, device text,
 * expandable content, comment, like and share counts, like state, creation text, and one media
 * area picked from the image list and video URL. Tapping the row or the comment count opens the
 * post detail screen with the post id, and tapping the avatar opens the author's home page with
 * user_id. The like area and the share area only forward the bound position to the listeners set
 * through setItemPayClickListener and setOnItemClickListener1, so those must be registered before
 * the views are tapped. Image taps open a full-size viewer over the post's whole image list.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi.adapter;

import android.annotation.SuppressLint;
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
import com.jalnolio.app.utils.ImgUtil;
import com.jalnolio.app.view.activity.zhibou.quanzi.AcitivtyTieZiXiangQing;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.ActivityYongHuZhuYe;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class AdapterQuanShouYe extends SuperBaseAdapter<QuanZiHomeBean.ContentBean.ListBean> {

    public static final int max_lines = 3;
    /**
     * Reassigned on every bind, so after a scroll this holds the player of the row bound most
     * recently, not one fixed row.
     */
    MyJzvdStd myJzvdStd;

    private OnItemPayClickListener itemPayClickListener;
    private OnItemCancelClickListener itemCancelClickListener;
    /**
     * Replaced with a fresh image adapter each time a multi-image row is bound.
     */
    private AdapterQuanZiImage zhongCaoItemGoodsAdapter;
    private AdapterQuanShouYe.OnItemClickListener onItemClickListener;
    private OnItemClickListener1 onItemClickListener1;

    Context context;

    public AdapterQuanShouYe(Context context, List<QuanZiHomeBean.ContentBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * The suppression covers the "" + number concatenations used for the counters below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, final QuanZiHomeBean.ContentBean.ListBean item, final int position) {
        RecyclerView pintuan_recycler = (RecyclerView) holder.getView(R.id.pintuan_recycler);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                // The context is cast to Activity, so this adapter must be built with an Activity
                // context or the tap throws ClassCastException.
                ActivityUtils.push((Activity) context, AcitivtyTieZiXiangQing.class, intent);
            }
        });
        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        TextView tv_title1 = (TextView) holder.getView(R.id.tv_title1);
        TextView tv_from_phone = (TextView) holder.getView(R.id.tv_from_phone);
        TextView tv_sum = (TextView) holder.getView(R.id.tv_sum);
        TextView dianzan_sum = (TextView) holder.getView(R.id.dianzan_sum);
        TextView shar_num = (TextView) holder.getView(R.id.shar_num);

        RelativeLayout image_l1 = (RelativeLayout) holder.getView(R.id.image_l1);
        LinearLayout jz_video_ll = (LinearLayout) holder.getView(R.id.jz_video_ll);

        ImageView iv2_3 = (ImageView) holder.getView(R.id.iv2_3);
        ImageView iv_1 = (ImageView) holder.getView(R.id.iv_1);
        ImageView iv_2 = (ImageView) holder.getView(R.id.iv_2);
        ImageView iv_3 = (ImageView) holder.getView(R.id.iv_3);

        // The avatar has no error image, unlike the media loads below.
        Glide.with(context)
                .load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_image);

        tv_title1.setText(item.getNickname());
        tv_from_phone.setText(item.getPhone_info());

        final ExpandableTextView expand_text_view = (ExpandableTextView) holder.getView(R.id.expand_text_view);
        expand_text_view.setText(item.getContent());

        // Prefixing "" turns the numeric count into text, so setText does not read it as a string
        // resource id.
        tv_sum.setText("" + item.getComment_num());

        dianzan_sum.setText("" + item.getLike_num());
        shar_num.setText("" + item.getShare_num());

        LinearLayout dianzan_ll = (LinearLayout) holder.getView(R.id.dianzan_ll);
        // The player view is looked up on every bind because holders are recycled between posts.
        myJzvdStd = (MyJzvdStd) holder.getView(R.id.jz_video);
        ImageView iv_dianzan = (ImageView) holder.getView(R.id.iv_dianzan);
        LinearLayout ll_shan = (LinearLayout) holder.getView(R.id.ll_shan);

        tv_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                ActivityUtils.push((Activity) context, AcitivtyTieZiXiangQing.class, intent);
            }
        });

        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The author screen is keyed by user_id, while the detail screen above is keyed by
                // the post id.
                intent.putExtra("user_id", item.getUser_id());
                ActivityUtils.push((Activity) context, ActivityYongHuZhuYe.class, intent);
            }
        });

        // Picks the media area from getImages_collect, which must be non-null. One image uses the
        // single view, two or more use the grid, none without a video hides everything, and any
        // other case (no images but a video URL) shows the player. Each branch sets all four areas
        // because a recycled row may still show a previous post's layout.
        if (item.getImages_collect().size() == 1) {
            image_l1.setVisibility(View.GONE);
            jz_video_ll.setVisibility(View.GONE);
            pintuan_recycler.setVisibility(View.GONE);
            iv2_3.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(item.getImages_collect().get(0))
                    .error(R.mipmap.nodata_img)
                    .into(iv2_3);

        } else if (item.getImages_collect().size() > 1) {
            pintuan_recycler.setVisibility(View.VISIBLE);
            image_l1.setVisibility(View.GONE);
            jz_video_ll.setVisibility(View.GONE);
            iv2_3.setVisibility(View.GONE);

            // A three-column grid, so five images fill one row of three and a second row of two.
            GridLayoutManager ms = new GridLayoutManager(context, 3);
            ms.setOrientation(RecyclerView.VERTICAL);
            pintuan_recycler.setLayoutManager(ms);

            // The adapter receives the post's own list, so its grid shows exactly the images the
            // viewer later opens.
            zhongCaoItemGoodsAdapter = new AdapterQuanZiImage(item.getImages_collect(), context);
            pintuan_recycler.setAdapter(zhongCaoItemGoodsAdapter);

        } else if (item.getImages_collect().size() == 0 && TextUtils.isEmpty(item.getVideo_url())) {

            pintuan_recycler.setVisibility(View.GONE);
            image_l1.setVisibility(View.GONE);
            jz_video_ll.setVisibility(View.GONE);
            iv2_3.setVisibility(View.GONE);
        } else {
            pintuan_recycler.setVisibility(View.GONE);
            image_l1.setVisibility(View.GONE);
            jz_video_ll.setVisibility(View.VISIBLE);
            iv2_3.setVisibility(View.GONE);

            // In this branch the image list is empty and the video URL is non-empty, so the player
            // is set up with that URL and an empty title.
            if (!TextUtils.isEmpty(item.getVideo_url())) {
                myJzvdStd.setUp(item.getVideo_url(), "");
            }

            if (!TextUtils.isEmpty(item.getVideo_url())) {
                RequestOptions options = new RequestOptions().error(R.mipmap.nodata_img);
                // The video URL itself is passed to Glide as the thumbnail source, with corners
                // rounded by 5, and the no-data image shown on failure.
                Glide.with(context)
                        .load(item.getVideo_url())
                        .transform(new GlideRoundTransform(context, 5))
                        .apply(options)
                        .into(myJzvdStd.thumbImageView);

            }
        }

        dianzan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like area sends only the position; the caller must find the post and update
                // its like state and count.
                itemPayClickListener.onPay(position);
            }
        });
        iv2_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The single image always opens the viewer at index 0, with item_view passed as
                // the anchor view.
                ImgUtil.showBigImg(context, item.getImages_collect(), item_view, 0);
            }
        });
        // iv_1, iv_2 and iv_3 open the viewer at indices 0, 1 and 2, so the image list needs at
        // least that many entries for each tap.
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImgUtil.showBigImg(context, item.getImages_collect(), item_view, 0);
            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImgUtil.showBigImg(context, item.getImages_collect(), item_view, 1);
            }
        });
        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImgUtil.showBigImg(context, item.getImages_collect(), item_view, 2);
            }
        });

        ll_shan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share area passes the position with a null view, so the listener must not
                // rely on its view argument.
                onItemClickListener1.onItemClick1(position, null);
            }
        });

        // An is_like value of 0 means not liked; any other value shows the liked icon.
        if (item.getIs_like() == 0) {
            iv_dianzan.setImageResource(R.mipmap.dianzan1);
        } else {
            iv_dianzan.setImageResource(R.mipmap.dianzan2);
        }


        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        // Two trailing spaces are appended to the time text.
        tv_time.setText(item.getCreated_text() + "  ");

    }

    @Override
    protected int getItemViewLayoutId(int position, QuanZiHomeBean.ContentBean.ListBean item) {
        // The same layout is used for all posts; the media branches above only toggle visibility
        // inside it.
        return R.layout.quanzi_home_item;
    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public void setOnItemClickListener(AdapterQuanShouYe.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemClickListener1(OnItemClickListener1 listener) {
        this.onItemClickListener1 = listener;
    }


    /**
     * Called from the like area, despite its name.
     */
    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public interface OnItemClickListener1 {
        void onItemClick1(int position, View view);
    }

    public interface OnItemClickListener {


        void onItemClick(int p);

    }
}
