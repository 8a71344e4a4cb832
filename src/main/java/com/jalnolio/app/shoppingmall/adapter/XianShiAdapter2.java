package com.jalnolio.app.shoppingmall.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;

import java.util.ArrayList;

/**
 * Hourly slots of the flash sale in a row: the chosen slot is "抢购中", earlier ones "已开抢" and
 * later ones "即将开始". A tap selects the slot and reports its view and position.
 */
public class XianShiAdapter2 extends RecyclerView.Adapter<XianShiAdapter2.MyViewHolder> {
    private ArrayList<Integer> hourList;
    private Activity context;
    private int select;
    private OnItemClickListener onItemClickListener;

    /**
     * select is a position in hourList, not an hour; rows before it count as started and rows
     * after it as upcoming.
     */
    public XianShiAdapter2(ArrayList<Integer> hourList, Activity context, int select) {
        this.hourList = hourList;
        this.context = context;
        this.select = select;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.xianshi_time_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        int hour = hourList.get(position);
        // Hours below 10 get a leading zero: 9 gives "09:00", 14 gives "14:00".
        holder.time_txt.setText((hour < 10 ? "0" + hour : "" + hour) + ":00");
        // The state comes only from the row's position compared with select, not from the clock.
        if (position < select) {
            holder.state_txt.setText("已开抢");
        } else if (position == select) {
            holder.state_txt.setText("抢购中");
        } else {
            holder.state_txt.setText("即将开始");
        }
        // The time and the state share one colour: zhuti_org for the chosen slot, color_333333 for
        // the others.
        int color = context.getResources().getColor(position == select ? R.color.zhuti_org : R.color.color_333333);
        holder.time_txt.setTextColor(color);
        holder.state_txt.setTextColor(color);
        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select changes before the rebind so that every row recomputes its state and
                // colour from the new slot.
                select = position;
                // All rows are rebound, not just this one, because the rows before and after the
                // new slot change state too.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return hourList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_view;
        TextView time_txt;
        TextView state_txt;

        MyViewHolder(View itemView) {
            super(itemView);
            item_view = itemView.findViewById(R.id.item_view);
            time_txt = itemView.findViewById(R.id.time_txt);
            state_txt = itemView.findViewById(R.id.state_txt);
        }
    }
}
