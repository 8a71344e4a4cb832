/*
 * Connects TeMaiActivity's widgets to its fields and sends taps on nineteen views to its single
 * onViewClicked method, then undoes both on request. The two-argument constructor looks up each
 * view by resource id under a root view and checks it against the field's widget type. For the
 * clickable views it also attaches a DebouncingOnClickListener and keeps the view in a private
 * field. unbind later nulls every activity field and detaches those listeners through the kept
 * views. The binding must be created after the layout is in place, and unbind may run only once; a
 * second call throws.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;
import com.jalnolio.app.view.customview.FlyBanner;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every field and listener set up here
 * through one unbind call.
 */
public class TeMaiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which uses null as the
   * marker that the bindings were already cleared.
   */
  private TeMaiActivity target;

  /**
   * This field and the eighteen after it hold the clickable views only so unbind can remove their
   * listeners. The activity fields are not enough, since unbind nulls those first, and
   * gouwuche_btn has no activity field at all.
   */
  private View icBackView;
  private View selectSpecViewView;
  private View exchangeBtnView;
  private View iv1View;
  private View dianpuButtomView;
  private View huodongViewView;
  private View moreBrandViewView;
  private View kefuBtnView;
  private View collectBtnView;
  private View addShopcartBtnView;
  private View peicIntroViewView;
  private View selectAddressViewView;
  private View getVoucherViewView;
  private View buyNow2View;
  private View pintuanBtnView;
  private View ivZhibouzhongView;
  private View continueBargainBtnView;
  private View cantuanBtnView;
  private View gouwucheBtnView;

  /**
   * Convenience constructor that searches from the window's decor view, so the activity's content
   * must already be inflated or the first required lookup throws.
   */
  @UiThread
  public TeMaiActivity_ViewBinding(TeMaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each lookup throws IllegalStateException when the id is missing
   * under source or the view has another type. A layout change that drops or retypes one of these
   * ids therefore fails here, at bind time, and not later with a null field.
   */
  @UiThread
  public TeMaiActivity_ViewBinding(final TeMaiActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view. Each one must be copied into its own
    // field before the next lookup overwrites it.
    View view;
    // The description string is used only in the exception message, naming both the field and the
    // handler that needed this view.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not an ImageView. The check lets
    // the activity field be typed more narrowly than View.
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    // Kept so unbind can still detach the listener after it has set the activity field to null.
    icBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it re-enables
    // itself on the main thread's next pass, so a fast double tap reaches onViewClicked once. Its
    // enabled flag is shared by all such listeners, so a tap on one view also briefly blocks taps
    // on the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nineteen listeners call this same method with the tapped view. Any per-view
        // behaviour therefore depends on onViewClicked inspecting that view, for example its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check. Views bound this way get no
    // listener and no private copy, so unbind only nulls their activity field.
    target.integralFlybanner = Utils.findRequiredViewAsType(source, R.id.integral_flybanner, "field 'integralFlybanner'", FlyBanner.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'marketPrice'", TextView.class);
    target.sellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'sellCount'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productLable = Utils.findRequiredViewAsType(source, R.id.product_lable, "field 'productLable'", TextView.class);
    // The field spec_select_txt is filled from the id spec_spec_txt, so a layout search for a
    // spec_select id will not find this view.
    target.spec_select_txt = Utils.findRequiredViewAsType(source, R.id.spec_spec_txt, "field 'spec_select_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_spec_view, "field 'selectSpecView' and method 'onViewClicked'");
    target.selectSpecView = Utils.castView(view, R.id.select_spec_view, "field 'selectSpecView'", LinearLayout.class);
    selectSpecViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its name, product_more_img must be a TextView in the layout, or the type check
    // throws.
    target.product_more_img = Utils.findRequiredViewAsType(source, R.id.product_more_img, "field 'product_more_img'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    exchangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spec_info = Utils.findRequiredViewAsType(source, R.id.spec_info, "field 'spec_info'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.productContent = Utils.findRequiredViewAsType(source, R.id.product_content, "field 'productContent'", TextView.class);
    target.fanye1 = Utils.findRequiredViewAsType(source, R.id.fanye1, "field 'fanye1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    // iv1 is type-checked as a TextView, not an ImageView.
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", TextView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, save and listen sequence as the other clickable views. The field name
    // dianpu_buttom, used as written, appears in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.dianpu_buttom, "field 'dianpu_buttom' and method 'onViewClicked'");
    target.dianpu_buttom = Utils.castView(view, R.id.dianpu_buttom, "field 'dianpu_buttom'", TextView.class);
    dianpuButtomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huodong_view, "field 'huodongView' and method 'onViewClicked'");
    // huodongView is a RelativeLayout container. Taps inside it that no clickable child consumes
    // reach this listener.
    target.huodongView = Utils.castView(view, R.id.huodong_view, "field 'huodongView'", RelativeLayout.class);
    huodongViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentNumTxt = Utils.findRequiredViewAsType(source, R.id.comment_num_txt, "field 'commentNumTxt'", TextView.class);
    target.haopingTxt = Utils.findRequiredViewAsType(source, R.id.haoping_txt, "field 'haopingTxt'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // productCommitStarView and commitProductImgView are plain LinearLayouts, bound as containers
    // and not as individual star or image views.
    target.productCommitStarView = Utils.findRequiredViewAsType(source, R.id.product_commit_star_view, "field 'productCommitStarView'", LinearLayout.class);
    target.commentTimeAndSpec = Utils.findRequiredViewAsType(source, R.id.comment_time_and_spec, "field 'commentTimeAndSpec'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commitProductImgView = Utils.findRequiredViewAsType(source, R.id.commit_product_img_view, "field 'commitProductImgView'", LinearLayout.class);
    target.brandImg = Utils.findRequiredViewAsType(source, R.id.brand_img, "field 'brandImg'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.brandCount = Utils.findRequiredViewAsType(source, R.id.brand_count, "field 'brandCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_brand_view, "field 'moreBrandView' and method 'onViewClicked'");
    target.moreBrandView = Utils.castView(view, R.id.more_brand_view, "field 'moreBrandView'", RelativeLayout.class);
    moreBrandViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_btn, "field 'kefuBtn' and method 'onViewClicked'");
    // kefuBtn is a TextView. Any View accepts a click listener, so the clickable entries here need
    // no Button type.
    target.kefuBtn = Utils.castView(view, R.id.kefu_btn, "field 'kefuBtn'", TextView.class);
    kefuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shopCartCount is display-only: it is bound without a listener, unlike the buttons around it.
    target.shopCartCount = Utils.findRequiredViewAsType(source, R.id.shop_cart_count, "field 'shopCartCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_btn, "field 'collectBtn' and method 'onViewClicked'");
    target.collectBtn = Utils.castView(view, R.id.collect_btn, "field 'collectBtn'", TextView.class);
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_shopcart_btn, "field 'addShopcartBtn' and method 'onViewClicked'");
    target.addShopcartBtn = Utils.castView(view, R.id.add_shopcart_btn, "field 'addShopcartBtn'", TextView.class);
    addShopcartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noCommentTxt = Utils.findRequiredViewAsType(source, R.id.no_comment_txt, "field 'noCommentTxt'", TextView.class);
    target.comment_view = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'comment_view'", LinearLayout.class);
    // The RecyclerView is only located and type-checked here; nothing in this class configures it.
    target.comment_img_recyclerview = Utils.findRequiredViewAsType(source, R.id.comment_img_recyclerview, "field 'comment_img_recyclerview'", RecyclerView.class);
    target.nomalView = Utils.findRequiredViewAsType(source, R.id.nomal_view, "field 'nomalView'", LinearLayout.class);
    target.productPrice2 = Utils.findRequiredViewAsType(source, R.id.product_price2, "field 'productPrice2'", TextView.class);
    target.marketPrice2 = Utils.findRequiredViewAsType(source, R.id.market_price2, "field 'marketPrice2'", TextView.class);
    target.limitTxt = Utils.findRequiredViewAsType(source, R.id.limit_txt, "field 'limitTxt'", TextView.class);
    target.actView = Utils.findRequiredViewAsType(source, R.id.act_view, "field 'actView'", LinearLayout.class);
    target.commentNumView = Utils.findRequiredViewAsType(source, R.id.comment_num_view, "field 'commentNumView'", LinearLayout.class);
    target.businessReplyTxt = Utils.findRequiredViewAsType(source, R.id.business_reply_txt, "field 'businessReplyTxt'", TextView.class);
    target.shipping_txt = Utils.findRequiredViewAsType(source, R.id.shipping_txt, "field 'shipping_txt'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.peic_intro_view, "field 'peic_intro_view' and method 'onViewClicked'");
    target.peic_intro_view = Utils.castView(view, R.id.peic_intro_view, "field 'peic_intro_view'", LinearLayout.class);
    peicIntroViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.peic_intro_txt = Utils.findRequiredViewAsType(source, R.id.peic_intro_txt, "field 'peic_intro_txt'", TextView.class);
    target.huodong_txt = Utils.findRequiredViewAsType(source, R.id.huodong_txt, "field 'huodong_txt'", TextView.class);
    target.huodong_txt1 = Utils.findRequiredViewAsType(source, R.id.huodong_txt1, "field 'huodong_txt1'", TextView.class);
    target.huodong_txt2 = Utils.findRequiredViewAsType(source, R.id.huodong_txt2, "field 'huodong_txt2'", TextView.class);
    target.posage_money = Utils.findRequiredViewAsType(source, R.id.posage_money, "field 'posage_money'", TextView.class);
    target.kucun = Utils.findRequiredViewAsType(source, R.id.kucun, "field 'kucun'", TextView.class);
    // The WebView is held like any other widget. unbind only clears the field and does not destroy
    // or stop it.
    target.imgWebview = Utils.findRequiredViewAsType(source, R.id.imgWebview, "field 'imgWebview'", WebView.class);
    target.hd_type_txt = Utils.findRequiredViewAsType(source, R.id.hd_type_txt, "field 'hd_type_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_address_view, "field 'select_address_view' and method 'onViewClicked'");
    target.select_address_view = Utils.castView(view, R.id.select_address_view, "field 'select_address_view'", LinearLayout.class);
    selectAddressViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_voucher_view, "field 'get_voucher_view' and method 'onViewClicked'");
    target.get_voucher_view = Utils.castView(view, R.id.get_voucher_view, "field 'get_voucher_view'", LinearLayout.class);
    getVoucherViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now2, "field 'buyNow2' and method 'onViewClicked'");
    target.buyNow2 = Utils.castView(view, R.id.buy_now2, "field 'buyNow2'", TextView.class);
    buyNow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pintuan_btn and, further down, cantuan_btn use field names identical to their ids, unlike
    // the camel-case fields elsewhere.
    view = Utils.findRequiredView(source, R.id.pintuan_btn, "field 'pintuan_btn' and method 'onViewClicked'");
    target.pintuan_btn = Utils.castView(view, R.id.pintuan_btn, "field 'pintuan_btn'", TextView.class);
    pintuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llkanjia = Utils.findRequiredViewAsType(source, R.id.llkanjia, "field 'llkanjia'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zhibouzhong, "field 'iv_zhibouzhong' and method 'onViewClicked'");
    target.iv_zhibouzhong = Utils.castView(view, R.id.iv_zhibouzhong, "field 'iv_zhibouzhong'", ImageView.class);
    ivZhibouzhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // continueBargainBtn goes through the same debounced path as the other buttons, so a rapid
    // repeat tap on it is dropped before reaching onViewClicked.
    view = Utils.findRequiredView(source, R.id.continue_bargain_btn, "field 'continueBargainBtn' and method 'onViewClicked'");
    target.continueBargainBtn = Utils.castView(view, R.id.continue_bargain_btn, "field 'continueBargainBtn'", TextView.class);
    continueBargainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voucher_txt = Utils.findRequiredViewAsType(source, R.id.voucher_txt, "field 'voucher_txt'", TextView.class);
    target.bottomBargainView = Utils.findRequiredViewAsType(source, R.id.bottom_bargain_view, "field 'bottomBargainView'", LinearLayout.class);
    // botoomNomalView is bound from the id botoom_nomal_view, and the spelling must match the
    // layout exactly for the lookup to succeed.
    target.botoomNomalView = Utils.findRequiredViewAsType(source, R.id.botoom_nomal_view, "field 'botoomNomalView'", LinearLayout.class);
    target.pintuan_view = Utils.findRequiredViewAsType(source, R.id.pintuan_view, "field 'pintuan_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cantuan_btn, "field 'cantuan_btn' and method 'onViewClicked'");
    target.cantuan_btn = Utils.castView(view, R.id.cantuan_btn, "field 'cantuan_btn'", TextView.class);
    cantuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gouwuche_btn is looked up only for its click handler. The activity has no field for it, so
    // the description names just the method, and gouwucheBtnView is its only reference here.
    view = Utils.findRequiredView(source, R.id.gouwuche_btn, "method 'onViewClicked'");
    gouwucheBtnView = view;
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
    // Copied to a local so this.target can be cleared before the fields are nulled through the
    // local.
    TeMaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first makes any later call fail at the check above, even if a later step in this
    // method throws.
    this.target = null;

    // Nulls each bound activity field, so the activity stops referencing views from the layout.
    // Activity code that touches these fields after unbind gets a NullPointerException.
    target.icBack = null;
    target.integralFlybanner = null;
    target.productPrice = null;
    target.marketPrice = null;
    target.sellCount = null;
    target.productName = null;
    target.productLable = null;
    target.spec_select_txt = null;
    target.selectSpecView = null;
    target.product_more_img = null;
    target.exchangeBtn = null;
    target.spec_info = null;
    target.ll_layout = null;
    target.productContent = null;
    target.fanye1 = null;
    target.iv1 = null;
    target.dianpu_buttom = null;
    target.huodongView = null;
    target.commentNumTxt = null;
    target.haopingTxt = null;
    target.userIcon = null;
    target.userName = null;
    target.productCommitStarView = null;
    target.commentTimeAndSpec = null;
    target.commentContent = null;
    target.commitProductImgView = null;
    target.brandImg = null;
    target.brandName = null;
    target.brandCount = null;
    target.moreBrandView = null;
    target.kefuBtn = null;
    target.shopCartCount = null;
    target.collectBtn = null;
    target.addShopcartBtn = null;
    target.noCommentTxt = null;
    target.comment_view = null;
    target.comment_img_recyclerview = null;
    target.nomalView = null;
    target.productPrice2 = null;
    target.marketPrice2 = null;
    target.limitTxt = null;
    target.actView = null;
    target.commentNumView = null;
    target.businessReplyTxt = null;
    target.shipping_txt = null;
    target.address_info = null;
    target.peic_intro_view = null;
    target.peic_intro_txt = null;
    target.huodong_txt = null;
    target.huodong_txt1 = null;
    target.huodong_txt2 = null;
    target.posage_money = null;
    target.kucun = null;
    target.imgWebview = null;
    target.hd_type_txt = null;
    target.select_address_view = null;
    target.get_voucher_view = null;
    target.buyNow2 = null;
    target.pintuan_btn = null;
    target.llkanjia = null;
    target.iv_zhibouzhong = null;
    target.continueBargainBtn = null;
    target.voucher_txt = null;
    target.bottomBargainView = null;
    target.botoomNomalView = null;
    target.pintuan_view = null;
    target.cantuan_btn = null;

    // Detaching matters because each anonymous listener captures the activity, so a view that
    // outlives it would keep the activity reachable. Each stored view is non-null here, since a
    // binding object exists only if the constructor set all nineteen without throwing.
    icBackView.setOnClickListener(null);
    icBackView = null;
    selectSpecViewView.setOnClickListener(null);
    selectSpecViewView = null;
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    dianpuButtomView.setOnClickListener(null);
    dianpuButtomView = null;
    huodongViewView.setOnClickListener(null);
    huodongViewView = null;
    moreBrandViewView.setOnClickListener(null);
    moreBrandViewView = null;
    kefuBtnView.setOnClickListener(null);
    kefuBtnView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
    addShopcartBtnView.setOnClickListener(null);
    addShopcartBtnView = null;
    peicIntroViewView.setOnClickListener(null);
    peicIntroViewView = null;
    selectAddressViewView.setOnClickListener(null);
    selectAddressViewView = null;
    getVoucherViewView.setOnClickListener(null);
    getVoucherViewView = null;
    buyNow2View.setOnClickListener(null);
    buyNow2View = null;
    pintuanBtnView.setOnClickListener(null);
    pintuanBtnView = null;
    ivZhibouzhongView.setOnClickListener(null);
    ivZhibouzhongView = null;
    continueBargainBtnView.setOnClickListener(null);
    continueBargainBtnView = null;
    cantuanBtnView.setOnClickListener(null);
    cantuanBtnView = null;
    // Handled last with the others. gouwuche_btn is released only through this stored view because
    // it has no activity field to null.
    gouwucheBtnView.setOnClickListener(null);
    gouwucheBtnView = null;
  }
}
