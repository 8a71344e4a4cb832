/*
 * Binds the views of ActivityGuoXiaoMyNewFriends the way ButterKnife does. The constructor looks
 * up each id in source, casts it into the matching activity field, and attaches debounced click
 * listeners to ic_back and nodata_txt2 that forward to onViewClicked. unbind clears those fields
 * and listeners, and a second call throws IllegalStateException.
 */
package com.jalnolio.app.view.activity.guoxiaoquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class ActivityGuoXiaoMyNewFriends_ViewBinding implements Unbinder {
  private ActivityGuoXiaoMyNewFriends target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View icBackView;

  private View nodataTxt2View;

  @UiThread
  public ActivityGuoXiaoMyNewFriends_ViewBinding(ActivityGuoXiaoMyNewFriends target) {
    // Uses the window's decor view as the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGuoXiaoMyNewFriends_ViewBinding(final ActivityGuoXiaoMyNewFriends target,
      View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view;
    // findRequiredView throws when the id is missing; the description names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // nodata_txt2 has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.nodata_txt2, "method 'onViewClicked'");
    nodataTxt2View = view;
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
    ActivityGuoXiaoMyNewFriends target = this.target;
    // A null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.titleView = null;
    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
    nodataTxt2View.setOnClickListener(null);
    nodataTxt2View = null;
  }
}
