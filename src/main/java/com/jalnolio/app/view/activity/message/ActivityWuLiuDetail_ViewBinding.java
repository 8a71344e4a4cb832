/*
 * Binds ActivityWuLiuDetail's view fields to the views in its layout and wires its back button.
 * The constructor looks up each id under source and assigns the matching field of target.
 * ButterKnife's Utils throws if a required view is missing or has another type. The back view gets
 * a debouncing click listener that forwards to onViewClicked. unbind nulls every field and
 * detaches that listener. Calling unbind a second time throws IllegalStateException.
 */
package com.jalnolio.app.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class ActivityWuLiuDetail_ViewBinding implements Unbinder {
  private ActivityWuLiuDetail target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131297449;

  @UiThread
  public ActivityWuLiuDetail_ViewBinding(ActivityWuLiuDetail target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWuLiuDetail_ViewBinding(final ActivityWuLiuDetail target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // Stored here because the local variable view is reused and gone after the constructor
    // returns.
    view2131297449 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so one tap triggers a
    // single pop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_name1 = Utils.findRequiredViewAsType(source, R.id.shop_name1, "field 'shop_name1'", TextView.class);
    target.shop_name2 = Utils.findRequiredViewAsType(source, R.id.shop_name2, "field 'shop_name2'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWuLiuDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so any later unbind call hits the guard above.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.titleView = null;
    target.rcyview = null;
    target.nodataTxt = null;
    target.shop_name = null;
    target.shop_name1 = null;
    target.shop_name2 = null;
    target.llNoData = null;
    target.iv_1 = null;

    // Detaching the listener drops its reference to target, so the activity is not held by the
    // view.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
