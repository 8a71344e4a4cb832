/*
 * Binds the category detail screen's title, back button and list to its layout, and routes
 * back-button clicks to the screen's click handler through a debouncing listener. unbind nulls the
 * fields, detaches the listener and refuses to run twice.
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

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class QuestionAnwserDetaiAct_ViewBinding implements Unbinder {
  private QuestionAnwserDetaiAct target;

  /**
   * Holds the back button so its listener can be removed in unbind.
   */
  private View view2131297449;

  @UiThread
  public QuestionAnwserDetaiAct_ViewBinding(QuestionAnwserDetaiAct target) {
    // Searches from the window's decor view, which contains the content view set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnwserDetaiAct_ViewBinding(final QuestionAnwserDetaiAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The back button is looked up as a plain view first, so the same reference serves both the
    // typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnwserDetaiAct target = this.target;
    // Clearing the target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.rcyview = null;

    // Removing the listener ends the button's link to the screen, so a later click cannot reach a
    // finished screen.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
