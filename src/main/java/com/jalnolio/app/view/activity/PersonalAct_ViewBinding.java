/*
 * Connects PersonalAct's annotated fields to views found under a source view and sends clicks on
 * five of them to onViewClicked. The constructor looks each id up once, casts it to the field
 * type, and for clickable ids keeps the view so unbind can remove its listener later. unbind
 * clears the target reference first, nulls every field, then detaches the listeners, and throws if
 * called a second time.
 */
package com.jalnolio.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class PersonalAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how unbind detects that it has already run.
   */
  private PersonalAct target;

  /**
   * These keep the clickable views so their listeners can still be removed after the target's
   * fields are nulled.
   */
  private View icBackView;
  private View openAccountView;
  private View myBankView;
  private View cunguanGuanliView;
  private View myAddressView;

  @UiThread
  public PersonalAct_ViewBinding(PersonalAct target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAct_ViewBinding(final PersonalAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // One lookup serves both the field and the listener; the message names both because the id is
    // required for each.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a fast double tap sends onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // finishBtn and titleView are bound as fields only and get no click listener.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.openAccountTxt = Utils.findRequiredViewAsType(source, R.id.open_account_txt, "field 'openAccountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_account_view, "field 'openAccountView' and method 'onViewClicked'");
    target.openAccountView = Utils.castView(view, R.id.open_account_view, "field 'openAccountView'", LinearLayout.class);
    openAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phone is assigned but has no listener, so unbind clears it without touching listeners.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bank_view, "field 'myBankView' and method 'onViewClicked'");
    target.myBankView = Utils.castView(view, R.id.my_bank_view, "field 'myBankView'", LinearLayout.class);
    myBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cunguan_guanli_view, "field 'cunguanGuanliView' and method 'onViewClicked'");
    target.cunguanGuanliView = Utils.castView(view, R.id.cunguan_guanli_view, "field 'cunguanGuanliView'", LinearLayout.class);
    cunguanGuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_view, "field 'myAddressView' and method 'onViewClicked'");
    target.myAddressView = Utils.castView(view, R.id.my_address_view, "field 'myAddressView'", LinearLayout.class);
    myAddressView = view;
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
    PersonalAct target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the activity object is still referenced
    // elsewhere.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.openAccountTxt = null;
    target.openAccountView = null;
    target.phone = null;
    target.myBankView = null;
    target.cunguanGuanliView = null;
    target.myAddressView = null;

    // Each listener holds the target, so it is removed before the stored view reference is
    // dropped.
    icBackView.setOnClickListener(null);
    icBackView = null;
    openAccountView.setOnClickListener(null);
    openAccountView = null;
    myBankView.setOnClickListener(null);
    myBankView = null;
    cunguanGuanliView.setOnClickListener(null);
    cunguanGuanliView = null;
    myAddressView.setOnClickListener(null);
    myAddressView = null;
  }
}
