/*
 * Renders the goods lines of one product order. Each line shows the name, the spec, the price
 * prefixed with a currency sign and the quantity prefixed with "x", plus a thumbnail rounded by
 * GlideRoundTransform. Two ints set by the host steer the binding: type decides whether the label
 * in product_spec can appear, and intentType decides whether tapping a row opens
 * MyProductOrderDetailAct with the item's order id. Both setters call notifyDataSetChanged, so
 * visible rows are rebound with the new value.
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
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductOrderListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.MyProductOrderDetailAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class ShopOrderChildAdapter extends SuperBaseAdapter<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> {
    Context context;
    int intentType;
    int type;

    public ShopOrderChildAdapter(Context context, List<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Rebinding every visible row makes the label visibility below be recalculated against the new
     * type.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Rebinding attaches row click handlers that read the new intentType, although the handler
     * also reads the field at tap time.
     */
    public void setIntentType(int intentType) {
        this.intentType = intentType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean item, int position) {
        ImageView product_icon = (ImageView) holder.getView(R.id.product_icon);
        TextView product_name = (TextView) holder.getView(R.id.product_name);
        TextView product_name1 = (TextView) holder.getView(R.id.product_name1);
        TextView product_price = (TextView) holder.getView(R.id.product_price);

        TextView product_spec = (TextView) holder.getView(R.id.product_spec);
        TextView product_num = (TextView) holder.getView(R.id.product_count);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.order_item_view);
        product_name.setText(item.getGoods_name());
        product_name1.setText(item.getGoods_spec());
        product_price.setText("￥" + item.getGoods_price());
        product_num.setText("x" + item.getGoods_num());

        Glide.with(context)
                .load(item.getGoods_image_url())
                .transform(new GlideRoundTransform(context, 3))
                .error(R.mipmap.nodata_img)
                .into(product_icon);

        // The label shows only when type is 30 and the item's refund value equals "1". Any other
        // type, or any other refund value, hides it with GONE so it takes no space. Because rows
        // are recycled, both else branches must reset the visibility, or a reused row would keep a
        // label from an earlier item. The refund value is dereferenced, so it must be non-null
        // whenever type is 30.
        if (type == 30) {
            if (item.getRefund().equals("1")) {
                product_spec.setVisibility(View.VISIBLE);
                product_spec.setText("售后");
                // The click listener is set on each bind, so it always carries the position of the
                // item currently shown in this row.
                product_spec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null check makes registering this listener optional; taps are
                        // ignored until one is set.
                        if (ononShouhouClickListener != null) {
                            ononShouhouClickListener.onShouhouClick(position);
                        }
                    }
                });
            } else {
                product_spec.setVisibility(View.GONE);
            }
        } else {
            product_spec.setVisibility(View.GONE);
        }

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With intentType 1, row taps do nothing. Any other value, including the default
                // 0, opens the detail screen. For example, after setIntentType(0) a tap pushes
                // MyProductOrderDetailAct with extra "id" set to the item's order id.
                if (intentType != 1) {
                    Intent intent = new Intent();
                    intent.putExtra("id", item.getOrder_id());
                    // The cast requires the context passed to the constructor to be an Activity.
                    ActivityUtils.push((Activity) context, MyProductOrderDetailAct.class, intent);
                }

            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean item) {
        // Every goods line uses the same layout.
        return R.layout.my_order_list_child_item;
    }

    private OnItemShouhouClickListener ononShouhouClickListener;

    public interface OnItemShouhouClickListener {
        void onShouhouClick(int position);
    }


    public void setOnShouhouClickListener(OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


}
