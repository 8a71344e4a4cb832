/*
 * Lists the seat classes of one flight as rows with seat type, discount and fare, and starts
 * booking from a row. setData copies the seat list out of a flight bean and keeps the bean.
 * setDate stores the travel date, which is written into that bean when a seat is booked. The
 * reserve button adds the bean's fuel and airport taxes to the seat fare. It then sends the bean,
 * the two totals and the row index to the booking screen; the other buttons open fixed web pages.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.CheckAllAirLineListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.activity.airlinetickets.AirLineTicketReServerActivity;

import java.util.ArrayList;
import java.util.List;

public class AirLineNumberDetailListAdapter extends BaseAdapter {

    Context context;
    /**
     * The last flight accepted by setData; it stays null until then and is what the reserve button
     * sends on.
     */
    private CheckAllAirLineListBean.DataBean dataBean = null;
    /**
     * The adapter's own copy of the seats; getCount and getView read only this list.
     */
    private List<CheckAllAirLineListBean.DataBean.AirSeatsBean.AirSeatBean> dataList = new ArrayList<>();
    String date;

    public AirLineNumberDetailListAdapter(Context context) {
        this.context = context;

    }


    /**
     * A null bean, or one without a seat container, is ignored and leaves the rows and bean as
     * they were. Otherwise the list is replaced, not appended to.
     */
    public void setData(CheckAllAirLineListBean.DataBean dataList) {
        if (dataList == null || dataList.getAirSeats() == null) {
            return;
        }
        this.dataBean = dataList;
        this.dataList.clear();
        this.dataList.addAll(dataList.getAirSeats().getAirSeat());
        notifyDataSetChanged();
    }

    /**
     * Only refreshes the rows; the date reaches the bean when a reserve button is tapped.
     */
    public void setDate(String date) {
        this.date = date;
        notifyDataSetChanged();
    }

    /**
     * This clears the adapter's copy of the rows and leaves the bean's own seat list intact.
     */
    public void clearData() {
        // Rows are only ever filled by setData, which also sets the bean, so with no bean there is
        // nothing to clear.
        if (dataBean != null) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a row inflates the layout and caches its views in the tag, and later
        // reuses read them back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.airline_number_item_view, parent, false);
            holder = new ViewHolder();
            holder.type = (TextView) convertView.findViewById(R.id.train_number_yingzuo);
            holder.price = (TextView) convertView.findViewById(R.id.train_number_yingzuo_price);
            holder.consign_intro = convertView.findViewById(R.id.consign_intro);
            holder.refund_detail_btn = convertView.findViewById(R.id.refund_detail_btn);
            holder.youhui_view = convertView.findViewById(R.id.youhui_view);
            holder.reserve_btn = convertView.findViewById(R.id.reserve_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Shows the seat message, a space, the discount value and then the discount suffix.
        holder.type.setText(dataList.get(position).getSeatMsg() + " " + dataList.get(position).getDiscount() + "折");
        holder.price.setText(dataList.get(position).getParPrice());
        // Listeners are attached again on every call, so each one captures the position this view
        // now shows.
        holder.reserve_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A seat status of "0" stops booking with a toast and opens nothing.
                if (dataList.get(position).getSeatStatus().equals("0")) {
                    AppTools.toast("暂无该时间段的票");
                    return;
                }
                // The date is written into the shared bean itself, so anyone else holding that
                // bean sees it too.
                dataBean.setDate(date);
                // All three values are numeric strings and parseDouble throws on empty or bad
                // text. E.g. par 800, fuel 50, airport 50 gives 800 + 50 + 50 = 900.
                double seatPrice = Double.parseDouble(dataList.get(position).getParPrice()) + Double.parseDouble(dataBean.getAdultFuelTax()) + Double.parseDouble(dataBean.getAdultAirportTax());
                // Taxes only; with the figures above, 50 + 50 = 100.
                double jijian_fee = Double.parseDouble(dataBean.getAdultFuelTax()) + Double.parseDouble(dataBean.getAdultAirportTax());
                Intent intent = new Intent(context, AirLineTicketReServerActivity.class);
                intent.putExtra("seatData", dataBean);
                intent.putExtra("seatPrice", seatPrice + "");
                intent.putExtra("jijian_fee", jijian_fee + "");
                // The index is into the copied list, which keeps the order of the bean's seat
                // list, so it also indexes the bean's own seats.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        // The consign view and the discount view open the same page with the same title.
        holder.consign_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.appserver.example/index/html5?id=14");
                intent.putExtra("title", "无免费托运额说明");
                ActivityUtils.push((Activity) context, WebViewMarkAct.class, intent);
            }
        });
        holder.youhui_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.appserver.example/index/html5?id=14");
                intent.putExtra("title", "无免费托运额说明");
                ActivityUtils.push((Activity) context, WebViewMarkAct.class, intent);
            }
        });
        // Opens the refund notice page in the web view screen.
        holder.refund_detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.appserver.example/index/html5?id=18");
                intent.putExtra("title", "飞机票退票须知");
                ActivityUtils.push((Activity) context, WebViewMarkAct.class, intent);
            }
        });
        return convertView;
    }


    class ViewHolder {
        LinearLayout youhui_view;
        TextView type;
        TextView num;
        TextView price;
        TextView consign_intro;
        TextView refund_detail_btn;
        TextView reserve_btn;
    }

}
