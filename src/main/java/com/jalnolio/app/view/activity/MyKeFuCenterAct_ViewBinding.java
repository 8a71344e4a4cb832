/*
 * Wires MyKeFuCenterAct to its layout for ButterKnife and later releases it. The constructor finds
 * each annotated view under the source root and stores it in the activity's field. Four views
 * (back, phone, feedback, weixin) also get a debouncing click listener that forwards to
 * target.onViewClicked. Each of those four views is also kept in a field of this class. unbind
 * nulls the activity's fields and detaches those listeners, and a second call throws.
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

public class MyKeFuCenterAct_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses it to detect a repeat call.
   */
  private MyKeFuCenterAct target;

  /**
   * Holds the back view that received a click listener, so unbind can remove that listener; the
   * three fields below do the same for the phone, feedback and weixin views.
   */
  private View view2131297449;

  private View view2131297711;

  private View view2131297229;

  private View view2131299584;

  @UiThread
  public MyKeFuCenterAct_ViewBinding(MyKeFuCenterAct target) {
    // Uses the window's decor view as the lookup root, so the search covers the activity's whole
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKeFuCenterAct_ViewBinding(final MyKeFuCenterAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description in the message when the id
    // is missing or the view is not a TextView.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Clickable views are fetched untyped first, because the same View is needed for the cast, the
    // kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.mySetView = Utils.findRequiredViewAsType(source, R.id.my_set_view, "field 'mySetView'", LinearLayout.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.weixinTxt = Utils.findRequiredViewAsType(source, R.id.weixin_txt, "field 'weixinTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_phone, "field 'kefuPhone' and method 'onViewClicked'");
    target.kefuPhone = Utils.castView(view, R.id.kefu_phone, "field 'kefuPhone'", TextView.class);
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kefuView = Utils.findRequiredViewAsType(source, R.id.kefu_view, "field 'kefuView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fankui_view, "field 'fankuiView' and method 'onViewClicked'");
    target.fankuiView = Utils.castView(view, R.id.fankui_view, "field 'fankuiView'", LinearLayout.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_view, "field 'weixin_view' and method 'onViewClicked'");
    target.weixin_view = Utils.castView(view, R.id.weixin_view, "field 'weixin_view'", LinearLayout.class);
    view2131299584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weix_icon = Utils.findRequiredViewAsType(source, R.id.weix_icon, "field 'weix_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKeFuCenterAct target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of
    // dereferencing nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the view hierarchy.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.qq = null;
    target.mySetView = null;
    target.serviceTime = null;
    target.email = null;
    target.weixinTxt = null;
    target.kefuPhone = null;
    target.kefuView = null;
    target.fankuiView = null;
    target.weixin_view = null;
    target.weix_icon = null;

    // Removing the listener also drops its captured reference to the activity.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131299584.setOnClickListener(null);
    view2131299584 = null;
  }
}
