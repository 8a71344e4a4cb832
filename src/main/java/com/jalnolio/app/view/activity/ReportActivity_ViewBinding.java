/*
 * Connects a ReportActivity to its inflated layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It attaches debounced click listeners to the back,
 * finish and publish views, and all three route to the activity's one onViewClicked handler. The
 * binding keeps its own references to those three views so unbind can detach their listeners
 * later. unbind works once: it clears the activity's fields and listeners and marks the binding
 * spent.
 */
package com.jalnolio.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReportActivity target;

  /**
   * Held apart from the activity field so unbind can still remove the listener after that field is
   * nulled.
   */
  private View icBackView;

  private View finishBtnView;

  /**
   * The publish view only gets a click listener and is never stored on the activity, so this is
   * the only reference kept to it.
   */
  private View puhlishBtnView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Searches under the window's decor view, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string is what
    // appears in that error.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // Debouncing drops rapid repeat clicks; the clicked view is passed on so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.select_classify_txt = Utils.findRequiredViewAsType(source, R.id.select_classify_txt, "field 'select_classify_txt'", EditText.class);
    target.title_num = Utils.findRequiredViewAsType(source, R.id.title_num, "field 'title_num'", TextView.class);
    target.imgRecycler = Utils.findRequiredViewAsType(source, R.id.img_recycler, "field 'imgRecycler'", RecyclerView.class);
    target.img_recycler1 = Utils.findRequiredViewAsType(source, R.id.img_recycler1, "field 'img_recycler1'", RecyclerView.class);
    target.tv_report_title = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tv_report_title'", TextView.class);
    target.tv_report_content = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tv_report_content'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // Binds only the click handler here, with no activity field.
    view = Utils.findRequiredView(source, R.id.puhlish_btn, "method 'onViewClicked'");
    puhlishBtnView = view;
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
    ReportActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.finishBtn = null;
    target.select_classify_txt = null;
    target.title_num = null;
    target.imgRecycler = null;
    target.img_recycler1 = null;
    target.tv_report_title = null;
    target.tv_report_content = null;
    target.tv_desc = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    puhlishBtnView.setOnClickListener(null);
    puhlishBtnView = null;
  }
}
