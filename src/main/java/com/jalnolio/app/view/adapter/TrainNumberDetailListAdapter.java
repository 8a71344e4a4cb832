/*
 * Shows the seat classes of one train as list rows, and each row's button opens the booking
 * screen. setData copies the seat list out of a train record into dataList, which drives getCount
 * and getView. setDate stores the travel date, which is read only when a booking button is
 * clicked. Each row shows the seat name, price and remaining count. A count other than "0" starts
 * TrainTicketReServerActivity with the whole record, the seat's name and price, the date and the
 * row position.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.CheckAllTicketsBean;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.trainticket.TrainTicketReServerActivity;

import java.util.ArrayList;
import java.util.List;

public class TrainNumberDetailListAdapter extends BaseAdapter {
    Context context;
    String date;
    /**
     * Whole train record, passed unchanged to the booking screen; it stays null until setData gets
     * a record whose seat group is non-null.
     */
    private CheckAllTicketsBean.DataBean dataBean=null;
    private List<CheckAllTicketsBean.DataBean.TrainSeatsBean.TrainSeatBean> dataList=new ArrayList<>();
    public TrainNumberDetailListAdapter(Context context) {
        this.context=context;
    }
    /**
     * A null record, or one with no seat group, is ignored and the old rows stay. Otherwise the
     * rows are replaced by a copy of the record's seat list.
     */
    public void setData(CheckAllTicketsBean.DataBean dataBean){
        if (dataBean!=null&&dataBean.getTrainSeats()!=null){
            this.dataBean=dataBean;
            dataList.clear();
            dataList.addAll(dataBean.getTrainSeats().getTrainSeat());
            notifyDataSetChanged();
        }
    }
    /**
     * The date is not drawn in any row; it is only read by the booking click, so it must be set
     * before a row is tapped.
     */
    public void setDate(String date){
        this.date=date;
        notifyDataSetChanged();
    }
    /**
     * Empties both the record's own seat list and the local copy, so the record later sent to the
     * booking screen has no seats. It does nothing before the first accepted setData.
     */
    public void clearData(){
        if (dataBean!=null){
            dataBean.getTrainSeats().getTrainSeat().clear();
            dataList.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.train_number_item_view,viewGroup,false);
            viewHolder=new ViewHolder();
            viewHolder.type=view.findViewById(R.id.train_number_yingzuo);
            viewHolder.price=view.findViewById(R.id.train_number_yingzuo_price);
            viewHolder.num=view.findViewById(R.id.train_number_yingzuo_count);
            viewHolder.yuding=view.findViewById(R.id.train_number_yingzuo_yuding);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }
        viewHolder.type.setText(dataList.get(position).getSeatName());
        viewHolder.price.setText("￥"+dataList.get(position).getSeatPrice());
        viewHolder.num.setText(dataList.get(position).getRemainderTrainTickets()+"张");
        // The remaining count is a string compared with "0". For example, "3" gives the booking
        // label and "0" gives the sold-out label.
        if (!dataList.get(position).getRemainderTrainTickets().equals("0")){
            viewHolder.yuding.setText("立即预定");
        }else {
            viewHolder.yuding.setText("无票");
        }
        // The listener is attached again on every bind, so a recycled row always acts on its
        // current position.
        viewHolder.yuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 点击预定
                 */
                if (dataList.get(position).getRemainderTrainTickets().equals("0")){
                    AppTools.toast(dataList.get(position).getSeatName()+"票已售完");
                }else {
                    //跳转到订单界面
                    dataBean.setDate(date);
                    // The date is written into the shared record just before it is sent, so the
                    // booking screen gets it both inside the record and as the separate "date"
                    // extra.
                    Intent i=new Intent(context, TrainTicketReServerActivity.class);
                    i.putExtra("seatData",dataBean);
                    i.putExtra("seatName",dataList.get(position).getSeatName());
                    i.putExtra("seatPrice",""+dataList.get(position).getSeatPrice());
                    i.putExtra("date",date);
                    i.putExtra("position",position);
                    context.startActivity(i);
                }

            }
        });
        return view;
    }
    class ViewHolder{
        TextView type;
        TextView price;
        TextView num;
        TextView yuding;
    }
}
