/*
 * Connects each view field of PlanDetailTeamAdapter2.MyViewHolder to the view with the matching id
 * inside one inflated row, and later disconnects them again. The constructor is reached through
 * ButterKnife.bind in the holder's constructor. It fills every field before the holder builds its
 * cell and label arrays from those fields. unbind reverses the work: it forgets the holder, then
 * sets each of the same fields back to null. It may succeed only once per binding object.
 */
package com.jalnolio.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

/**
 * Keeps a single reference to the holder it filled, and that reference also tells unbind whether
 * the bindings are still live.
 */
public class PlanDetailTeamAdapter2$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, and null afterwards; unbind relies on this to
   * refuse a second call.
   */
  private PlanDetailTeamAdapter2.MyViewHolder target;

  /**
   * Runs on the main thread, as the annotation requires, because it touches views. Each lookup
   * searches source, the row's root view, for one id. If the view is missing or of the wrong
   * class, the lookup throws with a message built from the quoted field description. So the row
   * layout and these ids must stay in step.
   */
  @UiThread
  public PlanDetailTeamAdapter2$MyViewHolder_ViewBinding(PlanDetailTeamAdapter2.MyViewHolder target,
      View source) {
    // Stored before any lookup, so the holder is recorded even though a later lookup may throw.
    this.target = target;

    // The lookups run one after another. The first id that fails stops the constructor, and every
    // field after it stays unset.
    target.timeAndClub = Utils.findRequiredViewAsType(source, R.id.time_and_club, "field 'timeAndClub'", TextView.class);
    target.teamIcon1 = Utils.findRequiredViewAsType(source, R.id.team_icon1, "field 'teamIcon1'", ImageView.class);
    target.compitionTeamName1 = Utils.findRequiredViewAsType(source, R.id.compition_team_name1, "field 'compitionTeamName1'", TextView.class);
    target.compitionStateTxt = Utils.findRequiredViewAsType(source, R.id.compition_state_txt, "field 'compitionStateTxt'", TextView.class);
    target.scoreTxt = Utils.findRequiredViewAsType(source, R.id.score_txt, "field 'scoreTxt'", TextView.class);
    target.teamIcon2 = Utils.findRequiredViewAsType(source, R.id.team_icon2, "field 'teamIcon2'", ImageView.class);
    target.compitionTeamName2 = Utils.findRequiredViewAsType(source, R.id.compition_team_name2, "field 'compitionTeamName2'", TextView.class);
    target.rangqiuTxt = Utils.findRequiredViewAsType(source, R.id.rangqiu_txt, "field 'rangqiuTxt'", TextView.class);
    target.zhushengTxt = Utils.findRequiredViewAsType(source, R.id.zhusheng_txt, "field 'zhushengTxt'", TextView.class);
    target.zhushengHitIcon1 = Utils.findRequiredViewAsType(source, R.id.zhusheng_hit_icon1, "field 'zhushengHitIcon1'", ImageView.class);
    target.zhushengView1 = Utils.findRequiredViewAsType(source, R.id.zhusheng_view1, "field 'zhushengView1'", RelativeLayout.class);
    target.pingTxt = Utils.findRequiredViewAsType(source, R.id.ping_txt, "field 'pingTxt'", TextView.class);
    target.pingHitIcon1 = Utils.findRequiredViewAsType(source, R.id.ping_hit_icon1, "field 'pingHitIcon1'", ImageView.class);
    target.pingView1 = Utils.findRequiredViewAsType(source, R.id.ping_view1, "field 'pingView1'", RelativeLayout.class);
    target.keshengTxt = Utils.findRequiredViewAsType(source, R.id.kesheng_txt, "field 'keshengTxt'", TextView.class);
    target.keshengHitIcon1 = Utils.findRequiredViewAsType(source, R.id.kesheng_hit_icon1, "field 'keshengHitIcon1'", ImageView.class);
    target.keshengView1 = Utils.findRequiredViewAsType(source, R.id.kesheng_view1, "field 'keshengView1'", RelativeLayout.class);
    target.rangqiuTxt2 = Utils.findRequiredViewAsType(source, R.id.rangqiu_txt2, "field 'rangqiuTxt2'", TextView.class);
    target.zhushengTxt2 = Utils.findRequiredViewAsType(source, R.id.zhusheng_txt2, "field 'zhushengTxt2'", TextView.class);
    target.zhushengHitIcon2 = Utils.findRequiredViewAsType(source, R.id.zhusheng_hit_icon2, "field 'zhushengHitIcon2'", ImageView.class);
    target.zhushengView2 = Utils.findRequiredViewAsType(source, R.id.zhusheng_view2, "field 'zhushengView2'", RelativeLayout.class);
    target.pingTxt2 = Utils.findRequiredViewAsType(source, R.id.ping_txt2, "field 'pingTxt2'", TextView.class);
    target.pingHitIcon2 = Utils.findRequiredViewAsType(source, R.id.ping_hit_icon2, "field 'pingHitIcon2'", ImageView.class);
    target.pingView2 = Utils.findRequiredViewAsType(source, R.id.ping_view2, "field 'pingView2'", RelativeLayout.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
    target.keshengTxt2 = Utils.findRequiredViewAsType(source, R.id.kesheng_txt2, "field 'keshengTxt2'", TextView.class);
    target.keshengHitIcon2 = Utils.findRequiredViewAsType(source, R.id.kesheng_hit_icon2, "field 'keshengHitIcon2'", ImageView.class);
    target.keshengView2 = Utils.findRequiredViewAsType(source, R.id.kesheng_view2, "field 'keshengView2'", RelativeLayout.class);
    // item_view is looked up as a RelativeLayout, while item_view_2 further down must be a
    // LinearLayout; the layout has to match each type exactly.
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", RelativeLayout.class);
    target.timeAndClub_2 = Utils.findRequiredViewAsType(source, R.id.time_and_club_2, "field 'timeAndClub_2'", TextView.class);
    target.teamIcon1_2 = Utils.findRequiredViewAsType(source, R.id.team_icon1_2, "field 'teamIcon1_2'", ImageView.class);
    target.compitionTeamName1_2 = Utils.findRequiredViewAsType(source, R.id.compition_team_name1_2, "field 'compitionTeamName1_2'", TextView.class);
    target.compitionStateTxt_2 = Utils.findRequiredViewAsType(source, R.id.compition_state_txt_2, "field 'compitionStateTxt_2'", TextView.class);
    target.scoreTxt_2 = Utils.findRequiredViewAsType(source, R.id.score_txt_2, "field 'scoreTxt_2'", TextView.class);
    target.teamIcon2_2 = Utils.findRequiredViewAsType(source, R.id.team_icon2_2, "field 'teamIcon2_2'", ImageView.class);
    target.compitionTeamName2_2 = Utils.findRequiredViewAsType(source, R.id.compition_team_name2_2, "field 'compitionTeamName2_2'", TextView.class);
    target.zhushengTxt_2 = Utils.findRequiredViewAsType(source, R.id.zhusheng_txt_2, "field 'zhushengTxt_2'", TextView.class);
    target.zhushengView1_2 = Utils.findRequiredViewAsType(source, R.id.zhusheng_view1_2, "field 'zhushengView1_2'", RelativeLayout.class);
    target.pingTxt_2 = Utils.findRequiredViewAsType(source, R.id.ping_txt_2, "field 'pingTxt_2'", TextView.class);
    target.pingView1_2 = Utils.findRequiredViewAsType(source, R.id.ping_view1_2, "field 'pingView1_2'", RelativeLayout.class);
    target.keshengTxt_2 = Utils.findRequiredViewAsType(source, R.id.kesheng_txt_2, "field 'keshengTxt_2'", TextView.class);
    target.keshengHitIcon1_2 = Utils.findRequiredViewAsType(source, R.id.kesheng_hit_icon1_2, "field 'keshengHitIcon1_2'", ImageView.class);
    target.keshengView1_2 = Utils.findRequiredViewAsType(source, R.id.kesheng_view1_2, "field 'keshengView1_2'", RelativeLayout.class);
    // Here the field and id names differ: rangqiuTxt2_1 is filled from id rangqiu_txt_2, while
    // rangqiu_txt2_2 on the next line comes from id rangqiu_txt2_2. Renaming either id therefore
    // means changing its own line, not its neighbour's.
    target.rangqiuTxt2_1 = Utils.findRequiredViewAsType(source, R.id.rangqiu_txt_2, "field 'rangqiuTxt2_1'", TextView.class);
    target.rangqiu_txt2_2 = Utils.findRequiredViewAsType(source, R.id.rangqiu_txt2_2, "field 'rangqiu_txt2_2'", TextView.class);
    target.zhusheng_txt2_2 = Utils.findRequiredViewAsType(source, R.id.zhusheng_txt2_2, "field 'zhusheng_txt2_2'", TextView.class);
    target.ping_txt2_2 = Utils.findRequiredViewAsType(source, R.id.ping_txt2_2, "field 'ping_txt2_2'", TextView.class);
    target.kesheng_txt2_2 = Utils.findRequiredViewAsType(source, R.id.kesheng_txt2_2, "field 'kesheng_txt2_2'", TextView.class);
    target.zhusheng_view2_2 = Utils.findRequiredViewAsType(source, R.id.zhusheng_view2_2, "field 'zhusheng_view2_2'", RelativeLayout.class);
    target.ping_view2_2 = Utils.findRequiredViewAsType(source, R.id.ping_view2_2, "field 'ping_view2_2'", RelativeLayout.class);
    target.kesheng_view2_2 = Utils.findRequiredViewAsType(source, R.id.kesheng_view2_2, "field 'kesheng_view2_2'", RelativeLayout.class);
    // This is another name mismatch: field item_view_2 reads id item_view2, with no underscore
    // before the 2.
    target.item_view_2 = Utils.findRequiredViewAsType(source, R.id.item_view2, "field 'item_view_2'", LinearLayout.class);
    target.c_result = Utils.findRequiredViewAsType(source, R.id.c_result, "field 'c_result'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.t1_2 = Utils.findRequiredViewAsType(source, R.id.t1_2, "field 't1_2'", TextView.class);
    target.t2_2 = Utils.findRequiredViewAsType(source, R.id.t2_2, "field 't2_2'", TextView.class);
    target.t3_2 = Utils.findRequiredViewAsType(source, R.id.t3_2, "field 't3_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder into a local before the field is cleared, so the nulling below still has
    // something to work on after this binding has let go of it.
    PlanDetailTeamAdapter2.MyViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing. Callers must therefore unbind each binding at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is cleared here, in the same order. A field added to the
    // constructor needs a matching line here, or the holder keeps referring to that view after
    // unbinding.
    target.timeAndClub = null;
    target.teamIcon1 = null;
    target.compitionTeamName1 = null;
    target.compitionStateTxt = null;
    target.scoreTxt = null;
    target.teamIcon2 = null;
    target.compitionTeamName2 = null;
    target.rangqiuTxt = null;
    target.zhushengTxt = null;
    target.zhushengHitIcon1 = null;
    target.zhushengView1 = null;
    target.pingTxt = null;
    target.pingHitIcon1 = null;
    target.pingView1 = null;
    target.keshengTxt = null;
    target.keshengHitIcon1 = null;
    target.keshengView1 = null;
    target.rangqiuTxt2 = null;
    target.zhushengTxt2 = null;
    target.zhushengHitIcon2 = null;
    target.zhushengView2 = null;
    target.pingTxt2 = null;
    target.pingHitIcon2 = null;
    target.pingView2 = null;
    target.t6 = null;
    target.keshengTxt2 = null;
    target.keshengHitIcon2 = null;
    target.keshengView2 = null;
    target.item_view = null;
    target.timeAndClub_2 = null;
    target.teamIcon1_2 = null;
    target.compitionTeamName1_2 = null;
    target.compitionStateTxt_2 = null;
    target.scoreTxt_2 = null;
    target.teamIcon2_2 = null;
    target.compitionTeamName2_2 = null;
    target.zhushengTxt_2 = null;
    target.zhushengView1_2 = null;
    target.pingTxt_2 = null;
    target.pingView1_2 = null;
    target.keshengTxt_2 = null;
    target.keshengHitIcon1_2 = null;
    target.keshengView1_2 = null;
    target.rangqiuTxt2_1 = null;
    target.rangqiu_txt2_2 = null;
    target.zhusheng_txt2_2 = null;
    target.ping_txt2_2 = null;
    target.kesheng_txt2_2 = null;
    target.zhusheng_view2_2 = null;
    target.ping_view2_2 = null;
    target.kesheng_view2_2 = null;
    target.item_view_2 = null;
    target.c_result = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t1_2 = null;
    target.t2_2 = null;
    // Once cleared, the holder can no longer be bound: the adapter's set methods read these fields
    // directly and would throw NullPointerException on them.
    target.t3_2 = null;
  }
}
