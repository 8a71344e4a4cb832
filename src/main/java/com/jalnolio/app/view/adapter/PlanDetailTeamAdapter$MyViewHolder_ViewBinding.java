/*
 * Connects each view field of the team row holder to the view with the matching id inside the
 * row's inflated layout, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor reaches the constructor here once per holder, and afterwards the adapter reads the
 * fields directly. Each lookup fails fast, so a layout lacking one of these ids, or holding a view
 * of another class under it, stops construction instead of leaving a null field. unbind can
 * succeed only once per binding instance.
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

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class PlanDetailTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private PlanDetailTeamAdapter.MyViewHolder target;

  /**
   * Marked for the UI thread because it reads views of the inflated row.
   */
  @UiThread
  public PlanDetailTeamAdapter$MyViewHolder_ViewBinding(PlanDetailTeamAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class;
    // the quoted field name appears in the exception message when the view is absent or of another
    // type.
    target.timeAndClub = Utils.findRequiredViewAsType(source, R.id.time_and_club, "field 'timeAndClub'", TextView.class);
    target.teamIcon1 = Utils.findRequiredViewAsType(source, R.id.team_icon1, "field 'teamIcon1'", ImageView.class);
    target.compitionTeamName1 = Utils.findRequiredViewAsType(source, R.id.compition_team_name1, "field 'compitionTeamName1'", TextView.class);
    target.compitionStateTxt = Utils.findRequiredViewAsType(source, R.id.compition_state_txt, "field 'compitionStateTxt'", TextView.class);
    target.scoreTxt = Utils.findRequiredViewAsType(source, R.id.score_txt, "field 'scoreTxt'", TextView.class);
    target.teamIcon2 = Utils.findRequiredViewAsType(source, R.id.team_icon2, "field 'teamIcon2'", ImageView.class);
    target.compitionTeamName2 = Utils.findRequiredViewAsType(source, R.id.compition_team_name2, "field 'compitionTeamName2'", TextView.class);
    target.rangqiuTxt = Utils.findRequiredViewAsType(source, R.id.rangqiu_txt, "field 'rangqiuTxt'", TextView.class);
    target.zhushengTxt = Utils.findRequiredViewAsType(source, R.id.zhusheng_txt, "field 'zhushengTxt'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.zhushengHitIcon1 = Utils.findRequiredViewAsType(source, R.id.zhusheng_hit_icon1, "field 'zhushengHitIcon1'", ImageView.class);
    // The three first-row containers are RelativeLayouts; the holder constructor reads their
    // backgrounds right after this binding, so these lookups must succeed before that snapshot is
    // taken.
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
    target.keshengTxt2 = Utils.findRequiredViewAsType(source, R.id.kesheng_txt2, "field 'keshengTxt2'", TextView.class);
    target.keshengHitIcon2 = Utils.findRequiredViewAsType(source, R.id.kesheng_hit_icon2, "field 'keshengHitIcon2'", ImageView.class);
    target.keshengView2 = Utils.findRequiredViewAsType(source, R.id.kesheng_view2, "field 'keshengView2'", RelativeLayout.class);
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", RelativeLayout.class);
    target.c_result = Utils.findRequiredViewAsType(source, R.id.c_result, "field 'c_result'", TextView.class);
    target.item_view1 = Utils.findRequiredViewAsType(source, R.id.item_view1, "field 'item_view1'", LinearLayout.class);
    target.item_view2 = Utils.findRequiredViewAsType(source, R.id.item_view2, "field 'item_view2'", LinearLayout.class);
    // Bound as SuperRecyclerView, the type on which the adapter sets a four-column
    // GridLayoutManager and the tally adapter.
    target.tally_recyclerView = Utils.findRequiredViewAsType(source, R.id.tally_recyclerView, "field 'tally_recyclerView'", SuperRecyclerView.class);
    target.tally_view = Utils.findRequiredViewAsType(source, R.id.tally_view, "field 'tally_view'", LinearLayout.class);
  }

  /**
   * Per the CallSuper annotation, subclasses that override this must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlanDetailTeamAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the holder and any repeated call
    // hits the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; any later read through
    // the holder sees null.
    target.timeAndClub = null;
    target.teamIcon1 = null;
    target.compitionTeamName1 = null;
    target.compitionStateTxt = null;
    target.scoreTxt = null;
    target.teamIcon2 = null;
    target.compitionTeamName2 = null;
    target.rangqiuTxt = null;
    target.zhushengTxt = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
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
    target.keshengTxt2 = null;
    target.keshengHitIcon2 = null;
    target.keshengView2 = null;
    target.item_view = null;
    target.c_result = null;
    target.item_view1 = null;
    target.item_view2 = null;
    target.tally_recyclerView = null;
    target.tally_view = null;
  }
}
