/*
 * ButterKnife binder for TiYanJinFragment: the constructor looks up R.id.tobuy in the inflated
 * view and assigns it as a TextView, and unbind clears that field and its target reference.
 */
package com.jalnolio.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class TiYanJinFragment_ViewBinding implements Unbinder {
  private TiYanJinFragment target;

  @UiThread
  public TiYanJinFragment_ViewBinding(TiYanJinFragment target, View source) {
    this.target = target;

    target.tobuy = Utils.findRequiredViewAsType(source, R.id.tobuy, "field 'tobuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiYanJinFragment target = this.target;
    // A second unbind call fails here, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tobuy = null;
  }
}
