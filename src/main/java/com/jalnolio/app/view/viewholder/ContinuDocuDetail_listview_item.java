/*
 * Holds the two text views and the container of one plan entry row, using the
 * continuedoce_detail_item layout.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class ContinuDocuDetail_listview_item extends AbstractViewHolder {
	@ViewInject(rid=R.id.plan_with_plan_txt)
	public TextView plan_with_plan_txt;//方案
	@ViewInject(rid=R.id.plan_with_content_txt)
	public TextView plan_with_content_txt;//方案奖励内容
	/**
	 * The root LinearLayout of the item, and the place to attach row-wide handling.
	 */
	@ViewInject(rid=R.id.plan_with_detail_view)
	public LinearLayout plan_with_detail_view;//每一个方案listview item
	@Override
	public int getRId() {
		// Row layout that all three ids come from.
		return R.layout.continuedoce_detail_item;
	}

}
