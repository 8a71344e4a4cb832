/*
 * Feeds a ListView with investment records, one row per list element. Each row shows a masked user
 * name, the amount with 元 appended and the add time. Rows are reused: the holder built on first
 * inflation is kept in the view's tag and fetched back when Android recycles that row.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.bean.InvestmentBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.Investment_listview_item;

import java.util.List;

public class InvestmentAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * The list is held by reference, so the caller's changes show up after notifyDataSetChanged;
	 * getCount needs it to be non-null.
	 */
	private List<InvestmentBean.DataBean.ListBean> mData;

	public InvestmentAdapter(Context context, List<InvestmentBean.DataBean.ListBean> mData) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.mData = mData;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public InvestmentBean.DataBean.ListBean getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Investment_listview_item viewHolder;
		if (convertView == null) {
			// ReflectUtils builds the holder and its root view from the holder class. Storing the
			// holder as the tag lets the else branch read it from a recycled row instead of
			// building a new one.
			viewHolder = ReflectUtils.injectViewHolder(Investment_listview_item.class, inflater, null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (Investment_listview_item) convertView.getTag();
		}
		InvestmentBean.DataBean.ListBean bean= mData.get(position);
		// Masking keeps the first 3 and last 4 characters, e.g. "13812345678" becomes
		// "138****5678". If the name is null or shorter than 4 characters, the old text of a recycled row stays.
		if (bean.getUsername()!=null&&bean.getUsername().length()>=4){
			viewHolder.investment_listview_item_name.setText(bean.getUsername().substring(0,3)+"****"+bean.getUsername().substring(bean.getUsername().length()-4));
		}
		viewHolder.investment_listview_item_money.setText(bean.getAmount()+"元");
		viewHolder.investment_listview_item_time.setText(bean.getAdd_time());
		return convertView;
	}
}
