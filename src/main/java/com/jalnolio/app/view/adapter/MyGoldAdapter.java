/*
 * Binds a list of gold and interest-coupon entries to ListView rows. getCount and getItem read
 * directly from the list given to the constructor, so the caller owns that list and must call
 * notifyDataSetChanged after changing it. getView inflates a row through
 * ReflectUtils.injectViewHolder only when no recycled view is offered. It stores the holder in the
 * row's tag, so reused rows skip inflation and view lookup and only rebind text.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyGoldBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.MyGold_listview_item;

import java.util.List;

public class MyGoldAdapter extends BaseAdapter {
    private List<MyGoldBean.DataBean.ListBean> mData;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The list is stored by reference, so later changes by the caller show up on the next refresh.
     * A null list makes getCount throw.
     */
    public MyGoldAdapter(Context context, List<MyGoldBean.DataBean.ListBean> mData)
    {
        this.inflater=LayoutInflater.from(context);
        this.context=context;
        this.mData=mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MyGoldBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyGold_listview_item viewHolder;
        if(convertView==null)
        {
            viewHolder= ReflectUtils.injectViewHolder(MyGold_listview_item.class,inflater,null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder=(MyGold_listview_item) convertView.getTag();
        }
        MyGoldBean.DataBean.ListBean bean=mData.get(position);
        // The same interest value appears twice. If getInterest yields 2, this field shows "2%"
        // and the next one shows "+2%" followed by the fixed coupon label.
        viewHolder.my_gold_item_interest.setText(bean.getInterest()+"%");
        viewHolder.my_gold_item_apr.setText("+"+bean.getInterest()+"%加息券");

        // The unit comes from the R.string.jinbi resource, which is why the adapter keeps the
        // Context.
        viewHolder.my_gold_item_rx_gold.setText(bean.getRx_gold()+context.getString(R.string.jinbi));

        return convertView;
    }
}
