/*
 * Binds ViolationsInquiryActivity's title, back, add-car and list views to its fields. Clicks on
 * both the back and add-car views go to onViewClicked(View), which switches on the clicked view's
 * id. The one-argument constructor looks views up in the window's decor view. unbind() clears the
 * fields and both listeners, and throws if called again.
 */
package com.jalnolio.app.view.activity;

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

public class ViolationsInquiryActivity_ViewBinding implements Unbinder {
  private ViolationsInquiryActivity target;

  /**
   * The two clickable views are kept only so unbind() can remove their listeners.
   */
  private View viewIcBack;

  private View viewAddCar;

  @UiThread
  public ViolationsInquiryActivity_ViewBinding(ViolationsInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationsInquiryActivity_ViewBinding(final ViolationsInquiryActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    viewIcBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so the activity can tell ic_back from add_car by getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car, "field 'addCar' and method 'onViewClicked'");
    target.addCar = Utils.castView(view, R.id.add_car, "field 'addCar'", TextView.class);
    viewAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationsInquiryActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind() throws here rather
    // than clearing the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.addCar = null;
    target.rcyview = null;

    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewAddCar.setOnClickListener(null);
    viewAddCar = null;
  }
}
