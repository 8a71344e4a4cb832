/*
 * Connects StoreStreetActivity's annotated fields to views in the inflated layout, and wires its
 * clickable views to onViewClicked. Construction looks up each id under the source view, casts it
 * to the field's type and stores it into the target. The seven clickable views get a debouncing
 * listener that forwards to the single onViewClicked method and are also kept in fields here.
 * unbind reverses all of this: it nulls every target field, detaches each stored listener and
 * marks the binding as cleared, so a second unbind throws.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class StoreStreetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private StoreStreetActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener even after the target's field is
   * nulled.
   */
  private View viewIcBack;

  private View viewCancelBtn;

  private View viewActTxt;

  private View viewPriceView;

  private View viewSyntheticalView;

  private View viewSalesView;

  private View viewStoreFenlei;

  /**
   * Binds against the activity's whole window, so every id must be found under its decor view.
   */
  @UiThread
  public StoreStreetActivity_ViewBinding(StoreStreetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreStreetActivity_ViewBinding(final StoreStreetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source. castView throws if the view is
    // not the field's type, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    viewIcBack = view;
    // ButterKnife's debouncing listener drops a click that follows another before the first has
    // been handled. onViewClicked receives the clicked view and tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept here.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", ImageView.class);
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.syntheticalTxt = Utils.findRequiredViewAsType(source, R.id.synthetical_txt, "field 'syntheticalTxt'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.salesTxt = Utils.findRequiredViewAsType(source, R.id.sales_txt, "field 'salesTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_txt, "field 'actTxt' and method 'onViewClicked'");
    target.actTxt = Utils.castView(view, R.id.act_txt, "field 'actTxt'", TextView.class);
    viewActTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
    target.priceIcon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'priceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.price_view, "field 'priceView' and method 'onViewClicked'");
    target.priceView = Utils.castView(view, R.id.price_view, "field 'priceView'", LinearLayout.class);
    viewPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.synthetical_view, "field 'synthetical_view' and method 'onViewClicked'");
    target.synthetical_view = Utils.castView(view, R.id.synthetical_view, "field 'synthetical_view'", LinearLayout.class);
    viewSyntheticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_view, "field 'sales_view' and method 'onViewClicked'");
    target.sales_view = Utils.castView(view, R.id.sales_view, "field 'sales_view'", LinearLayout.class);
    viewSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.brandTxt = Utils.findRequiredViewAsType(source, R.id.brand_txt, "field 'brandTxt'", TextView.class);
    target.brandIcon = Utils.findRequiredViewAsType(source, R.id.brand_icon, "field 'brandIcon'", ImageView.class);
    target.brandView = Utils.findRequiredViewAsType(source, R.id.brand_view, "field 'brandView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.top_filter_view = Utils.findRequiredViewAsType(source, R.id.top_filter_view, "field 'top_filter_view'", LinearLayout.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", LinearLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.syntheticalIcon = Utils.findRequiredViewAsType(source, R.id.synthetical_icon, "field 'syntheticalIcon'", ImageView.class);
    target.salesIcon = Utils.findRequiredViewAsType(source, R.id.sales_icon, "field 'salesIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_fenlei, "field 'store_fenlei' and method 'onViewClicked'");
    target.store_fenlei = Utils.castView(view, R.id.store_fenlei, "field 'store_fenlei'", ImageView.class);
    viewStoreFenlei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Fields are nulled before listeners are detached. The local copy of target is still needed
    // for that after this.target is cleared.
    StoreStreetActivity target = this.target;
    // unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.searchEdit = null;
    target.cancelBtn = null;
    target.syntheticalTxt = null;
    target.title_name = null;
    target.salesTxt = null;
    target.actTxt = null;
    target.priceTxt = null;
    target.priceIcon = null;
    target.priceView = null;
    target.synthetical_view = null;
    target.sales_view = null;
    target.brandTxt = null;
    target.brandIcon = null;
    target.brandView = null;
    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.top_filter_view = null;
    target.search_view = null;
    target.location = null;
    target.syntheticalIcon = null;
    target.salesIcon = null;
    target.store_fenlei = null;
    target.confirmBtn = null;

    // Removing each listener drops the anonymous listener's reference to the activity held through
    // target.
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewActTxt.setOnClickListener(null);
    viewActTxt = null;
    viewPriceView.setOnClickListener(null);
    viewPriceView = null;
    viewSyntheticalView.setOnClickListener(null);
    viewSyntheticalView = null;
    viewSalesView.setOnClickListener(null);
    viewSalesView = null;
    viewStoreFenlei.setOnClickListener(null);
    viewStoreFenlei = null;
  }
}
