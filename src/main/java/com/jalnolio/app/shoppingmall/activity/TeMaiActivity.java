/*
 * Renders a product detail screen from a goods-detail response and sends the buyer on to cart,
 * checkout, bargain or group-buy flows. onCreate reads the goods id and bargain id from the
 * launching Intent and starts its requests. Every request is answered through the single
 * objectListener, which switches on the integer request code given to CallServer. A code-0
 * response fills info, and setPInfo draws the page from it. Buttons set addCart and actType and
 * open the buy popup; the popup's buttons call onAddShop, which reads the typed quantity into num
 * and uses those fields to pick the next request or screen.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ConsigeeAddressListInfo;
import com.jalnolio.app.bean.GuoXiaoQuanMyFriendsBean;
import com.jalnolio.app.bean.MyRewardBean;
import com.jalnolio.app.bean.ProductDetailBean2;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.AddAddressAct;
import com.jalnolio.app.mine.adapter.GuoXiaoQuanChildAdapter1;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.shopcart.kefu.CustomMsgBean;
import com.jalnolio.app.store.MyStroeActivity;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.UMShareUtils;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.utils.timer_util.MikyouCountDownTimer;
import com.jalnolio.app.utils.timer_util.TimerUtils;
import com.jalnolio.app.view.activity.ActivityLookVideoZhiBo;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.SelectCouponAct;
import com.jalnolio.app.view.activity.guoxiaoquan.ActivityGuoXiaoMyFriends1;
import com.jalnolio.app.view.adapter.ConsigeeAddressAdapter1;
import com.jalnolio.app.view.adapter.ShopDetailSpecAdapter;
import com.jalnolio.app.view.customview.FlyBanner;
import com.jalnolio.app.view.customview.GlideRoundTransform;
import com.jalnolio.app.view.customview.PopWindowUtil1;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the click listener for the buy popup's confirm, add, subtract and two
 * purchase buttons. Those are handled in onClick, apart from onViewClicked, which ButterKnife
 * binds to views in the main layout.
 */
public class TeMaiActivity extends BaseActivity implements View.OnClickListener {
    private Unbinder bind;
    @BindView(R.id.integral_flybanner)
    FlyBanner integralFlybanner;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_lable)
    TextView productLable;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.product_price2)
    TextView productPrice2;
    @BindView(R.id.market_price)
    TextView marketPrice;
    @BindView(R.id.market_price2)
    TextView marketPrice2;
    @BindView(R.id.product_content)
    TextView productContent;
    @BindView(R.id.shipping_txt)
    TextView shipping_txt;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.peic_intro_txt)
    TextView peic_intro_txt;
    @BindView(R.id.posage_money)
    TextView posage_money;
    @BindView(R.id.sell_count)
    TextView sellCount;
    @BindView(R.id.iv_zhibouzhong)
    ImageView iv_zhibouzhong;
    @BindView(R.id.kucun)
    TextView kucun;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.comment_time_and_spec)
    TextView commentTimeAndSpec;
    @BindView(R.id.product_commit_star_view)
    LinearLayout productCommitStarView;
    @BindView(R.id.commit_product_img_view)
    LinearLayout commitProductImgView;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.business_reply_txt)
    TextView businessReplyTxt;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.comment_num_txt)
    TextView commentNumTxt;
    @BindView(R.id.haoping_txt)
    TextView haopingTxt;
    @BindView(R.id.comment_view)
    LinearLayout comment_view;
    @BindView(R.id.dianpu_buttom)
    TextView dianpu_buttom;
    @BindView(R.id.comment_num_view)
    LinearLayout commentNumView;
    @BindView(R.id.more_brand_view)
    RelativeLayout moreBrandView;
    @BindView(R.id.brand_img)
    ImageView brandImg;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.brand_count)
    TextView brandCount;
    @BindView(R.id.buy_now2)
    TextView buyNow2;
    @BindView(R.id.product_more_img)
    TextView product_more_img;
    @BindView(R.id.comment_img_recyclerview)
    RecyclerView comment_img_recyclerview;
    @BindView(R.id.exchange_btn)
    TextView exchangeBtn;
    @BindView(R.id.continue_bargain_btn)
    TextView continueBargainBtn;
    @BindView(R.id.nomal_view)
    LinearLayout nomalView;
    @BindView(R.id.llkanjia)
    LinearLayout llkanjia;
    @BindView(R.id.cantuan_btn)
    TextView cantuan_btn;
    @BindView(R.id.bottom_bargain_view)
    LinearLayout bottomBargainView;
    @BindView(R.id.botoom_nomal_view)
    LinearLayout botoomNomalView;
    @BindView(R.id.no_comment_txt)
    TextView noCommentTxt;
    @BindView(R.id.pintuan_btn)
    TextView pintuan_btn;
    @BindView(R.id.pintuan_view)
    LinearLayout pintuan_view;
    @BindView(R.id.select_spec_view)
    LinearLayout selectSpecView;
    @BindView(R.id.select_address_view)
    LinearLayout select_address_view;
    @BindView(R.id.voucher_txt)
    TextView voucher_txt;
    @BindView(R.id.imgWebview)
    WebView imgWebview;
    @BindView(R.id.get_voucher_view)
    LinearLayout get_voucher_view;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.add_shopcart_btn)
    TextView addShopcartBtn;
    @BindView(R.id.kefu_btn)
    TextView kefuBtn;
    @BindView(R.id.collect_btn)
    TextView collectBtn;
    @BindView(R.id.shop_cart_count)
    TextView shopCartCount;
    @BindView(R.id.huodong_view)
    RelativeLayout huodongView;
    @BindView(R.id.iv1)
    TextView iv1;
    @BindView(R.id.hd_type_txt)
    TextView hd_type_txt;
    @BindView(R.id.spec_info)
    TextView spec_info;
    @BindView(R.id.ic_back)
    ImageView icBack;

    /**
     * Created anew each time the address popup opens. Response 8 pushes listSelect into it, so
     * selectAdressAdapter runs before callHttpSelectAdress to have it ready when that response
     * arrives.
     */
    private ConsigeeAddressAdapter1 adapter1;

    /**
     * This field and the other pop_ fields, select_spec_txt, spec_rcyv and input_num_edit point
     * into the buy popup's layout. They are assigned only inside showBuyPop's content callback and
     * are null until then.
     */
    private ImageView pop_product_img;

    private TextView pop_product_price;

    private TextView pop_product_kucun;

    private TextView select_spec_txt;

    private SuperRecyclerView spec_rcyv;
    private TagFlowLayout taglayout;
    /**
     * Holds the last address-list response (request 8). listSelect is a copy of its address list,
     * and both the address adapter and its default-select callback index into it by position.
     */
    private ConsigeeAddressListInfo infoSelect = new ConsigeeAddressListInfo();
    List<ConsigeeAddressListInfo.ResultBean.AddressListBean> listSelect = new ArrayList<>();

    /**
     * Replaced every time the buy popup opens. setPInfo checks it for null to tell whether the
     * popup's price and stock views exist and can be refreshed.
     */
    PopWindowUtils popWindowUtils;
    PopWindowUtils popWindowUtils1;
    private ShopDetailSpecAdapter specAdapter;
    /**
     * Parsed goods-detail response, null until the first successful code-0 response. Click paths
     * such as collect, store and coupons check it first; onAddShop and the video button read it
     * directly and need it loaded.
     */
    private ProductDetailBean2 info;


    private EditText input_num_edit;
    private String timeType;
    /**
     * Goods id sent with the detail, browse, cart and order requests. It starts as the Intent
     * extra, but a spec tag click in initSpecAdapter overwrites it with the matching variant's
     * goods id, so every later request and order uses that variant.
     */
    private String id;
    private GuoXiaoQuanChildAdapter1 adapter;
    boolean firstOpen;
    boolean dataUpdate;
    /**
     * A value of 1 makes onAddShop send the cart-add request; any other value takes the purchase
     * branch, where actType chooses the flow.
     */
    private int addCart;
    int type;

    PullToRefreshListView plListview;
    @BindView(R.id.peic_intro_view)
    LinearLayout peic_intro_view;

    @BindView(R.id.spec_spec_txt)
    TextView spec_select_txt;
    @BindView(R.id.act_view)
    LinearLayout actView;
    @BindView(R.id.limit_txt)
    TextView limitTxt;
    /**
     * Bargain end time parsed from the response. initCountDown subtracts the current time in
     * seconds from it, so it is handled as a timestamp in seconds.
     */
    private long act_end_time;
    /**
     * Taken from the Intent and never updated from a response. It is sent with the detail request
     * and is the id used by callCreatBargainOrderHttp.
     */
    private String bargain_id;
    /**
     * Sorted, pipe-joined spec keys from the last tag click in the spec list, compared against
     * each entry's spec string in allSpectList to find a variant.
     */
    String key_id = "";

    //优惠券
    private MyRewardBean myRewardBean = new MyRewardBean();
    @BindView(R.id.huodong_txt)
    TextView huodong_txt;
    @BindView(R.id.huodong_txt1)
    TextView huodong_txt1;
    @BindView(R.id.huodong_txt2)
    TextView huodong_txt2;
    /**
     * Spec name groups copied from the detail response and handed to each new
     * ShopDetailSpecAdapter. Refilled only when the response carries spec names, so otherwise the
     * previous groups stay.
     */
    List<ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean> specList = new ArrayList<>();
    private MikyouCountDownTimer timer;
    /**
     * Quantity, starting at 1. setPInfo appends it to selectname, and onAddShop overwrites it from
     * the quantity box before any cart request or order screen uses it.
     */
    private int num=1;
    /**
     * Selects the purchase flow in onAddShop: 1 bargain, 2 start a group, 3 join a group, any
     * other value plain checkout. Only some buttons set it, so the popup opened by the spec row or
     * the cart and exchange buttons keeps whatever value an earlier button left.
     */
    int actType;
    /**
     * At most four friend items gathered from response 10, shown horizontally in the share popup
     * built by showActPop.
     */
    List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean.ItemsBean> mList1  =new ArrayList<>();
    private GuoXiaoQuanMyFriendsBean mGuoXiaoQuanMyFriendsBean;
    private PopWindowUtil1 pop;
    private RecyclerView pop_recycler1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_product_detail1);
        bind = ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both ids are read before any request is built, since the detail, browse and bargain
        // requests add them as parameters.
        id = intent.getStringExtra("id");
        bargain_id = intent.getStringExtra("bargain_id");
        // Each request carries its own code, and objectListener updates only the part of the
        // screen tied to that code, so the order in which these responses come back does not
        // change what each one sets.
        callBroseRecord();
        callCartCountHttp();
        callHttp();
        initEvent();
        callHttpYouHuiJuan();

    }

    /**
     * Request code 0. It runs again after a successful favorite and after each spec tag click, so
     * setPInfo can run many times; it refills selectSpecList and rebuilds selectname from scratch
     * each time.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Goods/goods_detail_app", RequestMethod.POST);
        request.add("goods_id", id);
        request.add("bargain_id", bargain_id);
        request.add("key", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }

    /**
     * Request code 7 asks for page 1 with up to 15 vouchers and voucher_state 1. The handler shows
     * at most the first three in the huodong text views.
     */
    private void callHttpYouHuiJuan() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Membervoucher/voucher_list", RequestMethod.POST);
        request.add("page", 1);
        request.add("page_size", 15);
        request.add("voucher_state", 1);

        CallServer.getRequestInstance().add(this, 7, request, objectListener, true, false);
    }

    /**
     * Request code 5. The handler writes a positive count into the badge or hides the badge. It
     * runs again after every successful cart add so the badge follows the cart.
     */
    private void callCartCountHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Membercart/cart_count", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 5, request, objectListener, true, false);
    }


    /**
     * Request code 6, sent only when a token is stored. Its handler only reads the response code
     * and changes nothing on screen.
     */
    private void callBroseRecord() {
        if (OldSharedInfo.getInstance().gettToken() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Membergoodsbrowse/addbrowse", RequestMethod.POST);
            request.add("gid", id);
            request.add("key", OldSharedInfo.getInstance().gettToken());
            CallServer.getRequestInstance().add(this, 6, request, objectListener, true, false);
        }

    }

    /**
     * Draws the page from info and expects info.getResult() to be non-null, which the code-0
     * handler checks before calling it. Bargain or normal layout is chosen by whether goods info
     * carries bargain info; the group-buy buttons are then shown on their own check of
     * pintuan_type, so both can apply to one product.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setPInfo() {
        ProductDetailBean2.ResultBean.GoodsInfoBean goodsBean = info.getResult().getGoods_info();
        if (goodsBean != null) {
            //设置富文本
            if (!StringUtil.isEmpty(goodsBean.getGoods_body())) {
                initWebview(goodsBean.getMobile_body());
            }
            // selectname is rebuilt from every chosen spec value followed by '*' and the quantity.
            // For example, values Red and XL with num 2 give RedXL*2, which the code-0 handler
            // then puts into spec_info.
            selectSpecList.clear();
            selectSpecList.addAll(info.getResult().getGoods_info().getGoods_spec());
            productName.setText(goodsBean.getGoods_name());
            productContent.setText(goodsBean.getPintuan_title());
            selectname = "";
            for (int i = 0; i < selectSpecList.size(); i++) {
                selectname = selectname + selectSpecList.get(i).getSpec_v();
            }
            selectname = selectname + "*" + num;
            sellCount.setText("销量： " + goodsBean.getGoods_salenum() + "件");
            kucun.setText("库存： " + goodsBean.getGoods_storage() + "件");
            if (info.getResult().getGoods_hair_info() != null) {
                posage_money.setText("快递： " + info.getResult().getGoods_hair_info().getContent());
            }

            // Refreshes the popup only after it has been opened, since its price and stock views
            // are assigned by showBuyPop. After a spec change this shows the new variant's price
            // and stock.
            if (popWindowUtils != null) {
                pop_product_price.setText("￥"+info.getResult().getGoods_info().getGoods_price());
                pop_product_kucun.setText("库存"+info.getResult().getGoods_info().getGoods_storage()+"件");

            }

            // Bargain layout hides the normal price block, bottom bar and second market price, and
            // shows the bargain floor price together with the bargain's own name and title,
            // replacing the name and title set above.
            if (goodsBean.getBargain_info() != null) {
                llkanjia.setVisibility(View.VISIBLE);
                nomalView.setVisibility(View.GONE);
                botoomNomalView.setVisibility(View.GONE);
                marketPrice2.setVisibility(View.GONE);
                productPrice2.setText("当前价格￥" + goodsBean.getBargain_info().getBargain_floorprice());
                productName.setText(goodsBean.getBargain_info().getBargain_goods_name());
                productContent.setText(goodsBean.getBargain_info().getBargain_name());
                hd_type_txt.setText("砍价后48小时发货，快邀请好友一起砍！");
                // The button label follows the existing bargain order's state: 3 failed, 0
                // cancelled, 1 continue, 2 succeeded; with no order it reads start. Any other
                // state leaves the label unchanged. onAddShop branches on the same four values.
                if (goodsBean.getBargainorder_info() != null) {
                    if (goodsBean.getBargainorder_info().getBargainorder_state().equals("3")) {
                        continueBargainBtn.setText("砍价失败");
                    } else if (goodsBean.getBargainorder_info().getBargainorder_state().equals("0")) {
                        continueBargainBtn.setText("砍价已取消");
                    } else if (goodsBean.getBargainorder_info().getBargainorder_state().equals("1")) {
                        continueBargainBtn.setText("继续砍价");
                    } else if (goodsBean.getBargainorder_info().getBargainorder_state().equals("2")) {
                        continueBargainBtn.setText("砍价成功");
                    }

                } else {
                    continueBargainBtn.setText("开始砍价");
                }


                // parseLong throws on a missing or non-numeric end time; the throw reaches the
                // code-0 handler's catch, so the rest of setPInfo does not run for that response.
                act_end_time = Long.parseLong(goodsBean.getBargain_info().getBargain_endtime());
                initCountDown();
            } else {
                // Normal layout shows the current price and a struck-through market price.
                // setFlags replaces all paint flags, so ANTI_ALIAS_FLAG is OR-ed in to keep the
                // text smooth while the strike line is added.
                actView.setVisibility(View.GONE);
                bottomBargainView.setVisibility(View.GONE);
                select_address_view.setVisibility(View.VISIBLE);
                productPrice.setText("￥" + goodsBean.getGoods_price());
                marketPrice.setText("￥" + goodsBean.getGoods_marketprice());
                marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                productContent.setText(goodsBean.getGoods_advword());
            }
        }
        // Group-buy goods hide add-to-cart and exchange and show the group view. The join button
        // appears only when pintuangroup_list has at least one entry.
        if (!StringUtil.isEmpty(goodsBean.getPintuan_type())) {
            Log.e("======", "pintuan_type:" + goodsBean.getPintuan_type());
            addShopcartBtn.setVisibility(View.GONE);
            exchangeBtn.setVisibility(View.GONE);
            pintuan_view.setVisibility(View.VISIBLE);
            if (goodsBean.getPintuangroup_list() != null && goodsBean.getPintuangroup_list().size() > 0) {
                cantuan_btn.setVisibility(View.VISIBLE);
            } else {
                cantuan_btn.setVisibility(View.GONE);
            }
        }

        //设置轮播图
        if (!StringUtil.isEmpty(info.getResult().getGoods_image())) {
            // carousel is replaced by the comma-separated image URLs. For example a.jpg,b.jpg
            // gives two banner images, and initBanner starts the counter at 1/2.
            carousel = Arrays.asList(info.getResult().getGoods_image().split(","));
            initBanner();
        }
        if (info.getResult().getGoods_info().getSpec_name() != null) {
            specList.clear();
            specList.addAll(info.getResult().getGoods_info().getSpec_name());
        }

        // Only the first evaluation is previewed. The header count comes from the evaluate info
        // when present, and tapping the preview opens the full list through the listener set in
        // initEvent.
        if (info.getResult().getGoods_eval_list() != null && info.getResult().getGoods_eval_list().size() > 0) {
            comment_view.setVisibility(View.VISIBLE);
            noCommentTxt.setVisibility(View.GONE);
            ProductDetailBean2.ResultBean.GoodsEvalListBean goodsEvalListBean = info.getResult().getGoods_eval_list().get(0);
            if (info.getResult().getGoods_evaluate_info() != null) {
                commentNumTxt.setText("用户评价(" + info.getResult().getGoods_evaluate_info().getAll() + ")");
            }
            userName.setText(goodsEvalListBean.getGeval_frommembername());

            // parseInt and parseLong throw on a non-numeric score or add time, which ends setPInfo
            // inside the code-0 handler's catch. The score is also the number of stars drawn.
            initStarView(Integer.parseInt(goodsEvalListBean.getGeval_scores()));
            String time = AppTools.timestampTotime(Long.parseLong(goodsEvalListBean.getGeval_addtime()), "yyyy-MM-dd");
            commentTimeAndSpec.setText("发布于" + time);
            commentContent.setText(goodsEvalListBean.getGeval_content());
            commitProductImgView.setVisibility(View.GONE);


        } else {
            comment_view.setVisibility(View.GONE);
            noCommentTxt.setVisibility(View.VISIBLE);

        }

        //店铺信息
        ProductDetailBean2.ResultBean.StoreInfoBean store_info = info.getResult().getStore_info();
        if (store_info != null) {
            // The store avatar loads through GlideRoundTransform with 5 and falls back to the
            // no-data image on error. Without store info the whole store row is hidden.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.nodata_img);
            requestOptions.optionalTransform(new GlideRoundTransform(this, 5));
            Glide.with(this).load(store_info.getStore_avatar()).apply(requestOptions).into(brandImg);
            brandName.setText(store_info.getStore_name());
            brandCount.setText("在售商品" + store_info.getGoods_count() + "件");
        } else {
            moreBrandView.setVisibility(View.GONE);
        }

        // The favorite icon follows is_favorate. setCompoundDrawables draws with the drawable's
        // current bounds rather than its intrinsic size, so each icon is given 80 by 80 pixel
        // bounds first.
        if (info.getResult().isIs_favorate()) {
            Drawable drawable1 = getResources().getDrawable(R.mipmap.xiangqing4);
            drawable1.setBounds(0, 0, 80, 80);
            collectBtn.setCompoundDrawables(null, drawable1, null, null);
        } else {

            Drawable drawable1 = getResources().getDrawable(R.mipmap.xiangqing3);
            drawable1.setBounds(0, 0, 80, 80);
            collectBtn.setCompoundDrawables(null, drawable1, null, null);
        }
    }


    /**
     * Clears the row first so repeated detail loads do not stack stars; a count of zero or less
     * leaves the row empty. LayoutParams takes pixels, so each star is 23 by 23 pixels.
     */
    private void initStarView(int num) {
        productCommitStarView.removeAllViews();
        for (int i = 0; i < num; i++) {
            ImageView starImg = new ImageView(this);
            starImg.setImageResource(R.mipmap.pdetail_star_icon);
            starImg.setScaleType(ImageView.ScaleType.FIT_XY);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(23, 23);
            starImg.setLayoutParams(params);
            productCommitStarView.addView(starImg);
        }
    }


    /**
     * Opens the store page with the store id as a string extra. Does nothing before the detail has
     * loaded or when the response has no store info.
     */
    private void onDianPu() {
        if (info != null && info.getResult().getStore_info() != null) {
            Intent intent = new Intent();

            intent.putExtra("store_id", "" + info.getResult().getStore_info().getStore_id());

            ActivityUtils.push(TeMaiActivity.this, MyStroeActivity.class, intent);
        }
    }

    /**
     * Buttons that lead to a purchase set addCart and actType and then open the buy popup.
     * initSpecAdapter uses spec_rcyv, which showBuyPop's content callback assigns, so it is always
     * called after showBuyPop.
     */
    @OnClick({R.id.add_shopcart_btn,R.id.ic_back,R.id.dianpu_buttom, R.id.exchange_btn, R.id.iv_zhibouzhong, R.id.cantuan_btn,R.id.iv1,R.id.more_brand_view, R.id.gouwuche_btn, R.id.collect_btn, R.id.select_spec_view,R.id.buy_now2,R.id.kefu_btn,R.id.huodong_view,R.id.select_address_view,R.id.pintuan_btn,R.id.continue_bargain_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.add_shopcart_btn:
                // The popup's own buttons overwrite addCart again (confirm and buy set 0,
                // add-to-cart sets 1), so the value set here only holds until one is pressed,
                // while actType set by these buttons carries through to onAddShop.
                addCart = 1;
                type = 0;
                showBuyPop();
                initSpecAdapter();
                break;
            case R.id.buy_now2:
                addCart=0;
                type=1;
                actType=0;
                showBuyPop();
                initSpecAdapter();
                break;
            case R.id.dianpu_buttom:
                onDianPu();
                break;
            case R.id.more_brand_view:
                onDianPu();
                break;
            case R.id.exchange_btn:
                addCart=0;
                type=1;
                showBuyPop();
                initSpecAdapter();
                break;
            // Stores 4 under the home key with SPUtil before opening MainActivity.
            case R.id.gouwuche_btn:
                SPUtil.putAndApply(NoHttp.getContext(), "home", 4);
                ActivityUtils.push(TeMaiActivity.this, MainActivity.class);
                break;
            case R.id.collect_btn:
                if (info != null) {
                    callCollectHttp();
                }
                break;
            // Needs a logged-in user, otherwise the login screen opens. The popup is built first,
            // then its adapter, then the address request, so response 8 finds adapter1 ready to
            // take the list.
            case R.id.select_address_view:
                if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
                    showSelectAdressPop();
                    selectAdressAdapter();
                    callHttpSelectAdress();
                }else {
                    ActivityUtils.push(TeMaiActivity.this, Login2Act.class);
                }

                break;
            case R.id.pintuan_btn:
                addCart=0;
                actType=2;
                showBuyPop();
                initSpecAdapter();
                break;
            case R.id.cantuan_btn:
                //参团
                addCart=0;
                actType=3;
                showBuyPop();
                initSpecAdapter();
                break;
            // Opens the popup without setting addCart or actType, so the flow is the one the last
            // purchase button chose.
            case R.id.select_spec_view:
                showBuyPop();
                initSpecAdapter();
                break;
            case R.id.kefu_btn:
                break;
            case R.id.huodong_view:
                // Passes the product's vouchers and store name to the coupon screen with request
                // code 102. When that screen returns type 1, onActivityResult marks the voucher
                // text as claimed.
                if (info != null) {
                    if (info.getResult().getVoucher() == null) {
                        AppTools.toast("领取失败");
                    } else {
                        List<ProductDetailBean2.ResultBean.VoucherBean> voucher = new ArrayList<>();
                        voucher.clear();
                        voucher.addAll(info.getResult().getVoucher());
                        Intent intent = new Intent(this, SelectCouponAct.class);
                        intent.putExtra("vouncher_info", (Serializable) voucher);
                        intent.putExtra("store_name", info.getResult().getStore_info().getStore_name());
                        startActivityForResult(intent, 102);
                    }
                }
                break;
            case R.id.ic_back:
                ActivityUtils.pop(TeMaiActivity.this);
                break;
            case R.id.iv1:
                callHttp10();

                break;
            // Forwards the video info, share URL, bound goods, goods name and goods id to the
            // video screen; info has to be loaded for this to work.
            case R.id.iv_zhibouzhong:
                Intent mintent = new Intent();
                mintent.putExtra("video_info", info.getResult().getVideo_info());
                mintent.putExtra("share_url", info.getResult().getShare_url());
                mintent.putExtra("video_bind_goods", (Serializable) info.getResult().getVideo_bind_goods());
                mintent.putExtra("title_string", "" + info.getResult().getGoods_info().getGoods_name());
                mintent.putExtra("goods_id", "" + info.getResult().getGoods_info().getGoods_id());
                ActivityUtils.push(this, ActivityLookVideoZhiBo.class, mintent);
                break;
            case R.id.continue_bargain_btn:
                addCart=0;
                actType=1;
                showBuyPop();
                initSpecAdapter();
                break;
        }
    }

    /**
     * Builds a new popup on each call. Its content callback stores the popup's views in fields
     * that onClick, onAddShop, setPInfo and initSpecAdapter use later, and makes the activity the
     * listener for confirm, add, subtract and the two purchase buttons.
     */
    private void showBuyPop() {
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                popWindowUtils.setFocusables(true);
                firstOpen=true;
                dataUpdate=true;
                popWindowUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                pop_product_img   = contentView.findViewById(R.id.product_img);
                pop_product_price =  contentView.findViewById(R.id.product_price);
                pop_product_kucun =  contentView.findViewById(R.id.product_kucun);
                select_spec_txt =  contentView.findViewById(R.id.select_spec_txt);
                spec_rcyv = contentView.findViewById(R.id.spec_rcyv);
                TextView sub_btn = contentView.findViewById(R.id.sub_btn);
                TextView add_btn = contentView.findViewById(R.id.add_btn);
                input_num_edit =contentView.findViewById(R.id.input_num_edit);
                TextView confirm_btn = contentView.findViewById(R.id.confirm_btn);
                TextView tv_add_shop = (TextView) contentView.findViewById(R.id.tv_add_shop);
                TextView tv_liji_goumai = (TextView) contentView.findViewById(R.id.tv_liji_goumai);
                // carousel stays empty until a detail response with images arrives, so the product
                // image is loaded only when at least one URL exists.
                if (carousel.size() > 0) {
                    Glide.with(TeMaiActivity.this).load(carousel.get(0)).error(R.mipmap.nodata_img).into(pop_product_img);
                }

                if (info != null && info.getResult().getGoods_info() != null) {
                    pop_product_price.setText("￥"+info.getResult().getGoods_info().getGoods_price());
                    pop_product_kucun.setText("库存"+info.getResult().getGoods_info().getGoods_storage()+"件");

                }

                confirm_btn.setOnClickListener(TeMaiActivity.this);
                tv_add_shop.setOnClickListener(TeMaiActivity.this);
                tv_liji_goumai.setOnClickListener(TeMaiActivity.this);
                sub_btn.setOnClickListener(TeMaiActivity.this);
                add_btn.setOnClickListener(TeMaiActivity.this);


                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowUtils.dismiss();
                    }
                });





            }
        }).setConView(R.layout.buy_pop_view).showBottom(ll_layout);
    }
    /**
     * The add-address row starts AddAddressAct with flag 1 and request code 300, then closes the
     * popup; the close button only dismisses it.
     */
    private void showSelectAdressPop() {
        popWindowUtils1 = new PopWindowUtils(this);
        popWindowUtils1.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {


                popWindowUtils1.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                popWindowUtils1.setFocusables(true);
                plListview = contentView.findViewById(R.id.pl_listview);
                LinearLayout add_gouwu = contentView.findViewById(R.id.add_gouwu);
                add_gouwu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TeMaiActivity.this, AddAddressAct.class);
                        intent.putExtra("add_addr_flag", 1);
                        startActivityForResult(intent, 300);
                        popWindowUtils1.dismiss();
                    }
                });
                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowUtils1.dismiss();
                    }
                });
            }
        }).setConView(R.layout.select_adress_pop_view).showBottom(ll_layout);
    }

    /**
     * When the adapter reports a default choice, the delivery label shows that entry's area info.
     * Any exception, such as a position past the end of listSelect, falls back to the plain label.
     */
    private void selectAdressAdapter() {

        adapter1 = new ConsigeeAddressAdapter1(TeMaiActivity.this);
        plListview.setAdapter(adapter1);
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        adapter1.setSetDefaultInte(new ConsigeeAddressAdapter1.SetDefaultInte() {
            @Override
            public void setDefault(int postion, ImageView default_icon) {
                try {
                    String area_info = listSelect.get(postion).getArea_info();
                    String county_name = area_info;
                    address_info.setText("配送至："+county_name);

                } catch (Exception e) {
                    address_info.setText("配送地");
                }
            }
        });
    }
    /**
     * Request code 8. Its handler replaces listSelect with the response's address list and pushes
     * it into adapter1.
     */
    private void callHttpSelectAdress() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/memberaddress/address_list", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 8, request, objectListener, true, true);

    }

    /**
     * Spec values of the current goods, refilled from goods_spec in setPInfo and used only to
     * build selectname.
     */
    List<ProductDetailBean2.ResultBean.GoodsInfoBean.GoodsSpecBean> selectSpecList = new ArrayList<>();

    /**
     * Each tag click turns the selected spec keys into one lookup key, switches id to the matching
     * variant and reloads the detail. A new adapter is made on every popup open, built from the
     * current specList.
     */
    private void initSpecAdapter() {

        specAdapter = new ShopDetailSpecAdapter(this, specList);
        spec_rcyv.setLayoutManager(new LinearLayoutManager(this));
        spec_rcyv.setRefreshEnabled(false);
        spec_rcyv.setLoadMoreEnabled(false);
        specAdapter.setOnItemClickListener(new ShopDetailSpecAdapter.OnItemTagClickListener() {
            @Override
            public void onItemTagClick(HashMap<Integer, String> keyNamaList, List<String> keyList) {
                StringBuffer buffer = new StringBuffer();
                List<String> prmList = new ArrayList<>();
                prmList.clear();
                prmList.addAll(keyList);
                // Sorting makes the key independent of click order, comparing as strings: keys 12
                // and 5 sort to 12 then 5 and join to 12|5.
                Collections.sort(prmList);
                for (int i = 0; i < prmList.size(); i++) {
                    String key = "" + prmList.get(i);
                    // Empty keys are skipped. Sorting puts empty strings first, so skipping them
                    // never leaves a trailing pipe: ['', '3', '7'] gives 3|7.
                    if(!TextUtils.isEmpty(key)){
                        if(i == (prmList.size()-1)){
                            buffer.append(key);
                        }else{
                            buffer.append(key+"|");
                        }
                    }
                }
                key_id= buffer.toString();
                Log.e("======","key_id:"+key_id);

                // If several entries match, the last one wins. If none matches, id keeps its old
                // value and callHttp reloads the same goods.
                for (int i=0;i<allSpectList.size();i++){
                    if(key_id.equals(allSpectList.get(i).getSpec())){
                        id=""+allSpectList.get(i).getGoods_id();

                    }
                }
                callHttp();

            }
        });

        spec_rcyv.setAdapter(specAdapter);


    }

    List<ProductDetailBean2.ResultBean.SpecListBean> allSpectList = new ArrayList<>();

    private String selectname = "";

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.confirm_btn:
                // isLand on the application gates checkout; when it is false the login screen
                // opens instead and the popup stays open.
                if (MyApplication.getInstance().isLand) {
                    if (popWindowUtils != null) {
                        popWindowUtils.dismiss();
                    }
                    // Confirm always takes the purchase branch whichever button opened the popup;
                    // actType still chooses between bargain, group and plain checkout.
                    addCart=0;
                    type=1;
                    //兑换
                    onAddShop();
                } else {
                    ActivityUtils.push(this, Login2Act.class);
                }

                break;
            case R.id.add_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                } else {
                    // The empty check passes any non-blank text on to parseInt, which expects
                    // digits. The increment has no upper limit here.
                    int count = Integer.parseInt(input_num_edit.getText().toString().trim());
                    count = count + 1;
                    input_num_edit.setText("" + count);
                }
                break;
            case R.id.sub_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                } else {
                    int count = Integer.parseInt(input_num_edit.getText().toString().trim());
                    count = count - 1;
                    // The floor is 1: from 1 the decrement gives 0, so the box is left showing 1.
                    if (count >= 1) {
                        input_num_edit.setText("" + count);
                    }
                }
                break;
            case R.id.tv_add_shop:
                //添加购物车
                addCart=1;
                type=0;
                onAddShop();
                break;
            case R.id.tv_liji_goumai:
                addCart=0;
                type=1;
                onAddShop();
                break;

        }
    }

    /**
     * An empty or non-numeric quantity box shows a prompt and stops. num is saved before branching,
     * so cart and order requests use the typed quantity.
     */
    private void onAddShop() {
        try {
            num= Integer.parseInt(input_num_edit.getText().toString().trim());
        } catch (NumberFormatException e) {
            AppTools.toast("请输入数量");
            return;
        }

        if(addCart ==1){

            callAddCartHttp();

        }else{

            // The bargain branch follows the same states as the button label in setPInfo: 3 and 0
            // start a new bargain order, 1 opens the existing order's detail, 2 goes to checkout
            // with the bargain id, and having no order at all also starts one.
            if (actType == 1) {
                //砍价
                if(info.getResult().getGoods_info().getBargain_info() == null){
                    AppTools.toast("发起砍价失败");
                }else{
                    if (info.getResult().getGoods_info().getBargainorder_info() != null) {
                        String bargain_order_id = info.getResult().getGoods_info().getBargainorder_info().getBargainorder_id();
                        if (info.getResult().getGoods_info().getBargainorder_info().getBargainorder_state().equals("3")) {

                            callCreatBargainOrderHttp();
                        } else if (info.getResult().getGoods_info().getBargainorder_info().getBargainorder_state().equals("0")) {
                            callCreatBargainOrderHttp();
                        } else if (info.getResult().getGoods_info().getBargainorder_info().getBargainorder_state().equals("1")) {
                            Intent intent = new Intent();
                            intent.putExtra("bargainorder_id", bargain_order_id);
                            ActivityUtils.push(this, KanjiaDetailActivity.class, intent);

                        } else if (info.getResult().getGoods_info().getBargainorder_info().getBargainorder_state().equals("2")) {
                            Intent intent = new Intent();
                            // cart_id is the goods id and quantity joined by a pipe, for example
                            // goods 88 with num 2 gives 88|2. Every purchase path in this method
                            // passes ifcart 0.
                            intent.putExtra("cart_id", id + "|" + num);
                            intent.putExtra("ifcart", 0);
                            intent.putExtra("bargain_id", info.getResult().getGoods_info().getBargainorder_info().getBargain_id()+"");
                            ActivityUtils.push(this, ConfirmOrderAct.class, intent);
                        }
                    } else {
                        //发起砍价
                        callCreatBargainOrderHttp();
                    }

                }


            } else if(actType == 2){
                //拼团
                Intent intent = new Intent();
                intent.putExtra("cart_id", id + "|" + num);
                intent.putExtra("ifcart", 0);
                // Starting a group sends pintuangroup_id 0 with the group-buy id. Joining instead
                // passes the whole group list to CanTuanActivity, where the user picks a group.
                intent.putExtra("pintuangroup_id", "0");
                intent.putExtra("pintuan_id", info.getResult().getGoods_info().getPintuan_id()+"");
                ActivityUtils.push(this, ConfirmOrderAct.class, intent);
            }else if(actType == 3){
                //参团
                Intent intent = new Intent();
                intent.putExtra("pintuanList", (Serializable)info.getResult().getGoods_info().getPintuangroup_list());
                intent.putExtra("cart_id", id + "|" + num);
                intent.putExtra("ifcart", 0);
                intent.putExtra("pintuan_id", info.getResult().getGoods_info().getPintuan_id()+"");
                ActivityUtils.push(this, CanTuanActivity.class, intent);


            }else {
                Intent intent = new Intent();
                intent.putExtra("cart_id", id + "|" + num);
                intent.putExtra("ifcart", 0);
                ActivityUtils.push(this, ConfirmOrderAct.class, intent);
            }

        }

    }

    /**
     * 收藏
     */
    private void callCollectHttp() {
        // Request code 2 with the goods id from the loaded response. A successful response reloads
        // the detail, so the favorite icon is redrawn from the new is_favorate.
        if (OldSharedInfo.getInstance().gettToken() != null) {
            if (info != null) {
                Request<JSONObject> request =
                        NoHttp.createJsonObjectRequest("https://api.shop.example/Memberfavorites/favorites_add", RequestMethod.POST);
                request.add("goods_id", info.getResult().getGoods_info().getGoods_id());
                CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
            }
        } else {
            ActivityUtils.push(this, Login2Act.class);

        }

    }
    /**
     * Request code 1 sends the current id, which may be a variant picked in the spec list, with
     * num and bl_id 0. Without a token the login screen opens and nothing is sent.
     */
    private void callAddCartHttp() {
        if (OldSharedInfo.getInstance().gettToken() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/membercart/cart_add", RequestMethod.POST);
            request.add("goods_id", id);
            request.add("quantity", num);
            request.add("bl_id", 0);
            CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
        } else {
            ActivityUtils.push(this, Login2Act.class);

        }

    }

    //发起砍价
    private void callCreatBargainOrderHttp() {
        // Request code 3 uses bargain_id from the launching Intent. A successful response opens
        // the bargain detail with the returned bargain order id.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Member_bargain/add", RequestMethod.POST);
        request.add("bargain_id", bargain_id);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);

    }
    /**
     * Request code 4. Its handler passes the response's url, bargain name and goods name to
     * UMShareUtils to open sharing.
     */
    private void callShareHttp(String bargain_order_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/member_bargain/bargain_share", RequestMethod.POST);
        request.add("bargainorder_id", bargain_order_id);
        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, false);

    }

    /**
     * Banner image URLs, empty until a detail response carries images. setPInfo and the share
     * popup's button both replace it with a new list split from goods_image.
     */
    private List<String> carousel = new ArrayList<>();
    /**
     * One listener serves every request, and what is the code given when the request was queued.
     * Each case runs inside its own try that ignores exceptions, so a malformed or result-less
     * response leaves that part of the screen as it was.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            final Gson gson = new Gson();
            switch (what) {
                case 0:

                    try {
                        // Only code 10000 goes on to parse the body; any other code shows the
                        // server's message.
                        if (jsonObject.optInt("code")==10000){
                            info = gson.fromJson(jsonObject.toString(), ProductDetailBean2.class);
                            // allSpectList is refilled before setPInfo, so spec lookups in
                            // initSpecAdapter see this response's variants; spec_info is written
                            // after setPInfo has rebuilt selectname.
                            if (info.getResult() != null) {
                                allSpectList.clear();
                                allSpectList.addAll(info.getResult().getSpec_list());
                                setPInfo();
                                spec_info.setText(selectname);
                            }
                            // The video button is only made visible here, never hidden by a later
                            // response.
                            if(info.getResult().getVideo_info() !=null){
                                iv_zhibouzhong.setVisibility(View.VISIBLE);
                            }
                        }else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception E) {
                    }
                    break;
                case 1:

                    try {
                        if (jsonObject.optInt("code")==10000){

                            AppTools.toast(jsonObject.optString("message"));
                            callCartCountHttp();
                        }else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception E) {
                    }

                    break;
                case 2:

                    try {
                        if (jsonObject.optInt("code")==10000){
                            callHttp();
                            AppTools.toast("收藏成功");

                        }else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception E) {
                    }

                    break;
                case 3:
                    //发起砍价
                    try {
                        if (jsonObject.optInt("code")==10000){
                            try {
                                JSONObject result = jsonObject.getJSONObject("result");
                                String bargain_order_id = result.optString("bargainorder_id");
                                Intent intent = new Intent();
                                intent.putExtra("bargainorder_id", bargain_order_id);
                                ActivityUtils.push(TeMaiActivity.this, KanjiaDetailActivity.class, intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception E) {
                    }
                    break;
                case 4:
                    //砍价分享
                    try {
                        if (jsonObject.optInt("code")==10000){
                            try {
                                JSONObject data = jsonObject.getJSONObject("result");
                                String shareUrl = data.optString("url");
                                String title = data.optString("bargain_name");
                                String msg = data.optString("bargain_goods_name");
                                UMShareUtils umShareUtils = new UMShareUtils();
                                umShareUtils.initShare(TeMaiActivity.this, shareUrl, title, msg, null);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception E) {
                    }
                    break;
                case 5:
                    //查询购物车
                    try {
                        if (jsonObject.optInt("code")==10000){
                            try {
                                JSONObject result = jsonObject.getJSONObject("result");
                                // A positive count is shown in the badge; zero or less hides it.
                                int cartCount = result.optInt("cart_count");
                                if(cartCount > 0){
                                    shopCartCount.setText(""+cartCount);
                                }else{
                                    shopCartCount.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception E) {
                    }
                    break;
                case 6:
                    //增加浏览记录
                    try {
                        if (jsonObject.optInt("code")==10000){

                        }
                    } catch (Exception E) {
                    }
                    break;
                case 7:
                    //优惠券列表
                    try {
                        if (jsonObject.optInt("code")==10000){
                            myRewardBean = gson.fromJson(jsonObject.toString(), MyRewardBean.class);
                            // j caps the loop at three: five vouchers give j = 3 and two give j =
                            // 2, so no index beyond the list is read.
                            int j;
                            if(myRewardBean.getResult().getVoucher_list().size() >3){
                                j=3;
                            }else{
                                j =myRewardBean.getResult().getVoucher_list().size();
                            }
                            // An empty list hides all three texts. A voucher with a null price
                            // hides only its own slot, and slots past the list size keep the text
                            // from the layout, for example slot three when there are two vouchers.
                            if(myRewardBean.getResult().getVoucher_list().size() == 0){
                                huodong_txt.setVisibility(View.GONE);
                                huodong_txt1.setVisibility(View.GONE);
                                huodong_txt2.setVisibility(View.GONE);
                            }
                            for(int i=0;i<j ;i++){
                                if(myRewardBean.getResult().getVoucher_list().get(i).getVoucher_price() !=null){
                                    if(i==0){
                                        // Each slot reads as the limit and price joined by the two
                                        // Chinese characters, for example limit 100 and price 10
                                        // give 满100减10.
                                        huodong_txt.setText("满"+myRewardBean.getResult().getVoucher_list().get(i).getVoucher_limit()+"减"+myRewardBean.getResult().getVoucher_list().get(i).getVoucher_price());
                                    }else if(i==1){
                                        huodong_txt1.setText("满"+myRewardBean.getResult().getVoucher_list().get(i).getVoucher_limit()+"减"+myRewardBean.getResult().getVoucher_list().get(i).getVoucher_price());
                                    }else if(i==2){
                                        huodong_txt2.setText("满"+myRewardBean.getResult().getVoucher_list().get(i).getVoucher_limit()+"减"+myRewardBean.getResult().getVoucher_list().get(i).getVoucher_price());
                                    }

                                }else{
                                    if(i==0){
                                        huodong_txt.setVisibility(View.GONE);
                                    }else if(i==1){
                                        huodong_txt1.setVisibility(View.GONE);
                                    }else if(i==2){
                                        huodong_txt2.setVisibility(View.GONE);
                                    }

                                }


                            }

                        }else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception E) {
                    }
                    break;
                case 8:
                    //选择地址列表
                    try {
                        // Parsed without checking the response code; a body without a result
                        // throws and is ignored, so the previous list stays.
                        infoSelect = gson.fromJson(jsonObject.toString(), ConsigeeAddressListInfo.class);
                        listSelect.clear();
                        listSelect.addAll(infoSelect.getResult().getAddress_list());
                        adapter1.setList(listSelect);
                        adapter1.notifyDataSetChanged();
                    } catch (Exception E) {
                    }
                    break;
                case 10:
                    try {
                        if (jsonObject.optInt("code")==10000){
                            mGuoXiaoQuanMyFriendsBean=gson.fromJson(jsonObject.toString(), GuoXiaoQuanMyFriendsBean.class);

                            if (mGuoXiaoQuanMyFriendsBean.getResult().getList()!=null){
                                // Items are taken across groups in order until four are gathered,
                                // and the outer loop keeps running without adding more. Groups of
                                // 3 and 2 items give all 3 plus 1. The popup opens whenever the
                                // list exists, even with no items.
                                mList1.clear();
                                for (int i = 0; i <mGuoXiaoQuanMyFriendsBean.getResult().getList().size(); i++) {
                                    for (int j = 0; j <mGuoXiaoQuanMyFriendsBean.getResult().getList().get(i).getItems().size()&&mList1.size()<4; j++) {
                                        mList1.add(mGuoXiaoQuanMyFriendsBean.getResult().getList().get(i).getItems().get(j));
                                    }
                                }
                                showActPop();
                            }
                        }else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception E) {
                    }
                    break;

            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage() can be null for some exceptions, and then the exception's own text is shown.
            AppTools.toast(exception.getMessage() == null ? exception.toString() : exception.getMessage());
        }
    };

    /**
     * Opens the comment list with id as it is at tap time, which after a spec click is the chosen
     * variant's goods id.
     */
    private void initEvent() {
        comment_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                ActivityUtils.push(TeMaiActivity.this, CommentListActivity.class, intent);
            }
        });

    }

    /**
     * Remaining seconds set the format: more than one day (86400 seconds) uses days, hours and
     * minutes, otherwise hours, minutes and seconds. For example 90000 seconds left uses the day
     * format and 3600 the clock format.
     */
    private void initCountDown() {
        long start_time = System.currentTimeMillis() / 1000;
        long mGapTime = act_end_time - start_time;
        Log.e("=====", "mGapTime: " + mGapTime);

        if (mGapTime > 24 * 60 * 60) {
            timeType = "dd天HH时mm分";
        } else {
            timeType = "HH:mm:ss";
        }
        // A running timer is cancelled first, since each detail reload with bargain info calls
        // this again and would otherwise leave two timers writing to limitTxt.
        if (timer != null) {
            timer.cancelTimer();
        }
        // The gap is in seconds and the timer takes milliseconds, hence the multiplication by
        // 1000.
        timer = TimerUtils.getTimer(0, this, mGapTime * 1000, timeType, R.mipmap.daojishi, limitTxt);
        timer.setTimerPadding(10, 10, 10, 10)
                .setTimerTextColor(getResources().getColor(R.color.white))
                .setTimerTextSize(30)
                .setTimerGapColor(getResources().getColor(R.color.zhuti_org))
                .getmDateTv();


    }

    /**
     * Request code 100 sets the delivery label from county_name, falling back to the plain label
     * if reading it throws. Request code 102 marks the voucher as claimed when the coupon screen
     * returns type 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 100:
                if (Activity.RESULT_OK == resultCode) {
                    try {
                        String county_name = data.getStringExtra("county_name");
                        address_info.setText("配送至："+county_name);
                    } catch (Exception ex) {
                        address_info.setText("配送地");
                    }
                }
                break;
            case 102:
                if (data != null) {
                    int type = data.getIntExtra("type", 0);
                    if (type == 1) {
                        //领取成功
                        voucher_txt.setText("已领取");
                    }
                }
                break;
        }
    }

    /**
     * Does nothing for an empty list. The page-change listener writes index/size into fanye1, and
     * the starting text is set to 1/size.
     */
    private void initBanner() {
        if (carousel.size() > 0) {
            integralFlybanner.setOnchangeListener1(new FlyBanner.OnchangeListener1() {
                @Override
                public void onchangeListener1(int index) {
                    if (index <= carousel.size()) {
                        if (fanye1 != null) {
                            fanye1.setText(index + "/" + carousel.size());
                        }
                    }
                }
            });
            integralFlybanner.setImagesUrl(carousel,0);
            integralFlybanner.setPointsIsVisible(false);
            integralFlybanner.startAutoPlay();

            fanye1.setText("1/" + carousel.size());
        }
    }

    @BindView(R.id.fanye1)
    TextView fanye1;

    /**
     * Loads the rich-text body as an HTML string with no base URL. Network images stay blocked
     * while the other settings are applied and are unblocked afterwards, then cookies, third-party
     * ones included, are accepted for this view.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)

    private void initWebview(String contentTxt) {
        WebSettings settings = imgWebview.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setUseWideViewPort(true);                   //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);               // 缩放至屏幕的大小
        settings.setSupportZoom(true);                        //支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(false);               //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setBlockNetworkImage(true);                  //是否阻止加载网络图片  协议http or https
        settings.setAllowFileAccess(false);                   //禁止访问文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSaveFormData(true);                       //保存表单数据
        settings.setGeolocationEnabled(true);                 //启用地理定位
        settings.setDomStorageEnabled(true);                  //设置适应Html的w3c标准
        settings.setJavaScriptCanOpenWindowsAutomatically(true);        //支持通过JS打开新窗口
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持自动适配
        // Only the last layout algorithm set takes effect, so the page is laid out as
        // SINGLE_COLUMN.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        imgWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false leaves the WebView to load a tapped link itself instead of
                // handing it to another app.
                return false;
            }
        });

        imgWebview.setWebChromeClient(new WebChromeClient());
        // Compatibility mode lets a secure page load some insecure content; it is set only on SDK
        // versions above LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            imgWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Turned back on after the settings above so images in the body load.
        imgWebview.getSettings().setBlockNetworkImage(false); // 解决图片不显示
//        给webview开启cookies，并且接受第三方cookies
        CookieManager mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);
        mCookieManager.setAcceptThirdPartyCookies(imgWebview, true);

        String   imgStyle = "<html><body><style> img{ width:100%; height:auto;}</style>";// 手动添加额外的样式，覆盖富文本自带样式
        String s = imgStyle + contentTxt + "</body></html>"; // 补全富文本就会主动变量的html格式
        imgWebview.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);


    }

    /**
     * Unbinds the views and cancels the countdown so it no longer updates limitTxt after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        if (timer != null) {
            timer.cancelTimer();
        }
    }


    /**
     * Built after response 10 fills mList1. The close icon dismisses it, and the share button
     * packs the goods price, name, id and first image into a CustomMsgBean and opens the friends
     * screen with type 1.
     */
    private void showActPop() {
        pop = new PopWindowUtil1(this);
        pop.setOnViewClickListener(new PopWindowUtil1.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil1 popWindow) {
                pop_recycler1 = contentView.findViewById(R.id.rcyview);
                initRecycler();
                contentView.findViewById(R.id.guanbi_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });
                contentView.findViewById(R.id.tv5).setOnClickListener
                        (new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent mintetn=new Intent();
                                CustomMsgBean customBean = new CustomMsgBean();

                                customBean.setPrice(info.getResult().getGoods_info().getGoods_price());
                                customBean.setTitle(info.getResult().getGoods_info().getGoods_name());
                                customBean.setGoodId(info.getResult().getGoods_info().getGoods_id());
                                // carousel is replaced again from goods_image here; split always
                                // returns at least one element, so get(0) reads the first URL even
                                // for a single image.
                                carousel = Arrays.asList(info.getResult().getGoods_image().split(","));
                                customBean.setShopimg(carousel.get(0));

                                mintetn.putExtra("data", customBean);
                                mintetn.putExtra("type","1");
                                ActivityUtils.push(TeMaiActivity.this , ActivityGuoXiaoMyFriends1.class,mintetn);

                            }

                        });



            }
        }).setConView(R.layout.pop_fenxiang_recyview).showInBottom(ll_layout);
    }

    /**
     * Shows the friend items in a horizontal list; the item click callback has an empty body, so
     * taps do nothing.
     */
    private void initRecycler() {
        adapter = new GuoXiaoQuanChildAdapter1(this, mList1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pop_recycler1.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new GuoXiaoQuanChildAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

            }
        });

        pop_recycler1.setAdapter(adapter);
    }
    /**
     * Request code 10. A successful response fills mList1 with up to four items and opens the
     * share popup.
     */
    private void callHttp10() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Fruitcircle/friend_list", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 10, request, objectListener, true, true);
    }
}
