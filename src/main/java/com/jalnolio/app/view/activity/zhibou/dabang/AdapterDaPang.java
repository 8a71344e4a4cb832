/*
 * Binds a ranked list of DaPangBean entries into dapang_item rows. Each row shows a name, a count
 * after a fixed prefix, and the same avatar loaded twice with Glide and cropped to a circle. Its
 * rank decoration is chosen by position: the first three rows get their own crown background and
 * badge, and later rows show an "n." label. Clicks on the row or on tv_boufang check the app-wide
 * isLand flag. When it is false, they pass the position to the listener set through
 * setItemCancelClickListener. When it is true, they open an activity carrying the entry's star id.
 */
package com.jalnolio.app.view.activity.zhibou.dabang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.jalnolio.app.bean.DaPangBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.ActivityMingXingZhuYe;

import java.util.List;

public class AdapterDaPang extends SuperBaseAdapter<DaPangBean.ContentBean.ListBean> {
    private final int fromType;
    Context context;
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;
    MyJzvdStd myJzvdStd;


    /**
     * The context must be an Activity, because both click handlers cast it to one for
     * ActivityUtils.push.
     */
    public AdapterDaPang(Context context, List<DaPangBean.ContentBean.ListBean> data,int _fromType) {
        super(context, data);
        this.context = context;
        fromType=_fromType;
    }



    @Override
    protected int getItemViewLayoutId(int position, DaPangBean.ContentBean.ListBean item) {
        // Every row uses one layout; rank differences come from toggling views in convert.
        return R.layout.dapang_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, DaPangBean.ContentBean.ListBean item, final int position) {
        LinearLayout item_view = holder.getView(R.id.item_view);
        LinearLayout lliv_image = holder.getView(R.id.lliv_image);
        LinearLayout lliv_image1 = holder.getView(R.id.lliv_image1);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_title1 = holder.getView(R.id.tv_title1);
        ImageView iv_1 = holder.getView(R.id.head_icon1);
        ImageView iv_2 = holder.getView(R.id.head_icon2);
        ImageView iv_top3 = holder.getView(R.id.iv_top3);
        // Keep the badge the layout inflated with, so the first row can restore it on a recycled holder.
        if (iv_top3.getTag(R.id.iv_top3) == null) {
            iv_top3.setTag(R.id.iv_top3, iv_top3.getDrawable());
        }
        TextView tv_ranking = holder.getView(R.id.tv_ranking);
        tv_title.setText(item.getName());
        // The trailing empty string turns the count into text, so a count of 25 shows as the
        // prefix followed by "25".
        tv_title1.setText("天使币" +item.getDefend_star_num()+ "");

        // The same avatar URL goes into both head icons, each cropped to a circle.
        Glide.with(context).load(item.getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_1);
        Glide.with(context).load(item.getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_2);
        // Each branch sets the visibility of lliv_image, lliv_image1, tv_ranking and iv_top3.
        // Holders are recycled, so a row that showed a rank label must hide it again when reused
        // for a top-three position.
        if (position == 0) {
            lliv_image.setBackgroundResource(R.mipmap.huangguan1);
            // Restores the layout's own badge saved in the tag, since positions 1 and 2 may have
            // replaced it on this recycled holder.
            iv_top3.setImageDrawable((Drawable) iv_top3.getTag(R.id.iv_top3));
            lliv_image.setVisibility(View.VISIBLE);
            lliv_image1.setVisibility(View.GONE);
            tv_ranking.setVisibility(View.GONE);
            iv_top3.setVisibility(View.VISIBLE);

        } else if (position == 1) {
            tv_ranking.setVisibility(View.GONE);
            iv_top3.setVisibility(View.VISIBLE);
            lliv_image.setBackgroundResource(R.mipmap.huangguan2);
            lliv_image.setVisibility(View.VISIBLE);
            lliv_image1.setVisibility(View.GONE);
            // Position 1 is the second row, so it gets the second crown background and the
            // matching badge image.
            iv_top3.setImageResource(R.mipmap.nuber_one2);
        } else if (position == 2) {
            iv_top3.setVisibility(View.VISIBLE);
            iv_top3.setImageResource(R.mipmap.nuber_one3);
            tv_ranking.setVisibility(View.GONE);
            lliv_image.setBackgroundResource(R.mipmap.huangguan3);
            lliv_image.setVisibility(View.VISIBLE);
            lliv_image1.setVisibility(View.GONE);

        } else {
            lliv_image.setBackgroundResource(R.drawable.yuan_zhibou_touxiang4);
            iv_top3.setVisibility(View.GONE);
            tv_ranking.setVisibility(View.VISIBLE);
            // Position is zero-based: the fourth row, at position 3, shows "4.".
            String ranking = (position +1) + ".";
            tv_ranking.setText(ranking);
            lliv_image1.setBackgroundResource(R.drawable.yuan_zhibou_touxiang4);
            lliv_image.setVisibility(View.GONE);
            lliv_image1.setVisibility(View.VISIBLE);
        }

        TextView tv_boufang = holder.getView(R.id.tv_boufang);
        // The listener captures this bind's item and position, so it is replaced on every rebind.
        tv_boufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.getInstance().isLand) {
                    // The cancel listener must be set before any click while isLand is false.
                    itemCancelClickListener.onCancle(position);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("star_id", item.getStar_id());
                    // Opens DaBangShouHuActivity with the entry's star id under the extra key
                    // "star_id".
                    ActivityUtils.push((Activity) context, DaBangShouHuActivity.class, intent);
                }
            }
        });


        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.getInstance().isLand) {
                    itemCancelClickListener.onCancle(position);
                } else {
                    Intent intent = new Intent();
                    // Here the star id is sent under the extra key "store_id", not "star_id" as in
                    // the tv_boufang handler.
                    intent.putExtra("store_id", item.getStar_id());
                    ActivityUtils.push((Activity) context, ActivityMingXingZhuYe.class, intent);
                }
            }
        });



    }


    private OnItemCancelClickListener itemCancelClickListener;
    public void setItemCancelClickListener(OnItemCancelClickListener itemClickListener) {
        this.itemCancelClickListener = itemClickListener;
    }
    /**
     * Receives the clicked row's position from both click handlers in convert when isLand is
     * false.
     */
    public interface OnItemCancelClickListener{
        void onCancle(int position);
    }

    private OnItemPayClickListener itemPayClickListener;
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }
    public interface OnItemPayClickListener{
         void onPay(int position);
        }


    private AdapterDaPang.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterDaPang.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

    }

    private OnItemClickListener1 onItemClickListener1;

    public void setOnItemClickListener1(OnItemClickListener1 listener) {
        this.onItemClickListener1 = listener;
    }

    public interface OnItemClickListener1 {
        void onItemClick1(int position, View view);
    }



}
