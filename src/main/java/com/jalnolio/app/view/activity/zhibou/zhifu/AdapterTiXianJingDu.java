/*
 * Shows the progress entries of a withdrawal as list rows. The adapter binds each schedule entry
 * into one row layout, filling a title, an info line and a creation time that it turns from
 * seconds into a formatted date string. The four setters only store callbacks on this adapter.
 * Each callback is defined as a small interface that receives a row position, and one of them also
 * receives a view.
 */
package com.jalnolio.app.view.activity.zhibou.zhifu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.TiXianJingDuBean;
import com.jalnolio.app.utils.timer_util.TimerUtils;

import java.text.ParseException;
import java.util.List;

/**
 * The list is handed to the base adapter at construction, and each row is rendered from one
 * element through convert.
 */
public class AdapterTiXianJingDu extends SuperBaseAdapter<TiXianJingDuBean.ContentBean.ScheduleListBean> {

    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;



    private OnItemClickListener onItemClickListener;
    private OnItemClickListener1 onItemClickListener1;
    /**
     * Kept alongside the copy passed to the base adapter.
     */
    Context context;

    public AdapterTiXianJingDu(Context context, List<TiXianJingDuBean.ContentBean.ScheduleListBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Called once per visible row. All three views come from the row's holder, so every call sets
     * title, info and time again for whichever item the row now shows.
     */
    @Override
    protected void convert(BaseViewHolder holder, TiXianJingDuBean.ContentBean.ScheduleListBean item, int position) {
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_title1 = (TextView) holder.getView(R.id.tv_title1);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        tv_title.setText(item.getTitle());
        tv_title1.setText(item.getInfo());
        try {
            // created_at is in seconds and is scaled to milliseconds before formatting. The 1000L
            // literal makes the product a long, so a value such as 1,700,000,000 gives
            // 1,700,000,000,000 instead of wrapping around the int range.
            String time = TimerUtils.longToString(item.getCreated_at()*1000L, TimerUtils.DATE_TO_STRING_DETAIAL_PATTERN);
            tv_time.setText(time);
        } catch (ParseException e) {
            // If formatting fails, tv_time is not set and keeps whatever text it had before.
            e.printStackTrace();
        }

    }

    /**
     * Every position uses the same layout, so the list has a single view type.
     */
    @Override
    protected int getItemViewLayoutId(int position, TiXianJingDuBean.ContentBean.ScheduleListBean item) {
        return R.layout.item_tixian_jingdu;
    }



    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }
    public interface OnItemPayClickListener {
        void onPay(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
    public void setOnItemClickListener1(OnItemClickListener1 listener) {
        onItemClickListener1 = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Unlike OnItemClickListener, this callback also receives the view that was clicked.
     */
    public interface OnItemClickListener1 {
        void onItemClick1(int position, View view);
    }
}
