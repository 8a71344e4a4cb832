/*
 * Lists the plans for one match. Each row shows the author with any identity, the title, time,
 * price in points, hit rate and a rounded avatar. getItemViewLayoutId gives the one row layout and
 * convert fills it from the item. Tapping a row opens the plan detail screen with the plan id.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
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
import com.jalnolio.app.bean.CompitionDetailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.PlanDetailActivity;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class CompitionDetailAdapter extends SuperBaseAdapter<CompitionDetailBean.DataBean.ListBean> {
    Context context;
    private OnItemClickListener onItemClickListener;

    public CompitionDetailAdapter(Context context, List<CompitionDetailBean.DataBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompitionDetailBean.DataBean.ListBean item, int position) {
        TextView expert_name = (TextView) holder.getView(R.id.expert_name);
        TextView expert_job = (TextView) holder.getView(R.id.expert_job);
        TextView content = (TextView) holder.getView(R.id.content);
        TextView time = (TextView) holder.getView(R.id.time);
        TextView need_integral = (TextView) holder.getView(R.id.need_integral);
        TextView hit_rate=(TextView)holder.getView(R.id.hit_rate);

        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        ImageView user_icon = (ImageView) holder.getView(R.id.user_icon);

        // An empty identity shows the username alone; otherwise the identity follows in
        // parentheses, e.g. username "u1" and identity "pro" give "u1(pro)".
        if (StringUtil.isEmpty(item.getIdentity())) {
            expert_name.setText(item.getUsername());
        } else {
            expert_name.setText(item.getUsername() + "(" + item.getIdentity() + ")");
        }
        content.setText(item.getTitle());
        time.setText(item.getTime());
        // Price in points, e.g. 20 gives "20积分".
        need_integral.setText(item.getMoney() + "积分");
        // Concatenating with "" always passes a String, so setText never reads a numeric hit rate
        // as a resource id.
        hit_rate.setText(""+item.getHitRate());
        // Unlike ConcernExpertPlandapter, this requests the avatar on every bind without a tag
        // check. A failed or null URL shows app_logo.
        Glide.with(context).load(item.getHead()).error(R.mipmap.app_logo).transform(new GlideRoundTransform(context, 50)).into(user_icon);
        // context must be an Activity, since the tap casts it for ActivityUtils.push.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                ActivityUtils.push((Activity) context, PlanDetailActivity.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, CompitionDetailBean.DataBean.ListBean item) {
        // Position and item are ignored, so every row shares one layout.
        return R.layout.compition_detail_list_item;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
