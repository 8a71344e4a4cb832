/*
 * Binds a calendar of RiLiRecyBean days into dabang_rili_item cells. Each cell shows the day
 * number, shows tx_date1 for today, and is styled by is_defend. A value of 0 gives grey text with
 * no background, and 1 gives a filled background with white text. A value of 2 depends on whether
 * the day is today, or comes before or after a today entry that also has 2. isAfterToday settles
 * that by scanning mData from the start. addData swaps the list without refreshing, so the caller
 * must notify afterwards.
 */
package com.jalnolio.app.view.activity.zhibou.dabang;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.RiLiRecyBean;

import java.util.List;

public class AdapterRiLi extends SuperBaseAdapter<RiLiRecyBean.ContentBean.ListBean> {
    Context context;
    /**
     * This holds whether the row being bound comes after a "today" item with state 2 in the list.
     * It is worked out from the list on each bind, so bind order does not matter.
     */
    private boolean jinTianZhiHou = false;

    public AdapterRiLi(Context context, List<RiLiRecyBean.ContentBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // Only delegates, so item ids are not made stable here.
        return super.getItemId(position);
    }

    @Override
    protected int getItemViewLayoutId(int position, RiLiRecyBean.ContentBean.ListBean item) {
        return R.layout.dabang_rili_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, RiLiRecyBean.ContentBean.ListBean item, int position) {
        TextView tx_date = holder.getView(R.id.tx_date);
        TextView tx_date1 = holder.getView(R.id.tx_date1);
        tx_date.setText(item.getDay() + "");
        // Any nonzero is_today shows the today marker, but the styling branch below treats only 1
        // as today.
        if (item.getIs_today() == 0) {
            tx_date1.setVisibility(View.GONE);
        } else {
            tx_date1.setVisibility(View.VISIBLE);
        }
        // Values other than 0, 1 and 2 set no color or background, leaving whatever a recycled
        // holder last had.
        if (item.getIs_defend() == 0) {

            tx_date.setTextColor(context.getResources().getColor(R.color.color_DBDCE3));
            tx_date.setBackgroundResource(0);

        } else if (item.getIs_defend() == 1) {

            tx_date.setBackgroundResource(R.drawable.yuan_rili2);
            tx_date.setTextColor(context.getResources().getColor(R.color.white));
        } else if (item.getIs_defend() == 2) {
            if (item.getIs_today() == 1) {
                tx_date.setBackgroundResource(R.drawable.yuan_kongxing);
                tx_date.setTextColor(context.getResources().getColor(R.color.color_F83C7A));
                jinTianZhiHou = true;
            } else {
                // For days [d1 = 2, d2 = today and 2, d3 = 2], d1 gets false and the yuan_rili1
                // background, while d3 gets true and no background.
                jinTianZhiHou = isAfterToday(item);
                if (jinTianZhiHou) {
                    tx_date.setBackgroundResource(0);
                    tx_date.setTextColor(context.getResources().getColor(R.color.color_77718C));
                } else {
                    tx_date.setBackgroundResource(R.drawable.yuan_rili1);
                    tx_date.setTextColor(context.getResources().getColor(R.color.color_77718C));
                }
            }

        }

    }

    private boolean isAfterToday(RiLiRecyBean.ContentBean.ListBean item) {
        // Compares by identity, so the item must be the same object held in mData. The scan stops
        // at the item itself, so only earlier entries count.
        for (RiLiRecyBean.ContentBean.ListBean bean : mData) {
            if (bean == item) {
                return false;
            }
            if (bean.getIs_today() == 1 && bean.getIs_defend() == 2) {
                return true;
            }
        }
        // Reached when no earlier today entry with 2 exists, or when the item is not in the list
        // at all.
        return false;
    }

    public void addData(List<RiLiRecyBean.ContentBean.ListBean> mListBaoKuan) {
        // Replaces the list reference without notifyDataSetChanged, so the caller must refresh;
        // later isAfterToday scans read this new list.
        this.mData = mListBaoKuan;

    }

    private AdapterRiLi.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterRiLi.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
