/*
 * Lists phone recharge orders in a SuperBaseAdapter. convert fills in the order text and uses the
 * status to choose which of two buttons is shown and what it says. It routes the two buttons to
 * cancel and pay callbacks and opens the order detail screen when the row is tapped. The type set
 * through setType travels to that screen as an extra. Callbacks are optional and are checked for
 * null at click time.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderRechargeInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.PhoneRechargeOrderDetailAct;

import java.util.List;

public class MyPhoneRechargeOrderAdapter extends SuperBaseAdapter<MyOrderRechargeInfo.DataBean> {
    Context context;
    /**
     * This defaults to 0 until setType is called. It is read when a row is tapped, not when the
     * row is bound.
     */
    int type;
    public MyPhoneRechargeOrderAdapter(Context context, List<MyOrderRechargeInfo.DataBean> data) {
        super(context, data);
        this.context =context;
    }

    /**
     * The new type applies to any later tap. notifyDataSetChanged also rebinds the visible rows.
     */
    public void setType(int type) {
        this.type = type;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final MyOrderRechargeInfo.DataBean item, final int position) {
        TextView product_state =holder.getView(R.id.product_state);
        TextView product_name =holder.getView(R.id.product_name);
        TextView phone_num =holder.getView(R.id.phone_num);
        TextView time =holder.getView(R.id.time);
        TextView product_price =holder.getView(R.id.product_price);
        TextView order_btn1 =holder.getView(R.id.order_btn1);
        TextView order_btn2 =holder.getView(R.id.order_btn2);
        LinearLayout order_item_view =holder.getView(R.id.order_item_view);

        time.setText(item.getOrder_time());
        product_name.setText(item.getTitle());
        product_state.setText(item.getStatus_text());
        // The price is shown with a yen sign in front.
        product_price.setText("￥"+item.getPrice());
        phone_num.setText(item.getPhone());
        // Status 0 shows only the second button with the pay label. Statuses 1 and 2 show only the
        // second button with the query label. Statuses 3 and 4 show only the first button with the
        // delete-order label.
        if (item.getStatus()==0){
            order_btn1.setVisibility(View.GONE);
            order_btn2.setVisibility(View.VISIBLE);
            order_btn2.setText("付款");
        }else if (item.getStatus()==1){
            order_btn1.setVisibility(View.GONE);
            order_btn2.setVisibility(View.VISIBLE);
            order_btn2.setText("查询");
        }else if (item.getStatus()==2){
            order_btn1.setVisibility(View.GONE);
            order_btn2.setVisibility(View.VISIBLE);
            order_btn2.setText("查询");
        }else if (item.getStatus()==3){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        }else if (item.getStatus()==4){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        }

        // The first button always reports to onCancle, even though for statuses 3 and 4 it is
        // labelled as deleting the order.
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemCancelClickListener!=null){
                    itemCancelClickListener.onCancle(position);
                }
            }
        });

        // The second button always reports to onPay, including for statuses 1 and 2 where it reads
        // as query. The listener therefore has to check the item's status itself.
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemPayClickListener!=null){
                    itemPayClickListener.onPay(position);
                }
            }
        });

        order_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen is given the order id and the current type under the keys "id"
                // and "type".
                Intent intent = new Intent();
                intent.putExtra("id",item.getId());
                intent.putExtra("type",type);
                // The cast requires that the constructor was given an Activity. Any other Context
                // makes a tap throw ClassCastException.
                ActivityUtils.push((Activity) context, PhoneRechargeOrderDetailAct.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, MyOrderRechargeInfo.DataBean item) {
        return R.layout.my_phone_recharge_order_list_item;
    }


    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    public interface OnItemCancelClickListener {
        public abstract void onCancle(int index);
    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }


    public interface OnItemPayClickListener {
        public abstract void onPay(int index);
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public interface OnItemClickListener {
        public abstract void onItemClick(int index);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener  onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
