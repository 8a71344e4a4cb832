/*
 * Binds the views of a MyBankListActivity layout to the activity's fields, and sends clicks on
 * five of them to its onViewClicked method. The constructor looks up each required view by id
 * under the source view, casts it to the field's type and stores it on the target. It also keeps
 * each clickable view in a field of its own so that unbind can later remove its listener. unbind
 * reverses the whole binding and may be called only once.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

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

public class MyBankListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the null is how unbind detects a second call.
   */
  private MyBankListActivity target;

  /**
   * This field and the four below hold the five clickable views, kept only so unbind can detach
   * their click listeners.
   */
  private View view2131297449;

  private View view2131297252;

  private View view2131297093;

  private View view2131296377;

  private View view2131299254;

  @UiThread
  public MyBankListActivity_ViewBinding(MyBankListActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankListActivity_ViewBinding(final MyBankListActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The lookup is split into findRequiredView and castView because the untyped view is needed
    // both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // All five listeners forward to the same onViewClicked, which tells the buttons apart by the
    // clicked view's id.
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
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'delete_btn' and method 'onViewClicked'");
    target.delete_btn = Utils.castView(view, R.id.delete_btn, "field 'delete_btn'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_bank, "field 'add_bank' and method 'onViewClicked'");
    target.add_bank = Utils.castView(view, R.id.add_bank, "field 'add_bank'", LinearLayout.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131299254 = view;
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
    MyBankListActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so they are not used after
    // unbinding.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.delete_btn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rcyview = null;
    target.add_bank = null;
    target.rl_bottom = null;
    target.tv_all = null;

    // Removing each listener drops the anonymous listener that refers to the activity, then the
    // kept view reference is cleared.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131299254.setOnClickListener(null);
    view2131299254 = null;
  }
}
