/*
 * Renders logistics entries into wuliu_list_item rows with the creation time, the title, the name
 * and image of the first goods item, and the store name. Instead of calling back through
 * listeners, the click handlers start screens themselves. Tapping order_btn2 opens MyStroeActivity
 * with the entry's store id, and tapping the row opens ActivityWuLiuDetail with the entry id. Both
 * handlers cast the constructor's context to Activity, so the context must be one. The listener
 * setters store callbacks that convert never reads.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.WuLiuListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.store.MyStroeActivity;
import com.jalnolio.app.view.activity.message.ActivityWuLiuDetail;

import java.util.List;

public class WuLiuAdapter extends SuperBaseAdapter<WuLiuListBean.ResultBean.ListBean> {
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    /**
     * Used for Glide and, cast to Activity, as the starting screen for ActivityUtils.push.
     */
    Context context;
    private OnItemClickListener onItemClickListener;

    public WuLiuAdapter(Context context, List<WuLiuListBean.ResultBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Every entry needs at least one goods_info element, because index 0 supplies both the product
     * name and the image. Any further goods items are not shown in the row.
     */
    @Override
    protected void convert(BaseViewHolder holder, final WuLiuListBean.ResultBean.ListBean item, int position) {
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView order_intro = (TextView) holder.getView(R.id.order_intro);
        TextView shop_name = (TextView) holder.getView(R.id.shop_name);

        TextView wuliu_btn = (TextView) holder.getView(R.id.wuliu_btn);
        TextView order_btn2 = (TextView) holder.getView(R.id.order_btn2);
        LinearLayout order_item_view = (LinearLayout) holder.getView(R.id.order_item_view);

        ImageView iv_1 = (ImageView) holder.getView(R.id.iv_1);
        tv_time.setText(item.getCreate_time());
        order_intro.setText(item.getTitle());
        shop_name.setText(item.getGoods_info().get(0).getGoods_name());
        // Although the id is wuliu_btn, this view shows the store name.
        wuliu_btn.setText(item.getStore_name());

        // The image is cropped to a circle. If it fails to load, default_user_icon is shown.
        Glide.with(context)
                .load(item.getGoods_info().get(0).getGoods_image())
                .error(R.mipmap.default_user_icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_1);
        // The item is declared final so these anonymous handlers can read it when tapped.
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Concatenating with "" turns the store id into a String extra, whatever type
                // getStore_id returns.
                intent.putExtra("store_id",""+item.getStore_id());
                ActivityUtils.push((Activity) context,MyStroeActivity.class,intent);
            }
        });
        order_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The entry id is passed under the key "id". It keeps whatever type getId returns.
                intent.putExtra("id",item.getId());
                ActivityUtils.push((Activity)context, ActivityWuLiuDetail.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, WuLiuListBean.ResultBean.ListBean item) {
        return R.layout.wuliu_list_item;
    }

    /**
     * Replaces the backing list reference and does not notify. The caller must call
     * notifyDataSetChanged afterward.
     */
    public void addData(List<WuLiuListBean.ResultBean.ListBean> mList1) {
        this.mData = mList1;
    }

    //    取消订单
    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    //    支付
    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    //    取消订单
    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }


    //    支付
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
