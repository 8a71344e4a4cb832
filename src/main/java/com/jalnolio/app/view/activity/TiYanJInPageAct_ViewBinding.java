/*
 * Connects TiYanJInPageAct's annotated fields and click handler to the inflated views. The
 * constructor finds each view by id under a root view, stores it in the activity's package-private
 * field, and gives ic_back and tobuy listeners that forward to onViewClicked. unbind undoes this
 * in reverse and can run only once.
 */
package com.jalnolio.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class TiYanJInPageAct_ViewBinding implements Unbinder {
  private TiYanJInPageAct target;

  private View icBackView;

  private View tobuyView;

  @UiThread
  public TiYanJInPageAct_ViewBinding(TiYanJInPageAct target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiYanJInPageAct_ViewBinding(final TiYanJInPageAct target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent; the quoted text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // Kept so unbind can later detach this view's listener.
    icBackView = view;
    // A debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tobuy, "field 'tobuy' and method 'onViewClicked'");
    target.tobuy = Utils.castView(view, R.id.tobuy, "field 'tobuy'", TextView.class);
    tobuyView = view;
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
    TiYanJInPageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above and throws.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.tobuy = null;

    // The anonymous listeners capture target, so detaching them drops the views' hold on the
    // activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    tobuyView.setOnClickListener(null);
    tobuyView = null;
  }
}
