/*
 * Binds product listings to ListView rows, using the same item holder and fields as the other
 * product adapter. The constructor's list is read by reference in getCount, getItem and getView,
 * so callers refresh after changing it. getView inflates through ReflectUtils only for new rows,
 * keeps the holder in the view tag, and then fills in the title, the rate, the term and the
 * residue.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.bean.MyProductNewBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.MyProduct_listview_item;

import java.util.List;

public class MyProductAdapter2 extends BaseAdapter {
    private List<MyProductNewBean.DataBean.ListBean> mData;
    private LayoutInflater inflater;
    private Context context;
    private int status;
    public MyProductAdapter2(Context context,List<MyProductNewBean.DataBean.ListBean> mData,int status)
    {
        this.inflater=LayoutInflater.from(context);
        this.context=context;
        this.mData=mData;
        this.status=status;
    }

    @Override
    public int getCount() {
        // A null list throws here, so the caller must pass at least an empty list.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        MyProduct_listview_item viewHolder;
        if(convertView==null)
        {
            // A holder is created only when no recycled view is offered, and setTag lets later
            // calls reuse it.
            viewHolder= ReflectUtils.injectViewHolder(MyProduct_listview_item.class,inflater,null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder=(MyProduct_listview_item) convertView.getTag();
        }
        MyProductNewBean.DataBean.ListBean bean=mData.get(position);
        viewHolder.bid_title.setText(bean.getTitle());
        // Joining with an empty string makes the rate a String, which avoids the setText overload
        // that takes a resource id.
        viewHolder.bid_user_interest.setText(bean.getUser_interest()+"");
        // The progress bar takes the residue with its fraction dropped, while the percent text
        // keeps the full value. For example, 33.3 shows a bar at 33 and the text "33.3%".
        viewHolder.pro_progress.setProgress((int) bean.getResidue());
        viewHolder.bid_duration.setText(bean.getDuration()+"天");
        viewHolder.product_status_txt2.setText(bean.getResidue()+"%");
        return convertView;
    }
}
