/*
 * Fills the seven view fields of a BiMaiHaoWuActivity, the tab layout among them, and sends
 * back-button clicks to the activity's onViewClicked; unbind undoes both. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * root. Each required lookup fails when its id is absent or has another view type, so the layout
 * must hold every one of these views.
 */
package com.jalnolio.app.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class BiMaiHaoWuActivity_ViewBinding implements Unbinder {
  private BiMaiHaoWuActivity target;

  /**
   * Holds the back-button view so unbind can remove its listener after icBack has been set to
   * null.
   */
  private View view2131297449;

  @UiThread
  public BiMaiHaoWuActivity_ViewBinding(BiMaiHaoWuActivity target) {
    // The decor view holds the layout only after setContentView, so ButterKnife.bind in onCreate
    // comes after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiMaiHaoWuActivity_ViewBinding(final BiMaiHaoWuActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // An untyped lookup is used here because the same view is both cast into icBack and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // Drops clicks in quick succession and passes the rest to onViewClicked, which closes the
    // screen.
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
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiMaiHaoWuActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.titleView = null;
    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.xtablayout = null;

    // Removing the listener breaks the link from the view to the activity held by the anonymous
    // listener.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
