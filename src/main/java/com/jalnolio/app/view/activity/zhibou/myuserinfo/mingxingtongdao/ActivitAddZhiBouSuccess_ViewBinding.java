/*
 * Wires the activity's annotated fields and its click method to the views of the layout. The
 * constructor finds each required view in `source`, casts it to the field's type and assigns it to
 * the target. For the three clickable ids it also installs a listener that forwards to
 * `onViewClicked`. It keeps those three views so that `unbind` can detach their listeners after
 * nulling the target's fields; unbinding twice throws.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class ActivitAddZhiBouSuccess_ViewBinding implements Unbinder {
  private ActivitAddZhiBouSuccess target;

  private View icBackView;

  private View finishBtnView;

  private View rechargeIntroView;

  @UiThread
  public ActivitAddZhiBouSuccess_ViewBinding(ActivitAddZhiBouSuccess target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitAddZhiBouSuccess_ViewBinding(final ActivitAddZhiBouSuccess target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is absent or the view has the
    // wrong type, rather than leaving the field null.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // The view is remembered here only so that unbind can remove its click listener later.
    icBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so onViewClicked is not entered
    // again for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_btn2, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn2, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderResultTxt = Utils.findRequiredViewAsType(source, R.id.order_result_txt, "field 'orderResultTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_intro, "field 'rechargeIntro' and method 'onViewClicked'");
    target.rechargeIntro = Utils.castView(view, R.id.recharge_intro, "field 'rechargeIntro'", TextView.class);
    rechargeIntroView = view;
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
    ActivitAddZhiBouSuccess target = this.target;
    // A null target means unbind already ran, so a second call is rejected instead of clearing
    // already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.titleView = null;
    target.finishBtn = null;
    target.orderResultTxt = null;
    target.rechargeIntro = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which in turn
    // hold the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    rechargeIntroView.setOnClickListener(null);
    rechargeIntroView = null;
  }
}
