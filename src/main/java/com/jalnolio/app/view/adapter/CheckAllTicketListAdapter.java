/*
 * Lists trains. Each row shows start and end times, the current start and end stations, a run time
 * passed through TimeUtils.change, the train number, and the lowest seat price. It also adds one
 * equal-width text per seat class with its name and remaining tickets. setList stores the list and
 * redraws, clearData empties it, and getView fills a tagged ViewHolder inside a try block.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.CheckAllTicketsBean;
import com.jalnolio.app.utils.library.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckAllTicketListAdapter extends BaseAdapter {
    List<CheckAllTicketsBean.DataBean> infos = new ArrayList<>();
    Context context;

    public CheckAllTicketListAdapter(Context context) {
        this.context = context;
    }


    /**
     * Keeps the caller's list object and redraws; null gives zero rows.
     */
    public void setList(List<CheckAllTicketsBean.DataBean> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    /**
     * Clears in place, emptying the caller's list after setList.
     */
    public void clearData(){
        infos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {


        return infos != null ? infos.size() : 0;
    }

    @Override
    public Object getItem(int i) {

        // Returns the position, and item ids are all 0, so neither gives train data.
        return i;
    }

    @Override
    public long getItemId(int i) {

        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.train_query_item_view, viewGroup, false);
            holder = new ViewHolder();
            holder.start_time = (TextView) view.findViewById(R.id.train_start_time);
            holder.end_time = (TextView) view.findViewById(R.id.train_end_time);
            holder.start_city = (TextView) view.findViewById(R.id.train_start_city);
            holder.end_city = (TextView) view.findViewById(R.id.train_end_city);
            holder.experence_time = (TextView) view.findViewById(R.id.train_experence_time);
            holder.banci = (TextView) view.findViewById(R.id.train_banci_txt);
            holder.price = (TextView) view.findViewById(R.id.train_tickers_price);
            holder.linearLayout=(LinearLayout)view.findViewById(R.id.train_query_linear);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Any exception silently ends this row's filling; fields not yet reached keep what the
        // recycled view last showed.
        try {
            holder.start_time.setText(infos.get(i).getStartTime());
            holder.end_time.setText(infos.get(i).getEndTime());
            holder.start_city.setText(infos.get(i).getCurrentStartStationName());
            holder.end_city.setText(infos.get(i).getCurrentEndStationName());
            // The run time must be an integer string, e.g. "125" is passed as 125, while "2:05"
            // throws and stops the row here.
            holder.experence_time.setText(TimeUtils.change(Integer.parseInt(infos.get(i).getRunTime())));
            holder.banci.setText(infos.get(i).getTrainNumber());

            List<Double> prList=new ArrayList<>();
            if (infos.get(i).getTrainSeats().getTrainSeat() != null && infos.get(i).getTrainSeats().getTrainSeat().size() > 0) {
                for (int j = 0; j <infos.get(i).getTrainSeats().getTrainSeat().size() ; j++) {
                    // Every seat price is parsed before the minimum is taken, so one bad price
                    // throws and leaves the old price text in place.
                    double minPrice = Double.parseDouble(infos.get(i).getTrainSeats().getTrainSeat().get(j).getSeatPrice());
                    prList.add(minPrice);
                }
                // E.g. seat prices "120.5" and "60" give 60.0, shown as "60.0".
                holder.price.setText(""+String.valueOf(Collections.min(prList)));
            } else {
                // Clears the price when the seat list is null or empty so no stale price remains.
                holder.price.setText("");
            }

            // Old seat texts are removed first; otherwise a recycled row would gain another full
            // set on each bind.
            holder.linearLayout.removeAllViews();
            // A null seat list reaches here after the price was cleared and throws on size,
            // leaving the seat row empty since it was just cleared.
            if (infos.get(i).getTrainSeats().getTrainSeat().size() != 0) {
                for (int j = 0; j < infos.get(i).getTrainSeats().getTrainSeat().size(); j++) {
                    TextView textView = new TextView(context);
                    // The dimension is already in pixels, so it is set in PX units to avoid
                    // scaling it twice.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp12));
                    String seatName = infos.get(i).getTrainSeats().getTrainSeat().get(j).getSeatName();
                    String num = infos.get(i).getTrainSeats().getTrainSeat().get(j).getRemainderTrainTickets();
                    textView.setText(seatName + ":" + num+"张");
                    // Zero width with weight 1 splits the row evenly, e.g. three seat classes each
                    // take a third.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    textView.setLayoutParams(params);
                    holder.linearLayout.addView(textView);
                }
            }

        } catch (Exception e) {
        }


        return view;
    }

    class ViewHolder {
        TextView start_time;
        TextView end_time;
        TextView start_city;
        TextView end_city;
        TextView experence_time;
        TextView banci;
        TextView price;
        LinearLayout linearLayout;
    }

}
