/*
 * Shows discount-plan tiles that reuse the straight recharge layout: the money view holds the
 * discount, the unit view holds "折" and the pay view holds the number of months. Selection works
 * like the amount tiles. Each bind pads isClicks, and a tap clears every flag, marks one row,
 * rebinds the list and passes the bind-time position to the listener. The repainting in convert
 * reads isClicks for the row's own position.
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

public class PhoneRechargeAdapter extends SuperBaseAdapter<PhoneRechargeListBean.DataBean.PhoneTeamBean> {
    private PhoneRechargeAdapter.OnItemClickListener onItemClickListener;
    /**
     * Selection flags by row; true means the tile is painted orange.
     */
    List<Boolean> isClicks = new ArrayList<>();
    List<PhoneRechargeListBean.DataBean.PhoneTeamBean> data = new ArrayList<>();
    Context context;

    public PhoneRechargeAdapter(Context context, List<PhoneRechargeListBean.DataBean.PhoneTeamBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PhoneRechargeListBean.DataBean.PhoneTeamBean item, final int position) {
        final TextView money = (TextView) holder.getView(R.id.money);
        final TextView pay = (TextView) holder.getView(R.id.pay);
        final TextView yuan = (TextView) holder.getView(R.id.yuan);
        final RelativeLayout item_view = (RelativeLayout) holder.getView(R.id.item_view);
        // Each bind appends data.size() false entries, so the list grows with every bind and is
        // long enough for get(position).
        for (int i = 0; i < data.size(); i++) {
            isClicks.add(false);
        }
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPosition = holder.getLayoutPosition();

                // Clears every entry so only the row set next remains selected.
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                // Uses layout position minus one as the data index: layout position 1 marks index
                // 0. Layout position 0 would give -1 and throw.
                isClicks.set(clickPosition - 1, true);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // The listener gets the bind-time position, which can differ from the
                    // layout-derived index used for the highlight.
                    onItemClickListener.onItemClick(position);
                }
            }
        });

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
        // Overwrites the unit view that the shared layout uses for the currency, so this list
        // shows a discount unit instead.
        yuan.setText("折");
        money.setText(item.getSale());
        // For a num of 3 this shows "3个月".
        pay.setText(item.getNum() + "个月");
    }

    @Override
    protected int getItemViewLayoutId(int position, PhoneRechargeListBean.DataBean.PhoneTeamBean item) {
        return R.layout.oidcard_straight_itemview;
    }

    public void setOnItemClickListener(PhoneRechargeAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
