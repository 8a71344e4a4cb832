/*
 * Turns one group of product entries into list rows, where the group index given to the
 * constructor decides both the styling and what a tap does. getView reuses row views through a
 * holder kept in each view's tag. It fills title, rate, term, remaining amount and progress from
 * the entry, then picks colours and tag text. Index 0 gets the highlighted colours and opens
 * AssetDetailsAct with the entry id; any other index is greyed out, and a tap only shows a toast.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyProductNewBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.AssetDetailsAct;
import com.jalnolio.app.view.viewholder.MyProductOne_listview_item;

import java.util.List;

public class MyProductOneAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<MyProductNewBean.DataBean.ListBean> mData;
    /**
     * Group index from the parent list, not a row index: 0 is open for lending, 1 is sold out, and
     * anything else counts as repaid.
     */
    private int position;
    private int status;

    /**
     * The list is held as given and read on every call, so it must not be null; getCount would
     * throw on a null list.
     */
    public MyProductOneAdapter(Context context, List<MyProductNewBean.DataBean.ListBean> mData, int position) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
        this.position = position;
    }

    @Override
    public int getCount() {

        return mData.size();
    }

    @Override
    public MyProductNewBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyProductOne_listview_item viewHolder = null;
        // A fresh holder is built only when there is no recycled view; the holder rides in the
        // view's tag so later binds skip inflation and lookup.
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(MyProductOne_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyProductOne_listview_item) convertView.getTag();
        }
        final MyProductNewBean.DataBean.ListBean bean = mData.get(position);

        viewHolder.bid_one_title.setText(bean.getTitle());

        // The listener is replaced on every bind so a recycled row never opens the entry it showed
        // before.
        viewHolder.child_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Qualified with the adapter instance because, inside this listener, the getView
                // parameter named position shadows the field.
                if (MyProductOneAdapter.this.position == 0) {//可投资
                    Intent intent = new Intent();
                    intent.putExtra("id", bean.getId());
                    // The context is cast to Activity here, so the adapter must be built with an
                    // Activity or a tap throws ClassCastException.
                    ActivityUtils.push((Activity) context, AssetDetailsAct.class, intent);
                } else if (MyProductOneAdapter.this.position == 1) {//已经售完
                    AppTools.toast("该标已售罄");
                } else {//已经还款
                    AppTools.toast("该标已还款");
                }
            }
        });

        // Both branches set the same colour properties, so a recycled row that moves between
        // groups is fully restyled; for example, a row last drawn for group 1 and reused in group
        // 0 gets the zhuti_org colours back.
        if (this.position == 0) {
            viewHolder.home_pro_type.setBackgroundColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.bid_one_title.setTextColor(context.getResources().getColor(R.color.color_222222));
            viewHolder.bid_one_user_interest.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.percent_mark.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.bid_one_duration.setTextColor(context.getResources().getColor(R.color.color_666666));
            viewHolder.rest_ketou_money.setTextColor(context.getResources().getColor(R.color.color_666666));
            viewHolder.product_act_txt1.setBackgroundColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.pro_progress.setRingColor(0xFC614B);

            // The second tag shows for any reappearance value except 0; outside group 0 it is
            // always hidden.
            if (bean.getIs_reappearance() == 0) {
                viewHolder.product_act_txt2.setVisibility(View.GONE);
            } else {
                viewHolder.product_act_txt2.setVisibility(View.VISIBLE);
            }


        } else {

            viewHolder.bid_one_title.setTextColor(context.getResources().getColor(R.color.color_999999));
            viewHolder.bid_one_user_interest.setTextColor(context.getResources().getColor(R.color.color_999999));
            viewHolder.percent_mark.setTextColor(context.getResources().getColor(R.color.color_999999));
            viewHolder.bid_one_duration.setTextColor(context.getResources().getColor(R.color.color_999999));
            viewHolder.rest_ketou_money.setTextColor(context.getResources().getColor(R.color.color_999999));
            viewHolder.home_pro_type.setBackgroundColor(context.getResources().getColor(R.color.bid_gray));
            viewHolder.product_act_txt1.setBackgroundColor(context.getResources().getColor(R.color.bid_gray));
            viewHolder.pro_progress.setRingColor(0x999999);
            viewHolder.product_act_txt2.setVisibility(View.GONE);
        }


        // new_preferential 1 labels the entry as a newcomer product and 6 as an event product; any
        // other value, say 3, falls to the hot label.
        if (bean.getNew_preferential() == 1) {
            viewHolder.home_pro_type.setText("新");
            viewHolder.product_act_txt1.setText("新手标");
        } else if (bean.getNew_preferential() == 6) {
            viewHolder.home_pro_type.setText("活");
            viewHolder.product_act_txt1.setText("活动标");
        } else {
            viewHolder.home_pro_type.setText("热");
            viewHolder.product_act_txt1.setText("热门标");
        }

        // Appending an empty string turns the value into text, so setText never gets a bare int
        // that it would read as a resource id.
        viewHolder.bid_one_user_interest.setText(bean.getUser_interest() + "");
        viewHolder.bid_one_duration.setText("出借期限：" + bean.getDuration() + "天");
        viewHolder.rest_ketou_money.setText("剩余金额：" + bean.getAble() + "元");

        // The residue is narrowed to int before it reaches the ring, so a value of 45.8 would draw
        // as 45.
        viewHolder.pro_progress.setProgress((int) bean.getResidue());

        return convertView;
    }
}
