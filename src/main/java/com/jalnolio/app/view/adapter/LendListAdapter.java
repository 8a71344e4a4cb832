/*
 * Shows a ranking list in a ListView. Each row has the due capital with 元, the mobile value and a
 * rank number. The first three list positions replace the rank number with the num1 to num3 icons
 * and draw the amount and mobile in zhuti_org. Later positions show the rank text in two gray
 * tones. Rows are recycled through a holder kept in the view tag.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.LendlistBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.Lend_list_item;

import java.util.List;

public class LendListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<LendlistBean.DataBean.ListBean> mData;

	private int status;

	public LendListAdapter(Context context, List<LendlistBean.DataBean.ListBean> mData) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.mData = mData;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public LendlistBean.DataBean.ListBean getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Lend_list_item viewHolder;
		if (convertView == null) {
			viewHolder = ReflectUtils.injectViewHolder(Lend_list_item.class, inflater, null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Lend_list_item) convertView.getTag();
		}
		LendlistBean.DataBean.ListBean bean = mData.get(position);
		viewHolder.invest_amount.setText(bean.getDue_capital() + "元");
		// Appending "" makes setText take a string even if the getter returns a number.
		viewHolder.mobile.setText(bean.getMobile() + "");
		viewHolder.rank_txt.setText(bean.getRank() + "");
		// Styling follows the list position, not the bean's rank, so the list must already be in
		// rank order. Each branch sets the visibility of both views and both text colors because a
		// recycled row may come from another branch. For example, a row used at position 0 and
		// reused at position 5 gets rank_txt visible again and the icon hidden.
		if (position == 0) {
			viewHolder.rank_txt.setVisibility(View.GONE);
			viewHolder.front_icon.setImageResource(R.mipmap.num1_icon);
			viewHolder.front_icon.setVisibility(View.VISIBLE);
			viewHolder.invest_amount.setTextColor(context.getResources().getColor(R.color.zhuti_org));
			viewHolder.mobile.setTextColor(context.getResources().getColor(R.color.zhuti_org));
		} else if (position == 1) {
			viewHolder.rank_txt.setVisibility(View.GONE);
			viewHolder.front_icon.setVisibility(View.VISIBLE);
			viewHolder.front_icon.setImageResource(R.mipmap.num2_icon);
			viewHolder.invest_amount.setTextColor(context.getResources().getColor(R.color.zhuti_org));
			viewHolder.mobile.setTextColor(context.getResources().getColor(R.color.zhuti_org));
		} else if (position == 2) {
			viewHolder.rank_txt.setVisibility(View.GONE);
			viewHolder.front_icon.setVisibility(View.VISIBLE);
			viewHolder.front_icon.setImageResource(R.mipmap.num3_icon);
			viewHolder.invest_amount.setTextColor(context.getResources().getColor(R.color.zhuti_org));
			viewHolder.mobile.setTextColor(context.getResources().getColor(R.color.zhuti_org));
		} else {
			viewHolder.rank_txt.setVisibility(View.VISIBLE);
			viewHolder.front_icon.setVisibility(View.GONE);
			viewHolder.invest_amount.setTextColor(context.getResources().getColor(R.color.color_222222));
			viewHolder.mobile.setTextColor(context.getResources().getColor(R.color.color_666666));
		}
		return convertView;
	}
}
