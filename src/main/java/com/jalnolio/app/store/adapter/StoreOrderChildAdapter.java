/*
 * Binds each goods entry of one order into a row of the nested list that StoreOrderAdapter builds
 * per order. The parent passes its type through setType, and the row's click handler reads that
 * field at tap time to choose between the refund detail screen (type 2) and the order detail
 * screen.
 */
package com.jalnolio.app.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.MyProductOrderDetailAct;
import com.jalnolio.app.mine.tuikuan.activity.TuikuanDetailActivity;

import java.util.List;

public class StoreOrderChildAdapter extends SuperBaseAdapter<MyOrderBean.DataBean.ListsBean.GoodsListBean> {


    private OnItemClickListener onItemClickListener;
    Context context;
    /**
     * Set by the parent adapter; 2 means refund mode, any other value means the normal order list.
     */
    int type;

    /**
     * Does not notify the adapter; the value only matters when a row is tapped, so a later change
     * applies to the next tap.
     */
    public void setType(int type) {
        this.type = type;
    }


    public StoreOrderChildAdapter(Context context, List<MyOrderBean.DataBean.ListsBean.GoodsListBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Only product_name gets text, a fixed string; the other views looked up here keep what the
     * layout defines.
     */
    protected void convert(BaseViewHolder holder, final MyOrderBean.DataBean.ListsBean.GoodsListBean item, final int position) {

        ImageView product_icon = holder.getView(R.id.product_icon);
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_spec = holder.getView(R.id.product_spec);
        TextView product_num = holder.getView(R.id.product_num);
        LinearLayout item_view = holder.getView(R.id.order_item_view);
        product_name.setText("ES TEELAUDER雅诗兰黛小棕瓶明星护 肤套装");
        // Both screens are opened with an empty Intent, so no goods or order id is passed; context
        // must be an Activity for the cast.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    Intent intent = new Intent();
                    ActivityUtils.push((Activity) context, TuikuanDetailActivity.class, intent);
                } else {
                    Intent intent = new Intent();
                    ActivityUtils.push((Activity) context, MyProductOrderDetailAct.class, intent);
                }
            }
        });

    }

    /**
     * Every goods row uses the same layout.
     */
    protected int getItemViewLayoutId(int position, MyOrderBean.DataBean.ListsBean.GoodsListBean item) {
        return R.layout.store_order_list_child_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
