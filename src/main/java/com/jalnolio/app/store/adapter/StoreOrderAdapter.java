/*
 * Binds each order into a parent row whose nested SuperRecyclerView lists that order's goods
 * through a new StoreOrderChildAdapter made on every bind. The adapter-wide type, changed through
 * setType, picks the refund layout of each row and is handed down to the child adapter, where it
 * chooses which detail screen a tapped goods row opens. Each order's order_status, and
 * shipping_status for status 1, decide which of the two action buttons and the logistics button
 * show and what order_btn1 reads. Button taps go to listeners registered through the setters,
 * except that orders whose order_prom_type is "5" open the product detail screen directly.
 */
package com.jalnolio.app.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;

import java.util.List;

public class StoreOrderAdapter extends SuperBaseAdapter<MyOrderBean.DataBean.ListsBean> {


    private OnItemClickListener onItemClickListener;
    /**
     * Null until setItemCancelClickListener is called; taps on order_btn1 are dropped while it is
     * null.
     */
    private OnItemCancelClickListener itemCancelClickListener;
    /**
     * Null until setItemPayClickListener is called; only read for orders whose order_prom_type is
     * not "5".
     */
    private OnItemPayClickListener itemPayClickListener;
    /**
     * Used for resources and child adapters, and cast to Activity when navigating, so it must be
     * an Activity before any navigation button is tapped.
     */
    Context context;
    /**
     * Starts at 0; only the value 2 changes the layout here (refund mode), and the value is passed
     * to every child adapter.
     */
    int type;

    /**
     * notifyDataSetChanged rebinds every visible row, so the refund block and the child adapters
     * created during that rebind pick up the new type.
     */
    public void setType(int type){
        this.type = type;
        notifyDataSetChanged();
    }

    public StoreOrderAdapter(Context context, List<MyOrderBean.DataBean.ListsBean> data) {
        super(context, data);
        this.context=context;
    }

    /**
     * Every bind resets all the texts, colours and visibilities it touches, because a recycled
     * holder still shows the previous order otherwise.
     */
    protected void convert(BaseViewHolder holder, final MyOrderBean.DataBean.ListsBean item, final int position) {
        TextView product_state = holder.getView(R.id.product_state);
        TextView shop_name = holder.getView(R.id.shop_name);

        TextView order_btn1 = holder.getView(R.id.order_btn1);
        TextView order_btn2 = holder.getView(R.id.order_btn2);
        TextView wuliu_btn = holder.getView(R.id.wuliu_btn);
        SuperRecyclerView recycler_view = holder.getView(R.id.recycler_view);

        LinearLayout order_item_view = holder.getView(R.id.order_item_view);
        LinearLayout refund_view = holder.getView(R.id.refund_view);
        // Type 2 shows the refund block with grey state text. Every other type hides it, clears
        // the state text and uses the theme colour. Both branches set the text and colour because
        // recycled rows keep whatever the previous bind left.
        if (type == 2){
            refund_view.setVisibility(View.VISIBLE);
            shop_name.setText("申请时间：2019.10.25");
            product_state.setText("等待店家同意");

            product_state.setTextColor(context.getResources().getColor(R.color.color_999999));
        }else{
            refund_view.setVisibility(View.GONE);
            shop_name.setText("订单号：");
            product_state.setText("");
            product_state.setTextColor(context.getResources().getColor(R.color.zhuti_org));
        }

        // The label is the same for every row; only the visibility of order_btn2 depends on the
        // status below.
        order_btn2.setText("修改价格");
        // A fresh child adapter per bind keeps the goods list in step with this item; passing type
        // lets taps in refund mode open the refund detail screen.
        StoreOrderChildAdapter adapter = new StoreOrderChildAdapter(context,item.getGoods_list());
        adapter.setType(type);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh and load-more are turned off so the nested list only shows the goods of
        // this order.
        recycler_view.setRefreshEnabled(false);          //设置下拉刷新是否可用
        recycler_view.setLoadMoreEnabled(false);
        recycler_view.setAdapter( adapter);

        // Example: status 1 with shipping_status 1 shows order_btn1 with the receipt label plus
        // the logistics button; with any other shipping_status the logistics button is hidden. Any
        // status outside 0 to 4 hides all three buttons.
        int status = item.getOrder_status();
        if (status == 0){
            order_btn2.setVisibility(View.VISIBLE);
            order_btn1.setVisibility(View.VISIBLE);
            wuliu_btn.setVisibility(View.GONE);
            order_btn1.setText("取消订单");
        }
        else if (status == 1){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            if (item.getShipping_status() == 1){
                order_btn1.setText("确认收货");
                wuliu_btn.setVisibility(View.VISIBLE);
            }else{
                order_btn1.setText("提醒发货");
                wuliu_btn.setVisibility(View.GONE);
            }

        }
        else if (status == 2){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            wuliu_btn.setVisibility(View.VISIBLE);
            order_btn1.setText("已完成");
        }
        else if (status == 3){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            wuliu_btn.setVisibility(View.GONE);
            order_btn1.setText("删除订单");
        }else if (status == 4){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.GONE);
            wuliu_btn.setVisibility(View.VISIBLE);
        }
        else{
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.GONE);
            wuliu_btn.setVisibility(View.GONE);
        }


        // The same cancel callback fires whatever label order_btn1 shows, so the listener must
        // look up the item at position to decide what the tap means; position is the one captured
        // at this bind.
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCancelClickListener!=null) {
                    itemCancelClickListener.onCancle(position);
                }
            }
        });

        // For order_prom_type "5" with at least one goods entry, the first goods id is sent as the
        // string extra "id"; an empty goods list makes the tap do nothing. getOrder_prom_type must
        // be non-null because equals is called on it.
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getOrder_prom_type().equals("5")) {
                    if (item.getGoods_list().size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("id",item.getGoods_list().get(0).getGoods_id() + "");
                        ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
                    }
                }else {
                    if (itemPayClickListener != null) {
                        itemPayClickListener.onPay(position);
                    }
                }
            }
        });
        // Only the prom-type "5" jump to product detail is wired here; for other types a tap does
        // nothing.
        wuliu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getOrder_prom_type().equals("5")) {
                    if (item.getGoods_list().size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("id",item.getGoods_list().get(0).getGoods_id() + "");
                        ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
                    }
                }
            }
        });
    }

    /**
     * All rows share one layout whatever the position or item.
     */
    protected int getItemViewLayoutId(int position, MyOrderBean.DataBean.ListsBean item) {
        return R.layout.store_order_parent_list_item;
    }


    /**
     * Receives the adapter position captured when the row was bound.
     */
    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }
    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
