/*
 * Shows time options in dapang_select_time rows and highlights the row whose position equals
 * time_select. The highlighted row gets 15sp text in its own color, and every other row gets 12sp
 * grey text. Clicking a row passes its position to the listener set through
 * setOnItemClickListener. The adapter never changes the highlight itself: time_select is fixed at
 * construction, so moving it needs a new adapter.
 */
package com.jalnolio.app.view.activity.zhibou.dabang;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.DaBangWeekDataBean;

import java.util.List;

public class AdapterSelectTime extends SuperBaseAdapter<DaBangWeekDataBean.ContentBean.ListBean> {
    /**
     * Zero-based position of the highlighted row; a value outside the list highlights nothing.
     */
    private final int time_select;
    Context context;

    public AdapterSelectTime(Context context, List<DaBangWeekDataBean.ContentBean.ListBean> data, int _time_select) {
        super(context, data);
        this.context = context;
        time_select = _time_select;
    }

    @Override
    protected int getItemViewLayoutId(int position, DaBangWeekDataBean.ContentBean.ListBean item) {
        return R.layout.dapang_select_time;
    }

    @Override
    protected void convert(BaseViewHolder holder, DaBangWeekDataBean.ContentBean.ListBean item, int position) {
        TextView name = holder.getView(R.id.name);
        // The number and the time are joined with no separator.
        name.setText(item.getNum()+item.getTime());
        // Both branches set color and size, because a recycled holder may carry the other style.
        if(time_select == position){
            name.setTextColor(context.getResources().getColor(R.color.color_F03E74));
            // setTextSize with one argument uses sp units, so the text scales with the user's font
            // setting.
            name.setTextSize(15);
        }else {
            name.setTextColor(context.getResources().getColor(R.color.color_666666));
            name.setTextSize(12);
        }
        LinearLayout item_view = holder.getView(R.id.item_view);

        // Captures this bind's position, so the listener is replaced on every rebind.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The item click listener must be set before any row is clicked.
                    onItemClickListener.onItemClick(position);

            }
        });
    }






    private OnItemShouhouClickListener ononShouhouClickListener;
    public void setOnShouhouClickListener(OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }
    public interface OnItemShouhouClickListener{
        void onShouhouClick(int position);
    }



    private AdapterSelectTime.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterSelectTime.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

    }

}
