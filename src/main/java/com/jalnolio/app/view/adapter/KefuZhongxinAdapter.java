/*
 * Lists customer-service contacts, each given as a list of strings. Index 0 is shown as a title,
 * index 1 as text, and index 2 as an image URL loaded with Glide. Tapping a row copies the text
 * after the first full-width colon to the system clipboard, with spaces removed, and toasts the
 * part before the colon. Rows are recycled through a holder kept in the view tag.
 */
package com.jalnolio.app.view.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.viewholder.KeFu_listview_item;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class KefuZhongxinAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	List<List<String>> myList = new ArrayList<>();
	private int status;

	public KefuZhongxinAdapter(Context context, List<List<String>> myList) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		// The argument replaces the field's initial empty list and may be null; getCount then
		// reports zero.
		this.myList = myList;
	}

	@Override
	public int getCount() {
		return myList != null ? myList.size() : 0;
	}

	@Override
	public List<String> getItem(int position) {
		return myList.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		KeFu_listview_item viewHolder;
		if (convertview == null) {
			viewHolder = ReflectUtils.injectViewHolder(KeFu_listview_item.class, inflater, null);
			convertview = viewHolder.getRootView();
			convertview.setTag(viewHolder);
		} else {
			viewHolder = (KeFu_listview_item) convertview.getTag();
		}
		List<String> bean = myList.get(position);
		// Entries with fewer than three strings are left unbound, so a recycled row keeps its
		// earlier text, image and click handler.
		if (bean.size()>2){
			viewHolder.kefu_vx.setText(bean.get(0));
			viewHolder.kefu_vx_txt.setText(bean.get(1));
			Glide.with(context).load(bean.get(2)).into(viewHolder.kefu_icon);
			viewHolder.kefu_item_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String copyTxt = bean.get(1);
					// Example: "微信：ab c 12" gives intro "微信" and copy "abc12". With no colon,
					// intro and copy both come from the whole text, because indexOf returns -1 and
					// -1+1 is 0. An empty text makes nextToken throw NoSuchElementException.
					StringTokenizer intro1 = new StringTokenizer(copyTxt,"：");
					String intro =intro1.nextToken();
				    String copy =copyTxt.substring(copyTxt.indexOf("：")+1).replaceAll(" ","");
					ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
					//	将文本内容放到系统剪贴板里。
					ClipData mClipData = ClipData.newPlainText("Label", copy);
					cm.setPrimaryClip(mClipData);
					AppTools.toast(intro+"复制成功");
				}
			});
		}

		return convertview;
	}
	CancelPlanClickListener clickListener;
	public void setClickListener(CancelPlanClickListener  clickListener) {
		this.clickListener = clickListener;
	}

	public interface CancelPlanClickListener{
		public  void  cancelPlanWith(int  position);
	};
}
