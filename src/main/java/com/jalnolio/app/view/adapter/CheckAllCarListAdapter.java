/*
 * Lists coach tickets. Each row shows the departure time, departure and destination, coach type,
 * ticket price, the remaining count, and a has-tickets or none status derived from that count.
 * Data arrives through setList, and rows reuse views through a ViewHolder kept in each view's tag.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.CheckAllCarListBean;

import java.util.ArrayList;
import java.util.List;

public class CheckAllCarListAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount and clearData work before setList is called.
     */
    List<CheckAllCarListBean.DataBean> infos = new ArrayList<>();
    Context context;

    public CheckAllCarListAdapter(Context context) {
        this.context = context;
    }


    /**
     * Stores the given list object itself and redraws; passing null yields zero rows.
     */
    public void setList(List<CheckAllCarListBean.DataBean> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place, which is the caller's own list after setList.
     */
    public void clearData() {
        infos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the bean, and every item id is 0.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.car_query_item_view, viewGroup, false);
            holder = new ViewHolder();
            holder.start_time = (TextView) view.findViewById(R.id.train_start_time);
            holder.start_city = (TextView) view.findViewById(R.id.train_start_city);
            holder.end_city = (TextView) view.findViewById(R.id.train_end_city);
            holder.experence_time = (TextView) view.findViewById(R.id.train_experence_time);
            holder.banci = (TextView) view.findViewById(R.id.train_banci_txt);
            holder.price = (TextView) view.findViewById(R.id.train_tickers_price);
            holder.rest_num = (TextView) view.findViewById(R.id.rest_num);
            view.setTag(holder);
        } else {
            holder = (CheckAllCarListAdapter.ViewHolder) view.getTag();
        }
        holder.start_time.setText(infos.get(i).getDptTime());
        holder.start_city.setText(infos.get(i).getDeparture());
        holder.end_city.setText(infos.get(i).getDestination());
        holder.banci.setText(infos.get(i).getCoachType());
        // Concatenating with an empty string turns the price into text whatever type the getter
        // returns.
        holder.price.setText(""+infos.get(i).getTicketPrice());
        holder.rest_num.setText("余"+infos.get(i).getTicketLeft()+"张");
        // Only the exact string "0" counts as sold out, so "00" or an empty string shows 有票; a
        // null value throws here, since this method catches nothing.
        if(!infos.get(i).getTicketLeft().equals("0")){
            holder.experence_time.setText("有票");
        }else{
            holder.experence_time.setText("无票");
        }
        return view;
    }

    class ViewHolder {
        TextView start_time;
        TextView start_city;
        TextView end_city;
        TextView experence_time;
        TextView banci;
        TextView price;
        TextView rest_num;
    }

}
