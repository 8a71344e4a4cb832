/*
 * RecyclerView adapter on SuperBaseAdapter that binds plan entries under a fixed heading into
 * expert_detail_list_item rows. The base class keeps the data and calls convert for each row with
 * a holder that finds child views by id. getItemViewLayoutId returns that one layout for every
 * position. Each row shows the title and time plus a result area chosen by match state. Tapping
 * the row opens PlanDetailActivity with the entry id, which requires the context to be an
 * Activity.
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
import com.jalnolio.app.bean.ExpertDetailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.PlanDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ExpertAdapter extends SuperBaseAdapter<ExpertDetailBean.DataBean.List1Bean> {
    Context context;
    List<String> stringList = new ArrayList<>();

    /**
     * The data list goes straight to the base class; the context is kept here for resources and
     * navigation.
     */
    public ExpertAdapter(Context context, List<ExpertDetailBean.DataBean.List1Bean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ExpertDetailBean.DataBean.List1Bean item, int position) {
        TextView plan_txt = holder.getView(R.id.plan_txt);
        TextView plan_title = holder.getView(R.id.plan_title);
        TextView compition__detail = holder.getView(R.id.compition__detail);
        TextView start_time = holder.getView(R.id.start_time);
        TextView score_txt = holder.getView(R.id.score_txt);
        TextView score_color_txt = holder.getView(R.id.score_color_txt);
        LinearLayout item_view = holder.getView(R.id.item_view);
        // The heading and detail text are set on every bind, so a recycled row never shows stale
        // text in these fields.
        plan_txt.setText("最新方案");
        plan_title.setText(item.getTitle());
        compition__detail.setText("");
        AppTools.timestampTotime(item.getAddTime(), "yyyy-MM-dd HH:mm:ss");
        start_time.setText(item.getTime());
        // Match state 3 shows the round badge, with isWin 0 taking the bid background and any
        // other value the red one. State 4 shows the cancelled text. Every other state shows the
        // money followed by the points suffix: for example money 20 gives "20积分".
        if (item.getMatchState() == 3) {
            // The badge and the plain text swap visibility as a pair in each branch, so only one
            // of them is shown.
            score_color_txt.setVisibility(View.VISIBLE);
            score_txt.setVisibility(View.GONE);
            if (item.getIsWin() == 0) {
                score_color_txt.setText("未");
                score_color_txt.setBackground(context.getResources().getDrawable(R.drawable.bg_bid_yuan));
            } else {
                score_color_txt.setText("中");
                score_color_txt.setBackground(context.getResources().getDrawable(R.drawable.bg_red_yuan));
            }
        } else if (item.getMatchState() == 4) {
            score_color_txt.setVisibility(View.GONE);
            score_txt.setVisibility(View.VISIBLE);
            score_txt.setText("该方案已取消");
        } else {
            score_color_txt.setVisibility(View.GONE);
            score_txt.setVisibility(View.VISIBLE);
            score_txt.setText(item.getMoney() + "积分");
        }

        // The listener is attached again on each bind. The final item is captured, so the tap
        // opens the entry shown at bind time.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                // The cast needs an Activity context; any other context type fails here at tap
                // time.
                ActivityUtils.push((Activity) context, PlanDetailActivity.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ExpertDetailBean.DataBean.List1Bean item) {
        // One layout serves every position, so all rows share a single view type.
        return R.layout.expert_detail_list_item;
    }

    private OnItemDeleteListener onItemDeleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * Callback type receiving a position, stored through setOnItemDeleteListener.
     */
    public interface OnItemDeleteListener {
        void onDeleteClick(int pos);
    }
}
