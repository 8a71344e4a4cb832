/*
 * Fills a SuperBaseAdapter list with a train's stops, one schedule_item_view row per stop, showing
 * its serial number, station, departure and arrival times, and how long the train stays.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.TrainScheduleBean;

import java.util.List;

public class Scheduledapter extends SuperBaseAdapter<TrainScheduleBean.DataBean> {
    Context context;
    private OnItemCareClickListener clickListener;

    public Scheduledapter(Context context, List<TrainScheduleBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, TrainScheduleBean.DataBean item, int position) {
        TextView count = (TextView) holder.getView(R.id.count);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView start_time = (TextView) holder.getView(R.id.start_time);
        TextView end_time = (TextView) holder.getView(R.id.end_time);
        TextView stop_time = (TextView) holder.getView(R.id.stop_time);

        // Concatenation turns the serial number into text before it is shown.
        count.setText(item.getSerialNumber() + "");
        name.setText(item.getStation());
        start_time.setText(item.getDepartureTime());
        end_time.setText(item.getArrivalTime());
        // The stay span is shown with 分钟 (minutes) appended, so a span of 5 reads as 5分钟.
        stop_time.setText(item.getStayTimeSpan() + "分钟");
    }


    @Override
    protected int getItemViewLayoutId(int position, TrainScheduleBean.DataBean item) {
        // Every stop uses the same row layout.
        return R.layout.schedule_item_view;
    }


    public interface OnItemCareClickListener {
        void onCareClick(int position);
    }

    public void setOnItemCareListener(OnItemCareClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
