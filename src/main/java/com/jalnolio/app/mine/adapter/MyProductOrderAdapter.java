/*
 * Binds one store order per row of my_order_parent_list_item. Each row shows the store name with
 * its icon, the state text, a goods summary line and a nested, non-paging list of the order's
 * goods fed by ShopOrderChildAdapter. order_state then picks the label and visibility of
 * order_btn1, order_btn2 and wuliu_btn. In state 10, the next row's pay_sn also decides whether
 * this row shows the pay button and what its bottom margin is. Taps open the store, refund or
 * evaluation screens directly, or hand the row position to the cancel or pay listener for the
 * other actions.
 */
package com.jalnolio.app.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductOrderListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.ProductEvaluateActivity;
import com.jalnolio.app.mine.tuikuan.activity.RefundOnlyRefundActivity;
import com.jalnolio.app.store.MyStroeActivity;
import com.jalnolio.app.utils.StringUtil;

import java.util.List;

public class MyProductOrderAdapter extends SuperBaseAdapter<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean> {
    /**
     * The store, refund and evaluation handlers cast this to Activity, so it must be an Activity.
     */
    Context context;

    public MyProductOrderAdapter(Context context, List<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean item, final int position) {
        TextView product_state = holder.getView(R.id.product_state);
        TextView shop_name = holder.getView(R.id.shop_name);
        final TextView order_btn1 = holder.getView(R.id.order_btn1);
        TextView order_btn2 = holder.getView(R.id.order_btn2);
        TextView wuliu_btn = holder.getView(R.id.wuliu_btn);
        View stroeLine = holder.getView(R.id.stroeLine);
        SuperRecyclerView recycler_view = holder.getView(R.id.recycler_view);
        LinearLayout view = holder.getView(R.id.order_item_view);
        TextView order_intro1 = holder.getView(R.id.order_intro1);
        shop_name.setText(item.getStore_name() + " >");
        // Counts entries in the goods list, not quantities. For example, 3 goods with amount
        // 120.00 and fee 10.00 give "共3件商品 合计:¥120.00(含运费 10.00)". mData.get(position) is the same
        // object as item.
        order_intro1.setText("共" + mData.get(position).getExtend_order_goods().size() + "件商品 合计:¥" + item.getOrder_amount() + "(含运费 " + item.getShipping_fee() + ")");

        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.dianpu_icon);
        shop_name.setCompoundDrawables(drawable1, null, null, null);
        shop_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("store_id", item.getStore_id() + "");
                ActivityUtils.push((Activity) context, MyStroeActivity.class, intent);
            }
        });
        product_state.setText(item.getState_desc());
        // A new child adapter is made on every bind, so the nested list always holds this row's
        // goods. Pull-to-refresh and load-more are switched off for it.
        ShopOrderChildAdapter adapter = new ShopOrderChildAdapter(context, item.getExtend_order_goods());
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setRefreshEnabled(false);
        recycler_view.setLoadMoreEnabled(false);
        recycler_view.setAdapter(adapter);

        // 10, 20, 30 and 40 are the only states that get buttons; any other value hides all three.
        // wuliu_btn is hidden in every branch.
        int status = item.getOrder_state();
        if (status == 10) {
            order_btn1.setVisibility(View.VISIBLE);
            order_btn1.setText("取消订单");
            wuliu_btn.setVisibility(View.GONE);
            // 同一支付单号的订单连在一起显示，只在最后一条显示支付按钮
            if (position != mData.size() - 1) {
                // Only the next row is compared, whatever its state. With rows 0 and 1 on pay_sn
                // "A" and row 2 on "B", row 0 gets no pay button, a visible stroeLine and margin
                // 0. Row 1 gets the pay button and margin 40.
                String paysn1 = item.getPay_sn();
                String paysn2 = getItem(position + 1).getPay_sn();
                LinearLayout itemView = holder.getView(R.id.order_item_view);
                // The bottom margin is in pixels. A fresh LayoutParams is set on every bind, so a
                // recycled row does not keep the other case's margin.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                if (paysn1.equals(paysn2)) {
                    order_btn2.setVisibility(View.GONE);
                    stroeLine.setVisibility(View.VISIBLE);
                    lp.bottomMargin = 0;
                    itemView.setLayoutParams(lp);

                } else {
                    order_btn2.setVisibility(View.VISIBLE);
                    stroeLine.setVisibility(View.GONE);
                    lp.bottomMargin = 40;
                    itemView.setLayoutParams(lp);
                }
            } else {
                // The last row has no next row to share a pay_sn with, so it always shows the pay
                // button with the 40 pixel margin.
                order_btn2.setVisibility(View.VISIBLE);
                stroeLine.setVisibility(View.GONE);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = 40;
                view.setLayoutParams(lp);
            }

        } else if (status == 20) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            wuliu_btn.setVisibility(View.GONE);
            order_btn1.setClickable(false);
            order_btn1.setText("等待发货");
            // Only a refund value of "1" changes the label: with if_lock it becomes 退款中, without
            // it 退款. An empty or any other value keeps 等待发货.
            if (!StringUtil.isEmpty(item.getRefund())) {
                if (item.getRefund().equals("1")) {
                    if (item.isIf_lock()) {
                        order_btn1.setText("退款中");
                        order_btn1.setClickable(false);
                    } else {
                        order_btn1.setText("退款");
                        order_btn1.setClickable(true);

                    }
                } else {
                    order_btn1.setClickable(false);
                    order_btn1.setText("等待发货");
                }

            } else {
                order_btn1.setClickable(false);
                order_btn1.setText("等待发货");
            }
        } else if (status == 30) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            wuliu_btn.setVisibility(View.GONE);
            // A locked state-30 order shows 退款中 instead of 确认收货, and the click handler below then
            // does nothing for it.
            if (item.isIf_lock()) {
                order_btn1.setText("退款中");
                order_btn1.setClickable(false);
            } else {
                order_btn1.setText("确认收货");
                order_btn1.setClickable(true);
            }

        } else if (status == 40) {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.VISIBLE);
            wuliu_btn.setVisibility(View.GONE);
            // if_evaluation true shows 评价; false shows 已完成.
            if (item.isIf_evaluation()) {
                order_btn1.setText("评价");
            } else {
                order_btn1.setText("已完成");
            }

        } else {
            order_btn2.setVisibility(View.GONE);
            order_btn1.setVisibility(View.GONE);
            wuliu_btn.setVisibility(View.GONE);
        }
        // The handler re-reads order_state, refund and if_lock from the item, so what a tap does
        // is decided here, regardless of the clickable flags set above.
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In state 20, only refund "1" acts. If locked, the handler restores the 退款中
                // label; if unlocked, it opens the refund screen with the order id as a String.
                // Other refund values do nothing.
                if (item.getOrder_state() == 20) {
                    if ("1".equals(item.getRefund())) {
                        if (item.isIf_lock()) {
                            order_btn1.setText("退款中");
                            order_btn1.setClickable(false);
                        } else {
                            order_btn1.setClickable(true);
                            Intent intent = new Intent();
                            intent.putExtra("order_id", item.getOrder_id() + "");
                            ActivityUtils.push((Activity) context, RefundOnlyRefundActivity.class, intent);
                        }

                    }
                } else if (item.getOrder_state() != 30 || !item.isIf_lock()) {
                    // For state 40 with goods, the evaluation screen opens only when if_evaluation
                    // is true; otherwise nothing happens. States 10, unlocked 30, 40 without goods
                    // and all others go to the cancel listener when one is set.
                    if (item.getOrder_state() == 40 && item.getExtend_order_goods() != null && item.getExtend_order_goods().size() > 0) {
                        if (item.isIf_evaluation()) {
                            Intent intent = new Intent();
                            intent.putExtra("order_id", item.getOrder_id() + "");
                            ActivityUtils.push((Activity) context, ProductEvaluateActivity.class, intent);
                        }
                    } else if (itemCancelClickListener != null) {
                        // 取消订单、确认收货等交给外部处理
                        itemCancelClickListener.onCancle(position);
                    }
                }
            }
        });

        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown only on state-10 rows. Passes the row position, and does nothing if no pay
                // listener is set.
                if (itemPayClickListener != null) {
                    itemPayClickListener.onPay(position);

                }
            }
        });

        wuliu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean item) {
        return R.layout.my_order_parent_list_item;
    }

    private OnItemClickListener onItemClickListener;
    /**
     * Read by order_btn1's handler, which checks it for null.
     */
    private OnItemCancelClickListener itemCancelClickListener;
    /**
     * Read by order_btn2's handler, which checks it for null.
     */
    private OnItemPayClickListener itemPayClickListener;

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemCancelClickListener {
        /**
         * Receives the row position for the order_btn1 taps that convert routes here instead of
         * opening a screen.
         */
        void onCancle(int position);
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
