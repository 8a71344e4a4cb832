/*
 * Binds each order list item into a row of the product management layout. convert looks up the
 * row's views and sets the product name to a fixed string, while the three setters keep the
 * cancel, pay and item-click callbacks in fields.
 */
package com.jalnolio.app.store.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderBean;

import java.util.List;

public class StoreProductManageAdapter extends SuperBaseAdapter<MyOrderBean.DataBean.ListsBean> {


    private OnItemClickListener onItemClickListener;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    Context context;
    public StoreProductManageAdapter(Context context, List<MyOrderBean.DataBean.ListsBean> data) {
        super(context, data);
        this.context=context;
    }

    /**
     * The views are looked up by id on each bind; of these, product_name is the only one given a
     * value.
     */
    protected void convert(BaseViewHolder holder, final MyOrderBean.DataBean.ListsBean item, final int position) {
        TextView product_state = holder.getView(R.id.product_state);
        TextView shop_name = holder.getView(R.id.shop_name);

        TextView order_btn1 = holder.getView(R.id.order_btn1);
        TextView order_btn2 = holder.getView(R.id.order_btn2);
        ImageView product_icon = holder.getView(R.id.product_icon);
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        // The same fixed text is written on every bind, whatever the item or position.
        product_name.setText("ES TEELAUDER雅诗兰黛小棕瓶明星护 肤套装");

        LinearLayout order_item_view = holder.getView(R.id.order_item_view);



    }

    /**
     * All rows share one layout whatever the position or item.
     */
    protected int getItemViewLayoutId(int position, MyOrderBean.DataBean.ListsBean item) {
        return R.layout.store_produce_mange_list_item;
    }


    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    /**
     * Replaces any listener set before; passing null clears it.
     */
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
