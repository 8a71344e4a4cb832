/*
 * Connects ChuZhiAct's annotated fields to views looked up by id under a root view, and routes
 * clicks on the back control to onViewClicked. unbind undoes this by clearing every bound field
 * and detaching the click listener. unbind may run only once for each binding.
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

import com.jalnolio.app.R;
import com.jalnolio.app.utils.library.PullToRefreshListView;

public class ChuZhiAct_ViewBinding implements Unbinder {
  private ChuZhiAct target;

  /**
   * Keeps the ic_back view so that unbind can remove the click listener attached to it.
   */
  private View view2131297449;

  @UiThread
  public ChuZhiAct_ViewBinding(ChuZhiAct target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuZhiAct_ViewBinding(final ChuZhiAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that names the field if the id is absent or the
    // view has the wrong type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // The debouncing listener passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.kefuListview = Utils.findRequiredViewAsType(source, R.id.kefu_listview, "field 'kefuListview'", PullToRefreshListView.class);
    target.kefuTxt = Utils.findRequiredViewAsType(source, R.id.kefu_txt, "field 'kefuTxt'", TextView.class);
    target.kefu_intro_txt = Utils.findRequiredViewAsType(source, R.id.kefu_intro_txt, "field 'kefu_intro_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuZhiAct target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.kefuListview = null;
    target.kefuTxt = null;
    target.kefu_intro_txt = null;

    // Detaching the listener drops the anonymous class, which holds the activity through target.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
