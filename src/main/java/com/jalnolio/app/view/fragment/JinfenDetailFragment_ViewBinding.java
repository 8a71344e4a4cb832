/*
 * Binds JinfenDetailFragment's view fields to views in the inflated layout and routes clicks on
 * the three tab views to its onViewClicked. The constructor fills every field and keeps references
 * to the three clickable views. unbind reverses this by nulling each field and detaching those
 * click listeners, and it may run only once per binding.
 */
package com.jalnolio.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;
import com.jalnolio.app.utils.library.PullToRefreshListView;

public class JinfenDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private JinfenDetailFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View integralDetailView;
  private View integralIncomeView;
  private View integralExpendView;

  @UiThread
  public JinfenDetailFragment_ViewBinding(final JinfenDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a mismatched layout fails at bind time.
    target.plListview = Utils.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", PullToRefreshListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.current_integral_txt = Utils.findRequiredViewAsType(source, R.id.current_integral_txt, "field 'current_integral_txt'", TextView.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    target.jj = Utils.findRequiredViewAsType(source, R.id.jj, "field 'jj'", TextView.class);
    View view;
    // The view serves both as the field value and as the click source, so it is looked up once
    // with findRequiredView and cast afterwards.
    view = Utils.findRequiredView(source, R.id.integral_detail, "field 'integralDetail' and method 'onViewClicked'");
    target.integralDetail = Utils.castView(view, R.id.integral_detail, "field 'integralDetail'", TextView.class);
    integralDetailView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap on a tab does not send two page-1 requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_income, "field 'integralIncome' and method 'onViewClicked'");
    target.integralIncome = Utils.castView(view, R.id.integral_income, "field 'integralIncome'", TextView.class);
    integralIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_expend, "field 'integralExpend' and method 'onViewClicked'");
    target.integralExpend = Utils.castView(view, R.id.integral_expend, "field 'integralExpend'", TextView.class);
    integralExpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.current_jifen = Utils.findRequiredViewAsType(source, R.id.current_jifen, "field 'current_jifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JinfenDetailFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's response listener detect a destroyed view by checking
    // plListview for null.
    target.plListview = null;
    target.llNoData = null;
    target.titleName = null;
    target.current_integral_txt = null;
    target.icBack = null;
    target.jj = null;
    target.integralDetail = null;
    target.integralIncome = null;
    target.integralExpend = null;
    target.nodataTxt = null;
    target.current_jifen = null;

    // Detaching the listeners stops the views from holding inner classes that reference the
    // fragment.
    integralDetailView.setOnClickListener(null);
    integralDetailView = null;
    integralIncomeView.setOnClickListener(null);
    integralIncomeView = null;
    integralExpendView.setOnClickListener(null);
    integralExpendView = null;
  }
}
