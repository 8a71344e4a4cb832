/*
 * Shows a list of plan items in a RecyclerView, where each row stacks two matches as an upper and
 * a lower block. For every position, onBindViewHolder first wipes the highlight colours a recycled
 * row may still carry. It then paints grey the cells named in the item's prediction lists. Next it
 * fills each block with time, league, teams, logos, score, state and odds. For finished matches
 * the result methods recolour the cell of the actual outcome, so their colours land on top of the
 * prediction greys. MyViewHolder gathers, once at creation, the views that need resetting.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PlanDetailBean;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.utils.AppTools;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailTeamAdapter2 extends RecyclerView.Adapter<PlanDetailTeamAdapter2.MyViewHolder> {
    /**
     * Rows are read from this list by position. The constructor replaces this empty default with
     * the caller's list, which may be null; getItemCount then reports zero.
     */
    private List<PlanDetailBean.DataBean.PlanBean.ListBean> mList = new ArrayList<PlanDetailBean.DataBean.PlanBean.ListBean>();
    private Context context;
    /**
     * Created once from the constructor's context and reused for every new row.
     */
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    int type;

    /**
     * Keeps the caller's list object itself rather than a copy. Later changes to that list show up
     * here once RecyclerView is told to refresh.
     */
    public PlanDetailTeamAdapter2(List<PlanDetailBean.DataBean.PlanBean.ListBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's XML layout params apply while
        // RecyclerView attaches the row itself.
        return new MyViewHolder(inflater.inflate(R.layout.team_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Both match state strings of the item must be non-null, because setFirstData and
        // setDoubleData call equals on them.
        PlanDetailBean.DataBean.PlanBean.ListBean bean = mList.get(position);
        // The lower block is made visible on every bind; this adapter never hides it.
        holder.item_view_2.setVisibility(View.VISIBLE);
        // A recycled holder still shows the highlights of the item it showed before, so every
        // cell loses its background and every label gets back its own colour first.
        for (View cell : holder.cells) {
            cell.setBackground(null);
        }
        for (int i = 0; i < holder.labels.length; i++) {
            holder.labels[i].setTextColor(holder.defaultColors[i]);
        }
        // The order of these calls matters. Prediction highlights are painted first, and the
        // result methods reached from setFirstData and setDoubleData paint afterwards. So when a
        // predicted cell is also the actual outcome, the result colour wins. Example: with
        // buyRateArray ["胜", "平"] and victorya 2 on a finished upper match, zhushengView1 stays
        // grey while pingView1 turns from grey to zhuti_org.
        setExpertPreResult1(bean, holder);
        setExpertPreResult2(bean, holder);
        setFirstData(bean, holder);
        setDoubleData(bean, holder);
    }

    /**
     * 设置前面的比赛数据
     */
    private void setFirstData(PlanDetailBean.DataBean.PlanBean.ListBean bean, MyViewHolder holder) {
        // The start timestamp is formatted with the pattern yyyy-MM-dd HH:mm and shown after the
        // league name, separated by one space.
        String totime1 = AppTools.timestampTotime(bean.getStart_timea(), "yyyy-MM-dd HH:mm");
        holder.timeAndClub.setText(bean.getLeaguea() + " " + totime1);
        // c_result's text, colour and background are refreshed only when both matches carry state
        // "3". getIsWin 0 gives the "未" look with color_666666, and any other value gives the "中"
        // look with white text.
        if (bean.getMatch_statea().equals("3") && bean.getMatch_stateb().equals("3")) {
            if (bean.getIsWin() == 0) {
                holder.c_result.setText("未");
                holder.c_result.setTextColor(context.getResources().getColor(R.color.color_666666));
                holder.c_result.setBackground(context.getResources().getDrawable(R.mipmap.plan_weizhong_icon));
            } else {
                holder.c_result.setText("中");
                holder.c_result.setTextColor(context.getResources().getColor(R.color.white));
                holder.c_result.setBackground(context.getResources().getDrawable(R.mipmap.plan_zhong_icon));
            }
        }

        // States "1" and "2" hide c_result and differ in what they show: "VS" for state "1", the
        // live score for state "2". Every other state value, not only "3", falls to the last
        // branch and is treated as finished.
        if (bean.getMatch_statea().equals("1")) {
            holder.c_result.setVisibility(View.GONE);
            holder.scoreTxt.setText("VS");
            holder.compitionStateTxt.setText("未开始");

        } else if (bean.getMatch_statea().equals("2")) {
            holder.c_result.setVisibility(View.GONE);
            holder.scoreTxt.setText(bean.getTeam_a_goala() + " : " + bean.getTeam_b_goala());
            holder.compitionStateTxt.setText("进行中");

        } else {

            holder.scoreTxt.setText(bean.getTeam_a_goala() + " : " + bean.getTeam_b_goala());
            holder.compitionStateTxt.setText("已结束");
            // c_result is shown only when the lower match is also in state "3". This is the same
            // test that refreshed its look above, so a visible badge never carries text from a
            // recycled item. Example: upper "3" with lower "2" shows the upper result colours but
            // hides the badge.
            holder.c_result.setVisibility(bean.getMatch_statea().equals("3") && bean.getMatch_stateb().equals("3") ? View.VISIBLE : View.GONE);

            // This runs after the reset and after setExpertPreResult1 in onBindViewHolder, which
            // is why its colours cover the prediction greys.
            firstResult(bean, holder);
        }


        holder.compitionTeamName1.setText(bean.getTitle1());
        holder.compitionTeamName2.setText(bean.getTitle2());
        Glide.with(context).load(bean.getLogo1()).error(R.mipmap.app_logo).into(holder.teamIcon1);
        Glide.with(context).load(bean.getLogo2()).error(R.mipmap.app_logo).into(holder.teamIcon2);

        // Concatenating with an empty string turns each odds value into text, whatever its type.
        holder.zhushengTxt.setText("" + bean.getTeamARateA());
        holder.pingTxt.setText("" + bean.getNoWinRateA());
        holder.keshengTxt.setText("" + bean.getTeamBRateA());
        holder.rangqiuTxt.setText("" + bean.getLetBallA());

        // rangqiuTxt and rangqiuTxt2 both show the same getLetBallA value.
        holder.rangqiuTxt2.setText("" + bean.getLetBallA());
        holder.zhushengTxt2.setText("" + bean.getLetTeamARateA());
        holder.pingTxt2.setText("" + bean.getLetNoWinRateA());
        holder.keshengTxt2.setText("" + bean.getLetTeamBRateA());
    }

    /**
     * 设置后面的比赛数据
     */
    private void setDoubleData(PlanDetailBean.DataBean.PlanBean.ListBean bean, MyViewHolder holder) {
        // Works like setFirstData for the lower block but has no c_result handling. Any state
        // other than "1" or "2" counts as finished and calls doubleResult.
        String totime2 = AppTools.timestampTotime(bean.getStart_timeb(), "yyyy-MM-dd HH:mm");
        holder.timeAndClub_2.setText(bean.getLeagueb() + " " + totime2);
        if (bean.getMatch_stateb().equals("1")) {
            holder.scoreTxt_2.setText("VS");
            holder.compitionStateTxt_2.setText("未开始");
        } else if (bean.getMatch_stateb().equals("2")) {
            holder.scoreTxt_2.setText(bean.getTeam_a_goalb() + " : " + bean.getTeam_b_goalb());
            holder.compitionStateTxt_2.setText("进行中");
        } else {  //已经结束的比赛
            holder.scoreTxt_2.setText(bean.getTeam_a_goalb() + " : " + bean.getTeam_b_goalb());
            holder.compitionStateTxt_2.setText("已结束");
            doubleResult(bean, holder);

        }
        // Titles and logos 3 and 4 belong to the lower block. When a Glide load fails, app_logo is
        // shown instead.
        holder.compitionTeamName1_2.setText(bean.getTitle3());
        holder.compitionTeamName2_2.setText(bean.getTitle4());
        Glide.with(context).load(bean.getLogo3()).error(R.mipmap.app_logo).into(holder.teamIcon1_2);
        Glide.with(context).load(bean.getLogo4()).error(R.mipmap.app_logo).into(holder.teamIcon2_2);
        holder.zhushengTxt_2.setText("" + bean.getTeamARateB());
        holder.pingTxt_2.setText("" + bean.getNoWinRateB());
        holder.keshengTxt_2.setText("" + bean.getTeamBRateB());

        // The lower block's let-ball value goes to rangqiuTxt2_1, which is bound to id
        // rangqiu_txt_2.
        holder.rangqiuTxt2_1.setText("" + bean.getLetBallB());
        holder.zhusheng_txt2_2.setText("" + bean.getLetTeamARateB());
        holder.ping_txt2_2.setText("" + bean.getLetNoWinRateB());
        holder.kesheng_txt2_2.setText("" + bean.getLetTeamBRateB());
    }

    /**
     * 前比赛结果判断
     */
    private void firstResult(PlanDetailBean.DataBean.PlanBean.ListBean bean, MyViewHolder holder) {
        // Victorya values 1 and 2 pick the first two cells. Any other value, including 0, falls to
        // the else branch and highlights keshengView1. Only the chosen cell and its two labels
        // change; the other cells keep whatever the reset and the prediction pass left, such as
        // grey.
        if (bean.getVictorya() == 1) {
            holder.zhushengView1.setBackgroundColor(context.getResources().getColor(R.color.zhuti_org));
            holder.zhushengTxt.setTextColor(Color.WHITE);
            holder.t1.setTextColor(Color.WHITE);
        } else if (bean.getVictorya() == 2) {
            holder.pingView1.setBackgroundColor(context.getResources().getColor(R.color.zhuti_org));
            holder.pingTxt.setTextColor(Color.WHITE);
            holder.t2.setTextColor(Color.WHITE);
        } else {
            holder.keshengView1.setBackgroundColor(context.getResources().getColor(R.color.zhuti_org));
            holder.keshengTxt.setTextColor(Color.WHITE);
            holder.t3.setTextColor(Color.WHITE);
        }

        // The let-ball row is handled differently: exactly one of its three cells gets
        // color_c9b695, and the other two lose their background outright. Its labels keep their
        // default colours. Example: letVictorya 0 colours keshengView2 and clears zhushengView2
        // and pingView2.
        if (bean.getLetVictorya() == 1) {
            holder.zhushengView2.setBackgroundColor(context.getResources().getColor(R.color.color_c9b695));
            holder.pingView2.setBackground(null);
            holder.keshengView2.setBackground(null);
        } else if (bean.getLetVictorya() == 2) {
            holder.pingView2.setBackgroundColor(context.getResources().getColor(R.color.color_c9b695));
            holder.zhushengView2.setBackground(null);
            holder.keshengView2.setBackground(null);
        } else {
            holder.keshengView2.setBackgroundColor(context.getResources().getColor(R.color.color_c9b695));
            holder.zhushengView2.setBackground(null);
            holder.pingView2.setBackground(null);
        }
    }

    /**
     * 后比赛结果判断
     */
    private void doubleResult(PlanDetailBean.DataBean.PlanBean.ListBean bean, MyViewHolder holder) {

        // Makes the same three-way choice as firstResult for the lower block, with 1, 2 or any
        // other value selecting the third cell. The let-ball choice further down uses bid_gray
        // instead of the upper block's color_c9b695, and it again clears the two cells not chosen.
        if (bean.getVictoryb() == 1) {    //下面的比赛的结果
            holder.zhushengView1_2.setBackgroundColor(context.getResources().getColor(R.color.zhuti_org));
            holder.zhushengTxt_2.setTextColor(Color.WHITE);
            holder.t1_2.setTextColor(Color.WHITE);
        } else if (bean.getVictoryb() == 2) {
            holder.pingView1_2.setBackgroundColor(context.getResources().getColor(R.color.zhuti_org));
            holder.pingTxt_2.setTextColor(Color.WHITE);
            holder.t2_2.setTextColor(Color.WHITE);
        } else {
            holder.keshengView1_2.setBackgroundColor(context.getResources().getColor(R.color.zhuti_org));
            holder.keshengTxt_2.setTextColor(Color.WHITE);
            holder.t3_2.setTextColor(Color.WHITE);
        }
        /*后面比赛的让球胜平负结果*/
        if (bean.getLetVictoryb() == 1) {
            holder.zhusheng_view2_2.setBackgroundColor(context.getResources().getColor(R.color.bid_gray));
            holder.ping_view2_2.setBackground(null);
            holder.kesheng_view2_2.setBackground(null);
        } else if (bean.getLetVictoryb() == 2) {
            holder.ping_view2_2.setBackgroundColor(context.getResources().getColor(R.color.bid_gray));
            holder.zhusheng_view2_2.setBackground(null);
            holder.kesheng_view2_2.setBackground(null);
        } else {
            holder.kesheng_view2_2.setBackgroundColor(context.getResources().getColor(R.color.bid_gray));
            holder.zhusheng_view2_2.setBackground(null);
            holder.ping_view2_2.setBackground(null);
        }
    }

    /**
     * 设置专家预测信息 前胜平负
     */
    private void setExpertPreResult1(PlanDetailBean.DataBean.PlanBean.ListBean bean, MyViewHolder holder) {
        // A null list paints nothing. Otherwise each entry is tested against all three pairs, so
        // ["胜", "让负"] greys both zhushengView1 and keshengView1. The let-ball forms 让胜, 让平 and 让负
        // map onto the same upper cells as the plain ones, not onto the let-ball row. Entries must
        // be non-null, since equals is called on each one.
        if (bean.getBuyRateArray()!=null) {
            Log.e( "======","专家预测A： "+bean.getBuyRateArray().toString() );
            for (int i = 0; i < bean.getBuyRateArray().size(); i++) {
                if (bean.getBuyRateArray().get(i).equals("胜") || bean.getBuyRateArray().get(i).equals("让胜")) {
                    holder.zhushengView1.setBackgroundColor(context.getResources().getColor(R.color.grey));
                    holder.zhushengTxt.setTextColor(Color.WHITE);
                    holder.t1.setTextColor(Color.WHITE);
                }
                if (bean.getBuyRateArray().get(i).equals("平") || bean.getBuyRateArray().get(i).equals("让平")) {
                    holder.pingView1.setBackgroundColor(context.getResources().getColor(R.color.grey));
                    holder.pingTxt.setTextColor(Color.WHITE);
                    holder.t2.setTextColor(Color.WHITE);
                }
                if (bean.getBuyRateArray().get(i).equals("负") || bean.getBuyRateArray().get(i).equals("让负")) {
                    holder.keshengView1.setBackgroundColor(context.getResources().getColor(R.color.grey));
                    holder.keshengTxt.setTextColor(Color.WHITE);
                    holder.t3.setTextColor(Color.WHITE);
                }
            }
        }

    }

    /**
     * 设置专家预测信息 后胜平负
     */
    private void setExpertPreResult2(PlanDetailBean.DataBean.PlanBean.ListBean bean, MyViewHolder holder) {
        // Uses the same mapping for the lower block. Here each entry goes through one chain of
        // else-ifs, so it matches at most one pair, and entries matching none are skipped. A null
        // list leaves the lower cells as the reset left them.
        if (bean.getBuyRateBArray()!=null) {
            for (int i = 0; i < bean.getBuyRateBArray().size(); i++) {
                if (bean.getBuyRateBArray().get(i).equals("胜") || bean.getBuyRateBArray().get(i).equals("让胜")) {
                    holder.zhushengView1_2.setBackgroundColor(context.getResources().getColor(R.color.grey));
                    holder.zhushengTxt_2.setTextColor(Color.WHITE);
                    holder.t1_2.setTextColor(Color.WHITE);
                } else if (bean.getBuyRateBArray().get(i).equals("平") || bean.getBuyRateBArray().get(i).equals("让平")) {
                    holder.pingView1_2.setBackgroundColor(context.getResources().getColor(R.color.grey));
                    holder.pingTxt_2.setTextColor(Color.WHITE);
                    holder.t2_2.setTextColor(Color.WHITE);
                } else if (bean.getBuyRateBArray().get(i).equals("负") || bean.getBuyRateBArray().get(i).equals("让负")) {
                    holder.keshengView1_2.setBackgroundColor(context.getResources().getColor(R.color.grey));
                    holder.keshengTxt_2.setTextColor(Color.WHITE);
                    holder.t3_2.setTextColor(Color.WHITE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so RecyclerView then never asks for a row to be bound.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Replaces any listener set earlier; null is accepted as given.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onClick(int position);
    }


    /**
     * Holds the views of one two-match row. Instances are reused across positions, which is why
     * the holder also keeps the arrays onBindViewHolder uses to undo earlier highlights.
     */
    static
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_and_club)
        TextView timeAndClub;  //日期 和 比赛名称
        @BindView(R.id.team_icon1)
        ImageView teamIcon1;   //主队图标
        @BindView(R.id.compition_team_name1)
        TextView compitionTeamName1;  //比赛主队名字
        @BindView(R.id.compition_state_txt)
        TextView compitionStateTxt;  //比赛前状态
        @BindView(R.id.score_txt)
        TextView scoreTxt;            //比分
        @BindView(R.id.team_icon2)
        ImageView teamIcon2;          //客场图标
        @BindView(R.id.compition_team_name2)
        TextView compitionTeamName2;   //客场名字
        @BindView(R.id.rangqiu_txt)
        TextView rangqiuTxt;           //让球

        @BindView(R.id.zhusheng_txt)
        TextView zhushengTxt;          //主胜
        @BindView(R.id.zhusheng_hit_icon1)
        ImageView zhushengHitIcon1;
        @BindView(R.id.zhusheng_view1)
        RelativeLayout zhushengView1;      //主胜容器
        @BindView(R.id.ping_txt)
        TextView pingTxt;                  //平局
        @BindView(R.id.ping_hit_icon1)
        ImageView pingHitIcon1;
        @BindView(R.id.ping_view1)
        RelativeLayout pingView1;         //平局容器
        @BindView(R.id.kesheng_txt)
        TextView keshengTxt;               //客胜
        @BindView(R.id.kesheng_hit_icon1)
        ImageView keshengHitIcon1;
        @BindView(R.id.kesheng_view1)
        RelativeLayout keshengView1;

        @BindView(R.id.rangqiu_txt2)
        TextView rangqiuTxt2;              //让球
        @BindView(R.id.zhusheng_txt2)
        TextView zhushengTxt2;                 //让球主胜
        @BindView(R.id.zhusheng_hit_icon2)
        ImageView zhushengHitIcon2;
        @BindView(R.id.zhusheng_view2)
        RelativeLayout zhushengView2;
        @BindView(R.id.ping_txt2)
        TextView pingTxt2;                     //让球平局
        @BindView(R.id.ping_hit_icon2)
        ImageView pingHitIcon2;
        @BindView(R.id.ping_view2)
        RelativeLayout pingView2;
        @BindView(R.id.t6)
        TextView t6;
        @BindView(R.id.kesheng_txt2)
        TextView keshengTxt2;                      //让球客胜
        @BindView(R.id.kesheng_hit_icon2)
        ImageView keshengHitIcon2;
        @BindView(R.id.kesheng_view2)
        RelativeLayout keshengView2;
        @BindView(R.id.item_view)
        RelativeLayout item_view;

        @BindView(R.id.time_and_club_2)
        TextView timeAndClub_2;
        @BindView(R.id.team_icon1_2)
        ImageView teamIcon1_2;
        @BindView(R.id.compition_team_name1_2)
        TextView compitionTeamName1_2;
        @BindView(R.id.compition_state_txt_2)
        TextView compitionStateTxt_2;
        @BindView(R.id.score_txt_2)
        TextView scoreTxt_2;
        @BindView(R.id.team_icon2_2)
        ImageView teamIcon2_2;
        @BindView(R.id.compition_team_name2_2)
        TextView compitionTeamName2_2;
        @BindView(R.id.zhusheng_txt_2)
        TextView zhushengTxt_2;
        @BindView(R.id.zhusheng_view1_2)
        RelativeLayout zhushengView1_2;
        @BindView(R.id.ping_txt_2)
        TextView pingTxt_2;
        @BindView(R.id.ping_view1_2)
        RelativeLayout pingView1_2;
        @BindView(R.id.kesheng_txt_2)
        TextView keshengTxt_2;
        @BindView(R.id.kesheng_hit_icon1_2)
        ImageView keshengHitIcon1_2;
        @BindView(R.id.kesheng_view1_2)
        RelativeLayout keshengView1_2;
        @BindView(R.id.rangqiu_txt_2)
        TextView rangqiuTxt2_1;
        @BindView(R.id.rangqiu_txt2_2)
        TextView rangqiu_txt2_2;
        @BindView(R.id.zhusheng_txt2_2)
        TextView zhusheng_txt2_2;
        @BindView(R.id.ping_txt2_2)
        TextView ping_txt2_2;
        @BindView(R.id.kesheng_txt2_2)
        TextView kesheng_txt2_2;
        @BindView(R.id.zhusheng_view2_2)
        RelativeLayout zhusheng_view2_2;
        @BindView(R.id.ping_view2_2)
        RelativeLayout ping_view2_2;
        @BindView(R.id.kesheng_view2_2)
        RelativeLayout kesheng_view2_2;
        @BindView(R.id.item_view2)
        LinearLayout item_view_2;
        @BindView(R.id.c_result)
        TextView c_result;
        @BindView(R.id.t1)
        TextView t1;
        @BindView(R.id.t2)
        TextView t2;
        @BindView(R.id.t3)
        TextView t3;
        @BindView(R.id.t1_2)
        TextView t1_2;
        @BindView(R.id.t2_2)
        TextView t2_2;
        @BindView(R.id.t3_2)
        TextView t3_2;
        /**
         * Lists every cell whose background the result and prediction methods paint, and
         * onBindViewHolder clears each one before drawing. A cell that starts being highlighted
         * must be added here, or it keeps the colour from a recycled row.
         */
        View[] cells;
        /**
         * Lists every label the result and prediction methods turn white, in the same order as
         * defaultColors.
         */
        TextView[] labels;
        /**
         * defaultColors[i] holds the original colours of labels[i], so the two arrays must keep
         * the same order and length.
         */
        ColorStateList[] defaultColors;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class. This must run before the
            // arrays below are built, because they read those fields and would otherwise hold
            // nulls.
            ButterKnife.bind(this, itemView);
            cells = new View[]{zhushengView1, pingView1, keshengView1, zhushengView2, pingView2, keshengView2,
                    zhushengView1_2, pingView1_2, keshengView1_2, zhusheng_view2_2, ping_view2_2, kesheng_view2_2};
            labels = new TextView[]{zhushengTxt, pingTxt, keshengTxt, t1, t2, t3, zhushengTxt_2, pingTxt_2, keshengTxt_2, t1_2, t2_2, t3_2};
            defaultColors = new ColorStateList[labels.length];
            // Colours are read here, while the row is freshly inflated and untouched. The stored
            // values are therefore the layout's own, never a white left over from an earlier bind.
            for (int i = 0; i < labels.length; i++) {
                defaultColors[i] = labels[i].getTextColors();
            }
        }
    }
}
