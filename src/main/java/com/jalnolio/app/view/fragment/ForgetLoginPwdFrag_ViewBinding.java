/*
 * Binds the fragment's annotated fields to views found by id under the given root, and routes
 * clicks on four of them to onViewClicked. unbind undoes all of it: it nulls the fields and
 * detaches the four click listeners. The constructor runs on the UI thread, and after one unbind
 * the binding cannot be used again.
 */
package com.jalnolio.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ForgetLoginPwdFrag_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind. A later call sees null and throws.
   */
  private ForgetLoginPwdFrag target;

  /**
   * These fields keep the four clickable views so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131297512;

  private View view2131297281;

  private View view2131297277;

  private View view2131297920;

  @UiThread
  public ForgetLoginPwdFrag_ViewBinding(final ForgetLoginPwdFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.include_iv_left, "field 'includeIvLeft' and method 'onViewClicked'");
    target.includeIvLeft = Utils.castView(view, R.id.include_iv_left, "field 'includeIvLeft'", ImageView.class);
    view2131297512 = view;
    // The DebouncingOnClickListener drops a second click that arrives before the first one is
    // handled. Every clickable view forwards to the same onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // View-only fields are found and cast in one step, since they need no listener.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_paypwd_next, "field 'forget_paypwd_next' and method 'onViewClicked'");
    target.forget_paypwd_next = Utils.castView(view, R.id.forget_paypwd_next, "field 'forget_paypwd_next'", TextView.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_paypwd_go, "field 'forget_paypwd_go' and method 'onViewClicked'");
    target.forget_paypwd_go = Utils.castView(view, R.id.forget_paypwd_go, "field 'forget_paypwd_go'", TextView.class);
    view2131297277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forget_paypwd_iphone = Utils.findRequiredViewAsType(source, R.id.forget_paypwd_iphone, "field 'forget_paypwd_iphone'", TextView.class);
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.forgetLlPhone = Utils.findRequiredViewAsType(source, R.id.forget_ll_phone, "field 'forgetLlPhone'", AutoLinearLayout.class);
    target.forgetLlText = Utils.findRequiredViewAsType(source, R.id.forget_ll_text, "field 'forgetLlText'", AutoLinearLayout.class);
    target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onViewClicked'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", TextView.class);
    view2131297920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.foegetPaypwdOne = Utils.findRequiredViewAsType(source, R.id.foeget_paypwd_one, "field 'foegetPaypwdOne'", AutoLinearLayout.class);
    target.foegetPaypwdTwo = Utils.findRequiredViewAsType(source, R.id.foeget_paypwd_two, "field 'foegetPaypwdTwo'", AutoLinearLayout.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    target.loginEtPassword2 = Utils.findRequiredViewAsType(source, R.id.login_et_password2, "field 'loginEtPassword2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetLoginPwdFrag target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.includeIvLeft = null;
    target.actionbarTvTitle = null;
    target.forget_paypwd_next = null;
    target.forget_paypwd_go = null;
    target.forget_paypwd_iphone = null;
    target.loginEtPhone = null;
    target.forgetLlPhone = null;
    target.forgetLlText = null;
    target.loginEtCode = null;
    target.loginCode = null;
    target.foegetPaypwdOne = null;
    target.foegetPaypwdTwo = null;
    target.loginEtPassword = null;
    target.loginEtPassword2 = null;

    // Removing the listeners drops their captured reference to the fragment.
    view2131297512.setOnClickListener(null);
    view2131297512 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131297920.setOnClickListener(null);
    view2131297920 = null;
  }
}
