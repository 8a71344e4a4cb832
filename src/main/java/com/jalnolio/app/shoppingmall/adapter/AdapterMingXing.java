/*
 * Binds live-stream entries to list rows, showing the cover, title, show time with weekday, and a
 * popularity figure. Each row also has a button and a few extra views that depend on the item's
 * state: 0 is shown as ended, 1 as bookable, and 2 as watchable now. Tapping a row opens
 * TCAudienceActivity with the item's id as "pusher_id". addData swaps in a new list without
 * notifying.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBoLieBiao;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.zhibou.zhibou.TCAudienceActivity;
import com.jalnolio.app.view.customview.GlideRoundTransform1;

import java.util.List;

//明星在线
public class AdapterMingXing extends SuperBaseAdapter<ZhiBoLieBiao.ContentBean.ListBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * Used for Glide, resources and starting activities. The click handler casts it to Activity,
     * so it must be an Activity.
     */
    Context context;

    public AdapterMingXing(Context context, List<ZhiBoLieBiao.ContentBean.ListBean> customers) {
        super(context, customers);
        this.context = context;
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ZhiBoLieBiao.ContentBean.ListBean item, int position) {
        ImageView product_img = (ImageView) holder.getView(R.id.product_img);
        ImageView product_img1 = (ImageView) holder.getView(R.id.product_img1);
        ImageView product_img2 = (ImageView) holder.getView(R.id.product_img2);
        // Center-crop, a placeholder while loading, an error image on failure, high priority, and
        // no disk cache, so covers are not written to disk.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_user_icon)
                .error(R.mipmap.nodata_img)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        myOptions.transform(new GlideRoundTransform1(10));
        Glide.with(context).load(item.getCover()).apply(myOptions).into(product_img);
        TextView product_name = (TextView) holder.getView(R.id.product_name);
        TextView product_name1 = (TextView) holder.getView(R.id.product_name1);
        TextView product_price_old = (TextView) holder.getView(R.id.product_price_old);
        product_name.setText(item.getTitle());
        // Show time and weekday are joined with no separator.
        product_name1.setText(item.getShow_time() + item.getWeek());
        // An online_num of 12 displays as "热度12万".
        product_price_old.setText("热度" + item.getOnline_num() + "万");
        TextView tv_boufang = (TextView) holder.getView(R.id.tv_boufang);
        TextView tv_boufang1 = (TextView) holder.getView(R.id.tv_boufang1);
        LinearLayout home_list_item_view = (LinearLayout) holder.getView(R.id.home_list_item_view);

        TextView tv_add = (TextView) holder.getView(R.id.tv_add);
        // A state other than 0, 1 or 2 changes none of the button or extra views, so they keep
        // whatever the recycled holder last showed.
        if (item.getState() == 0) {
            tv_add.setBackgroundResource(R.drawable.btn_weikai_bou);
            tv_add.setTextColor(context.getResources().getColor(R.color.color_505056));
            tv_add.setText("已结束");
            // An ended item hides all four extra views.
            product_img1.setVisibility(View.GONE);
            tv_boufang.setVisibility(View.GONE);
            tv_boufang1.setVisibility(View.GONE);
            product_img2.setVisibility(View.GONE);
        } else if (item.getState() == 1) {
            tv_add.setBackgroundResource(R.drawable.zhibou_kaishi);
            tv_add.setTextColor(context.getResources().getColor(R.color.white));
            tv_add.setText("立即预约");
            product_img1.setVisibility(View.GONE);
            // State 1 shows tv_boufang, since the holder may have hidden it for an ended item.
            tv_boufang.setVisibility(View.VISIBLE);
            tv_boufang.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                    .getDrawable(R.mipmap.time_icon_zx1), null, null, null);
            // In state 1, tv_boufang shows a clock icon with the show time, and tv_boufang1 shows
            // the barrage total.
            tv_boufang.setText(item.getShow_time());
            tv_boufang1.setVisibility(View.VISIBLE);
            product_img2.setVisibility(View.VISIBLE);
            tv_boufang1.setText(item.getTotal_barrage());
        } else if (item.getState() == 2) {
            tv_add.setBackgroundResource(R.drawable.zhibou_kaishi);
            tv_add.setTextColor(context.getResources().getColor(R.color.white));
            tv_add.setText("立即观看");
            product_img1.setVisibility(View.VISIBLE);
            // Prefixing "" turns the number into text, so the CharSequence overload of setText is
            // used rather than the resource-id one.
            tv_boufang.setText("" + item.getOnline_num());
            tv_boufang.setVisibility(View.VISIBLE);
            tv_boufang1.setVisibility(View.VISIBLE);
            product_img2.setVisibility(View.VISIBLE);
        }
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // An id of 0 is sent as an empty string; any other id is sent as text, for example
                // 57 becomes "57".
                intent.putExtra("pusher_id", item.getId() != 0 ? item.getId() + "" : "");
                ActivityUtils.push((Activity) context, TCAudienceActivity.class, intent);
            }
        });
        // Giving tv_add its own empty listener makes it consume taps, so tapping the button does
        // nothing rather than opening the stream through the row listener.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int i, ZhiBoLieBiao.ContentBean.ListBean item) {
        // Every item uses the same row layout.
        return R.layout.home_list_mingxing_item;
    }

    /**
     * Replaces the list reference rather than appending; the caller must notify the adapter for
     * rows to change.
     */
    public void addData(List<ZhiBoLieBiao.ContentBean.ListBean> mListBaoKuan) {
        mData = mListBaoKuan;
    }

    /**
     * item监听器
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    /**
     * 设置item的监听事件的处理
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
