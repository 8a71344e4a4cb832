/*
 * Connects MyMsgeAct's annotated fields and click handler to its layout, then releases them on
 * unbind. The constructor looks up every bound view under the source root and writes it into the
 * activity. The back button and the four row containers get debouncing click listeners that all
 * forward to target.onViewClicked. Those five views are also stored in fields of this class.
 * unbind nulls the activity fields and removes the five listeners, throwing if it runs twice.
 */
package com.jalnolio.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class MyMsgeAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, which lets unbind detect a repeat
   * call.
   */
  private MyMsgeAct target;

  /**
   * Keeps the back view whose click listener unbind must remove; the four fields below keep the
   * tz, gg, bd and zx rows for the same reason.
   */
  private View view2131297449;

  private View view2131299475;

  private View view2131297314;

  private View view2131296659;

  private View view2131299699;

  @UiThread
  public MyMsgeAct_ViewBinding(MyMsgeAct target) {
    // Binds against the decor view, so any view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgeAct_ViewBinding(final MyMsgeAct target, View source) {
    this.target = target;

    View view;
    // Throws, quoting the field description, if title_name is missing from the layout or is not a
    // TextView.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The untyped lookup result is reused for the typed field, the kept reference and the
    // listener, so each clickable view is searched for only once.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // The debouncing listener ignores a click that arrives while another is still being handled,
    // which keeps a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tzContent = Utils.findRequiredViewAsType(source, R.id.tz_content, "field 'tzContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tz_view, "field 'tzView' and method 'onViewClicked'");
    target.tzView = Utils.castView(view, R.id.tz_view, "field 'tzView'", RelativeLayout.class);
    view2131299475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ggContent = Utils.findRequiredViewAsType(source, R.id.gg_content, "field 'ggContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gg_view, "field 'ggView' and method 'onViewClicked'");
    target.ggView = Utils.castView(view, R.id.gg_view, "field 'ggView'", RelativeLayout.class);
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bzContent = Utils.findRequiredViewAsType(source, R.id.bz_content, "field 'bzContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bd_view, "field 'bdView' and method 'onViewClicked'");
    target.bdView = Utils.castView(view, R.id.bd_view, "field 'bdView'", RelativeLayout.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zxContent = Utils.findRequiredViewAsType(source, R.id.zx_content, "field 'zxContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zx_view, "field 'zxView' and method 'onViewClicked'");
    target.zxView = Utils.castView(view, R.id.zx_view, "field 'zxView'", RelativeLayout.class);
    view2131299699 = view;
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
    MyMsgeAct target = this.target;
    // Clearing target first means a second call stops here with an exception instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity's view hierarchy be freed while the activity
    // object itself remains reachable.
    target.titleName = null;
    target.icBack = null;
    target.tzContent = null;
    target.tzView = null;
    target.ggContent = null;
    target.ggView = null;
    target.bzContent = null;
    target.bdView = null;
    target.zxContent = null;
    target.zxView = null;

    // Detaching each listener removes its captured reference to the activity before the kept view
    // reference is cleared.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131299475.setOnClickListener(null);
    view2131299475 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131299699.setOnClickListener(null);
    view2131299699 = null;
  }
}
