/*
 * Looks up the views of the oil order detail screen inside a root view and stores each one in a
 * field of MyOilOrderDetailAct. It also wires five of those views to the activity's single
 * onViewClicked handler. Binding happens once, in the constructor, and the five clickable views
 * are kept in this object's own fields so that unbind can detach their listeners later. unbind
 * clears every field it set on the activity, removes the listeners and drops the activity
 * reference, and a second call throws. Every lookup is required, so a layout missing any of these
 * ids fails at bind time rather than leaving a null field.
 */
package com.jalnolio.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class MyOilOrderDetailAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MyOilOrderDetailAct target;

  /**
   * This field and the four below hold the clickable views (back, copy, cancel, pay and package
   * detail, in binding order) only so that unbind can clear their click listeners.
   */
  private View view2131297449;

  private View view2131297021;

  private View view2131296875;

  private View view2131298245;

  private View view2131298220;

  /**
   * Uses the window's decor view as the root, so the activity must have set its content view
   * before this runs, or the required lookups below throw.
   */
  @UiThread
  public MyOilOrderDetailAct_ViewBinding(MyOilOrderDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOilOrderDetailAct_ViewBinding(final MyOilOrderDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not of
    // the given class. The quoted text only feeds the error message that names the field.
    view = Utils.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = Utils.castView(view, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // Keeps the view so unbind can detach this listener, because the local variable is reused for
    // the next lookup.
    view2131297449 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been processed, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method with the clicked view, so onViewClicked
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = Utils.castView(view, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_status_txt, "field 'orderStatusTxt'");
    target.orderStatusTxt = Utils.castView(view, R.id.order_status_txt, "field 'orderStatusTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_state_icon, "field 'orderStateIcon'");
    target.orderStateIcon = Utils.castView(view, R.id.order_state_icon, "field 'orderStateIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shipping_contract_name, "field 'shippingContractName'");
    target.shippingContractName = Utils.castView(view, R.id.shipping_contract_name, "field 'shippingContractName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shipping_address_txt, "field 'shippingAddressTxt'");
    target.shippingAddressTxt = Utils.castView(view, R.id.shipping_address_txt, "field 'shippingAddressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oid_icon, "field 'oidIcon'");
    target.oidIcon = Utils.castView(view, R.id.oid_icon, "field 'oidIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.oid_name, "field 'oidName'");
    target.oidName = Utils.castView(view, R.id.oid_name, "field 'oidName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oil_num, "field 'oilNum'");
    target.oilNum = Utils.castView(view, R.id.oil_num, "field 'oilNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_icon, "field 'productIcon'");
    target.productIcon = Utils.castView(view, R.id.product_icon, "field 'productIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = Utils.castView(view, R.id.product_name, "field 'productName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oil_price, "field 'oilPrice'");
    target.oilPrice = Utils.castView(view, R.id.oil_price, "field 'oilPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_jifen_count, "field 'productJifenCount'");
    target.productJifenCount = Utils.castView(view, R.id.product_jifen_count, "field 'productJifenCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_spec, "field 'productSpec'");
    target.productSpec = Utils.castView(view, R.id.product_spec, "field 'productSpec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.package_price, "field 'packagePrice'");
    target.packagePrice = Utils.castView(view, R.id.package_price, "field 'packagePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_postage_price, "field 'cardPostagePrice'");
    target.cardPostagePrice = Utils.castView(view, R.id.card_postage_price, "field 'cardPostagePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_pay_money, "field 'waitPayMoney'");
    target.waitPayMoney = Utils.castView(view, R.id.wait_pay_money, "field 'waitPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.orderNumber = Utils.castView(view, R.id.order_number, "field 'orderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onViewClicked'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    // Stored for unbind, like the back view, since this view also gets a listener.
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = Utils.castView(view, R.id.order_time, "field 'orderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delivery_time, "field 'deliveryTime'");
    target.deliveryTime = Utils.castView(view, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.express_number, "field 'expressNumber'");
    target.expressNumber = Utils.castView(view, R.id.express_number, "field 'expressNumber'", TextView.class);
    // The cancel view is both a field and a click source, so it gets the same store-and-listen
    // treatment as back and copy.
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onViewClicked'");
    target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", TextView.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field keeps its underscore name pay_btn, and the quoted name matches it so an error
    // message points at the right field.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'pay_btn' and method 'onViewClicked'");
    target.pay_btn = Utils.castView(view, R.id.pay_btn, "field 'pay_btn'", TextView.class);
    view2131298245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_price, "field 'coupon_price'");
    target.coupon_price = Utils.castView(view, R.id.coupon_price, "field 'coupon_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yunfei_view, "field 'yunfei_view'");
    target.yunfei_view = Utils.castView(view, R.id.yunfei_view, "field 'yunfei_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.package_detail_txt, "field 'packageDetailTxt'");
    target.packageDetailTxt = Utils.castView(view, R.id.package_detail_txt, "field 'packageDetailTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_intro, "field 'title_intro'");
    target.title_intro = Utils.castView(view, R.id.title_intro, "field 'title_intro'", TextView.class);
    // The last clickable view is a LinearLayout rather than a TextView. The cast class must match
    // the layout or castView throws.
    view = Utils.findRequiredView(source, R.id.package_detail_view, "field 'packageDetailView' and method 'onViewClicked'");
    target.packageDetailView = Utils.castView(view, R.id.package_detail_view, "field 'packageDetailView'", LinearLayout.class);
    view2131298220 = view;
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
    MyOilOrderDetailAct target = this.target;
    // Fails fast on a second call instead of dereferencing listener fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the bindings as already gone.
    this.target = null;

    // Nulling every bound field lets the view tree be released while the activity object lives on.
    // Activity code must not touch these fields after unbind.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.orderStatusTxt = null;
    target.orderStateIcon = null;
    target.shippingContractName = null;
    target.shippingAddressTxt = null;
    target.oidIcon = null;
    target.oidName = null;
    target.oilNum = null;
    target.productIcon = null;
    target.productName = null;
    target.oilPrice = null;
    target.productJifenCount = null;
    target.productSpec = null;
    target.packagePrice = null;
    target.cardPostagePrice = null;
    target.waitPayMoney = null;
    target.orderNumber = null;
    target.copyBtn = null;
    target.orderTime = null;
    target.deliveryTime = null;
    target.expressNumber = null;
    target.cancelOrderBtn = null;
    target.pay_btn = null;
    target.coupon_price = null;
    target.yunfei_view = null;
    target.packageDetailTxt = null;
    target.title_intro = null;
    target.packageDetailView = null;

    // Listeners are removed too, because each anonymous listener captures the activity as target
    // and would otherwise keep it reachable from the views.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131298245.setOnClickListener(null);
    view2131298245 = null;
    view2131298220.setOnClickListener(null);
    view2131298220 = null;
  }
}
