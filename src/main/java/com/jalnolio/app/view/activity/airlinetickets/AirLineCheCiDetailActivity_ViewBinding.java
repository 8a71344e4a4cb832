/*
 * Connects AirLineCheCiDetailActivity's annotated fields to views found under a root view, and
 * routes clicks on the back area and the notification area to its onViewClicked. The constructor
 * looks up each required id and casts it to the field's type. The two clickable views also get
 * debounced click listeners, and references to them are kept for later removal. unbind clears
 * every field and both listeners. It may succeed only once, because it nulls target and a second
 * call then throws IllegalStateException.
 */
package com.jalnolio.app.view.activity.airlinetickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class AirLineCheCiDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. A null value means unbind has already run.
   */
  private AirLineCheCiDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from this view after the field itself is cleared.
   */
  private View viewIcBack;

  private View viewTongzhiView;

  @UiThread
  public AirLineCheCiDetailActivity_ViewBinding(AirLineCheCiDetailActivity target) {
    // The window's decor view serves as the search root, so setContentView must have run before
    // this constructor. The activity calls it just before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirLineCheCiDetailActivity_ViewBinding(final AirLineCheCiDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the two views that need both a field assignment and a click listener.
    View view;
    // The description string names the field in the error ButterKnife raises when the id is
    // missing or has the wrong type.
    target.trainNumberListview = Utils.findRequiredViewAsType(source, R.id.train_number_listview, "field 'trainNumberListview'", ListView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Fetched untyped first so the same view can be cast into the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    viewIcBack = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked's switch sees R.id.ic_back here.
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.trainStartTime = Utils.findRequiredViewAsType(source, R.id.train_start_time, "field 'trainStartTime'", TextView.class);
    target.trainStartCity = Utils.findRequiredViewAsType(source, R.id.train_start_city, "field 'trainStartCity'", TextView.class);
    target.huochepiaoJiantouHui = Utils.findRequiredViewAsType(source, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui'", ImageView.class);
    target.trainExperenceTime = Utils.findRequiredViewAsType(source, R.id.train_experence_time, "field 'trainExperenceTime'", TextView.class);
    target.trainEndTime = Utils.findRequiredViewAsType(source, R.id.train_end_time, "field 'trainEndTime'", TextView.class);
    target.trainEndCity = Utils.findRequiredViewAsType(source, R.id.train_end_city, "field 'trainEndCity'", TextView.class);
    target.trainBanciTxt = Utils.findRequiredViewAsType(source, R.id.train_banci_txt, "field 'trainBanciTxt'", TextView.class);
    target.trainReserveType = Utils.findRequiredViewAsType(source, R.id.train_reserve_type, "field 'trainReserveType'", TextView.class);
    target.trainReservePrice = Utils.findRequiredViewAsType(source, R.id.train_reserve_price, "field 'trainReservePrice'", TextView.class);
    target.buyIntroTxt = Utils.findRequiredViewAsType(source, R.id.buy_intro_txt, "field 'buyIntroTxt'", TextView.class);
    // Same lookup, cast and listener steps as for the back area, routed to the same handler, which
    // matches on R.id.tongzhi_view.
    view = Utils.findRequiredView(source, R.id.tongzhi_view, "field 'tongzhi_view' and method 'onViewClicked'");
    target.tongzhi_view = Utils.castView(view, R.id.tongzhi_view, "field 'tongzhi_view'", LinearLayout.class);
    viewTongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainTicketIntro3 = Utils.findRequiredViewAsType(source, R.id.train_ticket_intro3, "field 'trainTicketIntro3'", RelativeLayout.class);
    target.notificationTxt = Utils.findRequiredViewAsType(source, R.id.notification_txt, "field 'notificationTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirLineCheCiDetailActivity target = this.target;
    // This guard makes unbind fail fast on a second call instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    // Nulling the injected fields drops the activity's references to its views.
    target.trainNumberListview = null;
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.trainStartTime = null;
    target.trainStartCity = null;
    target.huochepiaoJiantouHui = null;
    target.trainExperenceTime = null;
    target.trainEndTime = null;
    target.trainEndCity = null;
    target.trainBanciTxt = null;
    target.trainReserveType = null;
    target.trainReservePrice = null;
    target.buyIntroTxt = null;
    target.tongzhi_view = null;
    target.trainTicketIntro3 = null;
    target.notificationTxt = null;

    // The anonymous listeners capture target, so they are detached here so the views no longer
    // reach the activity through them.
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewTongzhiView.setOnClickListener(null);
    viewTongzhiView = null;
  }
}
