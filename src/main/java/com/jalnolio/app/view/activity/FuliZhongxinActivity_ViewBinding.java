/*
 * Looks up the four views annotated in FuliZhongxinActivity inside a root view, assigns them to
 * its fields and routes ic_back clicks to onViewClicked; unbind undoes all of it.
 */
package com.jalnolio.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class FuliZhongxinActivity_ViewBinding implements Unbinder {
  private FuliZhongxinActivity target;

  private View view2131297449;

  @UiThread
  public FuliZhongxinActivity_ViewBinding(FuliZhongxinActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuliZhongxinActivity_ViewBinding(final FuliZhongxinActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap pops
    // the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuliZhongxinActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.rcyview = null;
    target.swipeLayout = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
