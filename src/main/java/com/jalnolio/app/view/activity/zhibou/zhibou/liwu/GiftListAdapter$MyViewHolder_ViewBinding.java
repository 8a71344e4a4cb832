/*
 * Fills the four @BindView fields of a GiftListAdapter.MyViewHolder from its item view, and nulls
 * them again on unbind. Each lookup checks the view id and the type, and fails at bind time if the
 * layout lacks the view or the view has another type.
 */
package com.jalnolio.app.view.activity.zhibou.zhibou.liwu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class GiftListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GiftListAdapter.MyViewHolder target;

  @UiThread
  public GiftListAdapter$MyViewHolder_ViewBinding(GiftListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The string names the field in the error raised if the lookup fails.
    target.iv_gift_pic = Utils.findRequiredViewAsType(source, R.id.iv_gift_pic, "field 'iv_gift_pic'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftMoney = Utils.findRequiredViewAsType(source, R.id.tv_gift_money, "field 'tvGiftMoney'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListAdapter.MyViewHolder target = this.target;
    // Unbinding is allowed once. Because target is cleared right after this check, a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_gift_pic = null;
    target.tvGiftName = null;
    target.tvGiftMoney = null;
    target.rl_bg = null;
  }
}
