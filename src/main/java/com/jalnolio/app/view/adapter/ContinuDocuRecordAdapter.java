/*
 * Shows record entries with a value, a count, a title and a formatted add time. Each row is styled
 * by its status: status 1 is greyed out with a state icon, and any other status gets theme colours
 * and an active exit button. Tapping the exit button on an active row reports its position to the
 * registered CancelPlanClickListener. Tapping the record area opens ContinueDocuDetailAct with the
 * entry id. The list comes from the constructor and is held by reference, rows come from
 * ReflectUtils.injectViewHolder and are recycled via the view tag, and the context must be an
 * Activity for navigation.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.ContinueDocuRecordBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.ContinueDocuDetailAct;
import com.jalnolio.app.view.viewholder.ContinuDocu_listview_item;

import java.util.ArrayList;
import java.util.List;

public class ContinuDocuRecordAdapter extends BaseAdapter {
    List<ContinueDocuRecordBean.DataBean.ListBean> myList = new ArrayList<ContinueDocuRecordBean.DataBean.ListBean>();
    private LayoutInflater inflater;
    private Context context;
    private int status; // 状态
    CancelPlanClickListener clickListener;

    /**
     * The inflater is created once here and reused for each newly built row.
     */
    public ContinuDocuRecordAdapter(Context context, List<ContinueDocuRecordBean.DataBean.ListBean> myList) {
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
    public ContinueDocuRecordBean.DataBean.ListBean getItem(int position) {
        return myList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ContinuDocu_listview_item viewHolder;
        if (convertView == null) {
            // New rows get a holder built with a null parent. Its root view becomes the row and
            // stores the holder as its tag.
            viewHolder = ReflectUtils.injectViewHolder(ContinuDocu_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContinuDocu_listview_item) convertView.getTag();
        }
        // Captured by both click handlers, so a tap acts on the entry bound at this time.
        ContinueDocuRecordBean.DataBean.ListBean bean = myList.get(position);
        viewHolder.jifen_txt.setText("" + bean.getValue());
        viewHolder.lunshu_txt.setText("" + bean.getCount());
        viewHolder.wanfa_txt.setText(bean.getTitle());
        // Converts the add-time timestamp through AppTools using the minute-precision pattern
        // shown.
        String totime = AppTools.timestampTotime(bean.getAddTime(), "yyyy-MM-dd HH:mm");
        viewHolder.gengdan_time.setText(totime);
        // Both branches set every styled property: icon visibility, button label, text colours and
        // background. Recycled rows keep whatever the previous bind left, so dropping a setter
        // from one branch would carry styling over from another entry.
        if (bean.getStatus() == 1) {
            viewHolder.state_icon.setVisibility(View.VISIBLE);
            viewHolder.exit_btn.setText("跟单已结束");
            viewHolder.exit_btn.setTextColor(context.getResources().getColor(R.color.color_666666));
            viewHolder.exit_btn.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rec));
            viewHolder.wanfa_txt.setTextColor(context.getResources().getColor(R.color.color_666666));
            viewHolder.jifen_txt.setTextColor(context.getResources().getColor(R.color.color_666666));
            viewHolder.lunshu_txt.setTextColor(context.getResources().getColor(R.color.color_666666));
        } else {
            viewHolder.state_icon.setVisibility(View.GONE);
            viewHolder.exit_btn.setText("退出连续跟单");
            viewHolder.exit_btn.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.exit_btn.setBackground(context.getResources().getDrawable(R.drawable.bg_zhiti_rec));
            viewHolder.wanfa_txt.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.jifen_txt.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.lunshu_txt.setTextColor(context.getResources().getColor(R.color.zhuti_org));
        }

        // The status is checked again at tap time. Status 1 only shows a toast, and other statuses
        // pass the position to the listener. With no listener registered the tap does nothing, not
        // even the toast.
        viewHolder.exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if (bean.getStatus() == 1) {
                        AppTools.toast("此跟单已结束");
                    } else {
                        clickListener.cancelPlanWith(position);
                    }
                }
            }
        });

        // The record area opens the detail screen, passing the entry id under the key "id".
        viewHolder.plan_with_record_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", bean.getId());
                ActivityUtils.push((Activity) context, ContinueDocuDetailAct.class, intent);
            }
        });

        return convertView;
    }

    /**
     * Must be called before the exit button can report anything.
     */
    public void setClickListener(CancelPlanClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the position of an active row, an index into the constructor's list.
     */
    public interface CancelPlanClickListener {
        void cancelPlanWith(int position);
    }
}
