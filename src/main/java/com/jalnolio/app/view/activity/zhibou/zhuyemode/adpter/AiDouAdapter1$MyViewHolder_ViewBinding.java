/*
 * Finds the head_icon ImageView in a row's view and stores it on the AiDouAdapter1.MyViewHolder,
 * and unbind undoes that.
 */
package com.jalnolio.app.view.activity.zhibou.zhuyemode.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class AiDouAdapter1$MyViewHolder_ViewBinding implements Unbinder {
  private AiDouAdapter1.MyViewHolder target;

  @UiThread
  public AiDouAdapter1$MyViewHolder_ViewBinding(AiDouAdapter1.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the row has no view with this id or when that view is not
    // an ImageView.
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiDouAdapter1.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_icon = null;
  }
}
