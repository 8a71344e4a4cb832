/*
 * Connects a StoreCollectFragment to five views in its layout and later releases them. The
 * constructor finds each by id in source, casts it and stores it in the fragment's field. unbind
 * nulls those fields and may be called only once.
 */
package com.jalnolio.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

/**
 * Class that creates the override of View bindings for StoreCollectFragment.
 */
public class StoreCollectFragment_ViewBinding implements Unbinder {
  private StoreCollectFragment target;

  /**
   * Each lookup fails at once if the id is absent or the view has another class, so the layout
   * must define all five ids.
   */
  @UiThread
  public StoreCollectFragment_ViewBinding(StoreCollectFragment target, View source) {
    this.target = target;

    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw. Nulling rcyview is what
    // StoreCollectFragment checks before touching views when a reply arrives late.
    StoreCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.search_edit = null;
  }
}
