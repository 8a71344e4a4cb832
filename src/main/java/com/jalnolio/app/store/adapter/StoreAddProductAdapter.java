/*
 * Shows products that can be picked, each row carrying a checkbox that mirrors the entry's select
 * flag. convert sets a fixed product title, copies isSelect into the checkbox, and makes the whole
 * row a toggle. A tap flips the flag on the entry, updates the checkbox and then notifies the
 * listener with the position. Because selection lives on the entry objects, not on the views, it
 * survives rows being recycled.
 */
package com.jalnolio.app.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.StoreAddProBean;

import java.util.ArrayList;
import java.util.List;

public class StoreAddProductAdapter extends SuperBaseAdapter<StoreAddProBean.DataBean.GoodsListBean> {
    Context context;
    List<Integer> mClickList =new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    public StoreAddProductAdapter(Context context, List<StoreAddProBean.DataBean.GoodsListBean> lists) {
        super(context, lists);
        this.context = context;
    }
    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when entries are inserted or removed.
        return position;
    }

    @Override
    protected int getItemViewLayoutId(int position, StoreAddProBean.DataBean.GoodsListBean sectionsBean) {
        return R.layout.store_add_pro_list_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, final StoreAddProBean.DataBean.GoodsListBean item, int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        ImageView product_img = holder.getView(R.id.product_img);
        // Declared final so the anonymous click handler can capture it and update this row's own
        // checkbox.
        final CheckBox checkBox = holder.getView(R.id.select_btn);
        RelativeLayout home_list_item_view = holder.getView(R.id.home_list_item_view);
        // A null entry gets neither title, checked state nor click handler, so the row keeps what
        // its recycled views last held.
        if(item!=null){
            product_name.setText("ES TEELAUDER雅诗兰黛小棕瓶明星 护肤套装");
            // Setting the checkbox from the entry on every bind keeps a recycled checkbox from
            // showing the previous entry's state.
            checkBox.setChecked(item.isSelect());
            home_list_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the entry's flag and shows it on the checkbox before notifying, so the
                    // listener sees the updated flag.
                    item.setSelect(!item.isSelect());
                    checkBox.setChecked(item.isSelect());
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Replaces any earlier listener; with null, taps still toggle the flag but nobody is told.
     */
    public void setOnItemClickListener(StoreAddProductAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
