/*
 * Binds and releases the four views TuiHuoListFragment uses. The constructor finds each view by id
 * in the inflated layout and assigns it to the fragment's field. unbind clears those fields and
 * drops the reference to the fragment. The fragment creates this binding through ButterKnife.bind
 * in onCreateView and calls unbind in onDestroyView.
 */
package com.jalnolio.app.mine.tuikuan;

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

public class TuiHuoListFragment_ViewBinding implements Unbinder {
  private TuiHuoListFragment target;

  @UiThread
  public TuiHuoListFragment_ViewBinding(TuiHuoListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here rather than
    // leaving a null field.
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiHuoListFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.rcyview = null;
  }
}
