/*
 * Fills a ListView of repayment instalments, one Repay_list_item row each, with the title, a date,
 * the amount followed by 元, and a status area. The pay status picks both the date shown and
 * whether the row offers a repay button or a plain label. The button's click passes the row
 * position to the listener set through setOnItemDeleteClickListener.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.RepaymentBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.viewholder.Repay_list_item;

import java.util.List;

public class RepaymentAdapter extends BaseAdapter {
    private onItemDeleteListener mOnItemDeleteListener;
    private List<RepaymentBean.DataBean.ListBean> list;
    /**
     * Starts at -1; this class only reads and writes it through getI and setI.
     */
    int i = -1;
    private Context context;
    private LayoutInflater m_inflater;

    public RepaymentAdapter(Context context, List<RepaymentBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        this.m_inflater = LayoutInflater.from(context);
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Repay_list_item viewHolder = null;
        if (convertView == null) {
            // A new row gets its holder from ReflectUtils and stores it as the tag. A recycled row
            // reads the holder back, so the lookups happen once per row view.
            viewHolder = ReflectUtils.injectViewHolder(Repay_list_item.class, LayoutInflater.from(context), null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Repay_list_item) convertView.getTag();
        }
        RepaymentBean.DataBean.ListBean bean = list.get(position);
        viewHolder.repay_item_name.setText(bean.getTitle());
        String repay_time = AppTools.timestampTotime(bean.getRepayment_time(), "yyyy-MM-dd");
        String real_time = AppTools.timestampTotime(bean.getReal_time(), "yyyy-MM-dd");
        // For status 2 the real payment time is shown, and for any other status the repayment
        // time, both formatted as yyyy-MM-dd.
        if (bean.getPayStatus() == 2) {
            viewHolder.repay_item_time.setText("" + real_time);
        } else {
            viewHolder.repay_item_time.setText("" + repay_time);
        }
        double d = bean.getValue();
        // The value passes through AppTools.scienceTurnNum before 元 is appended.
        viewHolder.repay_item_money.setText(AppTools.scienceTurnNum(d) + "元");
        // Status 1 shows the repay button with its repay-now text and hides the label. The click
        // calls the listener directly, so one must be registered before such a row can be tapped.
        if (bean.getPayStatus() == 1) {
            viewHolder.repay_item_daihuan.setVisibility(View.GONE);
            viewHolder.repay_item_ll_huan.setVisibility(View.VISIBLE);
            viewHolder.repay_item_huan.setText("立即还款");
            viewHolder.repay_item_huan.setBackgroundResource(R.drawable.sign_blue);
            viewHolder.repay_item_huan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemDeleteListener.onDeleteClick(position);
                }
            });
        } else if (bean.getPayStatus() == 2) {
            // Status 2 shows the label as repaid and status 3 as a repayment request in progress,
            // and both hide the button. Any other status leaves both views as the recycled row
            // last had them.
            viewHolder.repay_item_daihuan.setVisibility(View.VISIBLE);
            viewHolder.repay_item_ll_huan.setVisibility(View.GONE);
            viewHolder.repay_item_daihuan.setText("已还款");
        } else if (bean.getPayStatus() == 3) {
            viewHolder.repay_item_daihuan.setVisibility(View.VISIBLE);
            viewHolder.repay_item_ll_huan.setVisibility(View.GONE);
            viewHolder.repay_item_daihuan.setText("还款申请中");
        }
        return convertView;
    }

    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;

    }
}
