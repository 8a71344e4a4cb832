/*
 * Connects AddBankActivity's annotated fields to the views in its layout and routes clicks to its
 * onViewClicked. The constructor looks up every required view in the source view, casts it to the
 * field's type and stores it in the activity. Four clickable views (ic_back, vf_code, bind_go,
 * tv_kaihu) also get a debouncing listener, and each is kept in its own field so that unbind can
 * later remove the listeners. unbind nulls every field it set and may be called only once.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class AddBankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; finding it null is how a second unbind call is detected.
   */
  private AddBankActivity target;

  /**
   * This and the next three fields hold the clickable views only so unbind can remove their
   * listeners after the activity's fields are cleared.
   */
  private View icBackView;

  private View vfCodeView;

  private View bindGoView;

  private View tvKaihuView;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // AddBankActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // For clickable views the lookup and the cast are split, so the plain View can both be cast
    // into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // DebouncingOnClickListener ignores quick repeat clicks before passing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.nameIntro = Utils.findRequiredViewAsType(source, R.id.name_intro, "field 'nameIntro'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.ed_bank_num, "field 'etBankNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'etPhone'", EditText.class);
    target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vf_code, "field 'vf_code' and method 'onViewClicked'");
    target.vf_code = Utils.castView(view, R.id.vf_code, "field 'vf_code'", TextView.class);
    vfCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_go, "field 'bindGo' and method 'onViewClicked'");
    target.bindGo = Utils.castView(view, R.id.bind_go, "field 'bindGo'", Button.class);
    bindGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kaihu, "field 'tv_kaihu' and method 'onViewClicked'");
    target.tv_kaihu = Utils.castView(view, R.id.tv_kaihu, "field 'tv_kaihu'", TextView.class);
    tvKaihuView = view;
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
    AddBankActivity target = this.target;
    // A second call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.nameIntro = null;
    target.etName = null;
    target.etIdcard = null;
    target.etBankNum = null;
    target.etPhone = null;
    target.loginEtCode = null;
    target.vf_code = null;
    target.bindGo = null;
    target.rl_top = null;
    target.tv_kaihu = null;

    // Each listener holds target, so it is removed along with the stored view.
    icBackView.setOnClickListener(null);
    icBackView = null;
    vfCodeView.setOnClickListener(null);
    vfCodeView = null;
    bindGoView.setOnClickListener(null);
    bindGoView = null;
    tvKaihuView.setOnClickListener(null);
    tvKaihuView = null;
  }
}
