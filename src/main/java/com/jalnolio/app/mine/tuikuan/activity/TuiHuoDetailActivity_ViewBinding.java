/*
 * Connects TuiHuoDetailActivity's annotated fields to views in its layout and sends clicks on
 * ic_back, wuliu_btn and order_btn to onViewClicked; unbind undoes all of this. The
 * single-argument constructor uses the window's decor view as the source, so it must run after the
 * activity has set its content view. Each required lookup is given a description naming the field,
 * which ButterKnife includes in its exception when the view is missing.
 */
package com.jalnolio.app.mine.tuikuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class TuiHuoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private TuiHuoDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297449;

  private View view2131299614;

  private View view2131298196;

  @UiThread
  public TuiHuoDetailActivity_ViewBinding(TuiHuoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiHuoDetailActivity_ViewBinding(final TuiHuoDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // A DebouncingOnClickListener drops repeat clicks that arrive in quick succession before it
    // forwards one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn2 = Utils.findRequiredViewAsType(source, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    // wuliu_btn gets a click listener like ic_back does, so its clicks also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.wuliu_btn, "field 'wuliuBtn' and method 'onViewClicked'");
    target.wuliuBtn = Utils.castView(view, R.id.wuliu_btn, "field 'wuliuBtn'", TextView.class);
    view2131299614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn, "field 'orderBtn' and method 'onViewClicked'");
    target.orderBtn = Utils.castView(view, R.id.order_btn, "field 'orderBtn'", TextView.class);
    view2131298196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refundSm = Utils.findRequiredViewAsType(source, R.id.refund_sm, "field 'refundSm'", TextView.class);
    target.sellerRemark = Utils.findRequiredViewAsType(source, R.id.seller_remark, "field 'sellerRemark'", TextView.class);
    target.parent_view = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parent_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiHuoDetailActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding its views after unbinding.
    target.icBack = null;
    target.titleName = null;
    target.finishBtn = null;
    target.titleRightBtn2 = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.recyclerView = null;
    target.num = null;
    target.reason = null;
    target.refundMoney = null;
    target.wuliuBtn = null;
    target.orderBtn = null;
    target.refundSm = null;
    target.sellerRemark = null;
    target.parent_view = null;

    // Removing the listeners drops the views' references back to target before the stored views
    // are released.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131299614.setOnClickListener(null);
    view2131299614 = null;
    view2131298196.setOnClickListener(null);
    view2131298196 = null;
  }
}
