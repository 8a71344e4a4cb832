/*
 * Binds the views of an order detail screen to fields on MyProductOrderDetailAct and sends clicks
 * from six views to its onViewClicked(View). The constructor finds each view by id under a root
 * view and casts it to the field's type. For each clickable view it also keeps the View in a
 * private field, so unbind can take its listener off later. The binding must be built after the
 * layout is set, since every lookup is required, and unbind may run only once. A second unbind
 * throws.
 */
package com.jalnolio.app.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

/**
 * Holds the activity, plus each view that got a click listener. These are the views unbind must
 * detach.
 */
public class MyProductOrderDetailAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind. Null therefore means the bindings are
   * already cleared.
   */
  private MyProductOrderDetailAct target;

  /**
   * These View fields exist only so unbind can reach the same instances and remove their
   * listeners.
   */
  private View icBackView;

  private View logisticsRowView;

  private View cancelOrderBtnView;

  private View payBtnView;

  /**
   * The confirm and cancel views bound below have no field on the activity. These private
   * references are the only handles to them.
   */
  private View tv1QuerenView;

  private View tv1QuxiaoView;

  @UiThread
  public MyProductOrderDetailAct_ViewBinding(MyProductOrderDetailAct target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProductOrderDetailAct_ViewBinding(final MyProductOrderDetailAct target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a TextView. The quoted text names
    // the field in that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // One local is reused for every clickable view, because each one needs a find step, a cast and
    // a listener.
    View view;
    // Find and cast are separate steps here because the uncast View must also be saved and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    // Every listener passes the clicked view through, so the activity's single handler can branch
    // on its id. The debouncing base class collapses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kanjiaRecord = Utils.findRequiredViewAsType(source, R.id.kanjia_record, "field 'kanjiaRecord'", TextView.class);
    target.orderStatusTxt = Utils.findRequiredViewAsType(source, R.id.order_status_txt, "field 'orderStatusTxt'", TextView.class);
    target.orderIntro = Utils.findRequiredViewAsType(source, R.id.order_intro, "field 'orderIntro'", TextView.class);
    target.orderStateIcon = Utils.findRequiredViewAsType(source, R.id.order_state_icon, "field 'orderStateIcon'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.lgIcon = Utils.findRequiredViewAsType(source, R.id.lg_icon, "field 'lgIcon'", ImageView.class);
    target.logisticsContent = Utils.findRequiredViewAsType(source, R.id.logistics_content, "field 'logisticsContent'", TextView.class);
    target.logisticsTime = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'logisticsTime'", TextView.class);
    // The logistics row is a whole RelativeLayout, so a tap anywhere on it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.logistics_view, "field 'logisticsView' and method 'onViewClicked'");
    target.logisticsView = Utils.castView(view, R.id.logistics_view, "field 'logisticsView'", RelativeLayout.class);
    logisticsRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shippingContractName = Utils.findRequiredViewAsType(source, R.id.shipping_contract_name, "field 'shippingContractName'", TextView.class);
    target.shippingContractPhone = Utils.findRequiredViewAsType(source, R.id.shipping_contract_phone, "field 'shippingContractPhone'", TextView.class);
    target.shippingAddressTxt = Utils.findRequiredViewAsType(source, R.id.shipping_address_txt, "field 'shippingAddressTxt'", TextView.class);
    // The list is cast to SuperRecyclerView, so the layout must use that exact class for this id.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SuperRecyclerView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.posageMoney = Utils.findRequiredViewAsType(source, R.id.posage_money, "field 'posageMoney'", TextView.class);
    target.youhuiPrice = Utils.findRequiredViewAsType(source, R.id.youhui_price, "field 'youhuiPrice'", TextView.class);
    target.buyCpupon = Utils.findRequiredViewAsType(source, R.id.buy_cpupon, "field 'buyCpupon'", TextView.class);
    target.waitPayMoney = Utils.findRequiredViewAsType(source, R.id.wait_pay_money, "field 'waitPayMoney'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'orderCreateTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    // Cancel and pay buttons are TextViews with listeners, bound in the same find, cast and listen
    // pattern as the back icon.
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onViewClicked'");
    target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", TextView.class);
    cancelOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", LinearLayout.class);
    target.bottom_view1 = Utils.findRequiredViewAsType(source, R.id.bottom_view1, "field 'bottom_view1'", LinearLayout.class);
    // Bound only for its click, so the lookup is untyped and no activity field is written.
    view = Utils.findRequiredView(source, R.id.tv1_queren, "method 'onViewClicked'");
    tv1QuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1_quxiao, "method 'onViewClicked'");
    tv1QuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProductOrderDetailAct target = this.target;
    // Reading into a local and checking null makes a second unbind fail loudly instead of silently
    // redoing work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the guard above trips even if the rest of unbind throws.
    this.target = null;

    // Nulling every bound field lets the views be released with the activity.
    target.titleName = null;
    target.icBack = null;
    target.kanjiaRecord = null;
    target.orderStatusTxt = null;
    target.orderIntro = null;
    target.orderStateIcon = null;
    target.titleView = null;
    target.lgIcon = null;
    target.logisticsContent = null;
    target.logisticsTime = null;
    target.logisticsView = null;
    target.shippingContractName = null;
    target.shippingContractPhone = null;
    target.shippingAddressTxt = null;
    target.recycler_view = null;
    target.totalMoney = null;
    target.posageMoney = null;
    target.youhuiPrice = null;
    target.buyCpupon = null;
    target.waitPayMoney = null;
    target.orderNum = null;
    target.orderCreateTime = null;
    target.payTime = null;
    target.cancelOrderBtn = null;
    target.payBtn = null;
    target.pay_type = null;
    target.shop_name = null;
    target.bottom_view = null;
    target.bottom_view1 = null;

    // Each anonymous listener captures the activity. Removing it stops the view from keeping the
    // activity reachable.
    icBackView.setOnClickListener(null);
    icBackView = null;
    logisticsRowView.setOnClickListener(null);
    logisticsRowView = null;
    cancelOrderBtnView.setOnClickListener(null);
    cancelOrderBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    tv1QuerenView.setOnClickListener(null);
    tv1QuerenView = null;
    tv1QuxiaoView.setOnClickListener(null);
    tv1QuxiaoView = null;
  }
}
