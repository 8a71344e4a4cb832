/*
 * Connects OilCardStraightAct's bound view fields and its onViewClicked handler to views found
 * under a root view, and undoes this in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Every field is looked up by id, and the seven clickable views
 * are also kept here. unbind nulls the activity's fields, then detaches those seven listeners.
 */
package com.jalnolio.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class OilCardStraightAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private OilCardStraightAct target;

  /**
   * These seven view fields exist only so that unbind can remove the listeners set in the
   * constructor.
   */
  private View viewIcBack;

  private View viewTitleRightBtn;

  private View viewAddOidcard;

  private View viewGetOidcard;

  private View viewRecharge;

  private View viewMyCouponView;

  private View viewHaveOidcardView;

  @UiThread
  public OilCardStraightAct_ViewBinding(OilCardStraightAct target) {
    // Uses the decor view as the root, so every id must be somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilCardStraightAct_ViewBinding(final OilCardStraightAct target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws IllegalStateException, naming the field in the quoted text, if the id is
    // missing or the view has another type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The found view is kept, cast into the field, and given the click listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    viewIcBack = view;
    // DebouncingOnClickListener ignores a further click that comes before its reset has been
    // posted back to the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; OilCardStraightAct does not handle clicks on it.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'title_right_btn' and method 'onViewClicked'");
    target.title_right_btn = Utils.castView(view, R.id.title_right_btn, "field 'title_right_btn'", ImageView.class);
    viewTitleRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_oidcard, "field 'addOidcard' and method 'onViewClicked'");
    target.addOidcard = Utils.castView(view, R.id.add_oidcard, "field 'addOidcard'", TextView.class);
    viewAddOidcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_oidcard, "field 'getOidcard' and method 'onViewClicked'");
    target.getOidcard = Utils.castView(view, R.id.get_oidcard, "field 'getOidcard'", TextView.class);
    viewGetOidcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noOidcardView = Utils.findRequiredViewAsType(source, R.id.no_oidcard_view, "field 'noOidcardView'", LinearLayout.class);
    target.oidcardName = Utils.findRequiredViewAsType(source, R.id.oidcard_name, "field 'oidcardName'", TextView.class);
    target.oidcardNum = Utils.findRequiredViewAsType(source, R.id.oidcard_num, "field 'oidcardNum'", TextView.class);
    target.oid_icon = Utils.findRequiredViewAsType(source, R.id.oid_icon, "field 'oid_icon'", ImageView.class);
    // The bound-card header is clickable so it can open the card list.
    view = Utils.findRequiredView(source, R.id.have_oidcard_view, "field 'haveOidcardView' and method 'onViewClicked'");
    target.haveOidcardView = Utils.castView(view, R.id.have_oidcard_view, "field 'haveOidcardView'", RelativeLayout.class);
    viewHaveOidcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    target.economy_txt = Utils.findRequiredViewAsType(source, R.id.economy_txt, "field 'economy_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_view, "field 'my_coupon_view' and method 'onViewClicked'");
    target.my_coupon_view = Utils.castView(view, R.id.my_coupon_view, "field 'my_coupon_view'", LinearLayout.class);
    viewMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler has no click listener here; item clicks go through the adapter's listener.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilCardStraightAct target = this.target;
    // Stops repeated unbinding, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null; its reply handler then finds rcyview null
    // and takes its else branch.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.title_right_btn = null;
    target.titleView = null;
    target.addOidcard = null;
    target.getOidcard = null;
    target.noOidcardView = null;
    target.oidcardName = null;
    target.oidcardNum = null;
    target.oid_icon = null;
    target.haveOidcardView = null;
    target.couponCount = null;
    target.moneyAll = null;
    target.economy_txt = null;
    target.recharge = null;
    target.my_coupon_view = null;
    target.rcyview = null;

    // Removing the listeners drops the anonymous objects that refer to target, so the views no
    // longer reach the activity.
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewTitleRightBtn.setOnClickListener(null);
    viewTitleRightBtn = null;
    viewAddOidcard.setOnClickListener(null);
    viewAddOidcard = null;
    viewGetOidcard.setOnClickListener(null);
    viewGetOidcard = null;
    viewHaveOidcardView.setOnClickListener(null);
    viewHaveOidcardView = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewMyCouponView.setOnClickListener(null);
    viewMyCouponView = null;
  }
}
