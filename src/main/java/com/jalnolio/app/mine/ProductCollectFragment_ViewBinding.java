/*
 * Connects a ProductCollectFragment to eight views in its inflated layout and later releases them.
 * The constructor finds each view by id in the given root, casts it to its declared type and
 * stores it in the fragment's matching field. unbind clears those fields and the back reference,
 * and may run only once per instance.
 */
package com.jalnolio.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

/**
 * Class that creates the override of View bindings for ProductCollectFragment.
 */
public class ProductCollectFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields get filled. unbind sets it to null, which is how a repeat
   * call is detected.
   */
  private ProductCollectFragment target;

  /**
   * Each lookup fails at once if the id is missing from source or its view is not of the requested
   * class, so the layout must contain all eight ids.
   */
  @UiThread
  public ProductCollectFragment_ViewBinding(ProductCollectFragment target, View source) {
    this.target = target;

    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tv_clearing = Utils.findRequiredViewAsType(source, R.id.tv_clearing, "field 'tv_clearing'", TextView.class);
    target.select_num = Utils.findRequiredViewAsType(source, R.id.select_num, "field 'select_num'", TextView.class);
    target.select_all_view = Utils.findRequiredViewAsType(source, R.id.select_all_view, "field 'select_all_view'", LinearLayout.class);
    target.check_all = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'check_all'", CheckBox.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read and cleared before the fields are nulled, so a second unbind throws
    // instead of silently doing nothing.
    ProductCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its view hierarchy without keeping
    // those views in memory.
    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.tv_clearing = null;
    target.select_num = null;
    target.select_all_view = null;
    target.check_all = null;
    target.search_edit = null;
  }
}
