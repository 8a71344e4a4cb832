/*
 * Binds the views of a group-buy product detail screen to fields of its activity and sends clicks
 * on thirteen views to the activity's single onViewClicked handler. The constructor finds each
 * view by resource id under a root view, casts it to the expected widget type and stores it in the
 * target's field. Four clickable views have no target field and are kept only in this class.
 * unbind undoes all of it: it drops the stored target, nulls every field it set on the target,
 * then detaches the listeners. A second unbind throws, because the cleared target marks the
 * binding as finished.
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
 * 拼团
 */

public class ProductDetailActPinTuan_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; kept until unbind, where setting it to null also marks
     * the binding as released.
     */
    private ProductDetailActPinTuan target;
    /**
     * Each of these thirteen fields keeps a clickable view only so unbind can remove its listener;
     * some match a target field and some exist only here.
     */
    private View icBackView;
    private View exchangeBtnView;
    private View moreBrandView;
    private View addShopcartBtnView;
    private View peicIntroView;
    private View selectAddressView;
    private View getVoucherView;
    private View pintuanBtnView;
    private View cantuanBtnView;
    /**
     * iv1, select_spec_view, buy_now2 and continue_bargain_btn get listeners but no target field,
     * so these four fields are the only references this class keeps to them.
     */
    private View iv1View;
    private View selectSpecView;
    private View buyNow2View;
    private View continueBargainBtnView;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's layout
     * are found; the content view must already be set, or the required lookups below fail.
     */
    @UiThread
    public ProductDetailActPinTuan_ViewBinding(ProductDetailActPinTuan target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailActPinTuan_ViewBinding(final ProductDetailActPinTuan target, View source) {
        this.target = target;

        // One local is reused for every lookup that also installs a listener, so each block must
        // take what it needs from it before the next lookup replaces it.
        View view;
        // Butter Knife's findRequiredView throws IllegalStateException when the id is absent; the
        // quoted description only names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field description
        // on a mismatch, so a layout change of widget type fails here, not later in the activity.
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
        icBackView = view;
        // A debouncing listener drops a click that comes while an earlier accepted click is still
        // being handled, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same method, so onViewClicked must
                // tell the views apart, for example by p0.getId(); adding a clickable id means
                // handling it there too.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step for fields that need no
        // click listener; it throws on a missing id or a wrong widget type.
        target.integralFlybanner = Utils.findRequiredViewAsType(source, R.id.integral_flybanner, "field 'integralFlybanner'", FlyBanner.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        target.marketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'marketPrice'", TextView.class);
        target.sellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'sellCount'", TextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productLable = Utils.findRequiredViewAsType(source, R.id.product_lable, "field 'productLable'", TextView.class);
        target.product_more_img = Utils.findRequiredViewAsType(source, R.id.product_more_img, "field 'product_more_img'", TextView.class);
        // Same three steps as ic_back: look up, cast into the target field, keep the view for
        // unbind, then attach the shared click handler.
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
        target.commentNumTxt = Utils.findRequiredViewAsType(source, R.id.comment_num_txt, "field 'commentNumTxt'", TextView.class);
        target.haopingTxt = Utils.findRequiredViewAsType(source, R.id.haoping_txt, "field 'haopingTxt'", TextView.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.productCommitStarView = Utils.findRequiredViewAsType(source, R.id.product_commit_star_view, "field 'productCommitStarView'", LinearLayout.class);
        target.commentTimeAndSpec = Utils.findRequiredViewAsType(source, R.id.comment_time_and_spec, "field 'commentTimeAndSpec'", TextView.class);
        target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
        target.commitProductImgView = Utils.findRequiredViewAsType(source, R.id.commit_product_img_view, "field 'commitProductImgView'", LinearLayout.class);
        target.brandImg = Utils.findRequiredViewAsType(source, R.id.brand_img, "field 'brandImg'", ImageView.class);
        target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
        target.brandCount = Utils.findRequiredViewAsType(source, R.id.brand_count, "field 'brandCount'", TextView.class);
        // Both the target field and this class's field hold the same RelativeLayout; unbind clears
        // them separately.
        view = Utils.findRequiredView(source, R.id.more_brand_view, "field 'moreBrandView' and method 'onViewClicked'");
        target.moreBrandView = Utils.castView(view, R.id.more_brand_view, "field 'moreBrandView'", RelativeLayout.class);
        moreBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopCartCount = Utils.findRequiredViewAsType(source, R.id.shop_cart_count, "field 'shopCartCount'", TextView.class);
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
        // Only the RecyclerView is bound here; adapter and layout manager setup is left to the
        // activity after binding.
        target.comment_img_recyclerview = Utils.findRequiredViewAsType(source, R.id.comment_img_recyclerview, "field 'comment_img_recyclerview'", RecyclerView.class);
        target.productPrice2 = Utils.findRequiredViewAsType(source, R.id.product_price2, "field 'productPrice2'", TextView.class);
        target.limitTxt = Utils.findRequiredViewAsType(source, R.id.limit_txt, "field 'limitTxt'", TextView.class);
        target.actView = Utils.findRequiredViewAsType(source, R.id.act_view, "field 'actView'", LinearLayout.class);
        target.commentNumView = Utils.findRequiredViewAsType(source, R.id.comment_num_view, "field 'commentNumView'", LinearLayout.class);
        target.businessReplyTxt = Utils.findRequiredViewAsType(source, R.id.business_reply_txt, "field 'businessReplyTxt'", TextView.class);
        target.shipping_txt = Utils.findRequiredViewAsType(source, R.id.shipping_txt, "field 'shipping_txt'", TextView.class);
        target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
        // The id, the field and the listener all carry the peic spelling, so renaming one of them
        // means renaming the others to match.
        view = Utils.findRequiredView(source, R.id.peic_intro_view, "field 'peic_intro_view' and method 'onViewClicked'");
        target.peic_intro_view = Utils.castView(view, R.id.peic_intro_view, "field 'peic_intro_view'", LinearLayout.class);
        peicIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.peic_intro_txt = Utils.findRequiredViewAsType(source, R.id.peic_intro_txt, "field 'peic_intro_txt'", TextView.class);
        target.huodong_txt = Utils.findRequiredViewAsType(source, R.id.huodong_txt, "field 'huodong_txt'", TextView.class);
        target.posage_money = Utils.findRequiredViewAsType(source, R.id.posage_money, "field 'posage_money'", TextView.class);
        target.kucun = Utils.findRequiredViewAsType(source, R.id.kucun, "field 'kucun'", TextView.class);
        // The fully qualified name is the same android.webkit.WebView type that is imported above.
        target.imgWebview = Utils.findRequiredViewAsType(source, R.id.imgWebview, "field 'imgWebview'", android.webkit.WebView.class);
        view = Utils.findRequiredView(source, R.id.select_address_view, "field 'select_address_view' and method 'onViewClicked'");
        target.select_address_view = Utils.castView(view, R.id.select_address_view, "field 'select_address_view'", LinearLayout.class);
        selectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_voucher_view, "field 'get_voucher_view' and method 'onViewClicked'");
        target.get_voucher_view = Utils.castView(view, R.id.get_voucher_view, "field 'get_voucher_view'", LinearLayout.class);
        getVoucherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pintuan_btn, "field 'pintuan_btn' and method 'onViewClicked'");
        target.pintuan_btn = Utils.castView(view, R.id.pintuan_btn, "field 'pintuan_btn'", TextView.class);
        pintuanBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.voucher_txt = Utils.findRequiredViewAsType(source, R.id.voucher_txt, "field 'voucher_txt'", TextView.class);
        // The bargain and normal bottom bars are both bound here; nothing in this class chooses
        // which one is shown.
        target.bottomBargainView = Utils.findRequiredViewAsType(source, R.id.bottom_bargain_view, "field 'bottomBargainView'", LinearLayout.class);
        target.botoomNomalView = Utils.findRequiredViewAsType(source, R.id.botoom_nomal_view, "field 'botoomNomalView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cantuan_btn, "field 'cantuan_btn' and method 'onViewClicked'");
        target.cantuan_btn = Utils.castView(view, R.id.cantuan_btn, "field 'cantuan_btn'", TextView.class);
        cantuanBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_yiping = Utils.findRequiredViewAsType(source, R.id.tv_yiping, "field 'tv_yiping'", TextView.class);
        target.pintuan_recycler = Utils.findRequiredViewAsType(source, R.id.pintuan_recycler, "field 'pintuan_recycler'", RecyclerView.class);
        target.cantuan_num = Utils.findRequiredViewAsType(source, R.id.cantuan_num, "field 'cantuan_num'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.ping_prise2 = Utils.findRequiredViewAsType(source, R.id.ping_prise2, "field 'ping_prise2'", TextView.class);
        target.ping_prise1 = Utils.findRequiredViewAsType(source, R.id.ping_prise1, "field 'ping_prise1'", TextView.class);
        // Description names only the method because iv1 has no field on the target; a missing id
        // still throws.
        view = Utils.findRequiredView(source, R.id.iv1, "method 'onViewClicked'");
        iv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_spec_view, "method 'onViewClicked'");
        selectSpecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_now2, "method 'onViewClicked'");
        buyNow2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last binding; once the constructor returns, all thirteen click views have listeners and
        // every target field listed in unbind is set.
        view = Utils.findRequiredView(source, R.id.continue_bargain_btn, "method 'onViewClicked'");
        continueBargainBtnView = view;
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
        // Copies the target to a local so the field can be cleared first, while the local is still
        // used to null the activity's fields.
        ProductDetailActPinTuan target = this.target;
        // Makes unbind single-use; a second call, with the target already null, fails here instead
        // of touching freed fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field means the activity no longer holds these views after unbind,
        // and any later use of one fails with a NullPointerException rather than acting on a stale
        // view.
        target.icBack = null;
        target.integralFlybanner = null;
        target.productPrice = null;
        target.marketPrice = null;
        target.sellCount = null;
        target.productName = null;
        target.productLable = null;
        target.product_more_img = null;
        target.exchangeBtn = null;
        target.spec_info = null;
        target.ll_layout = null;
        target.productContent = null;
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
        target.shopCartCount = null;
        target.addShopcartBtn = null;
        target.noCommentTxt = null;
        target.comment_view = null;
        target.comment_img_recyclerview = null;
        target.productPrice2 = null;
        target.limitTxt = null;
        target.actView = null;
        target.commentNumView = null;
        target.businessReplyTxt = null;
        target.shipping_txt = null;
        target.address_info = null;
        target.peic_intro_view = null;
        target.peic_intro_txt = null;
        target.huodong_txt = null;
        target.posage_money = null;
        target.kucun = null;
        target.imgWebview = null;
        target.select_address_view = null;
        target.get_voucher_view = null;
        target.pintuan_btn = null;
        target.voucher_txt = null;
        target.bottomBargainView = null;
        target.botoomNomalView = null;
        target.cantuan_btn = null;
        target.tv_yiping = null;
        target.pintuan_recycler = null;
        target.cantuan_num = null;
        target.ll1 = null;
        target.ping_prise2 = null;
        target.ping_prise1 = null;

        // Each listener is an anonymous class that holds the final target, so removing it stops a
        // view that outlives the screen from keeping the activity reachable; the view references
        // are then dropped.
        icBackView.setOnClickListener(null);
        icBackView = null;
        exchangeBtnView.setOnClickListener(null);
        exchangeBtnView = null;
        moreBrandView.setOnClickListener(null);
        moreBrandView = null;
        addShopcartBtnView.setOnClickListener(null);
        addShopcartBtnView = null;
        peicIntroView.setOnClickListener(null);
        peicIntroView = null;
        selectAddressView.setOnClickListener(null);
        selectAddressView = null;
        getVoucherView.setOnClickListener(null);
        getVoucherView = null;
        pintuanBtnView.setOnClickListener(null);
        pintuanBtnView = null;
        cantuanBtnView.setOnClickListener(null);
        cantuanBtnView = null;
        // These four views have no target field, so clearing their listeners here is the only
        // cleanup they get.
        iv1View.setOnClickListener(null);
        iv1View = null;
        selectSpecView.setOnClickListener(null);
        selectSpecView = null;
        buyNow2View.setOnClickListener(null);
        buyNow2View = null;
        // After this last listener is removed, no view bound by this class still refers to the
        // activity through this binding.
        continueBargainBtnView.setOnClickListener(null);
        continueBargainBtnView = null;
    }
}
