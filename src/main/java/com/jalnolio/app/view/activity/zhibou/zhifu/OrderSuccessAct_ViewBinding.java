/*
 * Binds OrderSuccessAct's views to its fields and routes its clicks, using Butter Knife. The
 * constructor finds each view by resource id under a root view and stores the typed ones in the
 * activity's fields. Clicks on three views go to the activity's single onViewClicked through
 * debouncing listeners. Those three views are also kept in this object so unbind can detach their
 * listeners. unbind may run only once, and it sets the activity's bound fields back to null.
 */
package com.jalnolio.app.view.activity.zhibou.zhifu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class OrderSuccessAct_ViewBinding implements Unbinder {
  private OrderSuccessAct target;

  /**
   * Kept so unbind can clear this view's click listener; the same view is also stored in the
   * activity as icBack.
   */
  private View icBackView;

  /**
   * The bottom view has no field on the activity, only a click handler, so this copy exists only
   * for listener removal.
   */
  private View tvBottomView;

  private View tvChognzhijiluView;

  @UiThread
  public OrderSuccessAct_ViewBinding(OrderSuccessAct target) {
    // With no root given, the lookup spans the whole window through its decor view, so binding
    // must happen after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessAct_ViewBinding(final OrderSuccessAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // findRequiredView throws, quoting the description string, when the id is absent, so a layout
    // missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // All three listeners call the same onViewClicked, which must tell the sources apart by view
    // id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.orderResultTxt = Utils.findRequiredViewAsType(source, R.id.order_result_txt, "field 'orderResultTxt'", TextView.class);
    target.rechargeIntro = Utils.findRequiredViewAsType(source, R.id.recharge_intro, "field 'rechargeIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom, "method 'onViewClicked'");
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chognzhijilu, "method 'onViewClicked'");
    tvChognzhijiluView = view;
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
    OrderSuccessAct target = this.target;
    // Clearing target first makes a second unbind fail here instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.titleView = null;
    target.orderResultTxt = null;
    target.rechargeIntro = null;

    // Listener removal uses this object's own view references, so it does not depend on the
    // activity fields nulled just above.
    icBackView.setOnClickListener(null);
    icBackView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
    tvChognzhijiluView.setOnClickListener(null);
    tvChognzhijiluView = null;
  }
}
