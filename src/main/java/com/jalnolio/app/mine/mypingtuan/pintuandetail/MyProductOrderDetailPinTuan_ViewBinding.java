/*
 * Binds the views of a MyProductOrderDetailPinTuan screen into its fields, routes clicks from
 * seven views to its single onViewClicked method, and undoes all of it on unbind. The constructor
 * looks up each view by id under the source view and casts it to the field's type, and it throws
 * if any view is absent or of the wrong type. The clickable views are also kept in the view2131…
 * fields so that unbind can detach their listeners. unbind may run only once after construction,
 * because the target reference doubles as the bound flag.
 */
package com.jalnolio.app.mine.mypingtuan.pintuandetail;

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

public class MyProductOrderDetailPinTuan_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it and checks it first, so a second call is rejected.
   */
  private MyProductOrderDetailPinTuan target;

  /**
   * The seven view2131… fields each keep one clickable view; they are set once in the constructor
   * and read only by unbind to remove the listener.
   */
  private View view2131297449;

  private View view2131297935;

  private View view2131296875;

  private View view2131298245;

  private View view2131297939;

  private View view2131299228;

  private View view2131299229;

  @UiThread
  public MyProductOrderDetailPinTuan_ViewBinding(MyProductOrderDetailPinTuan target) {
    // Searches from the window's decor view, so the target's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProductOrderDetailPinTuan_ViewBinding(final MyProductOrderDetailPinTuan target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted text only names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Views with a click handler are found and cast in two steps so the same View can both fill
    // the field and receive a listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    view2131297449 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler and passes itself in, so the target must tell
        // them apart by the view it receives.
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
    view = Utils.findRequiredView(source, R.id.logistics_view, "field 'logisticsView' and method 'onViewClicked'");
    target.logisticsView = Utils.castView(view, R.id.logistics_view, "field 'logisticsView'", RelativeLayout.class);
    view2131297935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shippingContractName = Utils.findRequiredViewAsType(source, R.id.shipping_contract_name, "field 'shippingContractName'", TextView.class);
    target.shippingContractPhone = Utils.findRequiredViewAsType(source, R.id.shipping_contract_phone, "field 'shippingContractPhone'", TextView.class);
    target.shippingAddressTxt = Utils.findRequiredViewAsType(source, R.id.shipping_address_txt, "field 'shippingAddressTxt'", TextView.class);
    // Bound as SuperRecyclerView, so the layout must declare that class and not a plain
    // RecyclerView, or the cast fails.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SuperRecyclerView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.posageMoney = Utils.findRequiredViewAsType(source, R.id.posage_money, "field 'posageMoney'", TextView.class);
    target.youhuiPrice = Utils.findRequiredViewAsType(source, R.id.youhui_price, "field 'youhuiPrice'", TextView.class);
    target.buyCpupon = Utils.findRequiredViewAsType(source, R.id.buy_cpupon, "field 'buyCpupon'", TextView.class);
    target.waitPayMoney = Utils.findRequiredViewAsType(source, R.id.wait_pay_money, "field 'waitPayMoney'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'orderCreateTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onViewClicked'");
    target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", TextView.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    view2131298245 = view;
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
    target.product_img = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'product_img'", ImageView.class);
    target.product_img1 = Utils.findRequiredViewAsType(source, R.id.product_img1, "field 'product_img1'", ImageView.class);
    target.product_img2 = Utils.findRequiredViewAsType(source, R.id.product_img2, "field 'product_img2'", ImageView.class);
    // look_detail, tv1_queren and tv1_quxiao only get click handling; no target field holds them,
    // so the stored view fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.look_detail, "method 'onViewClicked'");
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1_queren, "method 'onViewClicked'");
    view2131299228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1_quxiao, "method 'onViewClicked'");
    view2131299229 = view;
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
    MyProductOrderDetailPinTuan target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound from this point even if a later
    // step throws.
    this.target = null;

    // Nulling each bound field drops the target's references to the views of this layout.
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
    target.product_img = null;
    target.product_img1 = null;
    target.product_img2 = null;

    // The listener is removed before the field is nulled, because this field is the only handle
    // left to the view.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131298245.setOnClickListener(null);
    view2131298245 = null;
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131299228.setOnClickListener(null);
    view2131299228 = null;
    view2131299229.setOnClickListener(null);
    view2131299229 = null;
  }
}
