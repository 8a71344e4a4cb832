/*
 * Copies the views that HomeOidAdapter.MyViewHolder needs out of a row view into the holder's
 * fields, one resource id per field, and unbind later sets those fields back to null. The
 * constructor must be given the holder together with the row view it wraps. unbind can run only
 * once per binding object, because a second call throws.
 */
package com.jalnolio.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class HomeOidAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeOidAdapter.MyViewHolder target;

  /**
   * findRequiredViewAsType throws if the id is missing from source or the view has another type,
   * and the quoted field name goes into that error message.
   */
  @UiThread
  public HomeOidAdapter$MyViewHolder_ViewBinding(HomeOidAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.zheshu = Utils.findRequiredViewAsType(source, R.id.zheshu, "field 'zheshu'", TextView.class);
    target.tag_icon = Utils.findRequiredViewAsType(source, R.id.tag_icon, "field 'tag_icon'", ImageView.class);
    target.tem_view = Utils.findRequiredViewAsType(source, R.id.tem_view, "field 'tem_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOidAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.month = null;
    target.product_price = null;
    target.discount = null;
    target.zheshu = null;
    target.tag_icon = null;
    target.tem_view = null;
  }
}
