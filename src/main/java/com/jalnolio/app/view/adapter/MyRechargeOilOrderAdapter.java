/*
 * Binds recharge and oil-card orders into rows of a SuperBaseAdapter, filling name, state, order
 * number, coupon, prices and buttons from each entry. A shared type value, set through setType,
 * switches which price fields are shown and which detail screen a row tap opens; 3 marks the
 * turntable orders. The two buttons do nothing themselves: they hand the row position to whichever
 * cancel or pay listener the host registered, and the host decides the action.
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
import com.jalnolio.app.bean.MyOrderRechargeInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.MyOilCardOrderDetail2Act;
import com.jalnolio.app.view.activity.MyOilOrderDetailAct;

import java.util.List;

public class MyRechargeOilOrderAdapter extends SuperBaseAdapter<MyOrderRechargeInfo.DataBean> {
    Context context;
    /**
     * Order kind: 3 for turntable orders; any other value, including the default 0, means the
     * other kind.
     */
    int type;

    /**
     * Redraws every row because both the prices and the detail target depend on type.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public MyRechargeOilOrderAdapter(Context context, List<MyOrderRechargeInfo.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderRechargeInfo.DataBean item, int position) {
        TextView product_state = (TextView) holder.getView(R.id.product_state);//商品状态
        TextView product_name = (TextView) holder.getView(R.id.product_name);//商品名称
        TextView product_num = (TextView) holder.getView(R.id.product_num);//商品数量
        TextView product_price = (TextView) holder.getView(R.id.product_price);//商品价格
        TextView product_order_num = (TextView) holder.getView(R.id.product_order_num);//订单号
        TextView product_coupon = (TextView) holder.getView(R.id.product_coupon);//优惠券
        TextView productTotalNum = (TextView) holder.getView(R.id.product_total_num);//合计

        TextView total_money = (TextView) holder.getView(R.id.total_money);//合计
        TextView order_btn1 = (TextView) holder.getView(R.id.order_btn1);//服务按钮
        TextView order_btn2 = (TextView) holder.getView(R.id.order_btn2);//支付按钮
        ImageView productIcon = (ImageView) holder.getView(R.id.product_icon);
        LinearLayout order_item_view = (LinearLayout) holder.getView(R.id.order_item_view);//整个item

        product_name.setText(item.getTitle());
        product_state.setText(item.getStatus_text());
        product_order_num.setText("订单号： " + item.getOrderno());
        // An empty coupon hides the line and "0" shows no coupon; any other value shows as a
        // discount, so "5" becomes -￥5.
        if (StringUtil.isEmpty(item.getCoupon())) {
            product_coupon.setVisibility(View.GONE);
        } else {
            product_coupon.setVisibility(View.VISIBLE);
            if (item.getCoupon().equals("0")) {
                product_coupon.setText("优惠券：无");
            } else {
                product_coupon.setText("优惠券： -￥" + item.getCoupon());
            }
        }
        // Turntable orders show price as the unit price, money as the total and a fixed quantity
        // of one. The other kind uses yuan_jia and price and shows the period count in months, so
        // 12 gives 12个月.
        if (type == 3) {//转盘
            product_price.setText("￥" +item.getPrice());
            total_money.setText("合计：￥" + item.getMoney());
            product_num.setText("x1");
        } else {
            product_price.setText("￥" + item.getYuan_jia());
            total_money.setText("合计：￥" + item.getPrice());
            product_num.setText(item.getTotal_periods() + "个月");
        }
        // Status 0 (awaiting payment) shows both buttons; 1 to 4 hide the pay button and relabel
        // the first as customer service or delete. A status outside 0 to 4 changes neither button,
        // so the row keeps what its recycled view had.
        if (item.getStatus() == 0) {//待支付
            order_btn2.setVisibility(View.VISIBLE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("取消订单");
        } else if (item.getStatus() == 1) {//充值中
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("客服");
        } else if (item.getStatus() == 2) {//充值成功
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        } else if (item.getStatus() == 3) {//充值失败
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        } else if (item.getStatus() == 4) {//已取消
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("删除订单");
        }

        // Whatever its label reads, this button always reports onCancle with the row position, so
        // the listener must check the order's status to tell cancel, customer service and delete
        // apart; with no listener set, the tap is ignored.
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCancelClickListener != null) {
                    itemCancelClickListener.onCancle(position);
                }
            }
        });
        // Pay tap; the button is only visible for status 0, and with no listener set the tap is
        // ignored.
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemPayClickListener != null) {
                    itemPayClickListener.onPay(position);
                }
            }
        });

        // The detail screen gets the order id and a type extra: type 3 opens MyOilOrderDetailAct,
        // and anything else opens MyOilCardOrderDetail2Act with type 1. The context must be an
        // Activity for the cast.
        order_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 3) {//转盘
                    Intent intent = new Intent();
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", 3);
                    ActivityUtils.push((Activity) context, MyOilOrderDetailAct.class, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", 1);
                    ActivityUtils.push((Activity) context, MyOilCardOrderDetail2Act.class, intent);
                }


            }
        });


    }

    @Override
    protected int getItemViewLayoutId(int position, MyOrderRechargeInfo.DataBean item) {
        // Every row uses the same layout whatever its position or entry.
        return R.layout.my_recharge_order_list_item;
    }

    private OnItemCancelClickListener itemCancelClickListener;

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    private OnItemPayClickListener itemPayClickListener;

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
