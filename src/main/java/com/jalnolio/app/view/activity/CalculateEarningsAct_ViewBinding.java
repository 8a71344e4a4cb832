/*
 * Connects each @BindView field of CalculateEarningsAct to its view by id, and clears those fields
 * again later. The constructor looks up every id under the given root view and casts it to the
 * field's type, failing if a view is missing or of another class. unbind nulls every field and the
 * stored target, and a second call throws.
 */
package com.jalnolio.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CalculateEarningsAct_ViewBinding implements Unbinder {
  private CalculateEarningsAct target;

  @UiThread
  public CalculateEarningsAct_ViewBinding(CalculateEarningsAct target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculateEarningsAct_ViewBinding(CalculateEarningsAct target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent or the view has the
    // wrong class.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.backBtnView = Utils.findRequiredViewAsType(source, R.id.back_btn_view, "field 'backBtnView'", LinearLayout.class);
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.includeTitle2 = Utils.findRequiredViewAsType(source, R.id.include_title2, "field 'includeTitle2'", RelativeLayout.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
    target.licaiView = Utils.findRequiredViewAsType(source, R.id.licai_view, "field 'licaiView'", AutoLinearLayout.class);
    target.productEaringTxt = Utils.findRequiredViewAsType(source, R.id.product_earing_txt, "field 'productEaringTxt'", TextView.class);
    target.productEaringView = Utils.findRequiredViewAsType(source, R.id.product_earing_view, "field 'productEaringView'", AutoLinearLayout.class);
    target.calculateBtn = Utils.findRequiredViewAsType(source, R.id.calculate_btn, "field 'calculateBtn'", TextView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productSort = Utils.findRequiredViewAsType(source, R.id.product_sort, "field 'productSort'", TextView.class);
    target.productYearYield = Utils.findRequiredViewAsType(source, R.id.product_year_yield, "field 'productYearYield'", TextView.class);
    target.productDuration = Utils.findRequiredViewAsType(source, R.id.product_duration, "field 'productDuration'", TextView.class);
    target.productMoney = Utils.findRequiredViewAsType(source, R.id.product_money, "field 'productMoney'", TextView.class);
    target.purchase_realname_youhui = Utils.findRequiredViewAsType(source, R.id.purchase_realname_youhui, "field 'purchase_realname_youhui'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculateEarningsAct target = this.target;
    // target is cleared on the first call, so this guard makes repeated unbinds fail instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.backBtnView = null;
    target.actionbarTvTitle = null;
    target.includeTitle2 = null;
    target.moneyEdit = null;
    target.licaiView = null;
    target.productEaringTxt = null;
    target.productEaringView = null;
    target.calculateBtn = null;
    target.productTitle = null;
    target.productSort = null;
    target.productYearYield = null;
    target.productDuration = null;
    target.productMoney = null;
    target.purchase_realname_youhui = null;
  }
}
