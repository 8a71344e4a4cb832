/*
 * Connects SearchResultListActivity's annotated fields to views found by id under a root view, and
 * routes clicks on seven of them to its onViewClicked. The constructor fills each field and throws
 * an exception naming the field when a required view is missing or has the wrong type. Views that
 * receive a click listener are also kept in fields of this class. unbind reverses all of this by
 * nulling the activity's fields and detaching those listeners, and it may run only once.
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

public class SearchResultListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SearchResultListActivity target;

  /**
   * Each view that got a click listener is held here so unbind can remove that listener after the
   * activity's fields are cleared.
   */
  private View icBackView;
  private View cancelBtnView;
  private View actTxtView;
  private View priceViewView;
  private View syntheticalViewView;
  private View salesViewView;
  private View brandViewView;

  @UiThread
  public SearchResultListActivity_ViewBinding(SearchResultListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. The activity calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultListActivity_ViewBinding(final SearchResultListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the error message reports if the view is absent or of another
    // type.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    // DebouncingOnClickListener ignores further debounced clicks until a reset posted to the main
    // thread runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a listener are found and cast in one call and are not kept in this class.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", ImageView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.syntheticalTxt = Utils.findRequiredViewAsType(source, R.id.synthetical_txt, "field 'syntheticalTxt'", TextView.class);
    target.salesTxt = Utils.findRequiredViewAsType(source, R.id.sales_txt, "field 'salesTxt'", TextView.class);
    // actTxt gets a click listener like the other tab views, so taps on it also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.act_txt, "field 'actTxt' and method 'onViewClicked'");
    target.actTxt = Utils.castView(view, R.id.act_txt, "field 'actTxt'", TextView.class);
    actTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
    target.priceIcon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'priceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.price_view, "field 'priceView' and method 'onViewClicked'");
    target.priceView = Utils.castView(view, R.id.price_view, "field 'priceView'", LinearLayout.class);
    priceViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.synthetical_view, "field 'synthetical_view' and method 'onViewClicked'");
    target.synthetical_view = Utils.castView(view, R.id.synthetical_view, "field 'synthetical_view'", LinearLayout.class);
    syntheticalViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_view, "field 'sales_view' and method 'onViewClicked'");
    target.sales_view = Utils.castView(view, R.id.sales_view, "field 'sales_view'", LinearLayout.class);
    salesViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.brandTxt = Utils.findRequiredViewAsType(source, R.id.brand_txt, "field 'brandTxt'", TextView.class);
    target.brandIcon = Utils.findRequiredViewAsType(source, R.id.brand_icon, "field 'brandIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.brand_view, "field 'brandView' and method 'onViewClicked'");
    target.brandView = Utils.castView(view, R.id.brand_view, "field 'brandView'", LinearLayout.class);
    brandViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The activity checks rcyview for null because unbind clears this field.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.top_filter_view = Utils.findRequiredViewAsType(source, R.id.top_filter_view, "field 'top_filter_view'", LinearLayout.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", LinearLayout.class);
    target.syntheticalIcon = Utils.findRequiredViewAsType(source, R.id.synthetical_icon, "field 'syntheticalIcon'", ImageView.class);
    target.salesIcon = Utils.findRequiredViewAsType(source, R.id.sales_icon, "field 'salesIcon'", ImageView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.proListBotoomView = Utils.findRequiredViewAsType(source, R.id.pro_list_botoom_view, "field 'proListBotoomView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultListActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on. It also
    // makes the activity's rcyview check skip replies that arrive late.
    target.icBack = null;
    target.searchEdit = null;
    target.cancelBtn = null;
    target.syntheticalTxt = null;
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
    target.syntheticalIcon = null;
    target.salesIcon = null;
    target.confirmBtn = null;
    target.proListBotoomView = null;

    // Listeners are removed from the held views, because each listener refers back to the activity
    // through target.
    icBackView.setOnClickListener(null);
    icBackView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    actTxtView.setOnClickListener(null);
    actTxtView = null;
    priceViewView.setOnClickListener(null);
    priceViewView = null;
    syntheticalViewView.setOnClickListener(null);
    syntheticalViewView = null;
    salesViewView.setOnClickListener(null);
    salesViewView = null;
    brandViewView.setOnClickListener(null);
    brandViewView = null;
  }
}
