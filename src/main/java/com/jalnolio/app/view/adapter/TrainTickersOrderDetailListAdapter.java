/*
 * Shows one passenger per row for a train order's detail screen, with an optional refund section.
 * refundType decides whether that section is shown. Each passenger's is_refund and status values
 * choose the refund button's label and colour. intentType decides whether a refund click is
 * refused with a toast or passed to the refund listener. The refund note link opens WebViewMarkAct
 * from the context, so the context must be an Activity.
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
import com.jalnolio.app.bean.TainOrderInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.WebViewMarkAct;

import java.util.ArrayList;
import java.util.List;

public class TrainTickersOrderDetailListAdapter extends BaseAdapter {
    Context context;
    List<TainOrderInfo.DataBean.PassengerBean> list=new ArrayList<>();
    /**
     * Value 1 shows each row's refund section; any other value hides it.
     */
    int refundType;
    OnItemRefundClickListener onItemRefundClickListener;
    /**
     * Value 2 makes refund clicks show a toast instead of reaching the listener.
     */
    int intentType;
    /**
     * Does not refresh the list, because the value is read only when a click happens.
     */
    public void setIntentType(int intentType){
        this.intentType=intentType;
    }
    public TrainTickersOrderDetailListAdapter(Context context) {
        this.context=context;
    }
    public void setRefundType(int refundType){
        this.refundType=refundType;
        notifyDataSetChanged();
    }
    /**
     * A null list is allowed: getCount then returns 0, so no row is requested.
     */
    public void setList(List<TainOrderInfo.DataBean.PassengerBean> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view ==null){
            view= LayoutInflater.from(context).inflate(R.layout.activity_train_tickers_order_detail_item_view,viewGroup,false);
            holder=new ViewHolder();
            holder.train_order_name=view.findViewById(R.id.train_order_name);
            holder.train_order_seat=view.findViewById(R.id.train_order_seat);
            holder.train_order_idcard=view.findViewById(R.id.train_order_idcard);
            holder.train_order_price=view.findViewById(R.id.train_order_price);
            holder.refund_view=view.findViewById(R.id.refund_view);
            holder.refund_intro=view.findViewById(R.id.refund_intro);
            holder.apply_refund_btn=view.findViewById(R.id.apply_refund_btn);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        holder.train_order_name.setText(list.get(position).getPassenger_name());
        holder.train_order_seat.setText(list.get(position).getSeat_info());
        holder.train_order_idcard.setText(""+list.get(position).getIdcard_no());
        // The seat type text comes first, then the currency sign and the amount paid.
        holder.train_order_price.setText(list.get(position).getSeat_type_text()+" ￥"+list.get(position).getPay_cash());
        if (refundType==1){
            holder.refund_view.setVisibility(View.VISIBLE);
            // is_refund 1 means a refund already exists. The status then picks the label: 0, 1, 2
            // or 3 each have their own text, and the button is greyed.
            if (list.get(position).getIs_refund()==1){
                if (list.get(position).getStatus()==0){
                    holder.apply_refund_btn.setText("未支付");
                }else if (list.get(position).getStatus()==1){
                    holder.apply_refund_btn.setText("申请退款中");
                }else if (list.get(position).getStatus()==2){
                    holder.apply_refund_btn.setText("已完成退款");
                }else if (list.get(position).getStatus()==3){
                    holder.apply_refund_btn.setText("退款申请中");
                }
                holder.apply_refund_btn.setTextColor(context.getResources().getColor(R.color.color_666666));
                holder.apply_refund_btn.setClickable(false);
            }else {
                // For any other is_refund value the row offers the apply label in the theme
                // colour.
                holder.apply_refund_btn.setText("申请退款");
                holder.apply_refund_btn.setTextColor(context.getResources().getColor(R.color.zhuti_org));
                holder.apply_refund_btn.setClickable(true);
            }
        }else {
            holder.refund_view.setVisibility(View.GONE);
        }
        holder.refund_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("url","https://api.ticket-shop.example/index/html5?id=17");
                intent.putExtra("title","退款说明");
                // The cast throws ClassCastException if the adapter was built with a Context that
                // is not an Activity.
                ActivityUtils.push((Activity) context,WebViewMarkAct.class,intent);
            }
        });

        holder.apply_refund_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intentType==2){
                    AppTools.toast("暂不支持退票");
                }else {
                    // Only rows with is_refund 0 call the listener. A tap on any other row does
                    // nothing, whatever label it shows.
                    if (list.get(position).getIs_refund()==0){
                        if (onItemRefundClickListener!=null){
                            onItemRefundClickListener.onRefundClick(position);
                        }
                    }
                }
            }
        });
        return view;
    }

    public OnItemRefundClickListener getOnItemRefundClickListener() {
        return onItemRefundClickListener;
    }

    public void setOnItemRefundClickListener(OnItemRefundClickListener onItemRefundClickListener) {
        this.onItemRefundClickListener = onItemRefundClickListener;
    }

    public interface OnItemRefundClickListener{
        void onRefundClick(int position);
    }
    class ViewHolder{
        TextView train_order_name;
        TextView train_order_pay_type;
        TextView train_order_seat;
        TextView train_order_idcard;
        TextView train_order_price;
        LinearLayout refund_view;
        TextView refund_intro;
        TextView apply_refund_btn;
    }
}
