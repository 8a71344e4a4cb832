/*
 * Connects TodayOilPriceAct's annotated fields and click handler to the inflated views. The
 * constructor finds each view by id under a root view and stores it in the activity's
 * package-private field. It gives the back button and the city label listeners that forward to
 * onViewClicked, which switches on the view id. unbind nulls all eight bound fields, detaches both
 * listeners and can run only once.
 */
package com.jalnolio.app.view.activity;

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

public class TodayOilPriceAct_ViewBinding implements Unbinder {
  private TodayOilPriceAct target;

  private View icBackView;

  private View cityView;

  @UiThread
  public TodayOilPriceAct_ViewBinding(TodayOilPriceAct target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayOilPriceAct_ViewBinding(final TodayOilPriceAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // A required lookup throws if the layout lacks the id; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // Kept so unbind can detach this listener later.
    icBackView = view;
    // Repeat clicks in quick succession are suppressed before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.current_time = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'current_time'", TextView.class);
    // The layout id city is bound to the field current_city and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.city, "field 'current_city' and method 'onViewClicked'");
    target.current_city = Utils.castView(view, R.id.city, "field 'current_city'", TextView.class);
    // Kept alongside icBackView; both are the only views whose listeners unbind must clear.
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    // The list view is bound by id recycler_view under the field name rcyview.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayOilPriceAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the check above.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.current_time = null;
    target.current_city = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rcyview = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding the
    // activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
