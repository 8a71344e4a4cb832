package com.jalnolio.app.view.activity.zhibou.model.message;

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

public class ActivityMyMessage_ViewBinding implements Unbinder {
  private ActivityMyMessage target;

  private View viewMyTixianView;
  private View viewMyInviteView1;
  private View viewMyInviteView2;
  private View viewMyInviteView3;
  private View viewMyInviteView4;
  private View viewIcBack;

  @UiThread
  public ActivityMyMessage_ViewBinding(ActivityMyMessage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyMessage_ViewBinding(final ActivityMyMessage target, View source) {
    this.target = target;

    View view;
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.iv_icon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'iv_icon1'", ImageView.class);
    target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
    target.tv_data1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'tv_data1'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.iv_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'iv_icon2'", ImageView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_data2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'tv_data2'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.iv_icon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'iv_icon3'", ImageView.class);
    target.tv_content3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tv_content3'", TextView.class);
    target.tv_data3 = Utils.findRequiredViewAsType(source, R.id.tv_data3, "field 'tv_data3'", TextView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
    target.iv_icon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'iv_icon4'", ImageView.class);
    target.tv_content4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tv_content4'", TextView.class);
    target.tv_data4 = Utils.findRequiredViewAsType(source, R.id.tv_data4, "field 'tv_data4'", TextView.class);
    target.num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'num4'", TextView.class);
    target.tv_title5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tv_title5'", TextView.class);
    target.iv_icon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon5, "field 'iv_icon5'", ImageView.class);
    target.tv_content5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'tv_content5'", TextView.class);
    target.tv_data5 = Utils.findRequiredViewAsType(source, R.id.tv_data5, "field 'tv_data5'", TextView.class);
    target.num5 = Utils.findRequiredViewAsType(source, R.id.num5, "field 'num5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_tixian_view, "field 'my_tixian_view' and method 'onViewClicked'");
    target.my_tixian_view = Utils.castView(view, R.id.my_tixian_view, "field 'my_tixian_view'", LinearLayout.class);
    viewMyTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_view1, "field 'my_invite_view1' and method 'onViewClicked'");
    target.my_invite_view1 = Utils.castView(view, R.id.my_invite_view1, "field 'my_invite_view1'", LinearLayout.class);
    viewMyInviteView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_view2, "field 'my_invite_view2' and method 'onViewClicked'");
    target.my_invite_view2 = Utils.castView(view, R.id.my_invite_view2, "field 'my_invite_view2'", LinearLayout.class);
    viewMyInviteView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_view3, "field 'my_invite_view3' and method 'onViewClicked'");
    target.my_invite_view3 = Utils.castView(view, R.id.my_invite_view3, "field 'my_invite_view3'", LinearLayout.class);
    viewMyInviteView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_view4, "field 'my_invite_view4' and method 'onViewClicked'");
    target.my_invite_view4 = Utils.castView(view, R.id.my_invite_view4, "field 'my_invite_view4'", LinearLayout.class);
    viewMyInviteView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    viewIcBack = view;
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
    ActivityMyMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishBtn = null;
    target.titleName = null;
    target.tv_title1 = null;
    target.iv_icon1 = null;
    target.tv_content1 = null;
    target.tv_data1 = null;
    target.num1 = null;
    target.tv_title2 = null;
    target.iv_icon2 = null;
    target.tv_content2 = null;
    target.tv_data2 = null;
    target.num2 = null;
    target.tv_title3 = null;
    target.iv_icon3 = null;
    target.tv_content3 = null;
    target.tv_data3 = null;
    target.num3 = null;
    target.tv_title4 = null;
    target.iv_icon4 = null;
    target.tv_content4 = null;
    target.tv_data4 = null;
    target.num4 = null;
    target.tv_title5 = null;
    target.iv_icon5 = null;
    target.tv_content5 = null;
    target.tv_data5 = null;
    target.num5 = null;
    target.my_tixian_view = null;
    target.my_invite_view1 = null;
    target.my_invite_view2 = null;
    target.my_invite_view3 = null;
    target.my_invite_view4 = null;
    target.llNoData = null;

    viewMyTixianView.setOnClickListener(null);
    viewMyTixianView = null;
    viewMyInviteView1.setOnClickListener(null);
    viewMyInviteView1 = null;
    viewMyInviteView2.setOnClickListener(null);
    viewMyInviteView2 = null;
    viewMyInviteView3.setOnClickListener(null);
    viewMyInviteView3 = null;
    viewMyInviteView4.setOnClickListener(null);
    viewMyInviteView4 = null;
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
  }
}
