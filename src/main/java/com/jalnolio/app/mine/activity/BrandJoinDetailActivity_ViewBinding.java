/*
 * Connects BrandJoinDetailActivity to its layout. The constructor finds each annotated id under a
 * source view, casts the view to the field's type and stores it on the activity. For the nine
 * clickable ids it also installs a listener that forwards to onViewClicked and keeps the view in a
 * field of its own. unbind undoes all of this by clearing the activity's view fields and detaching
 * each stored listener, and it may run only once per instance.
 */
package com.jalnolio.app.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;
import com.jalnolio.app.view.customview.FlyBanner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements Unbinder, so whoever holds this object calls unbind when the activity's views should
 * be released.
 */
public class BrandJoinDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, and that is how a second unbind
   * call is detected.
   */
  private BrandJoinDetailActivity target;

  /**
   * Each view field keeps a clickable view found in the constructor so unbind can remove its
   * listener. In declaration order the nine fields hold ic_back, title_right_btn, address_view,
   * comment_view, enter_shop_btn, store_phone, store_kefu, store_comment and store_collect.
   */
  private View view2131297449;

  private View view2131299122;

  private View view2131296393;

  private View view2131296968;

  private View view2131297175;

  private View view2131298944;

  private View view2131298940;

  private View view2131298932;

  private View view2131298931;

  /**
   * Uses the window's decor view as the search root, so this constructor finds the views only
   * after the activity's content view has been set.
   */
  @UiThread
  public BrandJoinDetailActivity_ViewBinding(BrandJoinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread because it reads views and sets listeners on them. source can be any
   * view whose subtree contains every required id.
   */
  @UiThread
  public BrandJoinDetailActivity_ViewBinding(final BrandJoinDetailActivity target, View source) {
    this.target = target;

    // view is reused as scratch for each clickable view, so a single lookup both fills the field
    // and receives the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted description is used in that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Clickable views are found first as plain Views and then cast, so the same object is stored
    // on the activity, kept here for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, and that state is shared by all such listeners. So a fast double tap, even
    // across two different views, reaches onViewClicked once. Every clickable view forwards to the
    // same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'titleRightBtn' and method 'onViewClicked'");
    target.titleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    view2131299122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable need only a typed lookup and get no listener or stored copy.
    target.flybanner = Utils.findRequiredViewAsType(source, R.id.flybanner, "field 'flybanner'", FlyBanner.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.joinTxt = Utils.findRequiredViewAsType(source, R.id.join_txt, "field 'joinTxt'", TextView.class);
    target.joinPrice = Utils.findRequiredViewAsType(source, R.id.join_price, "field 'joinPrice'", TextView.class);
    target.storeContent = Utils.findRequiredViewAsType(source, R.id.store_content, "field 'storeContent'", TextView.class);
    target.labelTag = Utils.findRequiredViewAsType(source, R.id.label_tag, "field 'labelTag'", TagFlowLayout.class);
    target.vipFlg = Utils.findRequiredViewAsType(source, R.id.vip_flg, "field 'vipFlg'", ImageView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_view, "field 'addressView' and method 'onViewClicked'");
    target.addressView = Utils.castView(view, R.id.address_view, "field 'addressView'", RelativeLayout.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeIntroRecycler = Utils.findRequiredViewAsType(source, R.id.store_intro_recycler, "field 'storeIntroRecycler'", RecyclerView.class);
    target.commentNumTxt = Utils.findRequiredViewAsType(source, R.id.comment_num_txt, "field 'commentNumTxt'", TextView.class);
    target.haopingTxt = Utils.findRequiredViewAsType(source, R.id.haoping_txt, "field 'haopingTxt'", TextView.class);
    target.commentNumView = Utils.findRequiredViewAsType(source, R.id.comment_num_view, "field 'commentNumView'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.productCommitStarView = Utils.findRequiredViewAsType(source, R.id.product_commit_star_view, "field 'productCommitStarView'", LinearLayout.class);
    target.commentTimeAndSpec = Utils.findRequiredViewAsType(source, R.id.comment_time_and_spec, "field 'commentTimeAndSpec'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentImgRecyclerview = Utils.findRequiredViewAsType(source, R.id.comment_img_recyclerview, "field 'commentImgRecyclerview'", RecyclerView.class);
    target.businessReplyTxt = Utils.findRequiredViewAsType(source, R.id.business_reply_txt, "field 'businessReplyTxt'", TextView.class);
    target.commitProductImgView = Utils.findRequiredViewAsType(source, R.id.commit_product_img_view, "field 'commitProductImgView'", LinearLayout.class);
    // comment_view is the tap target whose click onViewClicked turns into opening the review list.
    view = Utils.findRequiredView(source, R.id.comment_view, "field 'commentView' and method 'onViewClicked'");
    target.commentView = Utils.castView(view, R.id.comment_view, "field 'commentView'", LinearLayout.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brandImg = Utils.findRequiredViewAsType(source, R.id.brand_img, "field 'brandImg'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.storeBusinessTime = Utils.findRequiredViewAsType(source, R.id.store_business_time, "field 'storeBusinessTime'", TextView.class);
    target.moreBrandView = Utils.findRequiredViewAsType(source, R.id.more_brand_view, "field 'moreBrandView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_shop_btn, "field 'enterShopBtn' and method 'onViewClicked'");
    target.enterShopBtn = Utils.castView(view, R.id.enter_shop_btn, "field 'enterShopBtn'", TextView.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_phone, "field 'storePhone' and method 'onViewClicked'");
    target.storePhone = Utils.castView(view, R.id.store_phone, "field 'storePhone'", ImageView.class);
    view2131298944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_kefu, "field 'storeKefu' and method 'onViewClicked'");
    target.storeKefu = Utils.castView(view, R.id.store_kefu, "field 'storeKefu'", ImageView.class);
    view2131298940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_comment, "field 'storeComment' and method 'onViewClicked'");
    target.storeComment = Utils.castView(view, R.id.store_comment, "field 'storeComment'", ImageView.class);
    view2131298932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_collect, "field 'storeCollect' and method 'onViewClicked'");
    target.storeCollect = Utils.castView(view, R.id.store_collect, "field 'storeCollect'", ImageView.class);
    view2131298931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parent_view is the container the activity passes to ImgUtil.showBigImg when an image in
    // either strip is tapped.
    target.parent_view = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parent_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandJoinDetailActivity target = this.target;
    // A second call finds target null and throws, so each binding instance can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later call throw, while the local copy is still used to
    // clear the fields below.
    this.target = null;

    // Nulling each view field drops the activity's references to the layout's views, so the
    // activity must not touch these fields after unbind.
    target.titleName = null;
    target.icBack = null;
    target.titleRightBtn = null;
    target.flybanner = null;
    target.storeName = null;
    target.joinTxt = null;
    target.joinPrice = null;
    target.storeContent = null;
    target.labelTag = null;
    target.vipFlg = null;
    target.addressTxt = null;
    target.addressView = null;
    target.storeIntroRecycler = null;
    target.commentNumTxt = null;
    target.haopingTxt = null;
    target.commentNumView = null;
    target.userIcon = null;
    target.userName = null;
    target.productCommitStarView = null;
    target.commentTimeAndSpec = null;
    target.commentContent = null;
    target.commentImgRecyclerview = null;
    target.businessReplyTxt = null;
    target.commitProductImgView = null;
    target.commentView = null;
    target.brandImg = null;
    target.brandName = null;
    target.storeBusinessTime = null;
    target.moreBrandView = null;
    target.enterShopBtn = null;
    target.storePhone = null;
    target.storeKefu = null;
    target.storeComment = null;
    target.storeCollect = null;
    target.parent_view = null;

    // Removing each listener breaks the path from the view back to the anonymous listener, which
    // holds the activity. The stored view reference is then dropped too.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131299122.setOnClickListener(null);
    view2131299122 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131298944.setOnClickListener(null);
    view2131298944 = null;
    view2131298940.setOnClickListener(null);
    view2131298940 = null;
    view2131298932.setOnClickListener(null);
    view2131298932 = null;
    view2131298931.setOnClickListener(null);
    view2131298931 = null;
  }
}
