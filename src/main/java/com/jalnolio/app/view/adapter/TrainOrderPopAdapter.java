/*
 * Binds the passengers of a train order into popup rows, each showing the passenger name and the
 * purchase price. Every row uses the same layout, and SuperBaseAdapter calls convert to fill each
 * row.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.TainOrderInfo;

import java.util.ArrayList;
import java.util.List;

public class TrainOrderPopAdapter extends SuperBaseAdapter<TainOrderInfo.DataBean.PassengerBean> {
    List<TainOrderInfo.DataBean.PassengerBean> data=new ArrayList<>();
    Context context;
    private OnItemClickListener onItemClickListener;


    /**
     * The same list reference goes to the base adapter, which draws the rows, and to the local
     * field.
     */
    public TrainOrderPopAdapter(Context context, List<TainOrderInfo.DataBean.PassengerBean> data) {
        super(context, data);
        this.context=context;
        this.data=data;
    }
    @Override
    protected void convert(BaseViewHolder holder, TainOrderInfo.DataBean.PassengerBean item, int position) {
        TextView name=holder.getView(R.id.name);
        TextView seat_info=holder.getView(R.id.seat_info);
        name.setText(item.getPassenger_name());
        // The price gets leading spaces and the currency sign. A null price would show as the text
        // "null" through string concatenation.
        seat_info.setText("  ￥"+item.getPur_price());
    }

    @Override
    protected int getItemViewLayoutId(int position, TainOrderInfo.DataBean.PassengerBean item) {
        // One layout for every position, so all rows share a single view type.
        return R.layout.pop_train_order_itemview;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
}
