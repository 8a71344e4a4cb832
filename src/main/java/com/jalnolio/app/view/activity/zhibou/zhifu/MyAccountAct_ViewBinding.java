/*
 * Connects MyAccountAct's annotated fields to views in its layout and sends clicks on three of
 * them to onViewClicked. The constructor finds each view by id, casts it and assigns the field.
 * For ic_back, finish_btn and comist it also keeps the view and gives it a debouncing click
 * listener. unbind nulls every field and removes those three listeners.
 */
package com.jalnolio.app.view.activity.zhibou.zhifu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class MyAccountAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyAccountAct target;

  /**
   * This view and the two below are kept only so that unbind can detach their click listeners.
   */
  private View view2131297449;

  private View view2131297252;

  private View view2131296962;

  @UiThread
  public MyAccountAct_ViewBinding(MyAccountAct target) {
    // Uses the activity's decor view as the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountAct_ViewBinding(final MyAccountAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // binding fails early and not on a later null.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // The debouncing listener drops a click that comes right after another one, so a fast double
    // tap on a button calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.currentJifen = Utils.findRequiredViewAsType(source, R.id.current_jifen, "field 'currentJifen'", TextView.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.login_et_password = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'login_et_password'", EditText.class);
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comist, "field 'comist' and method 'onViewClicked'");
    target.comist = Utils.castView(view, R.id.comist, "field 'comist'", TextView.class);
    view2131296962 = view;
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
    MyAccountAct target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.currentJifen = null;
    target.rcyview = null;
    target.login_et_password = null;
    target.tv_jinbi = null;
    target.comist = null;

    // Clears each listener before the reference is dropped, so the views no longer call back into
    // the activity.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
  }
}
