/*
 * Binds the order-type menu's title bar and five entry views to its layout. The back button and
 * each of the five entries get their own debouncing click listener, and all of them forward to the
 * same click handler on the screen. Each clickable view is kept in its own field so unbind can
 * detach every listener after clearing the screen's references. unbind can run only once.
 */
package com.jalnolio.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class RechargeOrderListActivity_ViewBinding implements Unbinder {
  private RechargeOrderListActivity target;

  /**
   * Each of these six fields holds one clickable view, the back button or one of the five entries,
   * kept only so unbind can detach its listener.
   */
  private View view2131297449;

  private View view2131298156;

  private View view2131298152;

  private View view2131298279;

  private View view2131299585;

  private View view2131299528;

  @UiThread
  public RechargeOrderListActivity_ViewBinding(RechargeOrderListActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeOrderListActivity_ViewBinding(final RechargeOrderListActivity target, View source
      ) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or has the wrong type, so a layout missing
    // any of these views fails as soon as the screen opens.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // The debouncing listener drops clicks that arrive before the first has been handled, so a
    // fast double tap opens one order list, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish button, right-hand icon and title container are only looked up, with no listener
    // attached.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    // Each clickable entry follows the same steps: find it untyped, cast it into its field, keep
    // the reference, then attach a listener that forwards to the screen's handler.
    view = Utils.findRequiredView(source, R.id.oid_recharge_view, "field 'oidRechargeView' and method 'onViewClicked'");
    target.oidRechargeView = Utils.castView(view, R.id.oid_recharge_view, "field 'oidRechargeView'", RelativeLayout.class);
    view2131298156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oid_get_view, "field 'oidGetView' and method 'onViewClicked'");
    target.oidGetView = Utils.castView(view, R.id.oid_get_view, "field 'oidGetView'", RelativeLayout.class);
    view2131298152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_recharge_view, "field 'phoneRechargeView' and method 'onViewClicked'");
    target.phoneRechargeView = Utils.castView(view, R.id.phone_recharge_view, "field 'phoneRechargeView'", RelativeLayout.class);
    view2131298279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weizhang_view, "field 'weizhangView' and method 'onViewClicked'");
    target.weizhangView = Utils.castView(view, R.id.weizhang_view, "field 'weizhangView'", RelativeLayout.class);
    view2131299585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video entry is wired the same way as the others, so its click also reaches the shared
    // handler and that handler's video case.
    view = Utils.findRequiredView(source, R.id.video_rech_view, "field 'video_rech_view' and method 'onViewClicked'");
    target.video_rech_view = Utils.castView(view, R.id.video_rech_view, "field 'video_rech_view'", RelativeLayout.class);
    view2131299528 = view;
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
    RechargeOrderListActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten view fields are nulled, including the three that had no listener.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.oidRechargeView = null;
    target.oidGetView = null;
    target.phoneRechargeView = null;
    target.weizhangView = null;
    target.video_rech_view = null;

    // Each kept view has its listener removed and its reference cleared, so none of them can still
    // reach the screen once it is gone.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131298156.setOnClickListener(null);
    view2131298156 = null;
    view2131298152.setOnClickListener(null);
    view2131298152 = null;
    view2131298279.setOnClickListener(null);
    view2131298279 = null;
    view2131299585.setOnClickListener(null);
    view2131299585 = null;
    view2131299528.setOnClickListener(null);
    view2131299528 = null;
  }
}
