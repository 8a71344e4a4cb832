/*
 * Lists detail entries, each showing a count and a title, and opens the plan detail screen when a
 * row's detail view is tapped. The list is given in the constructor and held by reference. Rows
 * are built by ReflectUtils.injectViewHolder from the holder class and recycled through the view
 * tag. The context must be an Activity, because the tap handler casts it to start the next screen.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.bean.ContinueDocuDetailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.activity.PlanDetailActivity;
import com.jalnolio.app.view.viewholder.ContinuDocuDetail_listview_item;

import java.util.ArrayList;
import java.util.List;

public class ContinuDocuDeatailAdapter extends BaseAdapter {
    List<ContinueDocuDetailBean.DataBean> myList = new ArrayList<ContinueDocuDetailBean.DataBean>();
    private LayoutInflater inflater;
    private Context context;
    private int status; // 状态
    CancelPlanClickListener clickListener;

    /**
     * The inflater is created once from the context and reused for every new row.
     */
    public ContinuDocuDeatailAdapter(Context context, List<ContinueDocuDetailBean.DataBean> myList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.myList = myList;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero rows.
        return myList != null ? myList.size() : 0;
    }

    @Override
    public ContinueDocuDetailBean.DataBean getItem(int position) {
        return myList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ContinuDocuDetail_listview_item viewHolder;
        if (convertView == null) {
            // For a new row the holder is created with a null parent. Its root view becomes the
            // row and carries the holder as its tag for later reuse.
            viewHolder = ReflectUtils.injectViewHolder(ContinuDocuDetail_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContinuDocuDetail_listview_item) convertView.getTag();
        }
        // Final so the click handler opens the entry that was bound at this moment, even after the
        // row is recycled.
        final ContinueDocuDetailBean.DataBean bean = myList.get(position);
        viewHolder.plan_with_content_txt.setText(bean.getCount());
        viewHolder.plan_with_plan_txt.setText(bean.getTitle());
        viewHolder.plan_with_detail_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The entry id travels under the key "id" to the detail screen.
                intent.putExtra("id", bean.getId());
                ActivityUtils.push((Activity) context, PlanDetailActivity.class, intent);
            }
        });
        return convertView;
    }

    public void setClickListener(CancelPlanClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback that receives a row position, stored through setClickListener.
     */
    public interface CancelPlanClickListener {
        void cancelPlanWith(int position);
    }
}
