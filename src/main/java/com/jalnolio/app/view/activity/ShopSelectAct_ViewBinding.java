/*
 * Connects ShopSelectAct's fields to the views in its layout and sends clicks on the back, class
 * and sort tabs to the activity's onViewClicked. The constructor looks up each required view and
 * casts it into the matching field. unbind reverses this by setting those fields to null and
 * removing the three click listeners. The description string given to each lookup names the field
 * in the error raised if the view is missing or of the wrong type.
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

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class ShopSelectAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShopSelectAct target;

  /**
   * The three clickable views are kept so unbind can remove their listeners later.
   */
  private View icBackView;
  private View rbShopSelectView;
  private View rbSortView;

  @UiThread
  public ShopSelectAct_ViewBinding(ShopSelectAct target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSelectAct_ViewBinding(final ShopSelectAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener filters clicks that arrive in quick succession before passing the
    // view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_shop_select, "field 'rbShopSelect' and method 'onViewClicked'");
    target.rbShopSelect = Utils.castView(view, R.id.rb_shop_select, "field 'rbShopSelect'", LinearLayout.class);
    rbShopSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rbSort' and method 'onViewClicked'");
    target.rbSort = Utils.castView(view, R.id.rb_sort, "field 'rbSort'", LinearLayout.class);
    rbSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.xialaIcon1 = Utils.findRequiredViewAsType(source, R.id.xiala_icon1, "field 'xialaIcon1'", ImageView.class);
    target.xialaIcon2 = Utils.findRequiredViewAsType(source, R.id.xiala_icon2, "field 'xialaIcon2'", ImageView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.sort_txt = Utils.findRequiredViewAsType(source, R.id.sort_txt, "field 'sort_txt'", TextView.class);
    target.product_select_name = Utils.findRequiredViewAsType(source, R.id.product_select_name, "field 'product_select_name'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectAct target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rbShopSelect = null;
    target.rbSort = null;
    target.rcyview = null;
    target.xialaIcon1 = null;
    target.xialaIcon2 = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.sort_txt = null;
    target.product_select_name = null;
    target.llNoData = null;

    // Removing the listeners means the views no longer hold the callbacks that point at the
    // activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    rbShopSelectView.setOnClickListener(null);
    rbShopSelectView = null;
    rbSortView.setOnClickListener(null);
    rbSortView = null;
  }
}
