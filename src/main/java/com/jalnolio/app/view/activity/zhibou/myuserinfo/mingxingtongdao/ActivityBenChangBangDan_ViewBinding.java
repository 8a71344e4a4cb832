/*
 * Binds the list screen's views to its fields, wires the back button to onViewClicked, and clears
 * those links again in unbind. The one-argument constructor searches from the window's decor view,
 * so it must run after setContentView has set the layout. The ic_back view is kept in a field so
 * unbind can detach its click listener.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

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

public class ActivityBenChangBangDan_ViewBinding implements Unbinder {
  private ActivityBenChangBangDan target;

  private View view2131297449;

  @UiThread
  public ActivityBenChangBangDan_ViewBinding(ActivityBenChangBangDan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBenChangBangDan_ViewBinding(final ActivityBenChangBangDan target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // One lookup serves both the icBack field and the click binding, so if that view is missing,
    // the field and the click binding fail together.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its re-enable is posted
    // back on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBenChangBangDan target = this.target;
    // target doubles as the bound flag: calling unbind a second time throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.titleView = null;
    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;

    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
