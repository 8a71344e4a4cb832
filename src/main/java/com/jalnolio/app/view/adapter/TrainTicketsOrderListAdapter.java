/*
 * Binds the user's travel orders into list rows, each showing the title, booking time, status
 * text, trip number, total price and departure time. order_type, set by setType, chooses the row
 * icon and is passed as "intentType" to the detail screen. The item's state and status pair
 * decides which action buttons appear and what the first one says. The first button calls the
 * cancel listener and the second calls the pay listener. Tapping the row body opens
 * TrainTickersOrderDetail2Activity with the order number.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.TrainTicketOrderListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.trainticket.TrainTickersOrderDetail2Activity;

import java.util.List;

public class TrainTicketsOrderListAdapter extends SuperBaseAdapter<TrainTicketOrderListBean.DataBean> {
    Context context;
    private OnItemClickListener onItemClickListener;
    private TrainTicketsOrderListAdapter.OnItemCancelClickListener itemCancelClickListener;
    private TrainTicketsOrderListAdapter.OnItemPayClickListener itemPayClickListener;
    /**
     * Applies to every row at once: 1 and 2 pick their own icons, and any other value picks the
     * third icon.
     */
    int order_type;

    public TrainTicketsOrderListAdapter(Context context, List<TrainTicketOrderListBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Refreshes every row, because the icon and the detail extra depend on this value.
     */
    public void setType(int type) {
        this.order_type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainTicketOrderListBean.DataBean item, final int position) {
        TextView reserve_time = holder.getView(R.id.reserve_time);//预定日期
        TextView title = holder.getView(R.id.title);//订单标题
        ImageView trian_order_icon = holder.getView(R.id.trian_order_icon);//图标
        TextView product_state = holder.getView(R.id.product_state);//订单状态
        TextView banci = holder.getView(R.id.banci);//班次
        TextView total_money = holder.getView(R.id.total_money);//总价
        TextView start_time = holder.getView(R.id.start_time);//发车时间
        TextView order_btn1 = holder.getView(R.id.order_btn1);//取消订单
        TextView order_btn2 = holder.getView(R.id.order_btn2);//支付
        LinearLayout order_item_view = holder.getView(R.id.order_item_view);
        title.setText(item.getTitle());
        reserve_time.setText("预定日期：" + item.getOrder_time());
        product_state.setText(item.getStatus_text());
        banci.setText(item.getTrain_number());
        total_money.setText("￥" + item.getTotal_pay_cash());
        // The start time goes through AppTools.timestampTotime with a month, day, hour and minute
        // pattern, then gets a departure suffix.
        start_time.setText(AppTools.timestampTotime(item.getStart_time(), "MM月dd日  HH:mm") + "出发");
        if (order_type == 1) {
            trian_order_icon.setImageResource(R.mipmap.train_order_train_icon);
        } else if (order_type == 2) {
            trian_order_icon.setImageResource(R.mipmap.train_order_airline_icon);
        } else {
            trian_order_icon.setImageResource(R.mipmap.train_order_car_icon);
        }
        // Button table by (state, status): (2,0) shows pay and cancel; (2,1) hides both; (1,1)
        // shows only the first, with the finished label; (9,0) shows only the first, with the
        // delete label; every other pair hides both. For example, state 9 and status 0 gives a
        // lone delete button.
        if (item.getState() == 2 && item.getStatus() == 0) {
            order_btn2.setVisibility(View.VISIBLE);//支付
            order_btn1.setVisibility(View.VISIBLE);//取消
            order_btn1.setText("取消订单");
        } else if (item.getState() == 2 && item.getStatus() == 1) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.GONE);
            order_btn1.setText("取消订单");
        } else if (item.getState() == 1 && item.getStatus() == 1) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("已完成");
        } else if (item.getState() == 9 && item.getStatus() == 0) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        } else {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.GONE);
        }
        /**
         * 取消订单 或者删除订单
         */
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCancelClickListener != null) {
                    itemCancelClickListener.onCancle(position);
                }
            }
        });
        // Pay is visible only for state 2 with status 0, so in practice onPay is reached only from
        // those rows.
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemPayClickListener != null) {
                    itemPayClickListener.onPay(position);
                }
            }
        });
        // The row tap starts the detail screen directly, so it does not go through
        // onItemClickListener.
        order_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("orderno", item.getOrderno());
                intent.putExtra("intentType", order_type);
                // The context given to the constructor must be an Activity, or this cast throws.
                ActivityUtils.push((Activity) context, TrainTickersOrderDetail2Activity.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, TrainTicketOrderListBean.DataBean item) {
        return R.layout.train_tickets_order_list_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stores the listener; the row binding here uses only the cancel and pay listeners.
     */
    public void setOnItemClickListener(TrainTicketsOrderListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    /**
     * The cancel listener also handles the delete case, since both labels share the first button.
     */
    public void setItemCancelClickListener(TrainTicketsOrderListAdapter.OnItemCancelClickListener itemClickListener) {
        this.itemCancelClickListener = itemClickListener;
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    public void setItemPayClickListener(TrainTicketsOrderListAdapter.OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

}
