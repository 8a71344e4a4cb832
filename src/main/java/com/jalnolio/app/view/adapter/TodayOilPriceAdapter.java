/*
 * Lists oil types next to their current price, binding one today_oilprice_list_item row per bean.
 * The name goes into oil_type and the value into oil_price.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.TodayOildayBean;

import java.util.List;

public class TodayOilPriceAdapter extends SuperBaseAdapter<TodayOildayBean.DataBean> {
    Context context;

    public TodayOilPriceAdapter(Context context, List<TodayOildayBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TodayOildayBean.DataBean item, int position) {
        TextView oil_type = holder.getView(R.id.oil_type);
        TextView oil_price = holder.getView(R.id.oil_price);
        // For a null item both views are left untouched, so a recycled row keeps whatever text it
        // showed before.
        if (item != null) {
            oil_type.setText(item.getOil_name());
            oil_price.setText(item.getOil_value());
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, TodayOildayBean.DataBean item) {
        return R.layout.today_oilprice_list_item;
    }

    private OnItemDeleteListener onItemDeleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener){
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemDeleteListener{
        void onDeleteClick(int i);
    }
}
