/*
 * Binds ActivityWuLiu's title, back button, recycler and empty-state views from its layout. Each
 * required view is looked up by id, and a missing or mistyped view throws. The back view gets a
 * debouncing listener that forwards to onViewClicked. unbind clears the fields and that listener,
 * and throws if called twice.
 */
package com.jalnolio.app.view.activity.message;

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

public class ActivityWuLiu_ViewBinding implements Unbinder {
  private ActivityWuLiu target;

  /**
   * Held only so unbind can detach the back button's click listener.
   */
  private View view2131297449;

  @UiThread
  public ActivityWuLiu_ViewBinding(ActivityWuLiu target) {
    // Searches ids from the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWuLiu_ViewBinding(final ActivityWuLiu target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // Remembered for unbind, since the local variable view goes out of scope after the
    // constructor.
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    ActivityWuLiu target = this.target;
    // Guards against a second unbind, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.titleView = null;
    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;

    // Removing the listener breaks the view's reference back to the activity.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
