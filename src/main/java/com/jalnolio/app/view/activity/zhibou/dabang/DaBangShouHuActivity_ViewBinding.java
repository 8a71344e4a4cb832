/*
 * Binds the views of DaBangShouHuActivity into the activity's fields and sends clicks on six views
 * to its onViewClicked. The constructor looks up each view by id in a source view and stores it on
 * the target. It also keeps the clickable views here so that unbind can detach their listeners.
 * unbind clears every field and listener and may run only once per binding instance. A second call
 * throws IllegalStateException because target has already been set to null.
 */
package com.jalnolio.app.view.activity.zhibou.dabang;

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

public class DaBangShouHuActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is the signal that the bindings
   * were already cleared.
   */
  private DaBangShouHuActivity target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove that
   * listener; unbind nulls them again.
   */
  private View icBackView;
  private View tvDabangShouhuView;
  private View ll_gift1View;
  private View ll_gift2View;
  private View ll_gift3View;
  private View ll_gift4View;

  @UiThread
  public DaBangShouHuActivity_ViewBinding(DaBangShouHuActivity target) {
    // An Activity binding uses the window decor view as the lookup root, so every id below must
    // exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaBangShouHuActivity_ViewBinding(final DaBangShouHuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description becomes part of that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // ic_back is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click has
    // been handled, so a rapid double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tv_gif1 = Utils.findRequiredViewAsType(source, R.id.tv_gif1, "field 'tv_gif1'", TextView.class);
    target.tv_gif2 = Utils.findRequiredViewAsType(source, R.id.tv_gif2, "field 'tv_gif2'", TextView.class);
    target.tv_gif3 = Utils.findRequiredViewAsType(source, R.id.tv_gif3, "field 'tv_gif3'", TextView.class);
    target.tv_gif4 = Utils.findRequiredViewAsType(source, R.id.tv_gif4, "field 'tv_gif4'", TextView.class);
    target.iv_gif1 = Utils.findRequiredViewAsType(source, R.id.iv_gif1, "field 'iv_gif1'", ImageView.class);
    target.iv_gif2 = Utils.findRequiredViewAsType(source, R.id.iv_gif2, "field 'iv_gif2'", ImageView.class);
    target.iv_gif3 = Utils.findRequiredViewAsType(source, R.id.iv_gif3, "field 'iv_gif3'", ImageView.class);
    target.iv_gif4 = Utils.findRequiredViewAsType(source, R.id.iv_gif4, "field 'iv_gif4'", ImageView.class);
    // tv_dabang_shouhu and the four ll_gift views only get listeners and are not copied to target
    // fields; target.onViewClicked must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_dabang_shouhu, "method 'onViewClicked'");
    tvDabangShouhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift1, "method 'onViewClicked'");
    ll_gift1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift2, "method 'onViewClicked'");
    ll_gift2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift3, "method 'onViewClicked'");
    ll_gift3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift4, "method 'onViewClicked'");
    ll_gift4View = view;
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
    DaBangShouHuActivity target = this.target;
    // Guards a repeated unbind, which would otherwise null fields on an activity this binding no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, a retried unbind fails fast instead of
    // running twice.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.titleView = null;
    target.rcyview = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.tv_gif1 = null;
    target.tv_gif2 = null;
    target.tv_gif3 = null;
    target.tv_gif4 = null;
    target.iv_gif1 = null;
    target.iv_gif2 = null;
    target.iv_gif3 = null;
    target.iv_gif4 = null;

    // Removing listeners drops the anonymous classes' references to target, so views that outlive
    // the activity do not keep it reachable.
    icBackView.setOnClickListener(null);
    icBackView = null;
    tvDabangShouhuView.setOnClickListener(null);
    tvDabangShouhuView = null;
    ll_gift1View.setOnClickListener(null);
    ll_gift1View = null;
    ll_gift2View.setOnClickListener(null);
    ll_gift2View = null;
    ll_gift3View.setOnClickListener(null);
    ll_gift3View = null;
    ll_gift4View.setOnClickListener(null);
    ll_gift4View = null;
  }
}
