/*
 * Fills a ListView of withdrawal records, one Record_listview_item row each, showing the formatted
 * creation time, the amount, the bank's card name and logo, and a status label. Rows are recycled
 * through the view's tag. Every bind sets each of these fields again, so no value from a previous
 * record stays on screen.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.WitndrawRecordBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.viewholder.Record_listview_item;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
    /**
     * Must not be null, because getCount calls size on it with no check.
     */
    private List<WitndrawRecordBean.DataBean.ListBean> mData;
    private LayoutInflater inflater;
    private Context context;

    public RecordAdapter(Context context, List<WitndrawRecordBean.DataBean.ListBean> mData) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public WitndrawRecordBean.DataBean.ListBean getItem(int position) {
        return this.mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Record_listview_item viewHolder = null;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Record_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Record_listview_item) convertView.getTag();
        }
        WitndrawRecordBean.DataBean.ListBean bean = mData.get(position);
        // The creation timestamp is formatted through AppTools with the pattern yyyy-MM-dd HH:mm.
        String totime = AppTools.timestampTotime(bean.getCreate_time(), "yyyy-MM-dd HH:mm");
        viewHolder.record_item_time.setText(totime);
        viewHolder.record_item_money.setText(bean.getMoney()+"");
        if (bean.getBank_info() != null) {
            viewHolder.record_item_title.setText(bean.getBank_info().getCard_name());
            Glide.with(context).load(bean.getBank_info().getCard_logo()).into(viewHolder.bank_icon);
        } else {
            viewHolder.record_item_title.setText("");
            // Without bank info the title is emptied and Glide is given a null model, so a
            // recycled row's old icon is cleared rather than kept. The cast picks the String
            // overload of load.
            Glide.with(context).load((String) null).into(viewHolder.bank_icon);
        }
        // The status must be non-null. "0" reads as processing and "1" as withdrawal succeeded,
        // both in the zhuti_org colour. Any other value shows withdrawal failed in red.
        if (bean.getStatus().equals("0")) {
            viewHolder.record_item_type.setText("处理中");
            viewHolder.record_item_type.setTextColor(context.getResources().getColor(R.color.zhuti_org));
        } else if (bean.getStatus().equals("1")) {
            viewHolder.record_item_type.setText("提现成功");
            viewHolder.record_item_type.setTextColor(context.getResources().getColor(R.color.zhuti_org));
        } else {
            viewHolder.record_item_type.setText("提现失败");
            viewHolder.record_item_type.setTextColor(context.getResources().getColor(R.color.red));
        }

        return convertView;
    }
}
