/*
 * Lists expert plans, one row per FollowExpertPlanBean item. Each row shows the author with any
 * identity, the title, time, price in points and a rounded avatar. convert fills each row from its
 * item and getItemViewLayoutId returns the single row layout. Tapping a row opens the plan detail
 * screen with the plan id.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FollowExpertPlanBean;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.PlanDetailActivity;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class ConcernExpertPlandapter extends SuperBaseAdapter<FollowExpertPlanBean.DataBean.ListBean> {
    Context context;
    private ConcernExpertPlandapter.OnItemClickListener onItemClickListener;

    public ConcernExpertPlandapter(Context context, List<FollowExpertPlanBean.DataBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowExpertPlanBean.DataBean.ListBean item, int position) {
        TextView expert_name = (TextView) holder.getView(R.id.expert_name);
        TextView expert_job = (TextView) holder.getView(R.id.expert_job);
        TextView content = (TextView) holder.getView(R.id.content);
        TextView time = (TextView) holder.getView(R.id.time);
        TextView need_integral = (TextView) holder.getView(R.id.need_integral);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        ImageView user_icon = (ImageView) holder.getView(R.id.user_icon);
        // An empty identity leaves the bare username; otherwise, e.g., "u1" and "pro" give
        // "u1(pro)".
        if (StringUtil.isEmpty(item.getIdentity())) {
            expert_name.setText(item.getUsername());
        } else {
            expert_name.setText(item.getUsername() + "(" + item.getIdentity() + ")");
        }
        content.setText(item.getTitle());
        time.setText(item.getTime());
        // The price gets the suffix 积分, e.g. 30 gives "30积分".
        need_integral.setText(item.getMoney() + "积分");


        // Skips reloading when this view already requested the same avatar URL. A null head URL
        // is always loaded so the error image is shown.
        if (item.getHead() == null || !item.getHead().equals(user_icon.getTag(R.id.user_icon))) {
            Glide.with(context).load(item.getHead()).error(R.mipmap.app_logo).transform(new GlideRoundTransform(context, 50)).into(user_icon);
            // The tag is written only after a load is requested and is keyed by the view's id. A
            // null head stores null, so any later URL reloads.
            user_icon.setTag(R.id.user_icon, item.getHead());
        }
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the screen straight from context with an explicit intent rather than
                // through ActivityUtils.push, so no Activity cast is made here.
                Intent intent = new Intent(context, PlanDetailActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, FollowExpertPlanBean.DataBean.ListBean item) {
        // One layout serves every row, whatever the position or item.
        return R.layout.concern_expert_plan_list_item;
    }


    public void setOnItemDeleteListener(ConcernExpertPlandapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onDeleteClick(int position);
    }
}
