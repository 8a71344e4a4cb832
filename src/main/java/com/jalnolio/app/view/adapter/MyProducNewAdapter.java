/*
 * Binds product listings to ListView rows. It starts with an empty list and gets its data later
 * through setmData. setmData swaps the list reference and refreshes, while getCount, getItem and
 * getView read whichever list is current. getView reuses a holder kept in the row tag and then
 * fills in the title, the new-or-hot labels, the rate, the term, the remaining amount and the
 * progress bar.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.bean.MyProductBean;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.MyProductNew_listview_item;

import java.util.ArrayList;
import java.util.List;

public class MyProducNewAdapter extends BaseAdapter {
    /**
     * Starting with an empty list lets getCount return 0 before any data arrives.
     */
    private List<MyProductBean.DataBean.ListBean> mData=new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private int status;
    public MyProducNewAdapter(Context context)
    {
        this.inflater=LayoutInflater.from(context);
        this.context=context;
    }

    /**
     * A null list is ignored and the previous data stays. A non-null list replaces the old one by
     * reference, and its size is logged.
     */
    public void setmData(List<MyProductBean.DataBean.ListBean> mData) {
        if(mData!=null){
            this.mData= mData;
            notifyDataSetChanged();
            Log.e("=====","mData: "+mData.size());
        }

    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MyProductBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyProductNew_listview_item viewHolder;
        if(convertView==null)
        {
            viewHolder= ReflectUtils.injectViewHolder(MyProductNew_listview_item.class,inflater,null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder=(MyProductNew_listview_item) convertView.getTag();
        }

        MyProductBean.DataBean.ListBean bean=mData.get(position);
        viewHolder.bid_one_title.setText(bean.getTitle());
        // equals is called on the value, so it must not be null. "1" selects the new-user marker
        // and label. Every other value selects the hot ones.
        if (bean.getNew_preferential().equals("1")){
            viewHolder.home_pro_type.setText("新");
            viewHolder.product_act_txt1.setText("新手标");
        }else {
            viewHolder.home_pro_type.setText("热");
            viewHolder.product_act_txt1.setText("热门标");
        }
        // Joining with an empty string forces the String setText, so a numeric rate is not taken
        // as a resource id.
        viewHolder.bid_one_user_interest.setText(bean.getUser_interest()+"");
        // For example, a duration of 30 shows the term label followed by "30天". The
        // remaining-amount line below is built the same way, with a currency unit.
        viewHolder.bid_one_duration.setText(new StringBuffer("出借期限：").append(bean.getDuration()+"天"));
        viewHolder.rest_ketou_money.setText(new StringBuffer("剩余金额：").append(bean.getAble()+"元"));
        // The cast drops any fraction before the bar is set, so a residue of 45.8 shows as 45.
        viewHolder.pro_progress.setProgress((int) bean.getResidue());
        return convertView;
    }
}
