/*
 * Assigns the four view fields of ZhongCaoItemGoodsAdapter.MyViewHolder from their layout ids when
 * ButterKnife.bind runs in the holder constructor, and resets them to null in unbind. A missing id
 * or a mismatched view type makes the required lookup throw, with the field named in the message.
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

public class ZhongCaoItemGoodsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ZhongCaoItemGoodsAdapter.MyViewHolder target;

  @UiThread
  public ZhongCaoItemGoodsAdapter$MyViewHolder_ViewBinding(ZhongCaoItemGoodsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ll_goods1 = Utils.findRequiredViewAsType(source, R.id.ll_goods1, "field 'll_goods1'", LinearLayout.class);
    target.tv1_title1 = Utils.findRequiredViewAsType(source, R.id.tv1_title1, "field 'tv1_title1'", TextView.class);
    target.tv1_price = Utils.findRequiredViewAsType(source, R.id.tv1_price, "field 'tv1_price'", TextView.class);
    target.iv1_image = Utils.findRequiredViewAsType(source, R.id.iv1_image, "field 'iv1_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongCaoItemGoodsAdapter.MyViewHolder target = this.target;
    // The target is nulled before the fields are, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_goods1 = null;
    target.tv1_title1 = null;
    target.tv1_price = null;
    target.iv1_image = null;
  }
}
