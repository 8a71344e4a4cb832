/*
 * Fills the view fields of a VidioShiPinSangpinAdapter.MyViewHolder from their layout ids when
 * ButterKnife.bind runs in the holder constructor, and sets them back to null in unbind. Each
 * lookup is required, so a missing id or a view of the wrong type fails the bind with an exception
 * that names the field.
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

public class VidioShiPinSangpinAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VidioShiPinSangpinAdapter.MyViewHolder target;

  @UiThread
  public VidioShiPinSangpinAdapter$MyViewHolder_ViewBinding(VidioShiPinSangpinAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ll_goods1 = Utils.findRequiredViewAsType(source, R.id.ll_goods1, "field 'll_goods1'", LinearLayout.class);
    target.tv1_title1 = Utils.findRequiredViewAsType(source, R.id.tv1_title1, "field 'tv1_title1'", TextView.class);
    target.tv1_price = Utils.findRequiredViewAsType(source, R.id.tv1_price, "field 'tv1_price'", TextView.class);
    target.iv1_image = Utils.findRequiredViewAsType(source, R.id.iv1_image, "field 'iv1_image'", ImageView.class);
    target.shop_add = Utils.findRequiredViewAsType(source, R.id.shop_add, "field 'shop_add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VidioShiPinSangpinAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_goods1 = null;
    target.tv1_title1 = null;
    target.tv1_price = null;
    target.iv1_image = null;
    target.shop_add = null;
  }
}
