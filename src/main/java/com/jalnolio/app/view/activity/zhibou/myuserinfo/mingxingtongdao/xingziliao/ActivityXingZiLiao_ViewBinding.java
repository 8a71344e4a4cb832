/*
 * Binds views from the ActivityXingZiLiao layout into the activity's fields and sends clicks on
 * ten views to its single onViewClicked method, then undoes all of it in unbind. The constructor
 * looks up each id under the given root view, casts it to the declared widget type and stores it
 * on the target. Views that get a click listener are also kept in private fields so unbind can
 * detach them later. unbind may run only once; after it, the target's bound fields are null and no
 * listener from this class remains.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.xingziliao;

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

public class ActivityXingZiLiao_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private ActivityXingZiLiao target;

  /**
   * Each of these views has a click listener set in the constructor and is kept here only so
   * unbind can remove it; the last four have no matching field on the target.
   */
  private View icBackView;
  private View finishBtnView;
  private View myHeadiconClickView;
  private View accountChangePasswordView;
  private View mySetClickView;
  private View accountSafeOutView;
  private View rlTimeView;
  private View selectCityView;
  private View selectXingbieView;
  private View rlNameView;



  @UiThread
  public ActivityXingZiLiao_ViewBinding(ActivityXingZiLiao target) {
    // Uses the window's decor view as the search root, so any id in the content view can be found;
    // layout lookups only succeed after the activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXingZiLiao_ViewBinding(final ActivityXingZiLiao target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing or the view is
    // not of the given class; the quoted text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);



    View view;
    // A single lookup serves both the field cast and the listener, so the error text names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread
    // has run the re-enable posted by the first, and that gate is shared by all debouncing
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click reaches this one handler, so the activity has to tell the views apart
        // by their id.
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



    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);



    view = Utils.findRequiredView(source, R.id.my_headicon_view, "field 'myHeadiconView' and method 'onViewClicked'");
    target.myHeadiconView = Utils.castView(view, R.id.my_headicon_view, "field 'myHeadiconView'", LinearLayout.class);
    myHeadiconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });



    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.bindPhoneView = Utils.findRequiredViewAsType(source, R.id.bind_phone_view, "field 'bindPhoneView'", AutoRelativeLayout.class);



    view = Utils.findRequiredView(source, R.id.account_change_password, "field 'accountChangePassword' and method 'onViewClicked'");
    target.accountChangePassword = Utils.castView(view, R.id.account_change_password, "field 'accountChangePassword'", AutoLinearLayout.class);
    accountChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });



    view = Utils.findRequiredView(source, R.id.my_set_view, "field 'mySetView' and method 'onViewClicked'");
    target.mySetView = Utils.castView(view, R.id.my_set_view, "field 'mySetView'", LinearLayout.class);
    mySetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });



    view = Utils.findRequiredView(source, R.id.account_safe_out, "field 'accountSafeOut' and method 'onViewClicked'");
    target.accountSafeOut = Utils.castView(view, R.id.account_safe_out, "field 'accountSafeOut'", TextView.class);
    accountSafeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });



    target.bind_weixin_view = Utils.findRequiredViewAsType(source, R.id.bind_weixin_view, "field 'bind_weixin_view'", AutoLinearLayout.class);
    target.weix_txt = Utils.findRequiredViewAsType(source, R.id.weix_txt, "field 'weix_txt'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.gerenqianming = Utils.findRequiredViewAsType(source, R.id.gerenqianming, "field 'gerenqianming'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    target.tv_shengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tv_shengri'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.suozaidi = Utils.findRequiredViewAsType(source, R.id.suozaidi, "field 'suozaidi'", TextView.class);

    // These four ids are bound for clicks only; no field on the target holds them, so the activity
    // sees them only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source,R.id.rl_time, "method 'onViewClicked'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.select_city, "method 'onViewClicked'");
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.select_xingbie, "method 'onViewClicked'");
    selectXingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.rl_name, "method 'onViewClicked'");
    rlNameView = view;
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
    // The field is read into a local and cleared first, so a second call finds null and throws
    // instead of clearing again.
    ActivityXingZiLiao target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that still reads these fields gets null rather than a
    // view.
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
    target.weix_txt=null;
    target.ll_view=null;
    target.gerenqianming=null;
    target.tv_id = null;
    target.xingbie = null;
    target.tv_shengri = null;
    target.jianjie = null;
    target.suozaidi = null;



    // Removing the listeners drops the anonymous callbacks that hold the activity; these fields
    // are set by the constructor, so unbind relies on it having finished.
    icBackView.setOnClickListener(null);
    icBackView = null;

    finishBtnView.setOnClickListener(null);
    finishBtnView = null;

    myHeadiconClickView.setOnClickListener(null);
    myHeadiconClickView = null;

    accountChangePasswordView.setOnClickListener(null);
    accountChangePasswordView = null;

    mySetClickView.setOnClickListener(null);
    mySetClickView = null;

    accountSafeOutView.setOnClickListener(null);
    accountSafeOutView = null;

    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    selectXingbieView.setOnClickListener(null);
    selectXingbieView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;

  }

}
