/*
 * Fills a ListView of refund records from the list given at construction, showing each record's
 * time, amount and product title. Each row view is inflated from refund_list_item once. Its text
 * views are cached in a ViewHolder kept as the view's tag, and later binds reuse them.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.RefundPlanInfo;
import com.jalnolio.app.utils.AppTools;

import java.util.ArrayList;
import java.util.List;

public class RefundPlanAdapter extends BaseAdapter {
    List<RefundPlanInfo.DataBean.ListBean> list = new ArrayList<>();
    Context context;

    public RefundPlanAdapter(Context context, List<RefundPlanInfo.DataBean.ListBean> list) {
        super();
        this.context=context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id of 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            // Inflating against the parent with attach set to false gives the row the parent's
            // layout params while leaving it to the ListView to add the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.refund_list_item, parent, false);
            viewHolder.time=convertView.findViewById(R.id.refund_time);
            viewHolder.refund_money=convertView.findViewById(R.id.refund_money);
            viewHolder.state=convertView.findViewById(R.id.refund_state);
            viewHolder.refund_product_name=convertView.findViewById(R.id.refund_product_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The real time is formatted down to the second with yyyy-MM-dd HH:mm:ss.
        String time=AppTools.timestampTotime(list.get(position).getReal_time(),"yyyy-MM-dd HH:mm:ss");
        viewHolder.time.setText(time);
        viewHolder.refund_money.setText(list.get(position).getValue()+"");
        viewHolder.refund_product_name.setText(list.get(position).getTitle());

        return convertView;
    }
     class ViewHolder{
        TextView time,refund_money,state,refund_product_name;
    }

}
