/*
 * Binds product listings to ListView rows. The list passed to the constructor is read by reference
 * in getCount, getItem and getView. getView reuses a holder stored in the row tag, then sets the
 * title, the rate, the term and the residue, shown both as a progress bar and as a percentage.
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

public class MyProductAdapter extends BaseAdapter {
    private List<MyProductNewBean.DataBean.ListBean> mData;
    private LayoutInflater inflater;
    private Context context;
    private int status;
    public MyProductAdapter(Context context,List<MyProductNewBean.DataBean.ListBean> mData,int status)
    {
        this.inflater=LayoutInflater.from(context);
        this.context=context;
        this.mData=mData;
        this.status=status;
    }

    @Override
    public int getCount() {

        // A null list throws here. The caller must pass a list, even an empty one.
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
        // Inflation happens only for a new row. Recycled rows return their holder from the tag.
        if(convertView==null)
        {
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
        // Joining with an empty string forces the String setText, so a numeric rate is not taken
        // as a resource id.
        viewHolder.bid_user_interest.setText(bean.getUser_interest()+"");
        // The bar gets the residue with its fraction dropped, while the text below shows the full
        // value. A residue of 72.5 gives a bar at 72 and the text "72.5%".
        viewHolder.pro_progress.setProgress((int) bean.getResidue());
        viewHolder.bid_duration.setText(bean.getDuration()+"天");
        viewHolder.product_status_txt2.setText(bean.getResidue()+"%");

        return convertView;
    }
}
