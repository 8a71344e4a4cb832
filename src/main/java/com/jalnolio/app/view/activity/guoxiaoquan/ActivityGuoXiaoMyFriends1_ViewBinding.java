/*
 * Binds the views of ActivityGuoXiaoMyFriends1 by id into its package-visible fields and routes
 * clicks on ic_back and buttom1 to its onViewClicked. The one-argument constructor searches the
 * activity's decor view; unbind reverses every step and may run only once.
 */
package com.jalnolio.app.view.activity.guoxiaoquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class ActivityGuoXiaoMyFriends1_ViewBinding implements Unbinder {
  private ActivityGuoXiaoMyFriends1 target;

  /**
   * Kept only so unbind can detach the click listener after the target field is cleared.
   */
  private View icBackView;

  private View buttom1View;

  @UiThread
  public ActivityGuoXiaoMyFriends1_ViewBinding(ActivityGuoXiaoMyFriends1 target) {
    // Uses the whole window as the search root, so it needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGuoXiaoMyFriends1_ViewBinding(final ActivityGuoXiaoMyFriends1 target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // A required lookup fails with an exception naming this field and method when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener suppresses rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // buttom1 gets the same handling as ic_back: a required lookup and a debounced click into
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.buttom1, "field 'buttom1' and method 'onViewClicked'");
    target.buttom1 = Utils.castView(view, R.id.buttom1, "field 'buttom1'", TextView.class);
    buttom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGuoXiaoMyFriends1 target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.buttom1 = null;
    target.titleView = null;
    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;

    // Listeners are removed as well as fields, so the views no longer hold the activity through
    // the click callbacks.
    icBackView.setOnClickListener(null);
    icBackView = null;
    buttom1View.setOnClickListener(null);
    buttom1View = null;
  }
}
