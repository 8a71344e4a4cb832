/*
 * Binds the views of a LiveShareActivity layout to the activity's fields and wires its two
 * title-bar buttons, then undoes all of it on unbind. The one-argument constructor uses the
 * window's decor view as the search root and hands off to the two-argument one. That constructor
 * looks up seven views by id, cast to their expected types, and gives the back and right-title
 * buttons click listeners that both call target.onViewClicked. unbind may run only once after
 * binding; it nulls the target's fields and detaches both listeners.
 */
package com.jalnolio.app.view.activity.zhibou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;
import com.jalnolio.app.liveroom.xiaozhibou.main.videolist.ui.RoundImageView;

public class LiveShareActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here means the bindings were already cleared, so a second
   * unbind throws.
   */
  private LiveShareActivity target;

  /**
   * Kept only so unbind can detach this button's listener.
   */
  private View icBackView;
  private View titleRightBtnView;

  @UiThread
  public LiveShareActivity_ViewBinding(LiveShareActivity target) {
    // Searches the whole window, so the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveShareActivity_ViewBinding(final LiveShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not the expected type; the quoted
    // text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvArtistsName = Utils.findRequiredViewAsType(source, R.id.tv_artists_name, "field 'tvArtistsName'", TextView.class);
    target.tvArtistsTitle = Utils.findRequiredViewAsType(source, R.id.tv_artists_title, "field 'tvArtistsTitle'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvAppointmentNum = Utils.findRequiredViewAsType(source, R.id.tv_appointment_num, "field 'tvAppointmentNum'", TextView.class);
    target.tvLiveDescContent = Utils.findRequiredViewAsType(source, R.id.tv_live_desc_content, "field 'tvLiveDescContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    icBackView = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method with the clicked view, so it can tell them apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_btn, "method 'onViewClicked'");
    titleRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind fails the null check above.
    this.target = null;

    target.titleName = null;
    target.ivCover = null;
    target.tvArtistsName = null;
    target.tvArtistsTitle = null;
    target.tvLiveTime = null;
    target.tvAppointmentNum = null;
    target.tvLiveDescContent = null;

    // Detaching the listeners drops the anonymous classes, which hold a reference to the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    titleRightBtnView.setOnClickListener(null);
    titleRightBtnView = null;
  }
}
