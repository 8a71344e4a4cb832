/*
 * Binds each post entry into one row: store logo, name, time, counts and text, then a media area
 * chosen by how many images the entry has, and a nested goods list. The constructor's fromType
 * picks between a store link and a menu icon on every row. Some taps open other screens directly,
 * passing the entry's fields as intent extras. Others go out through callbacks set by the caller,
 * each given the bound position. The like, share and menu callbacks are called as soon as their
 * views are tapped, so they need to be set before the list is shown.
 */
package com.jalnolio.app.view.activity.zhongcao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyZhongCaoBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;
import com.jalnolio.app.store.MyStroeActivity;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.io.Serializable;
import java.util.List;

public class MyZhongCaoAdapter extends SuperBaseAdapter<MyZhongCaoBean.ResultBean.ListBean> {
    Context context;
    /**
     * Set once in the constructor: 1 shows the menu icon and hides the store link, and any other
     * value does the reverse.
     */
    private final int fromType;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener1 onItemClickListener1;
    /**
     * Reassigned on every bind, so it refers to the player of the row bound most recently, not to
     * any one row.
     */
    MyJzvdStd myJzvdStd;
    /**
     * Replaced with a new instance each time a row with goods is bound; only the last one is kept
     * here.
     */
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;
    private OnItemPayClickListener itemPayClickListener;

    public MyZhongCaoAdapter(Context context, List<MyZhongCaoBean.ResultBean.ListBean> data, int fromType) {
        super(context, data);
        this.context = context;
        this.fromType = fromType;
    }

    @Override
    protected int getItemViewLayoutId(int position, MyZhongCaoBean.ResultBean.ListBean item) {
        return R.layout.my_chongcao_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyZhongCaoBean.ResultBean.ListBean item, final int position) {

        RecyclerView pintuan_recycler = holder.getView(R.id.pintuan_recycler);
        ImageView iv_image = holder.getView(R.id.iv_image);
        myJzvdStd = holder.getView(R.id.jz_video);
        LinearLayout jz_video_ll = holder.getView(R.id.jz_video_ll);
        ImageView iv_1 = holder.getView(R.id.iv_1);
        ImageView iv_2 = holder.getView(R.id.iv_2);
        ImageView iv_3 = holder.getView(R.id.iv_3);
        LinearLayout ll1 = holder.getView(R.id.ll1);
        TextView tv_shope = holder.getView(R.id.tv_shope);
        ImageView iv_dianzan = holder.getView(R.id.iv_dianzan);
        ImageView iv2_3 = holder.getView(R.id.iv2_3);
        ImageView sandian = holder.getView(R.id.sandian);
        LinearLayout dianzan_ll = holder.getView(R.id.dianzan_ll);
        LinearLayout ll_shan = holder.getView(R.id.ll_shan);
        TextView tv_title1 = holder.getView(R.id.tv_title1);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView contetn = holder.getView(R.id.contetn);
        TextView tv_sum = holder.getView(R.id.tv_sum);
        TextView dianzan_sum = holder.getView(R.id.dianzan_sum);
        TextView tv_image_sum = holder.getView(R.id.tv_image_sum);
        RelativeLayout image_l1 = holder.getView(R.id.image_l1);
        if (fromType == 1) {
            tv_shope.setVisibility(View.GONE);
            sandian.setVisibility(View.VISIBLE);

        } else {
            tv_shope.setVisibility(View.VISIBLE);
            sandian.setVisibility(View.GONE);
            // Opens the store screen with the store id as a string extra; the "" + concatenation
            // turns the numeric id into text.
            tv_shope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("store_id", "" + item.getStore_id());
                    ActivityUtils.push((Activity) context, MyStroeActivity.class, intent);
                }
            });
        }
        // The logo gets 5-unit rounded corners and falls back to the placeholder image when
        // loading fails.
        Glide.with(context).load(item.getStore_logo())
                .transform(new GlideRoundTransform(context, 5))
                .error(R.mipmap.nodata_img).into(iv_image);
        tv_title1.setText(item.getStore_name());
        tv_time.setText(item.getCreate_time());
        // "" + makes the count text, so setText shows the number rather than treating an int as a
        // resource id.
        dianzan_sum.setText("" + item.getFabulous_num());
        tv_sum.setText(item.getRead_num() + "阅读");
        contetn.setText(item.getDynamic_content());
        // Only 0 and 1 change the icon; any other value leaves whatever image the recycled view
        // already had.
        if (item.getIs_fabulous() == 0) {
            iv_dianzan.setImageResource(R.mipmap.dianzan1);
        } else if (item.getIs_fabulous() == 1) {
            iv_dianzan.setImageResource(R.mipmap.dianzan2);
        }
        // The like area only hands the position to the cancel callback; the adapter changes no
        // data itself.
        dianzan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemCancelClickListener.onCancle(position);
            }
        });
        // With no images the video area is shown instead. The player is set up only when a video
        // URL is present, and the cover goes into the player's own thumbnail view.
        if (item.getImage().size() == 0) {
            image_l1.setVisibility(View.GONE);
            iv2_3.setVisibility(View.GONE);
            jz_video_ll.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(item.getVideo())){
                myJzvdStd.setUp(item.getVideo(), item.getStore_name());
            }
            if(!TextUtils.isEmpty(item.getVideo_cover())){
                Glide.with(context).load(item.getVideo_cover())
                        .transform(new GlideRoundTransform(context, 5))
                        .apply(new RequestOptions().error(R.mipmap.nodata_img)).into(myJzvdStd.thumbImageView);
            }
        } else {
            jz_video_ll.setVisibility(View.GONE);
            // One image fills the single large view and hides the grid; the counter reads "1/1".
            if (item.getImage().size() == 1) {
                image_l1.setVisibility(View.GONE);
                iv2_3.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImage().get(0))
                        .transform(new GlideRoundTransform(context, 5))
                        .apply(new RequestOptions().error(R.mipmap.nodata_img)).into(iv2_3);
                tv_image_sum.setText("1/" + item.getImage().size());
            } else if (item.getImage().size() == 2) {
                image_l1.setVisibility(View.VISIBLE);
                iv2_3.setVisibility(View.GONE);
                iv_3.setVisibility(View.GONE);
                Glide.with(context).load(item.getImage().get(0))
                        .transform(new GlideRoundTransform(context, 5))
                        .apply(new RequestOptions().error(R.mipmap.nodata_img)).into(iv_1);
                Glide.with(context).load(item.getImage().get(1))
                        .transform(new GlideRoundTransform(context, 5))
                        .apply(new RequestOptions().error(R.mipmap.nodata_img)).into(iv_2);
                tv_image_sum.setText("2/" + item.getImage().size());
            } else {
                image_l1.setVisibility(View.VISIBLE);
                iv2_3.setVisibility(View.GONE);
                iv_3.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImage().get(0))
                        .transform(new GlideRoundTransform(context, 5))
                        .error(R.mipmap.nodata_img).into(iv_1);
                Glide.with(context).load(item.getImage().get(1))
                        .transform(new GlideRoundTransform(context, 5))
                        .error(R.mipmap.nodata_img).into(iv_2);
                Glide.with(context).load(item.getImage().get(2))
                        .transform(new GlideRoundTransform(context, 5))
                        .error(R.mipmap.nodata_img).into(iv_3);
                tv_image_sum.setText("3/" + item.getImage().size());
            }

        }
        // The share area reports the position through the pay callback.
        ll_shan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemPayClickListener.onPay(position);
            }
        });
        // The menu icon passes both the position and the tapped view to the caller.
        sandian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener1.onItemClick1(position, view);
            }
        });
        // The header row opens ActivityDongTai with the store id as a string extra.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("store_id", "" + item.getStore_id());
                ActivityUtils.push((Activity) context, ActivityDongTai.class, intent);
            }
        });
        // Opens ActivityLookPhoto with the full image list and the entry's text, id, like state
        // and share URL, all but the list sent as strings. The list is cast to Serializable, so
        // the list getImage returns must be serializable at runtime.
        image_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("listImage", (Serializable) item.getImage());
                intent.putExtra("title", item.getStore_name());
                intent.putExtra("cotent", item.getDynamic_content());
                intent.putExtra("id", "" + item.getId());
                intent.putExtra("fabulous_num", "" + item.getFabulous_num());
                intent.putExtra("is_fabulous", "" + item.getIs_fabulous());
                intent.putExtra("share_url", "" + item.getShare_url());
                ActivityUtils.push((Activity) context, ActivityLookPhoto.class, intent);
            }
        });
        // An entry without goods hides the goods list; one with goods shows them, so a recycled
        // holder follows the entry it now shows.
        if (item.getGoods().size() <= 0) {
            pintuan_recycler.setVisibility(View.GONE);
        } else {
            pintuan_recycler.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are made on every bind of a row with goods, so the
            // nested list always shows this entry's goods.
            pintuan_recycler.setLayoutManager(new LinearLayoutManager(context));
            zhongCaoItemGoodsAdapter = new ZhongCaoItemGoodsAdapter(item.getGoods(), context);
            pintuan_recycler.setAdapter(zhongCaoItemGoodsAdapter);
        }
    }

    /**
     * Sets the callback that the like area calls.
     */
    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    private OnItemCancelClickListener itemCancelClickListener;


    /**
     * item点击监听器
     */

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }


    /**
     * Sets the callback that the share area calls.
     */
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }


    /**
     * item点击监听器
     */

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    /**
     * item点击监听器
     */

    public void setOnItemClickListener(MyZhongCaoAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Callback for the menu icon; it receives the tapped view along with the position.
     */
    public interface OnItemClickListener1 {
        void onItemClick1(int position, View view);
    }

    public void setOnItemClickListener1(OnItemClickListener1 listener1) {
        this.onItemClickListener1 = listener1;
    }

}
