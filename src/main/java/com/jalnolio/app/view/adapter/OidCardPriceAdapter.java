/*
 * Renders a list of price tiles for package items and keeps one tile highlighted. Selection lives
 * in isClicks, indexed by data position. Before any tap, a row is highlighted when its parsed
 * price equals the amount given to setGetMoney. After the first tap, firstClick turns that
 * matching off, so only tapped rows are marked. A tap clears all flags, marks the tapped row,
 * rebinds the list, stores "priceClick" as 1 through SPUtil and passes the position to the
 * listener.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.OidcardPackageBean;
import com.jalnolio.app.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class OidCardPriceAdapter extends SuperBaseAdapter<OidcardPackageBean.DataBean.OilBean> {
    private OnItemClickListener onItemClickListener;
    List<Boolean> isClicks = new ArrayList<>();
    /**
     * 0 until the first tap on any tile, then 1 for the rest of this adapter's life.
     */
    int firstClick = 0;
    /**
     * Preset amount that convert compares with each item's price while firstClick is still 0.
     */
    double getMoney;
    List<OidcardPackageBean.DataBean.OilBean> data=new ArrayList<>();
    Context context;
    public OidCardPriceAdapter(Context context, List<OidcardPackageBean.DataBean.OilBean> data) {
        super(context, data);
        this.context=context;
        this.data=data;
    }

    /**
     * Rebinds every row so the price match in convert runs again, but that only has an effect
     * while no tile has been tapped.
     */
    public void setGetMoney(double getMoney) {
        this.getMoney = getMoney;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final  OidcardPackageBean.DataBean.OilBean item,final int position) {
        final TextView money = (TextView) holder.getView(R.id.money);
        final TextView yuan = (TextView) holder.getView(R.id.yuan);
        final RelativeLayout item_view = (RelativeLayout) holder.getView(R.id.item_view);
        // Appends one false per data item on each bind, so isClicks is at least data.size() long
        // before it is read at position.
        for (int i = 0; i < data.size(); i++) {
            isClicks.add(false);
        }
        // Parses the price with Double.parseDouble and compares it exactly: a getMoney of 50.0 and
        // a price of "50" give 50.0 == 50.0, so the row is marked. A price that is not numeric
        // throws NumberFormatException.
        if (firstClick == 0) {

                for (int i = 0; i < data.size(); i++) {
                    double price = Double.parseDouble(data.get(position).getPrice());
                    if (getMoney == price) {
                        isClicks.set(position, true);
                    }

                }

        }
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPosition = holder.getLayoutPosition();

                for (int i = 0; i < data.size(); i++) {
                    isClicks.set(i, false);
                }

                // Set before the rebind so the price-matching step is skipped from now on; without
                // it, a row matching getMoney could stay marked next to the tapped one.
                firstClick = 1;

                // Marks the position captured when this row was bound, not clickPosition.
                isClicks.set(position, true);
                notifyDataSetChanged();
                SPUtil.putAndApply(context,"priceClick",1);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Selected rows get white text on a solid background; all other rows get grey text on a
        // grey outline.
        if (isClicks.get(position)) {
            money.setTextColor(context.getResources().getColor(R.color.white));
            yuan.setTextColor(context.getResources().getColor(R.color.white));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.bg_zhuti_soild_rec_5));
        } else {
            money.setTextColor(context.getResources().getColor(R.color.color_999999));
            yuan.setTextColor(context.getResources().getColor(R.color.color_999999));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rec_5));
        }
        money.setText(item.getPrice());
    }



    @Override
    protected int getItemViewLayoutId(int position, OidcardPackageBean.DataBean.OilBean item) {
        return R.layout.oidcard_pac_price_itemview;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener= listener;
    }

    public  interface  OnItemClickListener {
        void onItemClick(int position);
    }
}
