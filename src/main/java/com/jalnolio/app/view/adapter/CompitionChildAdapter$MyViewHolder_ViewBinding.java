/*
 * Connects one competition row's child views to the holder's fields and later releases them. The
 * constructor looks each view up by id in the row's root view, checks its type and stores it on
 * the holder. unbind then drops the holder and sets every field back to null. Bindings can be
 * cleared only once, and a second unbind throws.
 */
package com.jalnolio.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class CompitionChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private CompitionChildAdapter.MyViewHolder target;

  @UiThread
  public CompitionChildAdapter$MyViewHolder_ViewBinding(CompitionChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.compition_state_txt = Utils.findRequiredViewAsType(source, R.id.compition_state_txt, "field 'compition_state_txt'", TextView.class);
    target.compition_club = Utils.findRequiredViewAsType(source, R.id.compition_club, "field 'compition_club'", TextView.class);
    target.compition_team_name1 = Utils.findRequiredViewAsType(source, R.id.compition_team_name1, "field 'compition_team_name1'", TextView.class);
    target.compition_team_name2 = Utils.findRequiredViewAsType(source, R.id.compition_team_name2, "field 'compition_team_name2'", TextView.class);
    target.team_icon1 = Utils.findRequiredViewAsType(source, R.id.team_icon1, "field 'team_icon1'", ImageView.class);
    target.team_icon2 = Utils.findRequiredViewAsType(source, R.id.team_icon2, "field 'team_icon2'", ImageView.class);
    target.compition_score = Utils.findRequiredViewAsType(source, R.id.compition_score, "field 'compition_score'", TextView.class);
    target.compition_score_detail = Utils.findRequiredViewAsType(source, R.id.compition_score_detail, "field 'compition_score_detail'", TextView.class);
    target.scheme_count = Utils.findRequiredViewAsType(source, R.id.scheme_count, "field 'scheme_count'", TextView.class);
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompitionChildAdapter.MyViewHolder target = this.target;
    // The holder is checked and cleared before any field is touched, so a second call fails at
    // once instead of nulling a released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the holder from keeping the row's views reachable after
    // unbinding.
    target.start_time = null;
    target.compition_state_txt = null;
    target.compition_club = null;
    target.compition_team_name1 = null;
    target.compition_team_name2 = null;
    target.team_icon1 = null;
    target.team_icon2 = null;
    target.compition_score = null;
    target.compition_score_detail = null;
    target.scheme_count = null;
    target.item_view = null;
  }
}
