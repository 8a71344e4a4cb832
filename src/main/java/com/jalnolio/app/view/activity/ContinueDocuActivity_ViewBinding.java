/*
 * Connects ContinueDocuActivity's annotated fields to views in its layout. It sends clicks on five
 * controls to onViewClicked: back, the title-bar button, the expert selector, the play-type
 * selector and confirm. The constructor requires every id to exist in the layout with the declared
 * type and keeps each clickable view in its own field. unbind() uses those fields to remove the
 * listeners after the activity's view fields are cleared. Bindings can be released only once; a
 * second unbind() throws IllegalStateException.
 */
package com.jalnolio.app.view.activity;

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

import com.jalnolio.app.R;

public class ContinueDocuActivity_ViewBinding implements Unbinder {
  private ContinueDocuActivity target;

  private View icBackView;
  private View finishBtnView;
  private View selectZhuanjiaViewView;
  private View wanfaViewView;
  private View confirmBtnView;

  @UiThread
  public ContinueDocuActivity_ViewBinding(ContinueDocuActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContinueDocuActivity_ViewBinding(final ContinueDocuActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Each clickable view is looked up once, cast into the activity field and stored here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a double tap triggers one dispatch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // finishBtn is used by onCreate for its text and visibility and also gets a listener, which
    // onViewClicked turns into opening the record screen.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.selectZhuanjiaTxt = Utils.findRequiredViewAsType(source, R.id.select_zhuanjia_txt, "field 'selectZhuanjiaTxt'", TextView.class);
    // The selector rows take the clicks, while their text views are bound separately so the
    // activity can write the chosen label into them.
    view = Utils.findRequiredView(source, R.id.select_zhuanjia_view, "field 'selectZhuanjiaView' and method 'onViewClicked'");
    target.selectZhuanjiaView = Utils.castView(view, R.id.select_zhuanjia_view, "field 'selectZhuanjiaView'", LinearLayout.class);
    selectZhuanjiaViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wanfaTxt = Utils.findRequiredViewAsType(source, R.id.wanfa_txt, "field 'wanfaTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wanfa_view, "field 'wanfaView' and method 'onViewClicked'");
    target.wanfaView = Utils.castView(view, R.id.wanfa_view, "field 'wanfaView'", LinearLayout.class);
    wanfaViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jifenTxt and lunshuTxt are read by confirmWith(); their container rows get no listener.
    target.jifenTxt = Utils.findRequiredViewAsType(source, R.id.jifen_txt, "field 'jifenTxt'", EditText.class);
    target.jifenView = Utils.findRequiredViewAsType(source, R.id.jifen_view, "field 'jifenView'", LinearLayout.class);
    target.lunshuTxt = Utils.findRequiredViewAsType(source, R.id.lunshu_txt, "field 'lunshuTxt'", EditText.class);
    // The field is named confirm_btn in the activity, while the view stored for unbind is
    // confirmBtnView.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirm_btn' and method 'onViewClicked'");
    target.confirm_btn = Utils.castView(view, R.id.confirm_btn, "field 'confirm_btn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without listeners; selectIcon() swaps their images according to the selector texts.
    target.select_icon1 = Utils.findRequiredViewAsType(source, R.id.select_icon1, "field 'select_icon1'", ImageView.class);
    target.select_icon2 = Utils.findRequiredViewAsType(source, R.id.select_icon2, "field 'select_icon2'", ImageView.class);
    target.lunshuView = Utils.findRequiredViewAsType(source, R.id.lunshu_view, "field 'lunshuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueDocuActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.selectZhuanjiaTxt = null;
    target.selectZhuanjiaView = null;
    target.wanfaTxt = null;
    target.wanfaView = null;
    target.jifenTxt = null;
    target.jifenView = null;
    target.lunshuTxt = null;
    target.confirm_btn = null;
    target.select_icon1 = null;
    target.select_icon2 = null;
    target.lunshuView = null;

    // Listeners are removed through the stored views because the activity's matching fields were
    // set to null just above.
    icBackView.setOnClickListener(null);
    icBackView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    selectZhuanjiaViewView.setOnClickListener(null);
    selectZhuanjiaViewView = null;
    wanfaViewView.setOnClickListener(null);
    wanfaViewView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
