/*
 * Shows direct-recharge tiles with a face price and a "pay" line, and highlights a single tapped
 * tile. Each bind pads the shared isClicks list and attaches a click handler. A tap clears every
 * flag, sets the flag for the tapped row and rebinds the whole list, so every tile repaints from
 * isClicks. The listener then receives the row position, while isClicks has already been updated
 * with the layout position.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.OidCardStraightBean;

import java.util.ArrayList;
import java.util.List;

public class OidCardStraightAdapter extends SuperBaseAdapter<OidCardStraightBean.DataBean.OilBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * One flag per data row; true means the tile is drawn as selected.
     */
    List<Boolean> isClicks = new ArrayList<>();
    List<OidCardStraightBean.DataBean.OilBean> data=new ArrayList<>();
    Context context;
    public OidCardStraightAdapter(Context context, List<OidCardStraightBean.DataBean.OilBean> data) {
        super(context, data);
        this.context=context;
        this.data=data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final  OidCardStraightBean.DataBean.OilBean item,final int position) {
        final TextView money = (TextView) holder.getView(R.id.money);
        final TextView pay = (TextView) holder.getView(R.id.pay);
        final TextView yuan = (TextView) holder.getView(R.id.yuan);
        final RelativeLayout item_view = (RelativeLayout) holder.getView(R.id.item_view);
        // Appends data.size() false entries on every bind, so the list only grows and stays at
        // least as long as data.
        for (int i = 0; i < data.size(); i++) {
            isClicks.add(false);
        }
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPosition = holder.getLayoutPosition();

                // Clears every entry, including the padding added by earlier binds, so at most one
                // tile stays marked.
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }

                // Takes the layout position to be one ahead of the data index: a tap at layout
                // position 3 sets isClicks index 2. A layout position of 0 would give index -1 and
                // throw.
                isClicks.set(clickPosition - 1, true);

                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // Passes the position captured at bind time rather than the layout-derived
                    // index used above.
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Orange text and background for the selected tile, grey for the rest.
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
        money.setText(item.getPrice());
        // Builds the pay line from the discounted price, for example a dis_price of "95" gives
        // "支付95元".
        pay.setText("支付" + item.getDis_price() + "元");
    }



    @Override
    protected int getItemViewLayoutId(int position, OidCardStraightBean.DataBean.OilBean item) {
        return R.layout.oidcard_straight_itemview;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener= listener;
    }

    public  interface  OnItemClickListener {
        void onItemClick(int position);
    }
}
