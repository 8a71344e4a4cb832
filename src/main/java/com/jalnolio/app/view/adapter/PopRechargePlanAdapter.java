/*
 * Binds each recharge plan to a row of a SuperBaseAdapter list, showing its number, time and price
 * in three text views. The superclass asks getItemViewLayoutId for the row layout and convert to
 * fill it. convert also makes a tap on the whole row report that row's position to the listener
 * set through setOnItemClickListener.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PhoneRechargeListBean;

import java.util.ArrayList;
import java.util.List;

public class PopRechargePlanAdapter extends SuperBaseAdapter<PhoneRechargeListBean.DataBean.PlanBean> {
    Context context;
    /**
     * Points to the list passed to the constructor, the same list that is handed to the
     * superclass.
     */
    List<PhoneRechargeListBean.DataBean.PlanBean> data = new ArrayList<>();
    private PopRechargePlanAdapter.OnItemClickListener onItemClickListener;

    public PopRechargePlanAdapter(Context context, List<PhoneRechargeListBean.DataBean.PlanBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhoneRechargeListBean.DataBean.PlanBean item, int position) {
        TextView num = (TextView) holder.getView(R.id.num);
        TextView time = (TextView) holder.getView(R.id.time);
        TextView price = (TextView) holder.getView(R.id.price);

        // Concatenation turns the number and the price into text before setText shows them.
        num.setText(item.getNo()+"");
        time.setText(item.getTime());
        price.setText(item.getPrice()+"");

        // The position is fixed when the row is bound. Each rebind of a recycled row replaces the
        // listener, so a click reports the position last bound to that row.
        final int clickedPosition = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, row clicks are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(clickedPosition);
                }
            }
        });
    }


    @Override
    protected int getItemViewLayoutId(int position, PhoneRechargeListBean.DataBean.PlanBean item) {
        return R.layout.pop_rchge_plan_itemview;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(PopRechargePlanAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
