/*
 * Lists banks with their payment limits. Each row shows the bank name and one line built from the
 * per-transaction and per-day limits. Rows are recycled through a holder kept in the view tag.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.bean.BankListBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.Limite_bank_item;

import java.util.List;

public class LimiteXplainAdapter extends BaseAdapter {

    private Context context;//运行上下文  
    private List<BankListBean.DataBean.ListBean> list;//数据集合  
    private LayoutInflater m_inflater;

    public LimiteXplainAdapter(Context context, List<BankListBean.DataBean.ListBean> dataList) {
        this.context = context; 
        this.list = dataList;
        this.m_inflater = LayoutInflater.from(context);
    }

    @Override 
    public int getCount() {
        // A null list counts as empty, so getView is not asked for any row.
        return null == list ? 0 : list.size();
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
        Limite_bank_item holder;       
        if (convertView == null) {
            holder = ReflectUtils.injectViewHolder(Limite_bank_item.class, LayoutInflater.from(context), null);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        }else{
            holder = (Limite_bank_item) convertView.getTag();
        }
        BankListBean.DataBean.ListBean bean = list.get(position);
        holder.limite_xplain_name.setText(bean.getBank_name());
        // Example: per_transaction "5万" and per_day "20万" produce "5万/笔,   20万/日".
        holder.limite_xplain_num.setText(bean.getPer_transaction()+"/笔,   "+bean.getPer_day()+"/日");
        return convertView;        
    }



}
