/*
 * Finds the order filter screen's title views, its two tag flow layouts and its confirm button
 * inside a root view, and assigns them to MyOrderFilterAct's fields. The back and confirm views
 * are wired to the activity's onViewClicked method through debouncing listeners. Each lookup is
 * required and throws if the id is missing or the view has the wrong class. unbind clears those
 * fields and both listeners, and it may only be called once.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyOrderFilterAct_ViewBinding implements Unbinder {
  private MyOrderFilterAct target;

  private View view2131297449;

  private View view2131296985;

  @UiThread
  public MyOrderFilterAct_ViewBinding(MyOrderFilterAct target) {
    // Roots the lookup at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderFilterAct_ViewBinding(final MyOrderFilterAct target, View source) {
    // Held until unbind nulls it, which is how a second unbind is caught.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = Utils.castView(view, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = Utils.castView(view, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.expert_flow, "field 'expertFlow'");
    // The flow layouts are cast to TagFlowLayout, so the layout must declare that class for these
    // ids.
    target.expertFlow = Utils.castView(view, R.id.expert_flow, "field 'expertFlow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.time_flow, "field 'timeFlow'");
    target.timeFlow = Utils.castView(view, R.id.time_flow, "field 'timeFlow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    // Kept alongside the back view so unbind can detach both click listeners.
    view2131296985 = view;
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
    MyOrderFilterAct target = this.target;
    // A second unbind throws here instead of failing on the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.expertFlow = null;
    target.timeFlow = null;
    target.confirmBtn = null;

    // Removing the listeners drops the captured activity reference held by each view.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
  }
}
