/*
 * Connects AcitivtyPingLunMy's annotated fields to views in its layout and routes back-button
 * clicks to onViewClicked. The constructor looks up each required view; unbind clears those fields
 * and the click listener, and it can run once, since a second call finds target null and throws.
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

public class AcitivtyPingLunMy_ViewBinding implements Unbinder {
  private AcitivtyPingLunMy target;

  private View icBackView;

  @UiThread
  public AcitivtyPingLunMy_ViewBinding(AcitivtyPingLunMy target) {
    // Searches from the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcitivtyPingLunMy_ViewBinding(final AcitivtyPingLunMy target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, naming
    // the field in its message.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.finish_btn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finish_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    icBackView = view;
    // The debouncing listener drops rapid repeat taps on the back button.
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
    AcitivtyPingLunMy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.title_name = null;
    target.finish_btn = null;

    // icBackView is kept only so its listener can be removed here.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
