/*
 * Binds and releases the views of CurrentJifenFragment in ButterKnife's generated form. The
 * constructor looks up each required view by id in source and assigns it to the fragment's field.
 * unbind sets those fields back to null and can run only once, because a second call finds target
 * cleared and throws IllegalStateException.
 */
package com.jalnolio.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class CurrentJifenFragment_ViewBinding implements Unbinder {
  private CurrentJifenFragment target;

  @UiThread
  public CurrentJifenFragment_ViewBinding(CurrentJifenFragment target, View source) {
    this.target = target;

    target.currentJifen = Utils.findRequiredViewAsType(source, R.id.current_jifen, "field 'currentJifen'", TextView.class);
    target.rule_txt = Utils.findRequiredViewAsType(source, R.id.rule_txt, "field 'rule_txt'", TextView.class);
    target.exchangeBtn = Utils.findRequiredViewAsType(source, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentJifenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentJifen = null;
    target.rule_txt = null;
    target.exchangeBtn = null;
  }
}
