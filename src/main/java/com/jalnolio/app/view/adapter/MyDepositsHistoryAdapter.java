/*
 * Lists a user's past investments in a ListView. Each row shows the date, the title, the rate with
 * a percent sign, the invested total and the interest in yuan, the full add time, and a state
 * badge. Rows are recycled through a holder kept in the view tag.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyDepositsHistorytBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.MyDepositsHistory_listview_item;

import java.util.List;

public class MyDepositsHistoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<MyDepositsHistorytBean.DataBean.ListBean> mData;

	private int status;

	public MyDepositsHistoryAdapter(Context context, List<MyDepositsHistorytBean.DataBean.ListBean> mData, int status) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.mData = mData;
		this.status = status;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public MyDepositsHistorytBean.DataBean.ListBean getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyDepositsHistory_listview_item viewHolder;
		if (convertView == null) {
			viewHolder = ReflectUtils.injectViewHolder(MyDepositsHistory_listview_item.class, inflater, null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyDepositsHistory_listview_item) convertView.getTag();
		}
		MyDepositsHistorytBean.DataBean.ListBean bean = mData.get(position);

		// Keeps the first ten characters of add_time. add_time must be at least ten characters
		// long, or substring throws StringIndexOutOfBoundsException.
		viewHolder.dh_item_time.setText(bean.getAdd_time().substring(0,10));
		viewHolder.dh_item_name.setText(bean.getTitle());
		viewHolder.dh_item_rate.setText(bean.getUser_interest()+ "%");
		viewHolder.dh_item_money.setText(bean.getInv_total()+"元");
		viewHolder.dh_item_interest.setText(bean.getAccrual()+"元");
		viewHolder.check_product_detail.setText(bean.getAdd_time());
		// A null state leaves the badge as the recycled row had it.
		if (bean.getState()!=null){
			// Only the state 已结束 shows the badge, with the jieshu background. Any other state
			// hides it, though its text is still set.
			if (bean.getState().equals("已结束")){
				viewHolder.touzi_type.setVisibility(View.VISIBLE);
				viewHolder.touzi_type.setBackground(context.getResources().getDrawable(R.mipmap.jieshu));
			}else{
				viewHolder.touzi_type.setVisibility(View.GONE);
			}
			viewHolder.touzi_type.setText(bean.getState());
		}
		return convertView;
	}
}
