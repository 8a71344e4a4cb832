/*
 * Attaches TrainScheduleActivity's title bar views and its SuperRecyclerView to the views in a
 * root view, and detaches them in unbind. Only ic_back gets a listener: a
 * DebouncingOnClickListener that calls the no-argument onViewClicked. That view is kept in
 * icBackView so that unbind can remove the listener after nulling target's fields. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.jalnolio.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class TrainScheduleActivity_ViewBinding implements Unbinder {
  private TrainScheduleActivity target;

  private View icBackView;

  @UiThread
  public TrainScheduleActivity_ViewBinding(TrainScheduleActivity target) {
    // The decor view is the root, so the lookups cover the whole content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainScheduleActivity_ViewBinding(final TrainScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because the activity's handler takes no argument and only this id
        // leads to it.
        target.onViewClicked();
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    // The recycler is looked up with a type check, and a missing or mistyped view throws at bind
    // time.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rcyview = null;

    // Removing the listener stops the back view from calling into the activity once the bindings
    // are cleared.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
