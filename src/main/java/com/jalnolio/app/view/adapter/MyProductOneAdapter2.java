/*
 * Outer list of product groups, one row per group, each row holding its own nested list. Every
 * bind builds a MyProductOneAdapter for the group's entries and passes the row index as the group
 * index. So row 0 is shown as open for lending and row 1 as finished, and that index also sets the
 * child rows' colours and tap rules.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.bean.MyProductNewBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.activity.ProductMoreAct;
import com.jalnolio.app.view.viewholder.MyProductOne_item_view1;

import java.util.ArrayList;
import java.util.List;

public class MyProductOneAdapter2 extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts empty so getCount returns 0 until setmData supplies data.
     */
    private List<MyProductNewBean.DataBean> mData = new ArrayList<>();
    private int status;

    public MyProductOneAdapter2(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * A null argument is ignored and the previous list stays; otherwise the list is kept by
     * reference and the view refreshed.
     */
    public void setmData(List<MyProductNewBean.DataBean> mData) {
        if (mData != null) {
            this.mData = mData;
            notifyDataSetChanged();
            Log.e("=====","mData: "+mData.size());
        }
    }

    @Override
    public int getCount() {

        return mData.size();
    }

    @Override
    public MyProductNewBean.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyProductOne_item_view1 viewHolder = null;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(MyProductOne_item_view1.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyProductOne_item_view1) convertView.getTag();
        }
        final MyProductNewBean.DataBean bean = mData.get(position);

        // Heading text depends only on the row index: row 0 is the open group with the more link
        // hidden, and row 1 is the finished group with it shown.
        if (mData.size() > 0) {
            if (position == 0) {
                viewHolder.bid_one_title.setText("可出借");
                viewHolder.more_txt.setVisibility(View.GONE);
            }

        }

        if (mData.size() > 1) {
            if (position == 1) {
                viewHolder.bid_one_title.setText("已结束");
                viewHolder.more_txt.setVisibility(View.VISIBLE);
            }
        } else if (mData.size() == 0) {//两个都没有数据
            viewHolder.bid_one_title.setVisibility(View.GONE);
            viewHolder.more_txt.setVisibility(View.GONE);

        }

        // The more link opens ProductMoreAct whichever row it sits in.
        viewHolder.check_more_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push((Activity) context, ProductMoreAct.class);
            }
        });

        // A new child adapter is made on every bind, because the nested list's content and styling
        // follow this row's index.
        viewHolder.myproduct_child_listview.setAdapter(new MyProductOneAdapter(context, bean.getList(), position));

        return convertView;
    }
}
