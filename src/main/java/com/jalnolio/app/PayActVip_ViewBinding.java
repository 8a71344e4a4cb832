/*
 * Connects `PayActVip`'s annotated fields and click handler to its layout. The constructor finds
 * each view by id in a source view, casts it, and assigns it to the activity's package-private
 * fields. The back and pay views share one debounced listener that forwards to `onViewClicked`.
 * `unbind` clears those fields and both listeners, and can run only once.
 */
package com.jalnolio.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayActVip_ViewBinding implements Unbinder {
  private PayActVip target;

  private View icBackView;

  private View payBtnView;

  @UiThread
  public PayActVip_ViewBinding(PayActVip target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActVip_ViewBinding(final PayActVip target, View source) {
    this.target = target;

    // A view that is absent or of the wrong type fails here, and the quoted text names the field
    // in the error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // Kept so `unbind` can remove the listener.
    icBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call
    // `onViewClicked` twice.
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
    PayActVip target = this.target;
    // A second `unbind` fails here because `target` was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.payMoney = null;
    target.payBtn = null;
    target.end_time = null;
    target.titleRightBtn2 = null;

    // Removing the listeners stops clicks from reaching the activity after the fields are nulled.
    icBackView.setOnClickListener(null);
    icBackView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
