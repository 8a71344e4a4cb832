/*
 * Fills sixteen view fields of a BindUserActivity and sends clicks on two of them, the back button
 * and login_tv_register, to the activity's one onViewClicked method, which picks the action by
 * view id. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each required lookup fails when its id is absent or
 * has another view type, so the layout must provide every view with the type listed. unbind sets
 * all sixteen fields to null, removes both listeners and may run only once.
 */
package com.jalnolio.app.mine.activity;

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
import com.zhy.autolayout.AutoLinearLayout;

public class BindUserActivity_ViewBinding implements Unbinder {
  private BindUserActivity target;

  /**
   * Holds the back-button view so unbind can remove its click listener.
   */
  private View view2131297449;

  /**
   * Holds the login_tv_register view for the same reason; these two views are the only ones given
   * listeners.
   */
  private View view2131297932;

  @UiThread
  public BindUserActivity_ViewBinding(BindUserActivity target) {
    // The decor view has the layout only after setContentView, which onCreate calls before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserActivity_ViewBinding(final BindUserActivity target, View source) {
    this.target = target;

    View view;
    // An untyped lookup is used because this view is both cast into icBack and given a listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // Debounced clicks go to onViewClicked, whose ic_back case calls finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn2 = Utils.findRequiredViewAsType(source, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    // loginEtPhone is bound as a TextView, so the layout view need only be a TextView or a
    // subclass of it.
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    // This view must be an EditText, because the activity reads the typed password from it.
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    target.loginCodeBtn = Utils.findRequiredViewAsType(source, R.id.login_code_btn, "field 'loginCodeBtn'", TextView.class);
    target.loginTestMain = Utils.findRequiredViewAsType(source, R.id.login_test_main, "field 'loginTestMain'", AutoLinearLayout.class);
    // login_tv_register shares onViewClicked with the back button, and the view id decides between
    // closing the screen and sending the bind request.
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'loginTvRegister' and method 'onViewClicked'");
    target.loginTvRegister = Utils.castView(view, R.id.login_tv_register, "field 'loginTvRegister'", TextView.class);
    view2131297932 = view;
    // A second debounced listener; a click here goes to the bind branch of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", TextView.class);
    target.selectIcon = Utils.findRequiredViewAsType(source, R.id.select_icon, "field 'selectIcon'", ImageView.class);
    target.serviceIntro = Utils.findRequiredViewAsType(source, R.id.service_intro, "field 'serviceIntro'", TextView.class);
    target.xieyiView = Utils.findRequiredViewAsType(source, R.id.xieyi_view, "field 'xieyiView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.finishBtn = null;
    target.titleRightBtn2 = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.loginEtPhone = null;
    target.ivPhone = null;
    target.loginEtPassword = null;
    target.loginCodeBtn = null;
    target.loginTestMain = null;
    target.loginTvRegister = null;
    target.loginBtn = null;
    target.selectIcon = null;
    target.serviceIntro = null;
    target.xieyiView = null;

    // Both listeners are removed so neither view keeps a reference to the activity through its
    // anonymous listener.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
  }
}
