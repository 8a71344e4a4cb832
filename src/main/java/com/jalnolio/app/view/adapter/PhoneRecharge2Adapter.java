/*
 * Shows recharge-amount tiles with a face price, a "pay" line and a unit label, and highlights one
 * tapped tile. Each bind pads the isClicks list and attaches a click handler. A tap clears every
 * flag, sets the flag for the tapped row and calls notifyDataSetChanged, so all rows repaint from
 * isClicks. The listener then receives the bound position. The layout is shared with the oil-card
 * straight tiles, which is why the unit text is set explicitly here.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PhoneRechargeListBean;

import java.util.ArrayList;
import java.util.List;

public class PhoneRecharge2Adapter extends SuperBaseAdapter<PhoneRechargeListBean.DataBean.RechargeBean> {
    private PhoneRecharge2Adapter.OnItemClickListener onItemClickListener;
    /**
     * One selection flag per row; true paints the tile as selected.
     */
    List<Boolean> isClicks = new ArrayList<>();
    List<PhoneRechargeListBean.DataBean.RechargeBean> data = new ArrayList<>();
    Context context;

    public PhoneRecharge2Adapter(Context context, List<PhoneRechargeListBean.DataBean.RechargeBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PhoneRechargeListBean.DataBean.RechargeBean item, final int position) {
        final TextView money = (TextView) holder.getView(R.id.money);
        final TextView pay = (TextView) holder.getView(R.id.pay);
        final TextView yuan = (TextView) holder.getView(R.id.yuan);
        final RelativeLayout item_view = (RelativeLayout) holder.getView(R.id.item_view);
        // Adds data.size() false entries on every bind, so the list only grows and stays at least
        // data.size() long before isClicks.get(position).
        for (int i = 0; i < data.size(); i++) {
            isClicks.add(false);
        }
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPosition = holder.getLayoutPosition();

                // Resets every flag, so at most one tile stays marked after the tap.
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                // Treats the layout position as one ahead of the data index: layout position 2
                // marks index 1. A layout position of 0 would give index -1 and throw.
                isClicks.set(clickPosition - 1, true);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, not the layout-derived index.
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Orange text and background when selected, grey otherwise.
        if (isClicks.get(position)) {
            money.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            pay.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            yuan.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.rec_yellow_bg2));
        } else {
            money.setTextColor(context.getResources().getColor(R.color.color_999999));
            pay.setTextColor(context.getResources().getColor(R.color.color_999999));
            yuan.setTextColor(context.getResources().getColor(R.color.color_999999));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rec_5));
        }
        // Set on every bind because the layout is shared with the discount adapter, which writes a
        // different unit into the same view.
        yuan.setText("元");
        money.setText(item.getPrice());
        // For a dis_price of "29.8" the line reads "支付29.8元".
        pay.setText("支付" + item.getDis_price() + "元");
    }

    @Override
    protected int getItemViewLayoutId(int position, PhoneRechargeListBean.DataBean.RechargeBean item) {
        return R.layout.oidcard_straight_itemview;
    }

    public void setOnItemClickListener(PhoneRecharge2Adapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
