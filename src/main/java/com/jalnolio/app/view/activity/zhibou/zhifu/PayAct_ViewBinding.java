/*
 * Binds PayAct's views to its fields using Butter Knife. The constructor finds each view by id
 * under the given root and stores it in the matching activity field. It also sends clicks on the
 * back and pay views to the activity's onViewClicked through debouncing listeners. Those two views
 * are kept here so unbind can remove their listeners; unbind nulls every bound field and may run
 * only once.
 */
package com.jalnolio.app.view.activity.zhibou.zhifu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class PayAct_ViewBinding implements Unbinder {
  private PayAct target;

  private View icBackView;

  private View payBtnView;

  @UiThread
  public PayAct_ViewBinding(PayAct target) {
    // Defaults the root to the window's decor view, which holds the layout only after
    // setContentView; PayAct calls that before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAct_ViewBinding(final PayAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The back view is both stored as icBack and made clickable; castView checks that the found
    // view is a LinearLayout and otherwise fails naming icBack.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.tv_xingbi = Utils.findRequiredViewAsType(source, R.id.tv_xingbi, "field 'tv_xingbi'", TextView.class);
    // check and check1 are bound as plain fields; their click handling is set by PayAct itself in
    // onCreate, not here.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", ImageView.class);
    // The pay view is bound the same way, and its click is what starts order creation in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.titleRightBtn2 = Utils.findRequiredViewAsType(source, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAct target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.payMoney = null;
    target.tv_xingbi = null;
    target.check = null;
    target.check1 = null;
    target.payBtn = null;
    target.end_time = null;
    target.titleRightBtn2 = null;

    // The two listeners set in the constructor are removed through the saved views, so
    // onViewClicked can no longer be reached from those views.
    icBackView.setOnClickListener(null);
    icBackView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
