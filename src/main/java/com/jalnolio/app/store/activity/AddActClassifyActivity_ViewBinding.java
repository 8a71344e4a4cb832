/*
 * Connects AddActClassifyActivity's annotated fields to views found under a root view, and routes
 * clicks on five of them to the activity's onViewClicked through debouncing listeners. The
 * constructor needs the layout already set, as onCreate does with setContentView before binding. A
 * missing view, or one of the wrong class, makes it throw with the field name in the message.
 * unbind reverses the binding: it clears the activity's fields, removes the click listeners and
 * forgets the activity, and a second call throws.
 */
package com.jalnolio.app.store.activity;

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

public class AddActClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private AddActClassifyActivity target;

  /**
   * The five clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View icBackView;
  private View startTimeViewView;
  private View endTimeViewView;
  private View selectProViewView;
  private View saveView;

  @UiThread
  public AddActClassifyActivity_ViewBinding(AddActClassifyActivity target) {
    // Uses the window's decor view as the root, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddActClassifyActivity_ViewBinding(final AddActClassifyActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, for the error raised if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    // castView checks the class and fails, naming the field, if the view is not a LinearLayout.
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable post runs on the main
    // thread, so a quick double tap reaches onViewClicked once. Each listener holds target, which
    // is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are found and cast in one call.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.classifyNameEdit = Utils.findRequiredViewAsType(source, R.id.classify_name_edit, "field 'classifyNameEdit'", EditText.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.calendarBtn = Utils.findRequiredViewAsType(source, R.id.calendar_btn, "field 'calendarBtn'", ImageView.class);
    // Same steps as ic_back: find, cast into the field, remember the view, then route its clicks.
    view = Utils.findRequiredView(source, R.id.start_time_view, "field 'startTimeView' and method 'onViewClicked'");
    target.startTimeView = Utils.castView(view, R.id.start_time_view, "field 'startTimeView'", LinearLayout.class);
    startTimeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.calendarBtn2 = Utils.findRequiredViewAsType(source, R.id.calendar_btn2, "field 'calendarBtn2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.end_time_view, "field 'endTimeView' and method 'onViewClicked'");
    target.endTimeView = Utils.castView(view, R.id.end_time_view, "field 'endTimeView'", LinearLayout.class);
    endTimeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_pro_view, "field 'selectProView' and method 'onViewClicked'");
    target.selectProView = Utils.castView(view, R.id.select_pro_view, "field 'selectProView'", LinearLayout.class);
    selectProViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhekouEdit = Utils.findRequiredViewAsType(source, R.id.zhekou_edit, "field 'zhekouEdit'", EditText.class);
    target.personlEdit = Utils.findRequiredViewAsType(source, R.id.personl_edit, "field 'personlEdit'", EditText.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", EditText.class);
    target.buyLimitEdit = Utils.findRequiredViewAsType(source, R.id.buy_limit_edit, "field 'buyLimitEdit'", EditText.class);
    // Clicks on save go to onViewClicked like the other four clickable views.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every section must exist in the layout, including the two that onCreate hides, since the
    // lookup fails on absence whatever the visibility.
    target.pintuanView = Utils.findRequiredViewAsType(source, R.id.pintuan_view, "field 'pintuanView'", LinearLayout.class);
    target.proPriceEdit = Utils.findRequiredViewAsType(source, R.id.pro_price_edit, "field 'proPriceEdit'", EditText.class);
    target.buyNumLimitEdit = Utils.findRequiredViewAsType(source, R.id.buy_num_limit_edit, "field 'buyNumLimitEdit'", EditText.class);
    target.kanjiaTimeLimtEdit = Utils.findRequiredViewAsType(source, R.id.kanjia_time_limt_edit, "field 'kanjiaTimeLimtEdit'", EditText.class);
    target.daoshuLimitEdit = Utils.findRequiredViewAsType(source, R.id.daoshu_limit_edit, "field 'daoshuLimitEdit'", EditText.class);
    target.kanjiaMaxPriceEdit = Utils.findRequiredViewAsType(source, R.id.kanjia_max_price_edit, "field 'kanjiaMaxPriceEdit'", EditText.class);
    target.kanjiaView = Utils.findRequiredViewAsType(source, R.id.kanjia_view, "field 'kanjiaView'", LinearLayout.class);
    target.temaiPriceEdit = Utils.findRequiredViewAsType(source, R.id.temai_price_edit, "field 'temaiPriceEdit'", EditText.class);
    target.temaiView = Utils.findRequiredViewAsType(source, R.id.temai_view, "field 'temaiView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is reset.
    AddActClassifyActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the old layout; code that
    // uses them after unbind gets null.
    target.icBack = null;
    target.titleName = null;
    target.classifyNameEdit = null;
    target.startTime = null;
    target.calendarBtn = null;
    target.startTimeView = null;
    target.endTime = null;
    target.calendarBtn2 = null;
    target.endTimeView = null;
    target.productNum = null;
    target.selectProView = null;
    target.zhekouEdit = null;
    target.personlEdit = null;
    target.createTime = null;
    target.buyLimitEdit = null;
    target.save = null;
    target.pintuanView = null;
    target.proPriceEdit = null;
    target.buyNumLimitEdit = null;
    target.kanjiaTimeLimtEdit = null;
    target.daoshuLimitEdit = null;
    target.kanjiaMaxPriceEdit = null;
    target.kanjiaView = null;
    target.temaiPriceEdit = null;
    target.temaiView = null;

    // Each listener references the activity, so it is removed before the view reference is
    // dropped.
    icBackView.setOnClickListener(null);
    icBackView = null;
    startTimeViewView.setOnClickListener(null);
    startTimeViewView = null;
    endTimeViewView.setOnClickListener(null);
    endTimeViewView = null;
    selectProViewView.setOnClickListener(null);
    selectProViewView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
