/*
 * Binds IMFrag's five view fields by id and forwards clicks on the search field to its no-argument
 * onViewClicked(). The constructor looks up and casts each required view, keeping the search view
 * so that unbind() can later remove its listener. unbind() nulls the fields and throws if called a
 * second time.
 */
package com.jalnolio.app.view.fragment;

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

public class IMFrag_ViewBinding implements Unbinder {
  private IMFrag target;

  private View view2131298740;

  @UiThread
  public IMFrag_ViewBinding(final IMFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", TextView.class);
    // The search view is kept so unbind() can detach its listener; the other views are only stored
    // on the fragment.
    view2131298740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the fragment's handler takes no parameters.
        target.onViewClicked();
      }
    });
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMFrag target = this.target;
    // Nulling target before clearing makes any later unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;

    // Removing the listener drops the listener's reference to the fragment.
    view2131298740.setOnClickListener(null);
    view2131298740 = null;
  }
}
