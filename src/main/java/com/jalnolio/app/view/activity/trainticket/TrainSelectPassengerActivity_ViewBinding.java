/*
 * Binds the activity's annotated view fields and its click handler to views found under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * that root. Each required lookup throws, naming the field or method in its message, when the id
 * is missing or the view has the wrong type. The three clickable views are kept so that unbind can
 * detach their listeners.
 */
package com.jalnolio.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;
import com.jalnolio.app.utils.library.PullToRefreshListView;

public class TrainSelectPassengerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private TrainSelectPassengerActivity target;

  /**
   * These three references exist only so that unbind can remove their click listeners.
   */
  private View icBackView;
  private View addViewView;
  private View confirmBtnView;

  @UiThread
  public TrainSelectPassengerActivity_ViewBinding(TrainSelectPassengerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainSelectPassengerActivity_ViewBinding(final TrainSelectPassengerActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener drops a second tap that arrives straight after the first, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_passenger_add_view, "field 'selectPassengerAddView' and method 'onViewClicked'");
    target.selectPassengerAddView = Utils.castView(view, R.id.select_passenger_add_view, "field 'selectPassengerAddView'", RelativeLayout.class);
    addViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.select_passenger_listview, "field 'listview'", PullToRefreshListView.class);
    // confirm_btn has no field in the activity, so it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    confirmBtnView = view;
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
    TrainSelectPassengerActivity target = this.target;
    // A second unbind fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else so that any later call is caught by the check
    // above.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.selectPassengerAddView = null;
    target.listview = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    icBackView.setOnClickListener(null);
    icBackView = null;
    addViewView.setOnClickListener(null);
    addViewView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
