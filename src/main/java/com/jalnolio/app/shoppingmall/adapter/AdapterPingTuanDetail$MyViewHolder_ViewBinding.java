/*
 * Butter Knife binding for AdapterPingTuanDetail.MyViewHolder. The constructor finds the four
 * views under the row's root and stores them in the holder's fields, and unbind clears them.
 * findRequiredViewAsType throws when an id is missing or the view has another type.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class AdapterPingTuanDetail$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterPingTuanDetail.MyViewHolder target;

  @UiThread
  public AdapterPingTuanDetail$MyViewHolder_ViewBinding(AdapterPingTuanDetail.MyViewHolder target,
      View source) {
    this.target = target;

    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", LinearLayout.class);
    target.product_img = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'product_img'", ImageView.class);
    target.product_img1 = Utils.findRequiredViewAsType(source, R.id.product_img1, "field 'product_img1'", ImageView.class);
    target.tobuy_btn = Utils.findRequiredViewAsType(source, R.id.tobuy_btn, "field 'tobuy_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPingTuanDetail.MyViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_view = null;
    target.product_img = null;
    target.product_img1 = null;
    target.tobuy_btn = null;
  }
}
