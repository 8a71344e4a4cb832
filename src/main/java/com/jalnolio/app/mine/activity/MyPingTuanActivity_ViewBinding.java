/*
 * Connects MyPingTuanActivity to its layout. The constructor looks up each bound view by id and
 * stores it in the activity's matching field. For the three clickable views it also attaches a
 * debouncing listener that forwards the click to onViewClicked. Those three views are kept in the
 * view fields so unbind can later detach their listeners. unbind clears the activity's fields and
 * the listeners, and it may run only once.
 */
package com.jalnolio.app.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class MyPingTuanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private MyPingTuanActivity target;

  private View view2131297449;

  private View view2131297527;

  private View view2131297528;

  @UiThread
  public MyPingTuanActivity_ViewBinding(MyPingTuanActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPingTuanActivity_ViewBinding(final MyPingTuanActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // A required lookup: a missing id throws, and the description string names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // Kept so unbind can remove this view's click listener.
    view2131297449 = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a single tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.input_type1, "field 'input_type1' and method 'onViewClicked'");
    target.input_type1 = Utils.castView(view, R.id.input_type1, "field 'input_type1'", TextView.class);
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_type2, "field 'input_type2' and method 'onViewClicked'");
    target.input_type2 = Utils.castView(view, R.id.input_type2, "field 'input_type2'", TextView.class);
    view2131297528 = view;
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
    MyPingTuanActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.mFrameLayout = null;
    target.input_type1 = null;
    target.input_type2 = null;

    // Removing the listeners means the views stop referring to the activity after unbinding.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131297528.setOnClickListener(null);
    view2131297528 = null;
  }
}
