/*
 * Connects RegistFragment's fields to views found in the given layout by id, and sends taps on
 * five of them to RegistFragment.onViewClicked. The constructor stores the fragment, assigns each
 * field and keeps the clickable views so unbind can detach their listeners later. unbind clears
 * the fields and listeners and may run only once.
 */
package com.jalnolio.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class RegistFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RegistFragment target;

  /**
   * Each of the five view fields holds a view that got a click listener; unbind uses them to
   * remove those listeners.
   */
  private View view2131296773;

  private View view2131298605;

  private View view2131298182;

  private View view2131299636;

  private View view2131297918;

  @UiThread
  public RegistFragment_ViewBinding(final RegistFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises an exception whose message includes the
    // quoted field description.
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    View view;
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", ImageView.class);
    view2131296773 = view;
    // DebouncingOnClickListener filters rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same method, which branches on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.registEtCode = Utils.findRequiredViewAsType(source, R.id.regist_et_code, "field 'registEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_code, "field 'registCode' and method 'onViewClicked'");
    target.registCode = Utils.castView(view, R.id.regist_code, "field 'registCode'", TextView.class);
    view2131298605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginEtPassword2 = Utils.findRequiredViewAsType(source, R.id.login_et_password2, "field 'loginEtPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.open_psd, "field 'openPsd' and method 'onViewClicked'");
    target.openPsd = Utils.castView(view, R.id.open_psd, "field 'openPsd'", ImageView.class);
    view2131298182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast, with no listener and no stored view
    // field.
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    target.registEtInvite = Utils.findRequiredViewAsType(source, R.id.regist_et_invite, "field 'registEtInvite'", EditText.class);
    target.selectIcon = Utils.findRequiredViewAsType(source, R.id.select_icon, "field 'selectIcon'", ImageView.class);
    target.serviceIntro = Utils.findRequiredViewAsType(source, R.id.service_intro, "field 'serviceIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xieyi_view, "field 'xieyiView' and method 'onViewClicked'");
    target.xieyiView = Utils.castView(view, R.id.xieyi_view, "field 'xieyiView'", LinearLayout.class);
    view2131299636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    view2131297918 = view;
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
    RegistFragment target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call fails fast even if this one is
    // interrupted.
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the destroyed layout.
    target.loginEtPhone = null;
    target.btnClear = null;
    target.registEtCode = null;
    target.registCode = null;
    target.loginEtPassword2 = null;
    target.openPsd = null;
    target.loginEtPassword = null;
    target.registEtInvite = null;
    target.selectIcon = null;
    target.serviceIntro = null;
    target.xieyiView = null;
    target.login = null;

    // Removing the listeners ends the views' references to the fragment through the anonymous
    // listener classes.
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
    view2131298182.setOnClickListener(null);
    view2131298182 = null;
    view2131299636.setOnClickListener(null);
    view2131299636 = null;
    view2131297918.setOnClickListener(null);
    view2131297918 = null;
  }
}
