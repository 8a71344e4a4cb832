/*
 * Binds MyVisitingCardActivity's view fields to its layout and sends clicks on the back view and
 * the title's right button to onViewClicked. Each view is found under the source root and cast to
 * its field type. The two clickable views are kept so unbind can remove their listeners. unbind
 * nulls every bound field and throws IllegalStateException if called again.
 */
package com.jalnolio.app.store.activity;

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

public class MyVisitingCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private MyVisitingCardActivity target;

  /**
   * Held only so unbind can detach the click listeners on these two views.
   */
  private View view2131297449;

  private View view2131299122;

  @UiThread
  public MyVisitingCardActivity_ViewBinding(MyVisitingCardActivity target) {
    // Searches the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVisitingCardActivity_ViewBinding(final MyVisitingCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish view is bound without a listener, matching the activity's OnClick list, which
    // names only back and the right button.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'titleRightBtn' and method 'onViewClicked'");
    target.titleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    view2131299122 = view;
    // Debouncing keeps a quick double tap from starting the share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopkeeperName = Utils.findRequiredViewAsType(source, R.id.shopkeeper_name, "field 'shopkeeperName'", TextView.class);
    target.qrcodeImg = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcodeImg'", ImageView.class);
    target.share_view = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'share_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVisitingCardActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.shopIcon = null;
    target.shopName = null;
    target.shopkeeperName = null;
    target.qrcodeImg = null;
    target.share_view = null;

    // Detaching the listeners ends the views' hold on the activity through the anonymous listener
    // classes.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131299122.setOnClickListener(null);
    view2131299122 = null;
  }
}
