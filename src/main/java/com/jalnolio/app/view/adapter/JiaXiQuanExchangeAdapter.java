package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyGoldBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.MyGold_listview_item;

import java.util.List;

/**
 * 加息券兑换：金币可兑换的加息券格子，选中的一格高亮
 */
public class JiaXiQuanExchangeAdapter extends BaseAdapter {
    private List<MyGoldBean.DataBean.ListBean> mData;
    private LayoutInflater inflater;
    private Activity context;
    /**
     * 选中的格子，-1 为未选
     */
    private int selection = -1;

    public JiaXiQuanExchangeAdapter(Activity context, List<MyGoldBean.DataBean.ListBean> mData) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
    }

    /**
     * Only stores the position, so the caller must call notifyDataSetChanged for the highlight to
     * move. -1 or any index outside the list highlights no cell.
     */
    public void setSelection(int position) {
        selection = position;
    }

    @Override
    public int getCount() {
        // mData must not be null. It is kept by reference.
        return mData.size();
    }

    @Override
    public MyGoldBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyGold_listview_item viewHolder;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(MyGold_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            // The holder is kept as the row's tag so recycled rows reuse its views.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyGold_listview_item) convertView.getTag();
        }
        MyGoldBean.DataBean.ListBean bean = mData.get(position);
        // An interest of 1.5 shows "1.5%" here and "+1.5%加息券" below.
        viewHolder.my_gold_item_interest.setText(bean.getInterest() + "%");
        viewHolder.my_gold_item_apr.setText("+" + bean.getInterest() + "%加息券");
        viewHolder.my_gold_item_rx_gold.setText(bean.getRx_gold() + context.getString(R.string.jinbi));
        // The background is set on every bind so that a recycled cell drops an earlier highlight.
        convertView.setBackgroundColor(context.getResources().getColor(
                position == selection ? R.color.color_FF8300 : R.color.white));
        return convertView;
    }
}
