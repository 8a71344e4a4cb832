/*
 * Connects MyUserInfoSetActivity's view fields to views in a layout and sends clicks on eleven of
 * those views to the activity's single onViewClicked handler. The constructor looks up each
 * required view by id and casts it to the type of its field. For each clickable view it keeps the
 * view in a private field and attaches a debouncing listener. unbind reverses this by clearing the
 * activity's view fields and detaching every listener. It must run after construction and only
 * once, because a second call throws.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyUserInfoSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyUserInfoSetActivity target;

  /**
   * Clickable views are kept here as well as on the target. This lets unbind remove their
   * listeners, including those on views the activity has no field for.
   */
  private View view2131297449;

  private View view2131297252;

  private View view2131298039;

  private View view2131296312;

  private View view2131298072;

  private View view2131296327;

  private View view2131296708;

  private View view2131298691;

  private View view2131298700;

  private View view2131298769;

  private View view2131298796;

  @UiThread
  public MyUserInfoSetActivity_ViewBinding(MyUserInfoSetActivity target) {
    // Binding against the window's decor view lets the lookups find any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserInfoSetActivity_ViewBinding(final MyUserInfoSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView. The quoted text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The field and the listener therefore share the same instance.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // The debouncing listener ignores further clicks until the current one has been handled. A
    // fast double tap on back therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same handler and passes itself. onViewClicked must tell
        // the views apart by the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_headicon_view, "field 'myHeadiconView' and method 'onViewClicked'");
    target.myHeadiconView = Utils.castView(view, R.id.my_headicon_view, "field 'myHeadiconView'", LinearLayout.class);
    view2131298039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.bindPhoneView = Utils.findRequiredViewAsType(source, R.id.bind_phone_view, "field 'bindPhoneView'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.account_change_password, "field 'accountChangePassword' and method 'onViewClicked'");
    target.accountChangePassword = Utils.castView(view, R.id.account_change_password, "field 'accountChangePassword'", AutoLinearLayout.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_set_view, "field 'mySetView' and method 'onViewClicked'");
    target.mySetView = Utils.castView(view, R.id.my_set_view, "field 'mySetView'", LinearLayout.class);
    view2131298072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_out, "field 'accountSafeOut' and method 'onViewClicked'");
    target.accountSafeOut = Utils.castView(view, R.id.account_safe_out, "field 'accountSafeOut'", TextView.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_weixin_view, "field 'bind_weixin_view' and method 'onViewClicked'");
    target.bind_weixin_view = Utils.castView(view, R.id.bind_weixin_view, "field 'bind_weixin_view'", AutoLinearLayout.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These text and layout fields are only for display. They get no listener, so none of the
    // saved view fields refers to them.
    target.weix_txt = Utils.findRequiredViewAsType(source, R.id.weix_txt, "field 'weix_txt'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.nincheng = Utils.findRequiredViewAsType(source, R.id.nincheng, "field 'nincheng'", TextView.class);
    target.gerenqianming = Utils.findRequiredViewAsType(source, R.id.gerenqianming, "field 'gerenqianming'", TextView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    target.id_zhanghao = Utils.findRequiredViewAsType(source, R.id.id_zhanghao, "field 'id_zhanghao'", TextView.class);
    target.suozaidi = Utils.findRequiredViewAsType(source, R.id.suozaidi, "field 'suozaidi'", TextView.class);
    // The four rows bound from here on are only click targets. No target field is assigned, so the
    // saved view field is the only reference to each one that unbind can reach.
    view = Utils.findRequiredView(source, R.id.rl_qianming, "method 'onViewClicked'");
    view2131298691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiugai_nick, "method 'onViewClicked'");
    view2131298700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_city, "method 'onViewClicked'");
    view2131298769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_xingbie, "method 'onViewClicked'");
    view2131298796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserInfoSetActivity target = this.target;
    // A second unbind stops here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later unbind call fails the check above.
    this.target = null;

    // Nulling the activity's fields stops it from holding on to views after unbinding. Code that
    // reads these fields afterward sees null.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.userIcon = null;
    target.myHeadiconView = null;
    target.phoneTxt = null;
    target.bindPhoneView = null;
    target.accountChangePassword = null;
    target.mySetView = null;
    target.accountSafeOut = null;
    target.bind_weixin_view = null;
    target.weix_txt = null;
    target.ll_view = null;
    target.nincheng = null;
    target.gerenqianming = null;
    target.xingbie = null;
    target.id_zhanghao = null;
    target.suozaidi = null;

    // Removing each listener releases the anonymous listener instances. Those instances capture
    // the activity through the final target parameter, so the views stop referencing it.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131298039.setOnClickListener(null);
    view2131298039 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131298072.setOnClickListener(null);
    view2131298072 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131298691.setOnClickListener(null);
    view2131298691 = null;
    view2131298700.setOnClickListener(null);
    view2131298700 = null;
    view2131298769.setOnClickListener(null);
    view2131298769 = null;
    view2131298796.setOnClickListener(null);
    view2131298796 = null;
  }
}
