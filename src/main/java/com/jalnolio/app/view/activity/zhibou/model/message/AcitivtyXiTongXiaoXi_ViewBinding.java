/*
 * Assigns AcitivtyXiTongXiaoXi's annotated fields from its layout and sends back-button clicks to
 * onViewClicked. The constructor resolves every required view up front; unbind nulls the fields
 * and removes the click listener, and a second unbind throws because target is already null.
 */
package com.jalnolio.app.view.activity.zhibou.model.message;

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

public class AcitivtyXiTongXiaoXi_ViewBinding implements Unbinder {
  private AcitivtyXiTongXiaoXi target;

  private View icBackView;

  @UiThread
  public AcitivtyXiTongXiaoXi_ViewBinding(AcitivtyXiTongXiaoXi target) {
    // Uses the decor view as the lookup root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcitivtyXiTongXiaoXi_ViewBinding(final AcitivtyXiTongXiaoXi target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong view type, naming the field in the
    // message.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.finish_btn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finish_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    icBackView = view;
    // Debounced so quick repeated taps do not call onViewClicked more than once.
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
    AcitivtyXiTongXiaoXi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.title_name = null;
    target.finish_btn = null;

    // The listener is removed through the saved view because the activity field bindings do not
    // include ic_back.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
