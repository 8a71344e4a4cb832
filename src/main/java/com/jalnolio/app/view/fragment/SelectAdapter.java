/*
 * Adapter that shows each bank entry as a row with its title and a logo loaded through Glide. Rows
 * are built by ReflectUtils.injectViewHolder, and each holder is stored in its row's tag so
 * recycled rows can reuse it.
 */
package com.jalnolio.app.view.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.jalnolio.app.bean.BankListBean2;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.Select_bank_item;

import java.util.List;

public class SelectAdapter extends BaseAdapter {
    private LayoutInflater m_inflater;
    private Context context;
    private List<BankListBean2.DataBean> list;

    public SelectAdapter(Context context, List<BankListBean2.DataBean> list) {
        this.context = context;
        this.list = list;
        this.m_inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Select_bank_item viewHolder;
        // A new row is only built when the list view has none to recycle. The holder set as the
        // tag here is what the else branch reads back.
        if (convertView == null){
            viewHolder = ReflectUtils.injectViewHolder(Select_bank_item.class, LayoutInflater.from(context), null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (Select_bank_item) convertView.getTag();
        }
        BankListBean2.DataBean data=list.get(position);
        viewHolder.select_bank_item_name.setText(data.getTitle());
        // Glide loads the logo asynchronously into the holder's image view, tied to the adapter's
        // context.
        Glide.with(context).load(data.getLogo()).into(viewHolder.select_bank_item_iv);
        return  convertView;
    }
}
