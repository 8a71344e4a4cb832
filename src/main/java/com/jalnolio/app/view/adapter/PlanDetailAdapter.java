/*
 * Binds plan list rows to show a title with widened letter spacing, a time and a points cost.
 * Tapping a row opens PlanDetailActivity with the plan id in the "id" extra. The click listener
 * set through setOnItemClickListener is stored, but navigation happens directly in convert.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PlanDetailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.PlanDetailActivity;
import com.jalnolio.app.view.customview.ChangeTextViewSpace;

import java.util.List;

public class PlanDetailAdapter extends SuperBaseAdapter<PlanDetailBean.DataBean.PlansBean> {
    private OnItemClickListener onItemClickListener;
    Context context;
    public PlanDetailAdapter(Context context, List<PlanDetailBean.DataBean.PlansBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PlanDetailBean.DataBean.PlansBean item, final int  position) {
        // ChangeTextViewSpace provides the setSpacing call used below.
        ChangeTextViewSpace content = (ChangeTextViewSpace)holder.getView(R.id.content);
        TextView  time = (TextView)holder.getView(R.id.time);
        TextView need_integral = (TextView) holder.getView(R.id.need_integral);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);

        content.setText(item.getTitle());
        // Applies the spacing after setText, on every bind, because recycled views reach convert
        // again.
        content.setSpacing(3);
        time.setText(item.getTime());
        // For a money value of 200 the row shows "200积分".
        need_integral.setText(item.getMoney()+"积分");
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id",item.getId());
                // Needs an Activity context because of the cast; any other context throws
                // ClassCastException on tap.
                ActivityUtils.push((Activity) context, PlanDetailActivity.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, PlanDetailBean.DataBean.PlansBean item) {
        return R.layout.plan_detail_list_item;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
