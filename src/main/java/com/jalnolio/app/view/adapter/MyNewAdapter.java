/*
 * Binds message entries to ListView rows, with one status flag chosen at construction deciding how
 * every row looks. The list is read by reference in getCount, getItem and getView, so the caller
 * refreshes the adapter after changing it. getView reuses rows through a holder kept in the view
 * tag and then picks the content and time fields by status.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.bean.MessageBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.Message_listview_item;

import java.util.List;

public class MyNewAdapter extends BaseAdapter {
    private List<MessageBean.DataBean> mData;
    private LayoutInflater inflater;
    private Context context;
    private int status;
    /**
     * status is fixed for the adapter's life, and every row gets the same variant.
     */
    public MyNewAdapter(Context context,List<MessageBean.DataBean> mData,int status)
    {
        this.inflater=LayoutInflater.from(context);
        this.context=context;
        this.mData=mData;
        this.status=status;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MessageBean.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message_listview_item viewHolder;
        // A view holder is built only for a new row. A recycled row carries its holder in its tag
        // from the branch below.
        if(convertView==null)
        {
            viewHolder= ReflectUtils.injectViewHolder(Message_listview_item.class,inflater,null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder=(Message_listview_item) convertView.getTag();
        }
        MessageBean.DataBean bean=mData.get(position);

        // With status 1, the content is visible and the time is the push time. With any other
        // value, for example 0 or 2, the content is hidden and the time is the creation time.
        if(status==1)
        {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(bean.getContent());
            viewHolder.msg_time.setText(bean.getPush_time());
        }
        else {
            viewHolder.content.setVisibility(View.GONE);
            viewHolder.msg_time.setText(bean.getCreate_time());
        }
        // This runs for every status, so the content view holds the current row's text even while
        // it is hidden.
        viewHolder.content.setText(bean.getContent());
        return convertView;
    }
}
