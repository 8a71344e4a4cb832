/*
 * Connects AcitivtyDianZhangMy's annotated view fields and its back-button handler to the views of
 * the shown layout, and undoes that on unbind. Construction looks up every id under the source
 * view and fails at once if a required view is missing or of the wrong type. unbind nulls each
 * field and detaches the click listener, and a second call throws IllegalStateException.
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

public class AcitivtyDianZhangMy_ViewBinding implements Unbinder {
  private AcitivtyDianZhangMy target;
  private View icBackView;

  @UiThread
  public AcitivtyDianZhangMy_ViewBinding(AcitivtyDianZhangMy target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcitivtyDianZhangMy_ViewBinding(final AcitivtyDianZhangMy target, View source) {
    this.target = target;

    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.finish_btn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finish_btn'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    icBackView = view;
    // The back click reaches onViewClicked through a debouncing listener, which drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcitivtyDianZhangMy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.title_name = null;
    target.finish_btn = null;

    icBackView.setOnClickListener(null);
    // Holding icBackView lets unbind remove the listener without another lookup.
    icBackView = null;
  }
}
