/*
 * Holds the widgets of one record row: four text fields, an exit control, a state icon and the row
 * container. getRId supplies continuedoce_item as the layout.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class ContinuDocu_listview_item extends AbstractViewHolder {
		@ViewInject(rid=R.id.jifen_txt)
		public TextView jifen_txt;//积分
		@ViewInject(rid=R.id.gengdan_time)
		public TextView gengdan_time;//停止跟踪时间
		@ViewInject(rid=R.id.wanfa_txt)
		public TextView wanfa_txt;//玩法
		@ViewInject(rid=R.id.lunshu_txt)
		public TextView lunshu_txt;//轮数
		/**
		 * Despite the _btn name, this is a TextView, so only TextView methods are available on it.
		 */
		@ViewInject(rid=R.id.exit_btn)
		public TextView exit_btn;//退出
		/**
		 * ImageView, so the state is shown by the image it holds, not by text.
		 */
		@ViewInject(rid=R.id.state_icon)
		public ImageView state_icon;//状态
		@ViewInject(rid=R.id.plan_with_record_view)
		public LinearLayout plan_with_record_view;//每一项的view
	@Override
	public int getRId() {
		// Row layout that all seven ids above belong to.
		return R.layout.continuedoce_item;
	}

}
