/*
 * Shows matches in a RecyclerView, one row per entry of list, with start time, state, league, both
 * teams with logos, score and the three result rates. Rows are inflated in onCreateViewHolder,
 * their views are fetched once by ButterKnife in the holder constructor, and onBindViewHolder
 * fills them per position. Tapping a row opens the match detail screen with the match id and a
 * "team1  VS  team2" title. getItemCount reads the same list, so changes to it show only after the
 * caller notifies the adapter.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CompitionBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.CompitionDetailAct;

import java.util.ArrayList;
import java.util.List;

public class CompitionChildAdapter extends RecyclerView.Adapter<CompitionChildAdapter.MyViewHolder> {
    private Context context;
    LayoutInflater inflater;

    public CompitionChildAdapter(List<CompitionBean.DataBean.ListBeanX.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
        // Built once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    /**
     * Field initializers run before the constructor body, so the list passed in always replaces
     * this empty one, even when that argument is null.
     */
    List<CompitionBean.DataBean.ListBeanX.ListBean> list = new ArrayList<>();
    OnItemClickListener onItemClickListener;


    /**
     * The fields stay package-private because the generated binding class in this package assigns
     * them directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.start_time)
        TextView start_time;
        @BindView(R.id.compition_state_txt)
        TextView compition_state_txt;
        @BindView(R.id.compition_club)
        TextView compition_club;
        @BindView(R.id.compition_team_name1)
        TextView compition_team_name1;
        @BindView(R.id.compition_team_name2)
        TextView compition_team_name2;
        @BindView(R.id.team_icon1)
        ImageView team_icon1;
        @BindView(R.id.team_icon2)
        ImageView team_icon2;
        @BindView(R.id.compition_score)
        TextView compition_score;
        @BindView(R.id.compition_score_detail)
        TextView compition_score_detail;
        @BindView(R.id.scheme_count)
        TextView scheme_count;
        @BindView(R.id.item_view)
        LinearLayout item_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // adding to RecyclerView.
        return new MyViewHolder(inflater.inflate(R.layout.compition_child_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null match state throws here, because equals is called on the bean's value.
        CompitionBean.DataBean.ListBeanX.ListBean bean = list.get(position);
        String totime = AppTools.timestampTotime(bean.getStartTime(), "HH:mm");
        holder.start_time.setText(totime);
        // States "1" and "2" render alike, as not started with "VS". Any other value counts as
        // ended and shows the goals, e.g. 2 and 1 give "2 : 1".
        if (bean.getMatchState().equals("1")) {
            holder.compition_state_txt.setText("未开始");
            holder.compition_score.setText("VS");
        } else if (bean.getMatchState().equals("2")) {
            holder.compition_state_txt.setText("未开始");
            holder.compition_score.setText("VS");
        } else {
            holder.compition_state_txt.setText("已结束");
            holder.compition_score.setText(bean.getTeamAGoal() + " : " + bean.getTeamBGoal());

        }
        holder.compition_club.setText(bean.getLeague());
        holder.compition_team_name1.setText(bean.getTitle1());
        // The tag remembers the loaded logo URL so recycled views skip reloading the same image
        if (bean.getLogo1() == null || !bean.getLogo1().equals(holder.team_icon1.getTag(R.id.team_icon1))) {
            Glide.with(context).load(bean.getLogo1()).error(R.mipmap.app_logo).placeholder(R.mipmap.app_logo).into(holder.team_icon1);
            // The tag uses the view's own id as its key. A null logo stores null, so the next
            // non-null logo never matches and always loads.
            holder.team_icon1.setTag(R.id.team_icon1, bean.getLogo1());
        }
        holder.compition_team_name2.setText(bean.getTitle2());
        if (bean.getLogo2() == null || !bean.getLogo2().equals(holder.team_icon2.getTag(R.id.team_icon2))) {
            Glide.with(context).load(bean.getLogo2()).error(R.mipmap.app_logo).placeholder(R.mipmap.app_logo).into(holder.team_icon2);
            holder.team_icon2.setTag(R.id.team_icon2, bean.getLogo2());
        }
        // The rates follow the labels 胜, 平 and 负 for a team A win, a draw and a team B win, e.g.
        // 2.1, 3.2 and 3.5 give "胜2.1  平3.2  负3.5".
        holder.compition_score_detail.setText("胜" + bean.getTeamARate() + "  平" + bean.getNoWinRate() + "  负" + bean.getTeamBRate());

        // A new listener is set on every bind and captures this bind's bean, so a recycled row
        // opens the match it currently shows. context must be an Activity, or the cast fails on
        // tap.
        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", bean.getId());
                intent.putExtra("title", bean.getTitle1()+"  VS  "+bean.getTitle2());
                ActivityUtils.push((Activity) context, CompitionDetailAct.class, intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
