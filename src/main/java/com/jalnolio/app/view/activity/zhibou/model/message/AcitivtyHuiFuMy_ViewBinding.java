/*
 * Assigns AcitivtyHuiFuMy's bound view fields by looking up their ids under a source view, and
 * routes taps on ic_back to its onViewClicked. Each lookup throws at construction when the view is
 * absent or has another type, so the layout must hold all five ids plus ic_back. unbind reverses
 * every assignment and removes the listener; calling it twice throws IllegalStateException.
 */
package com.jalnolio.app.view.activity.zhibou.model.message;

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

public class AcitivtyHuiFuMy_ViewBinding implements Unbinder {
  private AcitivtyHuiFuMy target;
  private View icBackView;

  @UiThread
  public AcitivtyHuiFuMy_ViewBinding(AcitivtyHuiFuMy target) {
    // Defaults the source to the activity window's decor view, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcitivtyHuiFuMy_ViewBinding(final AcitivtyHuiFuMy target, View source) {
    this.target = target;

    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.finish_btn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finish_btn'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    icBackView = view;
    // The debouncing listener ignores rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcitivtyHuiFuMy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast instead of nulling fields again.
    this.target = null;

    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.title_name = null;
    target.finish_btn = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
