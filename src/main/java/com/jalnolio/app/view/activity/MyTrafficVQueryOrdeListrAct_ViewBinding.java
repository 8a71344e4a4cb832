/*
 * Fills the activity's view fields by resource id from a root view and routes clicks on the back
 * and finish_btn views to onViewClicked. unbind later clears those fields and click listeners.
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

import com.androidkun.xtablayout.XTabLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

/**
 * Holds the target and the two clickable views until unbind releases them.
 */
public class MyTrafficVQueryOrdeListrAct_ViewBinding implements Unbinder {
  private MyTrafficVQueryOrdeListrAct target;

  /**
   * The ic_back view, kept so unbind can remove its click listener.
   */
  private View view2131297449;

  /**
   * The finish_btn view, kept for the same reason.
   */
  private View view2131297252;

  @UiThread
  public MyTrafficVQueryOrdeListrAct_ViewBinding(MyTrafficVQueryOrdeListrAct target) {
    // Uses the activity's decor view as the root, so the layout must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTrafficVQueryOrdeListrAct_ViewBinding(final MyTrafficVQueryOrdeListrAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, naming the field in its
    // message. castView throws if the view has a different type.
    view = Utils.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = Utils.castView(view, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // The debouncing listener ignores a second click posted before the first is handled, then
    // forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // These views have no click handler, so each is looked up and cast in one step.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);

    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrafficVQueryOrdeListrAct target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.titleRightBtn = null;
    target.xtablayout = null;

    // The click listeners are removed so the views no longer hold the anonymous listeners that
    // refer to the activity.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
  }
}
