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

import java.util.List;

/**
 * RecyclerView adapter on SuperBaseAdapter that binds history plan entries into
 * expert_detail_list_item rows. Each row gets a fixed heading, the title, the time, and a result
 * area picked by match state. The base class holds the data and calls convert per row, and
 * getItemViewLayoutId returns the same layout for every position. Tapping a row opens
 * PlanDetailActivity with the entry id, so the context must be an Activity.
 */
public class ExpertAdapter2 extends SuperBaseAdapter<ExpertDetailBean.DataBean.List2Bean> {

    Context context;

    /**
     * The data list goes to the base class; the context is kept for resource lookups and for
     * starting the detail screen.
     */
    public ExpertAdapter2(Context context, List<ExpertDetailBean.DataBean.List2Bean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ExpertDetailBean.DataBean.List2Bean item, int position) {
        TextView plan_txt = holder.getView(R.id.plan_txt);
        TextView plan_title = holder.getView(R.id.plan_title);
        TextView compition__detail = holder.getView(R.id.compition__detail);
        TextView start_time = holder.getView(R.id.start_time);
        TextView score_txt = holder.getView(R.id.score_txt);
        TextView score_color_txt = holder.getView(R.id.score_color_txt);
        LinearLayout item_view = holder.getView(R.id.item_view);
        // The heading and detail text are reset on every bind, so recycled rows do not keep
        // earlier text.
        plan_txt.setText("历史方案");
        plan_title.setText(item.getTitle());
        compition__detail.setText("");
        AppTools.timestampTotime(item.getAddTime(), "yyyy-MM-dd HH:mm:ss");
        start_time.setText(item.getTime());
        // Match state 3 shows the round badge, with isWin 0 on the bid background and any other
        // isWin value on the red one. State 4 shows the cancelled text. Any other state shows the
        // money with the points suffix: for example money 50 gives "50积分".
        if (item.getMatchState() == 3) {
            // Each branch toggles the badge and the plain text together, so exactly one of the two
            // is visible.
            score_color_txt.setVisibility(View.VISIBLE);
            score_txt.setVisibility(View.GONE);
            if (item.getIsWin() == 0) {
                score_color_txt.setText("未中");
                score_color_txt.setBackground(context.getResources().getDrawable(R.drawable.bg_bid_yuan));
            } else {
                score_color_txt.setText("中");
                score_color_txt.setBackground(context.getResources().getDrawable(R.drawable.bg_red_yuan));
            }
        } else if (item.getMatchState() == 4) {
            score_color_txt.setVisibility(View.GONE);
            score_txt.setVisibility(View.VISIBLE);
            // Only this branch sets the text colour of score_txt before showing the cancelled
            // message.
            score_txt.setTextColor(context.getResources().getColor(R.color.color_FFD74439));
            score_txt.setText("该方案已取消");
        } else {
            score_color_txt.setVisibility(View.GONE);
            score_txt.setVisibility(View.VISIBLE);
            score_txt.setText(item.getMoney() + "积分");
        }

        // The listener is attached again per bind and captures the final item, so the tap uses the
        // entry bound at this time.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                // The context is cast to Activity here, so the tap needs an Activity context.
                ActivityUtils.push((Activity) context, PlanDetailActivity.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ExpertDetailBean.DataBean.List2Bean item) {
        // Every position uses the same layout, giving the list one view type.
        return R.layout.expert_detail_list_item;
    }

    private OnItemDeleteListener onItemDeleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * Callback type receiving a position, kept through setOnItemDeleteListener.
     */
    public interface OnItemDeleteListener {
        void onDeleteClick(int pos);
    }
}
