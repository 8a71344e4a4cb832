/*
 * Connects the administrator screen's fields to views in its layout by id and routes clicks on
 * ic_back to onViewClicked through a debouncing listener. The one-argument constructor uses the
 * window's decor view as the search root. unbind clears every bound field and the click listener,
 * and refuses to run twice.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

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

public class AcitivtyMyGuanliYuan_ViewBinding implements Unbinder {
  private AcitivtyMyGuanliYuan target;

  /**
   * Holds the back view so unbind can detach its click listener later.
   */
  private View view2131297449;

  @UiThread
  public AcitivtyMyGuanliYuan_ViewBinding(AcitivtyMyGuanliYuan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcitivtyMyGuanliYuan_ViewBinding(final AcitivtyMyGuanliYuan target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view has another type, with
    // the quoted text naming the field.
    target.title_right_btn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'title_right_btn'", ImageView.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    view2131297449 = view;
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
    AcitivtyMyGuanliYuan target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_right_btn = null;
    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.title_name = null;

    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
