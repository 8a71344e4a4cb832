/*
 * Binds one group-buy order per row of layout my_pingtuan_item. Goods name, amount and cover image
 * are filled in, then pintuanorder_state decides which status label, icons and buttons are
 * visible. Tapping the row, order_btn1 or order_btn opens a product, group-buy detail or order
 * detail screen through ActivityUtils.push, with the ids put in an Intent. Tapping tv3 hands the
 * row position to the cancel listener. The context is shared by the Glide loads, the resource
 * lookups and the Activity cast used for navigation.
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
import com.jalnolio.app.bean.MyPingTuan;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.mypingtuan.pintuandetail.ActivityPinTuanDetail1;
import com.jalnolio.app.mine.mypingtuan.pintuandetail.MyProductOrderDetailPinTuan;
import com.jalnolio.app.shoppingmall.activity.ProductDetailActPinTuan;
import com.jalnolio.app.utils.UMShareUtils;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class MyPingTuanAdapter extends SuperBaseAdapter<MyPingTuan.ResultBean.OrderListBean> {
    /**
     * Used for Glide, for resources and for navigation. The click handlers cast it to Activity, so
     * the adapter must be built with an Activity context or a tap throws ClassCastException.
     */
    Context context;

    public MyPingTuanAdapter(Context context, List<MyPingTuan.ResultBean.OrderListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MyPingTuan.ResultBean.OrderListBean item, final int position) {
        TextView shop_name = holder.getView(R.id.shop_name);
        TextView shop_price = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        ImageView iv1 = holder.getView(R.id.iv1);
        ImageView iv2 = holder.getView(R.id.iv2);
        ImageView iv3 = holder.getView(R.id.iv3);
        ImageView iv4 = holder.getView(R.id.iv4);
        TextView tv_img_num = holder.getView(R.id.tv_img_num);
        LinearLayout order_item_view = holder.getView(R.id.order_item_view);

        shop_name.setText(item.getGoods_name());
        // The amount is concatenated as returned, after the yuan sign, with no formatting or
        // rounding.
        shop_price.setText("￥" + item.getOrder_amount());
        final TextView order_btn = holder.getView(R.id.order_btn);
        final TextView order_btn1 = holder.getView(R.id.order_btn1);
        final TextView order_btn2 = holder.getView(R.id.order_btn2);
        // Final so the click handlers below can capture it and pass it on to the detail screens.
        final int pintuanorder_state = item.getPintuanorder_state();
        // State 0 shows the failure label with its icon, tv3, iv2 and order_btn. State 2 shows the
        // same views with the success label. State 1 instead shows only iv4 and order_btn2.
        if (pintuanorder_state == 0) {
            tv_img_num.setVisibility(View.VISIBLE);
            tv_img_num.setText("拼团失败");
            tv_img_num.setCompoundDrawables(context.getResources().getDrawable(R.mipmap.failure_icon_pt), null, null, null);
            tv3.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            order_btn.setVisibility(View.VISIBLE);
            order_btn2.setVisibility(View.GONE);
        } else if (pintuanorder_state == 1) {
            tv_img_num.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.VISIBLE);
            order_btn.setVisibility(View.GONE);
            order_btn2.setVisibility(View.VISIBLE);
        } else if (pintuanorder_state == 2) {
            tv_img_num.setVisibility(View.VISIBLE);
            tv_img_num.setText("拼团成功");
            tv_img_num.setCompoundDrawables(context.getResources().getDrawable(R.mipmap.success_icon_pt), null, null, null);
            tv3.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            order_btn.setVisibility(View.VISIBLE);
            order_btn2.setVisibility(View.GONE);
        }

        Glide.with(context).load(item.getGoods_image_url())
                .transform(new GlideRoundTransform(context, 5))
                .into(iv1);

        // Only the first member avatar is used; it is cropped to a circle into iv4, the view state
        // 1 shows. With an empty list no load is started, and iv4 keeps whatever it last
        // displayed.
        if (item.getMember_avatar().size() > 0) {
            Glide.with(context).load(item.getMember_avatar().get(0).getMember_avatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv4);
        }
        //分享
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UMShareUtils();
            }
        });
        //拼团详情
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The group-buy order id is sent as a String. The state goes with it, so the
                // detail screen receives the same state this row was drawn with.
                intent.putExtra("id", item.getPintuanorder_id() + "");
                intent.putExtra("pintuanorder_state", pintuanorder_state);

                ActivityUtils.push((Activity) context, ActivityPinTuanDetail1.class, intent);
            }
        });

        order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Unlike the group-buy detail screen, the order detail screen is keyed by
                // order_id, which it reads as an int.
                intent.putExtra("id", Integer.parseInt(item.getOrder_id()));
                intent.putExtra("pintuanorder_state", pintuanorder_state);

                ActivityUtils.push((Activity) context, MyProductOrderDetailPinTuan.class, intent);
            }
        });

        order_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The product screen gets the group goods id as a String, and no state.
                intent.putExtra("id", item.getPintuangroup_goods_id() + "");
               ActivityUtils.push((Activity) context, ProductDetailActPinTuan.class, intent);

            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. The cancel listener must be set through
                // setItemCancelClickListener before tv3 is tapped, because it is called here
                // without a null check.
                itemCancelClickListener.onCancle(position);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int i, MyPingTuan.ResultBean.OrderListBean model) {
        return R.layout.my_pingtuan_item;
    }

    private OnItemClickListener onItemClickListener;
    /**
     * Set by setItemCancelClickListener and read by the tv3 handler in convert.
     */
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemCancelClickListener {
        /**
         * Receives the adapter position of the row whose tv3 was tapped.
         */
        void onCancle(int position);
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
