/*
 * Binds MsgActivity's annotated fields and its back-button click to views in its layout, and
 * clears them again on unbind. Each lookup finds an id under the source view, checks its type and
 * assigns it to the activity field of the same name. The back button's view is kept so unbind can
 * remove its listener after all fields are set to null.
 */
package com.jalnolio.app.shoppingmall.activity;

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

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View icBackView;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    // This form looks up views under the window's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id; the description names the field and the click method.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn2 = Utils.findRequiredViewAsType(source, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    // The binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.rcyview = null;
    target.finishBtn = null;
    target.titleRightBtn2 = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;

    // Clearing the listener removes the view's last link to the activity through this binding.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
