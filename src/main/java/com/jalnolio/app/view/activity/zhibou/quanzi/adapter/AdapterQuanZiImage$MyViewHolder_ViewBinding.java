/*
 * Fills the item_view and iv_1 fields of an AdapterQuanZiImage.MyViewHolder from its inflated item
 * view. If either view is missing or has the wrong type, findRequiredViewAsType throws while the
 * holder is being built. unbind clears both fields, and a second call throws
 * IllegalStateException.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class AdapterQuanZiImage$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterQuanZiImage.MyViewHolder target;

  @UiThread
  public AdapterQuanZiImage$MyViewHolder_ViewBinding(AdapterQuanZiImage.MyViewHolder target,
      View source) {
    this.target = target;

    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", LinearLayout.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterQuanZiImage.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.item_view = null;
    target.iv_1 = null;
  }
}
