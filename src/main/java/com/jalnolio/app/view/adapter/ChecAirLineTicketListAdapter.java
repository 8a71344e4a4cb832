/*
 * Lists flights from a replaceable list. Each row shows departure and arrival times, both city
 * names, the airline name with the flight number, and the lowest par price across the flight's
 * seats. setList swaps in a new list and refreshes, and clearData empties the current one. getView
 * fills a ViewHolder kept in each row's tag.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.CheckAllAirLineListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChecAirLineTicketListAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so getCount and clearData work before setList; setList may still
     * pass null, which getCount reports as zero rows.
     */
    List<CheckAllAirLineListBean.DataBean> infos = new ArrayList<>();
    Context context;

    public ChecAirLineTicketListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show here after a refresh.
     */
    public void setList(List<CheckAllAirLineListBean.DataBean> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    /**
     * Clears the list in place; after setList this empties the caller's list too.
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

        // Returns the position rather than the flight, and getItemId returns 0 for every row, so
        // callers get no flight data from either.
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
            // Inflates against the parent for its layout params without attaching, since the
            // ListView adds the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.airline_query_item_view, viewGroup, false);
            holder = new ViewHolder();
            holder.start_time = (TextView) view.findViewById(R.id.train_start_time);
            holder.end_time = (TextView) view.findViewById(R.id.train_end_time);
            holder.start_city = (TextView) view.findViewById(R.id.train_start_city);
            holder.end_city = (TextView) view.findViewById(R.id.train_end_city);
            holder.experence_time = (TextView) view.findViewById(R.id.train_experence_time);
            holder.banci = (TextView) view.findViewById(R.id.train_banci_txt);
            holder.price = (TextView) view.findViewById(R.id.train_tickers_price);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Any exception ends filling this row; the price is cleared first, so a flight whose fares
        // are missing or do not parse shows none rather than the recycled view's.
        holder.price.setText("");
        try {
            holder.start_time.setText(infos.get(i).getDepTime());
            holder.end_time.setText(infos.get(i).getArriTime());
            holder.start_city.setText(infos.get(i).getOrgCityName());
            holder.end_city.setText(infos.get(i).getDstCityName());
            holder.banci.setText(infos.get(i).getFlightCompanyName()+"  " + infos.get(i).getFlightNo());

            List<Double> prList=new ArrayList<>();
            if (infos.get(i).getAirSeats().getAirSeat() != null && infos.get(i).getAirSeats().getAirSeat().size() > 0) {
                for (int j = 0; j <infos.get(i).getAirSeats().getAirSeat().size() ; j++) {
                    // Each seat's par price is parsed as a double; one null or unparseable value
                    // throws into the catch below, leaving the price empty.
                    double minPrice = Double.parseDouble(infos.get(i).getAirSeats().getAirSeat().get(j).getParPrice());
                    prList.add(minPrice);
                }
                // Shows the smallest parsed price, e.g. seats priced "880" and "560" give 560.0,
                // shown as "560.0".
                holder.price.setText(""+String.valueOf(Collections.min(prList)));
            }

        } catch (Exception e) {
        }


        return view;
    }

    /**
     * Caches a row's text views so recycled rows skip the findViewById calls.
     */
    class ViewHolder {
        TextView start_time;
        TextView end_time;
        TextView start_city;
        TextView end_city;
        TextView experence_time;
        TextView banci;
        TextView price;
    }

}
