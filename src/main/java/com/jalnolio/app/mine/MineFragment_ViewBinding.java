/*
 * Connects a MineFragment to the views of its inflated layout. The constructor looks up each id
 * under source and stores the result in the fragment's fields. It also gives eighteen of those
 * views a click listener that forwards the clicked view to target.onViewClicked. The constructor
 * and unbind must run in that order, each once. unbind clears every field the constructor set,
 * detaches the eighteen listeners, and fails if called a second time. The fragment is the only
 * shared state, held in target from construction until unbind.
 */
package com.jalnolio.app.mine;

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

import com.jalnolio.app.R;

/**
 * Implements Unbinder, whose single unbind call undoes everything the constructor did to the
 * fragment and its views.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  private MineFragment target;

  /**
   * Each of these eighteen fields holds a view that received a click listener. They are kept apart
   * from the fragment's fields because unbind nulls those fields first, and it still needs the
   * views afterwards to detach their listeners.
   */
  private View xiaoxiBtnView;
  private View signBtnView;
  private View headIconViewView;
  private View couponViewView;
  private View integralViewView;
  private View collectViewView;
  private View openVipViewView;
  private View lookOverAllOrderView;
  private View waitPayViewView;
  private View waitFahuoView;
  private View waitShouhuoViewView;
  private View waitPingjiaViewView;
  private View tuikuanViewView;
  private View myWalletView;
  private View myAddressView;
  private View myKefuViewView;
  private View myShopViewView;
  private View myPromoteViewView;

  /**
   * Must run on the main thread, since it reads views and attaches listeners; source is the root
   * under which every id is searched.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view. It holds the raw lookup until the cast, the
    // stored copy and the listener are done, and the next lookup then overwrites it.
    View view;
    // Throws if no view with this id exists under source, and the description string goes into
    // that exception's message. A layout missing any of these ids therefore fails the whole
    // binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.xiaoxi_btn, "field 'xiaoxiBtn' and method 'onViewClicked'");
    // The cast checks the found view against the field's declared type, here ImageView, and fails
    // with a message naming the field if the layout holds some other type.
    target.xiaoxiBtn = Utils.castView(view, R.id.xiaoxi_btn, "field 'xiaoxiBtn'", ImageView.class);
    xiaoxiBtnView = view;
    // Every clickable view gets its own debouncing listener with the same body. onViewClicked
    // receives the clicked view and has only that to tell the eighteen sources apart. The
    // debouncer drops a click that arrives before the main thread has re-enabled it after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the one-step lookup that finds and casts together. They keep
    // no copy in this object, because unbind only has to null the field.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.accountUesrName = Utils.findRequiredViewAsType(source, R.id.account_uesr_name, "field 'accountUesrName'", TextView.class);
    target.vipFlg = Utils.findRequiredViewAsType(source, R.id.vip_flg, "field 'vipFlg'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onViewClicked'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", ImageView.class);
    signBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clickable target here is the RelativeLayout with this id; headIcon, bound above, gets no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.head_icon_view, "field 'headIconView' and method 'onViewClicked'");
    target.headIconView = Utils.castView(view, R.id.head_icon_view, "field 'headIconView'", RelativeLayout.class);
    headIconViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each count text and the clickable container after it are separate lookups. Their order has
    // no effect on the result, since each reads its own id and writes its own field.
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_view, "field 'couponView' and method 'onViewClicked'");
    target.couponView = Utils.castView(view, R.id.coupon_view, "field 'couponView'", LinearLayout.class);
    couponViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralNum = Utils.findRequiredViewAsType(source, R.id.integral_num, "field 'integralNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integral_view, "field 'integralView' and method 'onViewClicked'");
    target.integralView = Utils.castView(view, R.id.integral_view, "field 'integralView'", LinearLayout.class);
    integralViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field and id are used exactly as spelled. Renaming either one in MineFragment or in the
    // layout requires changing this line to match.
    target.banlance_num = Utils.findRequiredViewAsType(source, R.id.banlance_num, "field 'banlance_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_view, "field 'collectView' and method 'onViewClicked'");
    target.collectView = Utils.castView(view, R.id.collect_view, "field 'collectView'", LinearLayout.class);
    collectViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_view, "field 'openVipView' and method 'onViewClicked'");
    target.openVipView = Utils.castView(view, R.id.open_vip_view, "field 'openVipView'", RelativeLayout.class);
    openVipViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView made clickable. castView only checks that the view is a TextView, so a Button in
    // the layout would also pass, being a TextView subclass.
    view = Utils.findRequiredView(source, R.id.look_over_all_order, "field 'lookOverAllOrder' and method 'onViewClicked'");
    target.lookOverAllOrder = Utils.castView(view, R.id.look_over_all_order, "field 'lookOverAllOrder'", TextView.class);
    lookOverAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitPayCount = Utils.findRequiredViewAsType(source, R.id.wait_pay_count, "field 'waitPayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_pay_view, "field 'waitPayView' and method 'onViewClicked'");
    target.waitPayView = Utils.castView(view, R.id.wait_pay_view, "field 'waitPayView'", LinearLayout.class);
    waitPayViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The stored copy for this view is waitFahuoView, without the doubled suffix the others carry,
    // because the field name itself does not end in View.
    target.waitFahuoCount = Utils.findRequiredViewAsType(source, R.id.wait_fahuo_count, "field 'waitFahuoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_fahuo, "field 'waitFahuo' and method 'onViewClicked'");
    target.waitFahuo = Utils.castView(view, R.id.wait_fahuo, "field 'waitFahuo'", LinearLayout.class);
    waitFahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitShouhuoCount = Utils.findRequiredViewAsType(source, R.id.wait_shouhuo_count, "field 'waitShouhuoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_shouhuo_view, "field 'waitShouhuoView' and method 'onViewClicked'");
    target.waitShouhuoView = Utils.castView(view, R.id.wait_shouhuo_view, "field 'waitShouhuoView'", LinearLayout.class);
    waitShouhuoViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitPingjiaCount = Utils.findRequiredViewAsType(source, R.id.wait_pingjia_count, "field 'waitPingjiaCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_pingjia_view, "field 'waitPingjiaView' and method 'onViewClicked'");
    target.waitPingjiaView = Utils.castView(view, R.id.wait_pingjia_view, "field 'waitPingjiaView'", LinearLayout.class);
    waitPingjiaViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tuikuanCount = Utils.findRequiredViewAsType(source, R.id.tuikuan_count, "field 'tuikuanCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuikuan_view, "field 'tuikuanView' and method 'onViewClicked'");
    target.tuikuanView = Utils.castView(view, R.id.tuikuan_view, "field 'tuikuanView'", LinearLayout.class);
    tuikuanViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "field 'myWallet' and method 'onViewClicked'");
    target.myWallet = Utils.castView(view, R.id.my_wallet, "field 'myWallet'", RelativeLayout.class);
    myWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address, "field 'myAddress' and method 'onViewClicked'");
    target.myAddress = Utils.castView(view, R.id.my_address, "field 'myAddress'", RelativeLayout.class);
    myAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kefuTime = Utils.findRequiredViewAsType(source, R.id.kefu_time, "field 'kefuTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_kefu_view, "field 'myKefuView' and method 'onViewClicked'");
    target.myKefuView = Utils.castView(view, R.id.my_kefu_view, "field 'myKefuView'", RelativeLayout.class);
    myKefuViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shop_view, "field 'myShopView' and method 'onViewClicked'");
    target.myShopView = Utils.castView(view, R.id.my_shop_view, "field 'myShopView'", RelativeLayout.class);
    myShopViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_promote_view, "field 'myPromoteView' and method 'onViewClicked'");
    target.myPromoteView = Utils.castView(view, R.id.my_promote_view, "field 'myPromoteView'", RelativeLayout.class);
    myPromoteViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and given no listener. If this id is missing, the exception comes after all
    // eighteen listeners above are already attached to their views.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass override to call this method, so the clearing below still
   * runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Reading and then nulling target first turns a second unbind into an IllegalStateException
    // rather than another round of null writes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 32 fragment fields set by the constructor are cleared, so the fragment no longer reaches
    // these views through its fields.
    target.xiaoxiBtn = null;
    target.headIcon = null;
    target.accountUesrName = null;
    target.vipFlg = null;
    target.content = null;
    target.signBtn = null;
    target.headIconView = null;
    target.couponCount = null;
    target.couponView = null;
    target.integralNum = null;
    target.integralView = null;
    target.banlance_num = null;
    target.collectView = null;
    target.openVipView = null;
    target.lookOverAllOrder = null;
    target.waitPayCount = null;
    target.waitPayView = null;
    target.waitFahuoCount = null;
    target.waitFahuo = null;
    target.waitShouhuoCount = null;
    target.waitShouhuoView = null;
    target.waitPingjiaCount = null;
    target.waitPingjiaView = null;
    target.tuikuanCount = null;
    target.tuikuanView = null;
    target.myWallet = null;
    target.myAddress = null;
    target.kefuTime = null;
    target.myKefuView = null;
    target.myShopView = null;
    target.myPromoteView = null;
    target.parentView = null;

    // Listeners are removed through the copies kept in this object, and each copy is nulled right
    // after. The views then no longer reference the anonymous listeners, each of which captured
    // the fragment.
    xiaoxiBtnView.setOnClickListener(null);
    xiaoxiBtnView = null;
    signBtnView.setOnClickListener(null);
    signBtnView = null;
    headIconViewView.setOnClickListener(null);
    headIconViewView = null;
    couponViewView.setOnClickListener(null);
    couponViewView = null;
    integralViewView.setOnClickListener(null);
    integralViewView = null;
    collectViewView.setOnClickListener(null);
    collectViewView = null;
    openVipViewView.setOnClickListener(null);
    openVipViewView = null;
    lookOverAllOrderView.setOnClickListener(null);
    lookOverAllOrderView = null;
    waitPayViewView.setOnClickListener(null);
    waitPayViewView = null;
    waitFahuoView.setOnClickListener(null);
    waitFahuoView = null;
    waitShouhuoViewView.setOnClickListener(null);
    waitShouhuoViewView = null;
    waitPingjiaViewView.setOnClickListener(null);
    waitPingjiaViewView = null;
    tuikuanViewView.setOnClickListener(null);
    tuikuanViewView = null;
    myWalletView.setOnClickListener(null);
    myWalletView = null;
    myAddressView.setOnClickListener(null);
    myAddressView = null;
    myKefuViewView.setOnClickListener(null);
    myKefuViewView = null;
    myShopViewView.setOnClickListener(null);
    myShopViewView = null;
    // The last of the eighteen pairs; any view that gets a listener in the constructor needs a
    // matching pair of lines here.
    myPromoteViewView.setOnClickListener(null);
    myPromoteViewView = null;
  }
}
