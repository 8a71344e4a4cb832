/*
 * Connects a StoreMineFragment to the views in an inflated layout and sends clicks on sixteen of
 * them to the fragment's single onViewClicked method. The constructor looks up each view by id,
 * checks its type and writes it straight into the fragment's fields. Each view that gets a click
 * listener is also kept in a private field here, so that unbind can detach it later. The
 * constructor runs once per view tree. unbind must then be called exactly once, and it clears both
 * the fragment's 25 view fields and the 16 listeners.
 */
package com.jalnolio.app.store.fragment;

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

public class StoreMineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings were already released.
   */
  private StoreMineFragment target;

  /**
   * Each of these private View fields holds one view that was given a click listener. Only
   * clickable views are stored, because unbind needs them to remove those listeners; views that
   * are only displayed are not kept.
   */
  private View view2131297449;

  private View view2131297940;

  private View view2131299559;

  private View view2131299555;

  private View view2131299563;

  private View view2131299561;

  private View view2131299221;

  private View view2131299224;

  private View view2131298085;

  private View view2131298064;

  private View view2131298025;

  private View view2131298077;

  private View view2131298076;

  private View view2131298050;

  private View view2131298031;

  private View view2131298075;

  /**
   * Runs on the UI thread with source as the root of the fragment's layout. It assigns target's
   * fields directly, so those fields cannot be private in the fragment.
   */
  @UiThread
  public StoreMineFragment_ViewBinding(final StoreMineFragment target, View source) {
    this.target = target;

    // One local variable is reused for every lookup that also needs a listener. Each one is copied
    // into its own field before the variable is overwritten by the next lookup.
    View view;
    // findRequiredView fails at once if the id is missing from source. The description string
    // names the field and the method, and it appears in that error message.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails with the field description if
    // it is not.
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    view2131297449 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has finished being handled. Every listener here calls the same onViewClicked, so that method
    // has to tell the views apart from the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by the listener, so each view holds a
        // reference to the fragment until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call, and no reference to
    // them is stored in this class.
    target.settingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingBtn'", ImageView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.uesrName = Utils.findRequiredViewAsType(source, R.id.uesr_name, "field 'uesrName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.headIconView = Utils.findRequiredViewAsType(source, R.id.head_icon_view, "field 'headIconView'", RelativeLayout.class);
    // Same pattern as the back icon: look up the view, cast it, store it in a field, then attach a
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.look_over_all_order, "field 'lookOverAllOrder' and method 'onViewClicked'");
    target.lookOverAllOrder = Utils.castView(view, R.id.look_over_all_order, "field 'lookOverAllOrder'", TextView.class);
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitPayCount = Utils.findRequiredViewAsType(source, R.id.wait_pay_count, "field 'waitPayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_pay_view, "field 'waitPayView' and method 'onViewClicked'");
    target.waitPayView = Utils.castView(view, R.id.wait_pay_view, "field 'waitPayView'", LinearLayout.class);
    view2131299559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitFahuoCount = Utils.findRequiredViewAsType(source, R.id.wait_fahuo_count, "field 'waitFahuoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_fahuo, "field 'waitFahuo' and method 'onViewClicked'");
    target.waitFahuo = Utils.castView(view, R.id.wait_fahuo, "field 'waitFahuo'", LinearLayout.class);
    view2131299555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitShouhuoCount = Utils.findRequiredViewAsType(source, R.id.wait_shouhuo_count, "field 'waitShouhuoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_shouhuo_view, "field 'waitShouhuoView' and method 'onViewClicked'");
    target.waitShouhuoView = Utils.castView(view, R.id.wait_shouhuo_view, "field 'waitShouhuoView'", LinearLayout.class);
    view2131299563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitPingjiaCount = Utils.findRequiredViewAsType(source, R.id.wait_pingjia_count, "field 'waitPingjiaCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_pingjia_view, "field 'waitPingjiaView' and method 'onViewClicked'");
    target.waitPingjiaView = Utils.castView(view, R.id.wait_pingjia_view, "field 'waitPingjiaView'", LinearLayout.class);
    view2131299561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other count TextViews, this one is clickable too. A tap on it and a tap on its
    // surrounding row both reach onViewClicked, each passing a different view.
    view = Utils.findRequiredView(source, R.id.tuikuan_count, "field 'tuikuanCount' and method 'onViewClicked'");
    target.tuikuanCount = Utils.castView(view, R.id.tuikuan_count, "field 'tuikuanCount'", TextView.class);
    view2131299221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuikuan_view, "field 'tuikuanView' and method 'onViewClicked'");
    target.tuikuanView = Utils.castView(view, R.id.tuikuan_view, "field 'tuikuanView'", LinearLayout.class);
    view2131299224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining rows follow the same pattern. Each one is a LinearLayout whose click is
    // forwarded with the row itself as the argument.
    view = Utils.findRequiredView(source, R.id.my_zd_view, "field 'myZdView' and method 'onViewClicked'");
    target.myZdView = Utils.castView(view, R.id.my_zd_view, "field 'myZdView'", LinearLayout.class);
    view2131298085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_recharge_view, "field 'myRechargeView' and method 'onViewClicked'");
    target.myRechargeView = Utils.castView(view, R.id.my_recharge_view, "field 'myRechargeView'", LinearLayout.class);
    view2131298064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bank_view, "field 'myBankView' and method 'onViewClicked'");
    target.myBankView = Utils.castView(view, R.id.my_bank_view, "field 'myBankView'", LinearLayout.class);
    view2131298025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_store_info_view, "field 'myStoreInfoView' and method 'onViewClicked'");
    target.myStoreInfoView = Utils.castView(view, R.id.my_store_info_view, "field 'myStoreInfoView'", LinearLayout.class);
    view2131298077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_store_classify_view, "field 'myStoreClassifyView' and method 'onViewClicked'");
    target.myStoreClassifyView = Utils.castView(view, R.id.my_store_classify_view, "field 'myStoreClassifyView'", LinearLayout.class);
    view2131298076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_view, "field 'myMessageView' and method 'onViewClicked'");
    target.myMessageView = Utils.castView(view, R.id.my_message_view, "field 'myMessageView'", LinearLayout.class);
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fenxiao_view, "field 'myFenxiaoView' and method 'onViewClicked'");
    target.myFenxiaoView = Utils.castView(view, R.id.my_fenxiao_view, "field 'myFenxiaoView'", LinearLayout.class);
    view2131298031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_statistics_view, "field 'myStatisticsView' and method 'onViewClicked'");
    target.myStatisticsView = Utils.castView(view, R.id.my_statistics_view, "field 'myStatisticsView'", LinearLayout.class);
    view2131298075 = view;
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
    StoreMineFragment target = this.target;
    // A second call, or a call after the bindings were cleared, throws IllegalStateException
    // instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else is released, so even a call that fails partway
    // marks the binding as released.
    this.target = null;

    // Setting the fragment's view fields to null drops its references to the destroyed view tree.
    // After this, fragment code that touches these fields gets null.
    target.icBack = null;
    target.settingBtn = null;
    target.headIcon = null;
    target.uesrName = null;
    target.content = null;
    target.headIconView = null;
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
    target.myZdView = null;
    target.myRechargeView = null;
    target.myBankView = null;
    target.myStoreInfoView = null;
    target.myStoreClassifyView = null;
    target.myMessageView = null;
    target.myFenxiaoView = null;
    target.myStatisticsView = null;

    // Removing each listener breaks the reference from the view to the fragment that the anonymous
    // listener holds. The stored field is then cleared as well.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131299559.setOnClickListener(null);
    view2131299559 = null;
    view2131299555.setOnClickListener(null);
    view2131299555 = null;
    view2131299563.setOnClickListener(null);
    view2131299563 = null;
    view2131299561.setOnClickListener(null);
    view2131299561 = null;
    view2131299221.setOnClickListener(null);
    view2131299221 = null;
    view2131299224.setOnClickListener(null);
    view2131299224 = null;
    view2131298085.setOnClickListener(null);
    view2131298085 = null;
    view2131298064.setOnClickListener(null);
    view2131298064 = null;
    view2131298025.setOnClickListener(null);
    view2131298025 = null;
    view2131298077.setOnClickListener(null);
    view2131298077 = null;
    view2131298076.setOnClickListener(null);
    view2131298076 = null;
    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
    view2131298075.setOnClickListener(null);
    view2131298075 = null;
  }
}
