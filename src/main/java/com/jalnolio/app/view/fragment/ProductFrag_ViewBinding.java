/*
 * Copies views found by id in a source view into the fields of a ProductFrag, and later sets those
 * fields back to null. The constructor runs every lookup at once, so a missing id or a view of the
 * wrong class fails at bind time rather than on first use. The target reference is the only state
 * kept: it is set on construction and cleared by unbind, so each instance is built once and
 * unbound once.
 */
package com.jalnolio.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;
import com.jalnolio.app.view.customview.LazyViewPager;
import com.jalnolio.app.view.customview.SimpleViewPagerIndicator;

public class ProductFrag_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private ProductFrag target;

  @UiThread
  public ProductFrag_ViewBinding(ProductFrag target, View source) {
    this.target = target;

    // The quoted field name only feeds the exception message thrown when the id is absent or the
    // view cannot be cast to the given class.
    target.includeIvLeft = Utils.findRequiredViewAsType(source, R.id.include_iv_left, "field 'includeIvLeft'", ImageView.class);
    target.includeTvCancel = Utils.findRequiredViewAsType(source, R.id.include_tv_cancel, "field 'includeTvCancel'", TextView.class);
    target.actionbarLlLeft = Utils.findRequiredViewAsType(source, R.id.actionbar_ll_left, "field 'actionbarLlLeft'", LinearLayout.class);
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.includeIvBtn = Utils.findRequiredViewAsType(source, R.id.include_iv_btn, "field 'includeIvBtn'", ImageView.class);
    target.includeLlRecord = Utils.findRequiredViewAsType(source, R.id.include_ll_record, "field 'includeLlRecord'", LinearLayout.class);
    target.includeTvTab1 = Utils.findRequiredViewAsType(source, R.id.include_tv_tab1, "field 'includeTvTab1'", TextView.class);
    target.includeTvTab2 = Utils.findRequiredViewAsType(source, R.id.include_tv_tab2, "field 'includeTvTab2'", TextView.class);
    target.includeLlTop = Utils.findRequiredViewAsType(source, R.id.include_ll_top, "field 'includeLlTop'", LinearLayout.class);
    target.includeIvRight = Utils.findRequiredViewAsType(source, R.id.include_iv_right, "field 'includeIvRight'", ImageView.class);
    target.actionbarTvRight = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_right, "field 'actionbarTvRight'", TextView.class);
    target.actionbarLlRight = Utils.findRequiredViewAsType(source, R.id.actionbar_ll_right, "field 'actionbarLlRight'", LinearLayout.class);
    target.includeRlBar = Utils.findRequiredViewAsType(source, R.id.include_rl_bar, "field 'includeRlBar'", RelativeLayout.class);
    // The indicator and pager are project view classes, cast here like the platform widgets above.
    target.investIndicator = Utils.findRequiredViewAsType(source, R.id.invest_indicator, "field 'investIndicator'", SimpleViewPagerIndicator.class);
    target.investList = Utils.findRequiredViewAsType(source, R.id.invest_list, "field 'investList'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFrag target = this.target;
    // A second call finds target already null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference keeps the fragment from holding on to views of a layout that has
    // been torn down.
    target.includeIvLeft = null;
    target.includeTvCancel = null;
    target.actionbarLlLeft = null;
    target.actionbarTvTitle = null;
    target.includeIvBtn = null;
    target.includeLlRecord = null;
    target.includeTvTab1 = null;
    target.includeTvTab2 = null;
    target.includeLlTop = null;
    target.includeIvRight = null;
    target.actionbarTvRight = null;
    target.actionbarLlRight = null;
    target.includeRlBar = null;
    target.investIndicator = null;
    target.investList = null;
  }
}
