/*
 * Connects TiXianJingDu's annotated fields to the views in its layout and routes clicks on the
 * back and finish views to onViewClicked. The constructor looks up each view by id, casts it to
 * the field's type, and keeps the two clickable views so unbind can detach their listeners. unbind
 * sets every field it filled and both stored views to null, and it may run only once.
 */
package com.jalnolio.app.view.activity.zhibou.zhifu;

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

public class TiXianJingDu_ViewBinding implements Unbinder {
  private TiXianJingDu target;

  private View icBackView;
  private View finishBtnView;

  @UiThread
  public TiXianJingDu_ViewBinding(TiXianJingDu target) {
    // Searches the window's decor view, so it only finds the views after setContentView has
    // attached the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianJingDu_ViewBinding(final TiXianJingDu target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type makes this throw, with the quoted description
    // naming the field in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // A DebouncingOnClickListener ignores a click that comes right after another bound click, so a
    // double tap cannot push MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acceptAccountTxt = Utils.findRequiredViewAsType(source, R.id.accept_account_txt, "field 'acceptAccountTxt'", TextView.class);
    target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdrawMoney'", TextView.class);
    target.withdrawTime = Utils.findRequiredViewAsType(source, R.id.withdraw_time, "field 'withdrawTime'", TextView.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianJingDu target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.acceptAccountTxt = null;
    target.withdrawMoney = null;
    target.withdrawTime = null;
    target.rcyview = null;
    target.price = null;

    // Removing the listeners stops the views from keeping a reference to the destroyed activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
