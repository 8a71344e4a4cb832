/*
 * Binds one month's ThisMonthWeekBean days into dabang_rili_item1 cells. Each cell shows the day
 * number, shows tx_date1 for today, and is styled by is_sign_in: 0 gives grey with no background,
 * and 1 gives a filled yuan_rili2_1 background with white text. A value of 2 depends on where the
 * day lies relative to today. For today, it gets the hollow yuan_kongxing1 ring. For other days
 * with 2, convert scans mData from the start to see whether a today entry with 2 comes first.
 * addData swaps the list without refreshing, so callers must notify afterwards.
 */
package com.jalnolio.app.view.activity.zhibou.dabang;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.RiLiRecyBean1;

import java.util.List;

public class AdapterRiLi1 extends SuperBaseAdapter<RiLiRecyBean1.ContentBean.ThisMonthWeekBean> {
    Context context;
    /**
     * Worked out again for each unsigned day that is not today: true when today's unsigned day
     * comes before it in the data, whatever order the rows are bound in.
     */
    private boolean jinTianZhiHou = false;

    public AdapterRiLi1(Context context, List<RiLiRecyBean1.ContentBean.ThisMonthWeekBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // Only delegates, so item ids are not made stable here.
        return super.getItemId(position);
    }

    @Override
    protected int getItemViewLayoutId(int position, RiLiRecyBean1.ContentBean.ThisMonthWeekBean item) {
        return R.layout.dabang_rili_item1;
    }

    @Override
    protected void convert(BaseViewHolder holder, RiLiRecyBean1.ContentBean.ThisMonthWeekBean item, int position) {
        TextView tx_date = holder.getView(R.id.tx_date);
        TextView tx_date1 = holder.getView(R.id.tx_date1);
        tx_date.setText(item.getDay() + "");
        // Any nonzero is_today shows the marker, though the styling below treats only 1 as today.
        if (item.getIs_today() == 0) {
            tx_date1.setVisibility(View.GONE);
        } else {
            tx_date1.setVisibility(View.VISIBLE);
        }
        // Values other than 0, 1 and 2 set no color or background, so a recycled holder keeps its
        // previous look.
        if (item.getIs_sign_in() == 0) {

            tx_date.setTextColor(context.getResources().getColor(R.color.color_DBDCE3));
            tx_date.setBackgroundResource(0);

        } else if (item.getIs_sign_in() == 1) {

            tx_date.setBackgroundResource(R.drawable.yuan_rili2_1);
            tx_date.setTextColor(context.getResources().getColor(R.color.white));
        } else if (item.getIs_sign_in() == 2) {
            if (item.getIs_today() == 1) {
                tx_date.setBackgroundResource(R.drawable.yuan_kongxing1);
                tx_date.setTextColor(context.getResources().getColor(R.color.color_947EFF));
                jinTianZhiHou = true;
            } else {
                // Reset before the scan so the result of an earlier row cannot carry over into
                // this one.
                jinTianZhiHou = false;
                // For days [d1 = 2, d2 = today and 2, d3 = 2], the scan for d1 meets d1 first and
                // stays false, while for d3 it meets d2 first and turns true.
                for (RiLiRecyBean1.ContentBean.ThisMonthWeekBean day : mData) {
                    // Compared by identity, so the item must be the same object held in mData.
                    if (day == item) {
                        break;
                    }
                    if (day.getIs_today() == 1 && day.getIs_sign_in() == 2) {
                        jinTianZhiHou = true;
                        break;
                    }
                }
                // Unsigned days after today get no background; unsigned days before it get the
                // yuan_rili1_1 circle.
                if (jinTianZhiHou) {
                    tx_date.setBackgroundResource(0);
                    tx_date.setTextColor(context.getResources().getColor(R.color.color_8F8DB0));
                } else {
                    tx_date.setBackgroundResource(R.drawable.yuan_rili1_1);
                    tx_date.setTextColor(context.getResources().getColor(R.color.color_908EB0));
                }
            }

        }

    }

    public void addData(List<RiLiRecyBean1.ContentBean.ThisMonthWeekBean> mListBaoKuan) {
        // Replaces the list without notifyDataSetChanged, so the caller must refresh; the scan in
        // convert reads this new list.
        this.mData = mListBaoKuan;

    }

    private AdapterRiLi1.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterRiLi1.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
