/*
 * Shows one row per match entry: league and start time, team names and logos, a state label with
 * score, and two rows of three rates. onBindViewHolder first resets the first rate row to the
 * defaults the holder captured when it was created and greys the cells named in the entry's
 * prediction list. Then, for any state other than "1" and "2", setCompitionResult paints the
 * actual outcome over those colours, so the result shows where both apply. With planType 3 the
 * rate row is hidden and a four-column grid of PlanDetailTallyAdapter cells is shown instead, fed
 * by the same prediction list.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PlanDetailBean;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.utils.AppTools;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailTeamAdapter extends RecyclerView.Adapter<PlanDetailTeamAdapter.MyViewHolder>{

    /**
     * Holds the caller's list itself, not a copy; the constructor replaces this initial empty
     * list.
     */
    private List<PlanDetailBean.DataBean.PlanBean.ListBean> mList = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;
    /**
     * Only the value 3 changes the layout, switching every row to the grid view.
     */
    int planType;
    /**
     * Replaced on every bind of a grid row, so it refers only to the adapter of the most recently
     * bound row.
     */
    private PlanDetailTallyAdapter tallyAdapter;
    int type;
    public PlanDetailTeamAdapter(List<PlanDetailBean.DataBean.PlanBean.ListBean> mList, Context context,int planType) {
        this.mList = mList;
        this.context = context;
        this.planType=planType;
        inflater=LayoutInflater.from(context);
    }


    @Override
    public PlanDetailTeamAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies layout params, while attachToRoot false leaves attaching the row
        // to the RecyclerView.
        PlanDetailTeamAdapter.MyViewHolder holder=new PlanDetailTeamAdapter.MyViewHolder(inflater.inflate(R.layout.team_item_view,parent,false));

        return holder;
    }

    @Override
    public void onBindViewHolder(PlanDetailTeamAdapter.MyViewHolder holder, int position) {
        PlanDetailBean.DataBean.PlanBean.ListBean listBean=mList.get(position);

        // The start time is formatted with this pattern and shown after the league name.
        String totime= AppTools.timestampTotime(listBean.getStartTime(),"yyyy-MM-dd HH:mm");
        holder.timeAndClub.setText(listBean.getLeague()+" "+totime);

        if(planType==3){
            holder.item_view1.setVisibility(View.GONE);
            holder.tally_view.setVisibility(View.VISIBLE);

            // Rows without a rate array get no new grid adapter.
            if(listBean.getRateArray()!=null){
                // The prediction list reaches the grid as numeric ranks, while setExpertPreResult
                // compares the same entries with text labels; entries matching no label are
                // ignored there.
                tallyAdapter=new PlanDetailTallyAdapter(context, listBean.getRateArray(),
                        listBean.getTotal(),listBean.getMatchState(),listBean.getBuyRateArray());

                // Four columns, so eight rate entries (ranks 0 to 7) fill two rows.
                holder.tally_recyclerView.setLayoutManager(new GridLayoutManager(context,4));
                holder.tally_recyclerView.setAdapter(tallyAdapter);
            }

        }else{
            holder.item_view1.setVisibility(View.VISIBLE);
            holder.tally_view.setVisibility(View.GONE);
        }

        //专家预测
        setExpertPreResult(listBean,holder);

        // State "1" shows VS, "2" shows the live score, and any other value shows the final score;
        // only "3" shows the hit badge.
        if(listBean.getMatchState().equals("1")){
            holder.c_result.setVisibility(View.GONE);
            holder.scoreTxt.setText("VS");
            holder.compitionStateTxt.setText("未开始");
        }else if(listBean.getMatchState().equals("2")){
            holder.c_result.setVisibility(View.GONE);
            holder.scoreTxt.setText(listBean.getTeamAGoal()+" : "+listBean.getTeamBGoal());
            holder.compitionStateTxt.setText("进行中");
        }else{
            holder.scoreTxt.setText(listBean.getTeamAGoal()+" : "+listBean.getTeamBGoal());
            holder.compitionStateTxt.setText("已结束");

            if(listBean.getMatchState().equals("3")){
                holder.c_result.setVisibility(View.VISIBLE);
                // getIsWin 0 gets the miss badge; any other value, including a negative one, gets
                // the hit badge.
                if(listBean.getIsWin()==0){
                    holder.c_result.setText("未");
                    holder.c_result.setTextColor(context.getResources().getColor(R.color.color_666666));
                    holder.c_result.setBackground(context.getResources().getDrawable(R.mipmap.plan_weizhong_icon));
                }else{
                    holder.c_result.setText("中");
                    holder.c_result.setTextColor(context.getResources().getColor(R.color.white));
                    holder.c_result.setBackground(context.getResources().getDrawable(R.mipmap.plan_zhong_icon));
                }
            }

            //设置比赛比分结果
            setCompitionResult(listBean,holder);

        }
        holder.compitionTeamName1.setText(listBean.getTitle1());
        holder.compitionTeamName2.setText(listBean.getTitle2());
        Glide.with(context).load(listBean.getLogo1()).error(R.mipmap.app_logo).into(holder.teamIcon1);
        Glide.with(context).load(listBean.getLogo2()).error(R.mipmap.app_logo).into(holder.teamIcon2);
        // Concatenating with an empty string turns each rate into text, whatever its type.
        holder.zhushengTxt.setText(listBean.getTeamARate()+"");
        holder.pingTxt.setText(listBean.getNoWinRate()+"");
        holder.keshengTxt.setText(listBean.getTeamBRate()+"");

        holder.rangqiuTxt.setText(listBean.getLetBall()+"");
        holder.zhushengTxt2.setText(listBean.getLetTeamARate()+"");
        holder.pingTxt2.setText(listBean.getLetNoWinRate()+"");
        holder.keshengTxt2.setText(listBean.getLetTeamBRate()+"");


    }

    /**
     * 设置比赛比分结果
     */
    private void setCompitionResult(PlanDetailBean.DataBean.PlanBean.ListBean listBean,MyViewHolder holder){
        // Example: victory 2 paints the middle cell; any value other than 1 or 2, including 0,
        // paints the third cell.
        if(listBean.getVictory()==1){
            holder.zhushengView1.setBackgroundColor(context.getResources().getColor(R.color.zhuti_org));
            holder.zhushengTxt.setTextColor(Color.WHITE);
            holder.t1.setTextColor(Color.WHITE);
        }else if(listBean.getVictory()==2){
            holder.pingView1.setBackgroundColor(context.getResources().getColor(R.color.zhuti_org));
            holder.pingTxt.setTextColor(Color.WHITE);
            holder.t2.setTextColor(Color.WHITE);
        }else{
            holder.keshengView1.setBackgroundColor(context.getResources().getColor(R.color.zhuti_org));
            holder.keshengTxt.setTextColor(Color.WHITE);
            holder.t3.setTextColor(Color.WHITE);
        }

        // The second row has no captured defaults; each branch instead clears the other two
        // backgrounds, so on a reused holder only one cell stays coloured.
        if(listBean.getLetVictory()==1){
            holder.zhushengView2.setBackgroundColor(context.getResources().getColor(R.color.color_c9b695));
            holder.pingView2.setBackground(null);
            holder.keshengView2.setBackground(null);
        }else if(listBean.getLetVictory()==2){
            holder.pingView2.setBackgroundColor(context.getResources().getColor(R.color.color_c9b695));
            holder.zhushengView2.setBackground(null);
            holder.keshengView2.setBackground(null);
        }else{
            holder.keshengView2.setBackgroundColor(context.getResources().getColor(R.color.color_c9b695));
            holder.pingView2.setBackground(null);
            holder.zhushengView2.setBackground(null);
        }

    }

    /**
     * 设置专家预测
     */
    private void setExpertPreResult(PlanDetailBean.DataBean.PlanBean.ListBean listBean,MyViewHolder holder){
        // Holders are reused across rows, so backgrounds and text colours left by an earlier row
        // are restored to the layout defaults before any highlighting.
        holder.zhushengView1.setBackground(holder.defaultBg[0]);
        holder.pingView1.setBackground(holder.defaultBg[1]);
        holder.keshengView1.setBackground(holder.defaultBg[2]);
        holder.zhushengTxt.setTextColor(holder.defaultColors[0]);
        holder.pingTxt.setTextColor(holder.defaultColors[1]);
        holder.keshengTxt.setTextColor(holder.defaultColors[2]);
        holder.t1.setTextColor(holder.defaultColors[3]);
        holder.t2.setTextColor(holder.defaultColors[4]);
        holder.t3.setTextColor(holder.defaultColors[5]);

        Log.e("======","专家预测： "+listBean.getBuyRateArray().toString());

            // Each entry is checked on its own, so a list with several labels can grey several
            // cells; a plain label and its "让" form mark the same cell.
            for(int i=0;i<listBean.getBuyRateArray().size();i++){

                if(listBean.getBuyRateArray().get(i).equals("胜")||listBean.getBuyRateArray().get(i).equals("让胜")){
                    holder.zhushengView1.setBackgroundColor(context.getResources().getColor(R.color.grey));
                    holder.zhushengTxt.setTextColor(Color.WHITE);
                    holder.t1.setTextColor(Color.WHITE);
                }else if(listBean.getBuyRateArray().get(i).equals("平")||listBean.getBuyRateArray().get(i).equals("让平")){
                    holder.pingView1.setBackgroundColor(context.getResources().getColor(R.color.grey));
                    holder.pingTxt.setTextColor(Color.WHITE);
                    holder.t2.setTextColor(Color.WHITE);
                }else if(listBean.getBuyRateArray().get(i).equals("负")||listBean.getBuyRateArray().get(i).equals("让负")){
                    holder.keshengView1.setBackgroundColor(context.getResources().getColor(R.color.grey));
                    holder.keshengTxt.setTextColor(Color.WHITE);
                    holder.t3.setTextColor(Color.WHITE);
                }

            }

    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null? mList.size(): 0;
    }

    /**
     * Built once per inflated row and reused across many positions.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_and_club)
        TextView timeAndClub;
        @BindView(R.id.team_icon1)
        ImageView teamIcon1;
        @BindView(R.id.compition_team_name1)
        TextView compitionTeamName1;
        @BindView(R.id.compition_state_txt)
        TextView compitionStateTxt;
        @BindView(R.id.score_txt)
        TextView scoreTxt;
        @BindView(R.id.team_icon2)
        ImageView teamIcon2;
        @BindView(R.id.compition_team_name2)
        TextView compitionTeamName2;
        @BindView(R.id.rangqiu_txt)
        TextView rangqiuTxt;
        @BindView(R.id.zhusheng_txt)
        TextView zhushengTxt;
        @BindView(R.id.t1)
        TextView t1;
        @BindView(R.id.t2)
        TextView t2;
        @BindView(R.id.t3)
        TextView t3;
        @BindView(R.id.zhusheng_hit_icon1)
        ImageView zhushengHitIcon1;
        @BindView(R.id.zhusheng_view1)
        RelativeLayout zhushengView1;
        @BindView(R.id.ping_txt)
        TextView pingTxt;
        @BindView(R.id.ping_hit_icon1)
        ImageView pingHitIcon1;
        @BindView(R.id.ping_view1)
        RelativeLayout pingView1;
        @BindView(R.id.kesheng_txt)
        TextView keshengTxt;
        @BindView(R.id.kesheng_hit_icon1)
        ImageView keshengHitIcon1;
        @BindView(R.id.kesheng_view1)
        RelativeLayout keshengView1;
        @BindView(R.id.rangqiu_txt2)
        TextView rangqiuTxt2;
        @BindView(R.id.zhusheng_txt2)
        TextView zhushengTxt2;
        @BindView(R.id.zhusheng_hit_icon2)
        ImageView zhushengHitIcon2;
        @BindView(R.id.zhusheng_view2)
        RelativeLayout zhushengView2;
        @BindView(R.id.ping_txt2)
        TextView pingTxt2;
        @BindView(R.id.ping_hit_icon2)
        ImageView pingHitIcon2;
        @BindView(R.id.ping_view2)
        RelativeLayout pingView2;
        @BindView(R.id.kesheng_txt2)
        TextView keshengTxt2;
        @BindView(R.id.kesheng_hit_icon2)
        ImageView keshengHitIcon2;
        @BindView(R.id.kesheng_view2)
        RelativeLayout keshengView2;
        @BindView(R.id.item_view)
        RelativeLayout item_view;
        @BindView(R.id.c_result)
        TextView c_result;
        @BindView(R.id.item_view1)
        LinearLayout item_view1;
        @BindView(R.id.item_view2)
        LinearLayout item_view2;
        @BindView(R.id.tally_recyclerView)
        SuperRecyclerView tally_recyclerView;
        @BindView(R.id.tally_view)
        LinearLayout tally_view;
        /**
         * Indices 0 to 2 follow the three first-row containers; defaultColors holds the three rate
         * texts at 0 to 2 and t1 to t3 at 3 to 5.
         */
        Drawable[] defaultBg;
        ColorStateList[] defaultColors;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding must come first: the snapshots below read fields that stay null until bind
            // fills them.
            ButterKnife.bind(this, itemView);
            defaultBg=new Drawable[]{zhushengView1.getBackground(),pingView1.getBackground(),keshengView1.getBackground()};
            defaultColors=new ColorStateList[]{zhushengTxt.getTextColors(),pingTxt.getTextColors(),keshengTxt.getTextColors(),
                    t1.getTextColors(),t2.getTextColors(),t3.getTextColors()};
        }

    }

    /**
     * Position-based click callback, stored in onItemClickListener by the setter.
     */
    public interface OnItemClickListener{
        void onClick(int position);
    }
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }


}
