/*
 * Connects BindCardUserRoleAct's annotated fields to views in a source view, and routes clicks on
 * ic_back, chujie, jiekuan and daichang to its onViewClicked. The constructor fills the seven
 * fields and installs four listeners, keeping each clickable view in its own field. unbind undoes
 * this exactly once, nulling every field and clearing each listener. The activity calls unbind
 * from onDestroy.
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

import com.jalnolio.app.R;

public class BindCardUserRoleAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks bindings that were already
   * cleared.
   */
  private BindCardUserRoleAct target;

  /**
   * This field and the other three View fields exist so that unbind can reach each view that got a
   * listener.
   */
  private View icBackView;

  private View chujieView;

  private View jiekuanView;

  private View daichangView;

  @UiThread
  public BindCardUserRoleAct_ViewBinding(BindCardUserRoleAct target) {
    // The decor view is the root under which every id below is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardUserRoleAct_ViewBinding(final BindCardUserRoleAct target, View source) {
    this.target = target;

    View view;
    // Throws if title_name is missing from source, with the field name in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // Debouncing listeners ignore further clicks until the main thread re-enables them, so one
    // fast double tap on a role does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    // findRequiredView and castView are separate steps here, because the raw view must also be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.chujie, "field 'chujie' and method 'onViewClicked'");
    target.chujie = Utils.castView(view, R.id.chujie, "field 'chujie'", LinearLayout.class);
    chujieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiekuan, "field 'jiekuan' and method 'onViewClicked'");
    target.jiekuan = Utils.castView(view, R.id.jiekuan, "field 'jiekuan'", LinearLayout.class);
    jiekuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daichang, "field 'daichang' and method 'onViewClicked'");
    target.daichang = Utils.castView(view, R.id.daichang, "field 'daichang'", LinearLayout.class);
    daichangView = view;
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
    BindCardUserRoleAct target = this.target;
    // A second unbind call throws here rather than running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.chujie = null;
    target.jiekuan = null;
    target.daichang = null;

    // Removing the listeners drops their hold on target, which they captured as a final parameter.
    icBackView.setOnClickListener(null);
    icBackView = null;
    chujieView.setOnClickListener(null);
    chujieView = null;
    jiekuanView.setOnClickListener(null);
    jiekuanView = null;
    daichangView.setOnClickListener(null);
    daichangView = null;
  }
}
