/*
 * Builds each row of a video membership order list, showing the title, months bought, status text,
 * order time, price and payment type. The order's numeric status decides which of the two buttons
 * are visible and what the first button says. Both buttons forward the bound position to callbacks
 * registered through the setters. The host therefore decides what a click means for each status.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderRechargeInfo;

import java.util.List;

/**
 * 我的视频会员订单adapter
 */

public class MyVideoRechargeOrderAdapter extends SuperBaseAdapter<MyOrderRechargeInfo.DataBean> {


    Context context;
     int type;

    public MyVideoRechargeOrderAdapter(Context context, List<MyOrderRechargeInfo.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Stores the type and asks the base adapter to rebind every row.
     */
    public void setType(int type) {
        this.type=type;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, final MyOrderRechargeInfo.DataBean item, final int position) {
        TextView title=holder.getView(R.id.title);
        TextView buy_time=holder.getView(R.id.buy_time);
        TextView state_txt=holder.getView(R.id.state_txt);
        TextView pay_time=holder.getView(R.id.pay_time);
        TextView pay_style=holder.getView(R.id.pay_style);
        TextView total_money=holder.getView(R.id.total_money);
        TextView order_btn1=holder.getView(R.id.order_btn1);
        TextView order_btn2=holder.getView(R.id.order_btn2);

        LinearLayout order_item_view=holder.getView(R.id.order_item_view);

          // Display strings are built by concatenation. For example, num 3 produces a duration
          // label ending in 3个月, and price 30 shows as ￥30.
          title.setText(item.getTitle());
          buy_time.setText("购买时长： "+item.getNum()+"个月");
          state_txt.setText(item.getStatus_text());
          pay_time.setText(item.getOrder_time());
          total_money.setText("￥"+item.getPrice());
          pay_style.setText(item.getPay_type_text());

        //0=未支付
        if(item.getStatus()==0){
            // Unpaid orders show both buttons, and the first one is relabelled for cancelling.
            order_btn2.setVisibility(View.VISIBLE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("取消订单");
        }else if(item.getStatus()==1){
            // Status 1 hides the second button and labels the first one for customer service.
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("客服");
        }else if(item.getStatus()==2){
            // Statuses 2, 3 and 4 all get the same delete label with only the first button
            // visible. A status outside 0 to 4 changes neither button, so the row keeps whatever
            // visibility and label the recycled view last had.
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        }else if(item.getStatus()==3){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        }else if(item.getStatus()==4){
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        }

        // The first button always goes to the cancel callback whatever its label says. The host
        // must check the item's status to tell cancel, customer service and delete apart.
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemCancelClickListener != null) {
                    itemCancelClickListener.onCancle(position);
                }
            }
        });
        // Only status 0 rows can trigger this, because the other handled statuses hide this
        // button.
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemPayClickListener != null) {
                    itemPayClickListener.onPay(position);
                }
            }
        });



    }

    @Override
    protected int getItemViewLayoutId(int position, MyOrderRechargeInfo.DataBean item) {
        // Every row uses the same layout regardless of status.
        return R.layout.my_videorech_order_list_item;
    }



    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Null until set, and read when the click happens, so a listener set after binding still
     * receives clicks.
     */
    private OnItemCancelClickListener itemCancelClickListener;


    public void setItemCancelClickListener(OnItemCancelClickListener deleteListener) {
        this.itemCancelClickListener = deleteListener;
    }

    //取消
    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }




    private OnItemPayClickListener itemPayClickListener;


    /**
     * Like the cancel listener, this field is read on each click rather than captured at bind
     * time.
     */
    public void setItemPayClickListener(OnItemPayClickListener payListener) {
        this.itemPayClickListener = payListener;
    }

    //支付
    public interface OnItemPayClickListener {
        void onPay(int position);
    }





}
