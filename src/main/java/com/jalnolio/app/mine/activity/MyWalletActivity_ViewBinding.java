/*
 * Binds MyWalletActivity's fields to views under a root view and attaches debouncing click
 * listeners to five of them: back and the four wallet rows. Every listener forwards the tapped
 * view to the activity's onViewClicked(View), which picks the action by id. Each clickable view is
 * also kept in a private field so unbind can remove its listener after nulling the activity's
 * fields. The binding is built once after the layout exists, and unbind may run only once.
 */
package com.jalnolio.app.mine.activity;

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

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks the binding as already
   * released.
   */
  private MyWalletActivity target;

  /**
   * Five View fields, one per clickable view. They let unbind reach exactly the views that got
   * listeners.
   */
  private View icBackView;

  private View rechargeViewView;

  private View withdrawViewView;

  private View jiaoyimxViewView;

  private View bankViewView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches the decor view of the activity's window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // Throws if title_name is missing or not a TextView. The quoted text names the field in that
    // error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view;
    // Found untyped first, because the same View is cast for the field and then stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The listener captures the final target and forwards the view, so the handler can switch on
    // its id. Rapid repeat taps are collapsed by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    // The balance text gets no listener and so no View field here.
    target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.balance_txt, "field 'balanceTxt'", TextView.class);
    // The four wallet rows repeat the back button's pattern, each cast to RelativeLayout to match
    // its activity field.
    view = Utils.findRequiredView(source, R.id.recharge_view, "field 'rechargeView' and method 'onViewClicked'");
    target.rechargeView = Utils.castView(view, R.id.recharge_view, "field 'rechargeView'", RelativeLayout.class);
    rechargeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_view, "field 'withdrawView' and method 'onViewClicked'");
    target.withdrawView = Utils.castView(view, R.id.withdraw_view, "field 'withdrawView'", RelativeLayout.class);
    withdrawViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaoyimx_view, "field 'jiaoyimxView' and method 'onViewClicked'");
    target.jiaoyimxView = Utils.castView(view, R.id.jiaoyimx_view, "field 'jiaoyimxView'", RelativeLayout.class);
    jiaoyimxViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_view, "field 'bankView' and method 'onViewClicked'");
    target.bankView = Utils.castView(view, R.id.bank_view, "field 'bankView'", RelativeLayout.class);
    bankViewView = view;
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
    MyWalletActivity target = this.target;
    // A second call finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest, so the guard above holds even if later steps fail.
    this.target = null;

    // Nulls all ten bound fields on the activity, including the ones that have no listener.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.balanceTxt = null;
    target.rechargeView = null;
    target.withdrawView = null;
    target.jiaoyimxView = null;
    target.bankView = null;

    // Removes each of the five listeners and drops the View reference, so no captured activity
    // outlives the unbind.
    icBackView.setOnClickListener(null);
    icBackView = null;
    rechargeViewView.setOnClickListener(null);
    rechargeViewView = null;
    withdrawViewView.setOnClickListener(null);
    withdrawViewView = null;
    jiaoyimxViewView.setOnClickListener(null);
    jiaoyimxViewView = null;
    bankViewView.setOnClickListener(null);
    bankViewView = null;
  }
}
