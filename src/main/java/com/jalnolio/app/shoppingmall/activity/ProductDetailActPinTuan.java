/*
 * Shows one group-buy product's detail and lets the user pick a spec and quantity, then add to
 * cart, buy, start a group or join one. Every network request goes to the shared objectListener,
 * and the integer passed with each request (0 to 6) picks the branch that handles its reply. A
 * successful detail load (0) stores the parsed bean in info and refills the spec lists, the group
 * list and all page views through setPInfo. Click handlers first set the mode fields addCart,
 * actType, popType and pintuangroup_id, then build the bottom buy pop. onAddShop later reads those
 * fields to choose between a cart request and the confirm-order screen. Choosing a spec in the pop
 * can replace id and reload the whole detail.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductDetailBean2;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.shoppingmall.adapter.AdapterPingTuanDetail;
import com.jalnolio.app.store.MyStroeActivity;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.UMShareUtils;
import com.jalnolio.app.utils.timer_util.MikyouCountDownTimer;
import com.jalnolio.app.utils.timer_util.TimerUtils;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.SelectCouponAct;
import com.jalnolio.app.view.adapter.ShopDetailSpecAdapter;
import com.jalnolio.app.view.customview.FlyBanner;
import com.jalnolio.app.view.customview.GlideRoundTransform;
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
 * Also serves as the click listener for the buttons inside the buy pop: showBuyPop routes their
 * taps to onClick below, while the buttons on the page itself are handled by onViewClicked.
 */
public class ProductDetailActPinTuan extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_yiping)
    TextView tv_yiping;
    @BindView(R.id.huodong_txt)
    TextView huodong_txt;
    @BindView(R.id.cantuan_num)
    TextView cantuan_num;
    private Unbinder bind;
    /**
     * Key of the chosen spec combination. The selected value ids are sorted as strings and joined
     * with "|". For example, ["7","12"] sorts to ["12","7"] and gives "12|7", which is then
     * matched against the spec field of each allSpectList entry.
     */
    String key_id = "";
    /**
     * Spec name groups that the pop's spec list shows. setPInfo refills it on each detail load,
     * and initSpecAdapter hands it to a new adapter.
     */
    List<ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean> specList = new ArrayList<>();
    /**
     * Open groups for this goods. On each detail load it is replaced by the list from the server,
     * and the group list's click positions index into it.
     */
    List<ProductDetailBean2.ResultBean.GoodsInfoBean.PintuangroupListBean> pintuanList = new ArrayList<>();
    /**
     * Goods id. It starts from the intent extra "id" and is replaced when a chosen spec
     * combination matches a spec_list entry. It feeds the detail, cart and browse requests and the
     * order's cart_id.
     */
    private String id;
    /**
     * Quantity parsed from the pop's number field in onAddShop. It is sent as the cart quantity
     * and placed in cart_id.
     */
    private int num = 1;
    /**
     * Filled from goods_spec on every successful detail load.
     */
    List<ProductDetailBean2.ResultBean.GoodsInfoBean.GoodsSpecBean> selectSpecList = new ArrayList<>();
    /**
     * Every spec combination of the goods with its own goods id. The spec click handler uses it to
     * turn key_id into a new id.
     */
    List<ProductDetailBean2.ResultBean.SpecListBean> allSpectList = new ArrayList<>();
    @BindView(R.id.spec_info)
    TextView spec_info;
    @BindView(R.id.add_shopcart_btn)
    TextView addShopcartBtn;
    @BindView(R.id.exchange_btn)
    TextView exchangeBtn;
    @BindView(R.id.kucun)
    TextView kucun;
    @BindView(R.id.pintuan_recycler)
    RecyclerView pintuan_recycler;
    @BindView(R.id.act_view)
    LinearLayout actView;
    @BindView(R.id.limit_txt)
    TextView limitTxt;
    @BindView(R.id.peic_intro_view)
    LinearLayout peic_intro_view;
    @BindView(R.id.peic_intro_txt)
    TextView peic_intro_txt;
    @BindView(R.id.more_brand_view)
    RelativeLayout moreBrandView;
    @BindView(R.id.comment_view)
    LinearLayout comment_view;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.posage_money)
    TextView posage_money;
    @BindView(R.id.shipping_txt)
    TextView shipping_txt;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.shop_cart_count)
    TextView shopCartCount;
    @BindView(R.id.voucher_txt)
    TextView voucher_txt;
    @BindView(R.id.sell_count)
    TextView sellCount;
    @BindView(R.id.comment_num_txt)
    TextView commentNumTxt;
    @BindView(R.id.comment_num_view)
    LinearLayout commentNumView;
    @BindView(R.id.haoping_txt)
    TextView haopingTxt;
    @BindView(R.id.no_comment_txt)
    TextView noCommentTxt;
    @BindView(R.id.business_reply_txt)
    TextView businessReplyTxt;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.product_commit_star_view)
    LinearLayout productCommitStarView;
    @BindView(R.id.comment_time_and_spec)
    TextView commentTimeAndSpec;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.comment_img_recyclerview)
    RecyclerView comment_img_recyclerview;
    @BindView(R.id.commit_product_img_view)
    LinearLayout commitProductImgView;
    @BindView(R.id.product_more_img)
    TextView product_more_img;
    @BindView(R.id.brand_img)
    ImageView brandImg;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.brand_count)
    TextView brandCount;
    @BindView(R.id.get_voucher_view)
    LinearLayout get_voucher_view;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_content)
    TextView productContent;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.product_price2)
    TextView productPrice2;
    @BindView(R.id.product_lable)
    TextView productLable;
    @BindView(R.id.market_price)
    TextView marketPrice;
    @BindView(R.id.integral_flybanner)
    FlyBanner integralFlybanner;
    @BindView(R.id.imgWebview)
    WebView imgWebview;
    /**
     * Rebuilt on every initSpecAdapter call, so each pop opening gets a fresh adapter over the
     * current specList.
     */
    private ShopDetailSpecAdapter specAdapter;
    @BindView(R.id.botoom_nomal_view)
    LinearLayout botoomNomalView;
    /**
     * The pop views below stay null until the pop content has been built once. setPInfo writes
     * price and stock into them only after popWindowUtils exists.
     */
    private TextView select_spec_txt;
    private ImageView pop_product_img;
    private TextView pop_product_price;
    private TextView pop_product_kucun;
    /**
     * Countdown format chosen by initCountDown from the time left.
     */
    private String timeType;
    private SuperRecyclerView spec_rcyv;
    @BindView(R.id.select_address_view)
    LinearLayout select_address_view;
    private AdapterPingTuanDetail fuliAdapter;
    /**
     * Both flags are set to true each time the pop content is built.
     */
    boolean firstOpen;
    boolean dataUpdate;
    /**
     * Pop layout mode. 0 shows the cart and buy row with the market price. 1 shows the confirm
     * button with the group price. Any other value, such as 2 from a group list tap, leaves the
     * layout's own visibility and price text.
     */
    private int popType;
    private String bargain_id;
    @BindView(R.id.bottom_bargain_view)
    LinearLayout bottomBargainView;
    /**
     * Current countdown. It is cancelled before a new one replaces it and again in onDestroy, so a
     * reload never leaves two timers writing to limitTxt.
     */
    private MikyouCountDownTimer timer;
    /**
     * Group-buy end time in seconds, since initCountDown subtracts the current time in seconds
     * from it.
     */
    private long act_end_time;
    private EditText input_num_edit;
    int type;
    /**
     * Order kind. 2 sends a group order with group extras from onAddShop. 0 (buy now) and 3 (join
     * button) both fall into the plain order branch.
     */
    int actType;
    /**
     * The group an actType 2 order goes to: "0" starts a new one, a group list tap names the group.
     */
    private String pintuangroup_id = "0";
    /**
     * 1 makes onAddShop post a cart request. Any other value opens the confirm-order screen
     * instead.
     */
    private int addCart;
    private TagFlowLayout taglayout;
    private String selectname1;
    /**
     * Avatar sent as pintuan_image with a group order. It is the tapped group's avatar when
     * joining, or the member's own avatar when confirming a start.
     */
    private String pintuan_image;
    @BindView(R.id.cantuan_btn)
    TextView cantuan_btn;
    @BindView(R.id.pintuan_btn)
    TextView pintuan_btn;

    /**
     * The order of these steps matters. Views are bound before anything touches them, and id is
     * read before any request uses it. initPinTuanRecycle creates fuliAdapter before callHttp,
     * because the detail reply calls fuliAdapter.addAll.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_pintuan);
        bind = ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initEvent();
        initPinTuanRecycle();
        callBroseRecord();
        callCartCountHttp();
        callHttp();
    }

    /**
     * Loads the goods detail for the current id under request code 0. It sends the login token as
     * key, and its reply fills the whole page through setPInfo.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Goods/goods_detail_app", RequestMethod.POST);
        request.add("goods_id", id);
        request.add("bargain_id", bargain_id);
        request.add("key", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * 网络请求的回调对象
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
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // Only code 10000 runs the success steps. Any other code shows the
                        // server's message as a toast.
                        if (jsonObject.optInt("code") == 10000) {
                            // info is replaced on every successful load, and the click handlers
                            // and onAddShop read the latest copy.
                            info = gson.fromJson(jsonObject.toString(), ProductDetailBean2.class);
                            if (info.getResult() != null) {
                                // Cleared before refilling so that repeated loads after a spec
                                // change do not pile up duplicate combinations.
                                allSpectList.clear();
                                allSpectList.addAll(info.getResult().getSpec_list());
                                // pintuanList now refers to the server's list. The adapter
                                // receives the same entries through addAll, and the click
                                // positions index into pintuanList.
                                pintuanList = info.getResult().getGoods_info().getPintuangroup_list();
                                fuliAdapter.addAll(pintuanList);
                                fuliAdapter.notifyDataSetChanged();
                                setPInfo();
                            }

                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                    }
                    break;

                // After a successful cart add, the cart count is requested again so the badge
                // matches the new total.
                case 1:
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            AppTools.toast(jsonObject.optString("message"));
                            callCartCountHttp();
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }
                    break;

                // After a successful favorite, the detail is reloaded so the page reflects the new
                // state.
                case 2:
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            callHttp();
                            AppTools.toast("收藏成功");
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }
                    break;

                // A created bargain order opens the bargain detail screen with the returned
                // bargainorder_id.
                case 3:
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            try {
                                String bargain_order_id = jsonObject.getJSONObject("result").optString("bargainorder_id");
                                Intent intent = new Intent();
                                intent.putExtra("bargainorder_id", bargain_order_id);
                                ActivityUtils.push(ProductDetailActPinTuan.this, KanjiaDetailActivity.class, intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                    }
                    break;

                // Builds a share from the returned url, bargain name and bargain goods name, with
                // no image.
                case 4:
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            try {
                                JSONObject data = jsonObject.getJSONObject("result");
                                String shareUrl = data.optString("url");
                                String title = data.optString("bargain_name");
                                String msg = data.optString("bargain_goods_name");
                                data.optString("bargain_goods_image_url");
                                UMShareUtils umShareUtils = new UMShareUtils();
                                umShareUtils.initShare(ProductDetailActPinTuan.this, shareUrl, title, msg, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                    }
                    break;

                // The badge shows only a positive count. For example, 3 shows "3", while 0 hides
                // the badge.
                case 5:
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            try {
                                int cart_count = jsonObject.getJSONObject("result").optInt("cart_count");
                                if (cart_count > 0) {
                                    shopCartCount.setVisibility(View.VISIBLE);
                                    shopCartCount.setText(cart_count + "");
                                } else {
                                    shopCartCount.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }
                    break;

                case 6:
                    try {
                        jsonObject.optInt("code");

                    } catch (Exception e) {
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any network failure is shown only as a toast of the exception message, or of the
            // exception itself when it carries none.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception));
        }
    };

    /**
     * 显示商品详情
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setPInfo() {
        // Fills every page section from info. It runs after each successful detail load, so each
        // step overwrites the view state left by the previous load.
        ProductDetailBean2.ResultBean.GoodsInfoBean goodsBean = info.getResult().getGoods_info();
        if (goodsBean != null) {
            // The web view is set up only when goods_body is non-empty, and it then loads
            // mobile_body.
            if (!StringUtil.isEmpty(goodsBean.getGoods_body())) {
                initWebview(goodsBean.getMobile_body());  //商品图文显示
            }

            selectSpecList.clear();
            selectSpecList.addAll(info.getResult().getGoods_info().getGoods_spec());

            productName.setText(goodsBean.getGoods_name());   //商品标题
            productContent.setText(goodsBean.getGoods_advword());  //商品内容
            spec_info.setText("已选数量1");
            tv_yiping.setText("已拼" + goodsBean.getYipin() + "件");
            cantuan_num.setText(goodsBean.getPintuangroup_count() + "");
            sellCount.setText("销量： " + goodsBean.getGoods_salenum());  //销量
            kucun.setText("库存： " + goodsBean.getGoods_storage());

            if (info.getResult().getGoods_hair_info() != null) {
                posage_money.setText("运费： " + info.getResult().getGoods_hair_info().getContent());
            }

            // popWindowUtils is non-null only after showBuyPop has run, and only then do the pop
            // price and stock views exist to update.
            if (popWindowUtils != null) {
                pop_product_price.setText("￥" + info.getResult().getGoods_info().getGoods_price());
                pop_product_kucun.setText("库存" + info.getResult().getGoods_info().getGoods_storage() + "件");
            }

            // The main price and the group bar both show the group price, while both
            // struck-through spots show the market price.
            productPrice.setText("￥" + goodsBean.getPintuan_price());   //商品价格
            marketPrice.setText("￥" + goodsBean.getGoods_marketprice());  //商品原价
            ping_prise1.setText("￥" + goodsBean.getPintuan_price());   //商品价格
            ping_prise2.setText("￥" + goodsBean.getGoods_marketprice());  //商品原价
            // setFlags replaces every paint flag with exactly strike-through plus anti-aliasing.
            marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线
        }

        // A non-empty pintuan_type hides the cart and exchange buttons. The join button is shown
        // only when at least one open group exists.
        if (!StringUtil.isEmpty(goodsBean.getPintuan_type())) {
            Log.e("======", "pintuan_type:" + goodsBean.getPintuan_type());
            addShopcartBtn.setVisibility(View.GONE);
            exchangeBtn.setVisibility(View.GONE);

            if (goodsBean.getPintuangroup_list() != null && goodsBean.getPintuangroup_list().size() > 0) {
                cantuan_btn.setVisibility(View.VISIBLE);
            } else {
                cantuan_btn.setVisibility(View.GONE);
            }
        }

        // A missing or non-numeric end time throws here. The exception is caught by onSucceed's
        // handler, so none of the steps below run for that load.
        act_end_time = Long.parseLong(goodsBean.getPintuan_end_time());
        initCountDown();

        // goods_image holds comma-separated URLs. For example, "a.jpg,b.jpg" gives a two-image
        // banner. When it is empty, carousel keeps its earlier list.
        if (!StringUtil.isEmpty(info.getResult().getGoods_image())) {
            info.getResult().getGoods_image();
            carousel = Arrays.asList(info.getResult().getGoods_image().split(","));
            initBanner();
        }

        if (info.getResult().getGoods_info().getSpec_name() != null) {
            specList.clear();
            specList.addAll(info.getResult().getGoods_info().getSpec_name());
        }

        // Only the first evaluation is shown, with the total count when evaluate info is present.
        // With no evaluations, the no-comment text replaces the comment block.
        if (info.getResult().getGoods_eval_list() != null && info.getResult().getGoods_eval_list().size() > 0) {
            comment_view.setVisibility(View.VISIBLE);
            noCommentTxt.setVisibility(View.GONE);
            ProductDetailBean2.ResultBean.GoodsEvalListBean goodsEvalListBean = info.getResult().getGoods_eval_list().get(0);
            if (info.getResult().getGoods_evaluate_info() != null) {
                commentNumTxt.setText("用户评价(" + info.getResult().getGoods_evaluate_info().getAll() + ")");
            }
            userName.setText(goodsEvalListBean.getGeval_frommembername());
            // The score string sets the star count. For example, "4" gives four stars, and a
            // non-numeric score throws like the end time above.
            initStarView(Integer.parseInt(goodsEvalListBean.getGeval_scores()));
            String time = AppTools.timestampTotime(Long.parseLong(goodsEvalListBean.getGeval_addtime()), "yyyy-MM-dd");
            commentTimeAndSpec.setText("发布于" + time);
            commentContent.setText(goodsEvalListBean.getGeval_content());
            // The evaluation image area is hidden whatever the evaluation holds.
            commitProductImgView.setVisibility(View.GONE);
        } else {
            comment_view.setVisibility(View.GONE);
            noCommentTxt.setVisibility(View.VISIBLE);
        }

        // With store info present, the store row shows the avatar with corners of radius 5 (or the
        // no-data image when loading fails), the store name and the goods count. Without store
        // info, the row is hidden.
        ProductDetailBean2.ResultBean.StoreInfoBean store_info = info.getResult().getStore_info();
        if (store_info != null) {
            moreBrandView.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.nodata_img);
            requestOptions.optionalTransform(new GlideRoundTransform(this, 5));
            Glide.with(this).load(store_info.getStore_avatar()).apply(requestOptions).into(brandImg);
            brandName.setText(store_info.getStore_name());
            brandCount.setText("在售商品" + store_info.getGoods_count() + "件");
        } else {
            moreBrandView.setVisibility(View.GONE);
        }

        // The voucher entry is shown only when at least one voucher is returned.
        if (info.getResult().getVoucher() != null && info.getResult().getVoucher().size() > 0) {
            get_voucher_view.setVisibility(View.VISIBLE);

        } else {
            get_voucher_view.setVisibility(View.GONE);

        }
        if (pintuanList.size()>0){
            ll1.setVisibility(View.VISIBLE);
        }else {
            ll1.setVisibility(View.GONE);
        }

    }

    /**
     * 评价页面初始评价
     */
    private void initStarView(int num) {
        // Old stars are removed first so that reloads do not add to them. Each star is 23 by 23
        // pixels, and a score of zero or less draws none.
        productCommitStarView.removeAllViews();
        for (int i = 0; i < num; i++) {
            ImageView starImg = new ImageView(this);
            starImg.setImageResource(R.mipmap.pdetail_star_icon);
            starImg.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(23, 23);
            starImg.setLayoutParams(llp);
            productCommitStarView.addView(starImg);
        }
    }

    @OnClick({2131297583, 2131298791, 2131297449, 2131297198, 2131298000, 2131296385, 2131298759, 2131298269,
            2131296851, 2131297010, 2131298311, 2131296877, 2131297312})
    public void onViewClicked(View view) {
        // Each branch that opens the pop sets the mode fields first, then calls showBuyPop and
        // then initSpecAdapter. initSpecAdapter reads spec_rcyv, which the pop's content callback
        // assigns.
        switch (view.getId()) {

            case R.id.iv1:
                UMShareUtils umShareUtils = new UMShareUtils();
                umShareUtils.initShare(this, info.getResult().getShare_url(), "糖果优选", info.getResult().getGoods_info().getGoods_name(), null);
                break;

            // addCart 1 makes the pop's buttons lead to a cart request. popType keeps whatever
            // value the previous action left.
            case R.id.add_shopcart_btn:
                addCart = 1;
                type = 0;
                showBuyPop();
                initSpecAdapter();

                break;
            // The vouchers are copied into an ArrayList so they can travel as a Serializable
            // extra. A voucher claim comes back under request 102 in onActivityResult.
            case R.id.get_voucher_view:
                if (info != null) {
                    if (info.getResult().getVoucher() == null) {
                        AppTools.toast("领取失败");
                        return;
                    }
                    List<ProductDetailBean2.ResultBean.VoucherBean> voucher = new ArrayList<>();
                    voucher.clear();
                    voucher.addAll(info.getResult().getVoucher());
                    Intent intent = new Intent(this, SelectCouponAct.class);
                    intent.putExtra("vouncher_info", (Serializable) voucher);
                    intent.putExtra("store_name", info.getResult().getStore_info() != null ? info.getResult().getStore_info().getStore_name() : "");
                    startActivityForResult(intent, 102);
                }

                break;

            case R.id.ic_back:
                ActivityUtils.pop(this);

                break;

            // Opens the store page with the store id passed as a string.
            case R.id.more_brand_view:
                if (info != null && info.getResult().getStore_info() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("store_id", info.getResult().getStore_info().getStore_id() + "");
                    ActivityUtils.push(this, MyStroeActivity.class, intent);
                }

                break;
            // popType 0 shows the cart and buy row, and actType 0 makes the order a plain one.
            case R.id.buy_now2:
                popType = 0;
                addCart = 0;
                type = 1;
                actType = 0;
                showBuyPop();
                initSpecAdapter();

                break;

            // A present user info bean counts as logged in. The chosen address comes back under
            // request 100.
            case R.id.select_address_view:
                if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
                    Intent intent = new Intent(this, ConsigeeAddressListAct.class);
                    intent.putExtra("is_order", true);
                    startActivityForResult(intent, 100);
                } else {
                    ActivityUtils.push(this, Login2Act.class);
                }
                break;

            // Opens the pop without changing any mode field, so it keeps the mode of the last
            // action.
            case R.id.select_spec_view:
                showBuyPop();
                initSpecAdapter();
                break;

            // actType 2 with group id "0" makes onAddShop start a new group. popType keeps its
            // previous value.
            case R.id.pintuan_btn:
                addCart = 0;
                actType = 2;
                pintuangroup_id = "0";
                showBuyPop();
                initSpecAdapter();
                break;

            // actType 3 is not 2, so onAddShop sends a plain order without group extras.
            case R.id.cantuan_btn:
                addCart = 0;
                actType = 3;
                showBuyPop();
                initSpecAdapter();
                break;

            // popType 1 shows the confirm button and the group price, and the order starts a new
            // group.
            case R.id.continue_bargain_btn:
                popType = 1;
                addCart = 0;
                actType = 2;
                pintuangroup_id = "0";
                showBuyPop();
                initSpecAdapter();

                break;
        }
    }

    /**
     * Replaced on every showBuyPop call. Being non-null marks that the pop content has been built
     * at least once.
     */
    PopWindowUtils popWindowUtils;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ping_prise1)
    TextView ping_prise1;
    @BindView(R.id.ping_prise2)
    TextView ping_prise2;

    /**
     * Builds a new bottom pop each time. The content callback wires the pop views into the fields
     * above, so anything that reads those fields must run after this.
     */
    private void showBuyPop() {
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popWindowUtils.setFocusables(true);
                firstOpen = true;
                dataUpdate = true;
                popWindowUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                pop_product_img = (ImageView) contentView.findViewById(R.id.product_img);
                pop_product_price = (TextView) contentView.findViewById(R.id.product_price);
                pop_product_kucun = (TextView) contentView.findViewById(R.id.product_kucun);
                select_spec_txt = (TextView) contentView.findViewById(R.id.select_spec_txt);
                spec_rcyv = (SuperRecyclerView) contentView.findViewById(R.id.spec_rcyv);
                LinearLayout add_gouwu = (LinearLayout) contentView.findViewById(R.id.add_gouwu);
                TextView sub_btn = (TextView) contentView.findViewById(R.id.sub_btn);
                TextView add_btn = (TextView) contentView.findViewById(R.id.add_btn);
                input_num_edit = (EditText) contentView.findViewById(R.id.input_num_edit);
                TextView confirm_btn = (TextView) contentView.findViewById(R.id.confirm_btn);
                TextView tv_add_shop = (TextView) contentView.findViewById(R.id.tv_add_shop);
                TextView tv_liji_goumai = (TextView) contentView.findViewById(R.id.tv_liji_goumai);

                // popType 0 and 1 choose which button row is visible. Other values leave the
                // layout as inflated.
                if (popType == 0) {
                    confirm_btn.setVisibility(View.GONE);
                    add_gouwu.setVisibility(View.VISIBLE);
                }
                if (popType == 1) {
                    add_gouwu.setVisibility(View.GONE);
                    confirm_btn.setVisibility(View.VISIBLE);
                }
                // The first banner image becomes the pop thumbnail, and nothing is loaded while
                // carousel is empty.
                if (carousel.size() > 0) {
                    Glide.with(ProductDetailActPinTuan.this).load(carousel.get(0)).error(R.mipmap.nodata_img).into(pop_product_img);
                }

                // popType 0 shows the market price and 1 shows the group price. Stock is shown
                // whenever goods info exists.
                if (info != null && info.getResult().getGoods_info() != null) {
                    if (popType==0){
                        pop_product_price.setText("￥" + info.getResult().getGoods_info().getGoods_marketprice());
                    }else if (popType==1){
                        pop_product_price.setText("￥" + info.getResult().getGoods_info().getPintuan_price());
                    }

                    pop_product_kucun.setText("库存" + info.getResult().getGoods_info().getGoods_storage() + "件");
                }
                // The confirm, cart, buy and plus/minus buttons all go to onClick below. The exit
                // button only dismisses the pop.
                confirm_btn.setOnClickListener(ProductDetailActPinTuan.this);
                tv_add_shop.setOnClickListener(ProductDetailActPinTuan.this);
                tv_liji_goumai.setOnClickListener(ProductDetailActPinTuan.this);
                sub_btn.setOnClickListener(ProductDetailActPinTuan.this);
                add_btn.setOnClickListener(ProductDetailActPinTuan.this);
                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.buy_pop_view_pingtuan).showBottom(ll_layout);
    }

    /**
     * Puts a new spec adapter over specList into the pop list, with pull refresh and load more
     * turned off.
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
                Collections.sort(prmList);
                for (int i = 0; i < prmList.size(); i++) {
                    String key = "" + (prmList.get(i));
                    if (!TextUtils.isEmpty(key)) {
                        if (i == prmList.size() - 1) {
                            buffer.append(key);
                        } else {
                            buffer.append(key + "|");
                        }
                    }
                }
                key_id = buffer.toString();
                Log.e("======", "key_id:" + key_id);
                //替换id
                for (int i = 0; i < allSpectList.size(); i++) {
                    if (key_id.equals(allSpectList.get(i).getSpec())) {
                        id = allSpectList.get(i).getGoods_id() + "";
                    }
                }
                // The reload refills info and the page, and because the pop exists, setPInfo also
                // updates its price and stock.
                callHttp();
            }
        });
        spec_rcyv.setAdapter(specAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cart button in the pop: a cart request with the entered quantity.
            case R.id.tv_add_shop:
                addCart = 1;
                type = 0;
                onAddShop();
                break;
            // Buy button in the pop: opens the confirm-order screen, group or plain according to
            // actType.
            case R.id.tv_liji_goumai:
                addCart = 0;
                type = 1;
                onAddShop();
                break;

            case R.id.confirm_btn:
                if (popType==1){
                    // For a group-start confirm, the logged-in member's avatar becomes the group
                    // image; a member who is not logged in is sent to the login first.
                    if (OldSharedInfo.getInstance().getUserInfoBean() == null) {
                        ActivityUtils.push(this, Login2Act.class);
                        return;
                    }
                    pintuan_image = OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_avatar();
                }

                onAddShop();
                break;
            // Adds one to the entered quantity. For example, "2" becomes "3". Text that is not a
            // number throws here.
            case R.id.add_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                    return;
                }
                int count = Integer.parseInt(input_num_edit.getText().toString().trim());
                count++;
                input_num_edit.setText(count + "");
                break;

            // Takes one off but never goes below 1. For example, "3" becomes "2", while "1" stays
            // "1".
            case R.id.sub_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                    return;
                }
                int count2 = Integer.parseInt(input_num_edit.getText().toString().trim());
                if (--count2 < 1) {
                } else {
                    input_num_edit.setText(count2 + "");
                }
                break;
        }
    }

    /**
     * Adds the goods to favorites under request code 2. A null token sends the user to login
     * instead.
     */
    private void callCollectHttp() {
        if (OldSharedInfo.getInstance().gettToken() != null) {
            if (info != null) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberfavorites/favorites_add", RequestMethod.POST);
                request.add("goods_id", info.getResult().getGoods_info().getGoods_id());
                CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
            }
        } else {
            ActivityUtils.push(this, Login2Act.class);
        }
    }

    /**
     * Posts the current id and num to the cart under request code 1 with bl_id 0. A null token
     * sends the user to login instead.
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

    /**
     * Creates a bargain order for bargain_id under request code 3, and the reply opens the bargain
     * detail.
     */
    private void callCreatBargainOrderHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Member_bargain/add", RequestMethod.POST);
        request.add("bargain_id", bargain_id);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    /**
     * Asks for the share data of a bargain order under request code 4.
     */
    private void callShareHttp(String bargain_order_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/member_bargain/bargain_share", RequestMethod.POST);
        request.add("bargainorder_id", bargain_order_id);
        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, false);
    }


    /**
     * Requests the cart total under request code 5 with no parameters, and the reply sets the
     * badge.
     */
    private void callCartCountHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Membercart/cart_count", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 5, request, objectListener, true, false);
    }

    /**
     * Records the view of this goods under request code 6, only when a token exists.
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
     * A tap on the evaluation block opens the full evaluation list for the current id.
     */
    private void initEvent() {

        comment_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                ActivityUtils.push(ProductDetailActPinTuan.this, CommentListActivity.class, intent);
            }
        });
    }

    /**
     * The adapter is created over the list as it is at startup. Later loads hand their groups to
     * it through addAll in the detail reply.
     */
    private void initPinTuanRecycle() {
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        pintuan_recycler.setLayoutManager(ms);
        fuliAdapter = new AdapterPingTuanDetail(pintuanList, this);
        fuliAdapter.setOnItemClickListener(new AdapterPingTuanDetail.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // A member who is not logged in is sent to the login first.
                if (OldSharedInfo.getInstance().getUserInfoBean() == null) {
                    ActivityUtils.push(ProductDetailActPinTuan.this, Login2Act.class);
                    return;
                }
                String menbenId = OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_id();//当前登录人id

                if (pintuanList.get(position).getPintuangroup_headid().equals(menbenId)) {//判是否和当前登录人id相等，相等，则是发起者，点击分享
                    UMShareUtils umShareUtils = new UMShareUtils();
                    umShareUtils.initShare(ProductDetailActPinTuan.this, info.getResult().getShare_url(), "糖果优选", info.getResult().getGoods_info().getGoods_name(), null);
                } else {
                    // Joining someone else's group uses actType 2 with the tapped group's id and
                    // avatar, and popType 2 leaves the pop's button rows as inflated.
                    addCart = 0;
                    actType = 2;
                    popType = 2;
                    pintuangroup_id = pintuanList.get(position).getPintuangroup_id();
                    pintuan_image = pintuanList.get(position).getPintuangroup_avatar();
                    showBuyPop();
                    initSpecAdapter();
                }

            }
        });
        pintuan_recycler.setAdapter(fuliAdapter);
    }

    /**
     * 初始倒计时
     */
    private void initCountDown() {
        // Both times are in seconds. For example, an end of 1,000,000 and a now of 900,000 give a
        // gap of 100,000, which is over 86,400 and so uses "dd:HH:mm", and the timer gets
        // 100,000,000 ms.
        long start_time = System.currentTimeMillis() / 1000;
        long mGapTime = act_end_time - start_time;
        Log.e("=====", "mGapTime: " + mGapTime);
        if (mGapTime > 24 * 60 * 60) {
            timeType = "dd:HH:mm";
        } else {
            timeType = "HH:mm:ss";
        }
        // Stops the previous countdown before a reload starts a new one on the same text view.
        if (timer != null) {
            timer.cancelTimer();
        }
        timer = TimerUtils.getTimer(0, this, mGapTime * 1000, timeType, R.drawable.timer_shape_zhuti1, limitTxt);
        timer.setTimerPadding(10, 10, 10, 10)
                .setTimerTextColor(getResources().getColor(R.color.white))
                .setTimerTextSize(30)
                .setTimerGapColor(getResources().getColor(R.color.black))
                .getmDateTv();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A missing result intent or extra throws inside the try block, and the label then
            // falls back to the plain delivery text.
            case 100:
                if (resultCode == RESULT_OK) {
                    try {
                        String county_name = data.getStringExtra("county_name");
                        address_info.setText("配送至：" + county_name);
                    } catch (Exception e) {
                        address_info.setText("配送地");
                    }
                }
                break;
            // The voucher label changes only when the voucher screen returns type 1.
            case 102:
                if (data != null && data.getIntExtra("type", 0) == 1) {
                    voucher_txt.setText("已领取");
                }
                break;
        }
    }

    /**
     * Starts empty so that showBuyPop's size check works before the first load.
     */
    private List<String> carousel = new ArrayList<>();
    /**
     * Null until the first successful detail load.
     */
    private ProductDetailBean2 info;

    /**
     * 幻灯片
     */
    private void initBanner() {
        // Does nothing for an empty list. Otherwise it shows the images from the first one, starts
        // auto play and shows the page dots.
        if (carousel.size() > 0) {
            integralFlybanner.setImagesUrl(carousel, 0);
            integralFlybanner.startAutoPlay();
            integralFlybanner.setPointsIsVisible(true);
        }
    }

    /**
     * 加载网页数据
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebview(String contentTxt) {
        // Shows the HTML fragment with JavaScript, DOM storage and cookies enabled, fitted to the
        // screen width.
        WebSettings webSettings = imgWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        // 缩放操作
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(false); //隐藏原生的缩放控件
        // Network images are blocked during setup and unblocked further down, just before the
        // content loads.
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
//      自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        imgWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view open tapped links itself.
                return false;
            }
        });
        imgWebview.setWebChromeClient(new WebChromeClient());//设置支持alert
        // 允许混合内容
        if (Build.VERSION.SDK_INT > 21) {
            imgWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        imgWebview.getSettings().setBlockNetworkImage(false);
        // Cookies, including third-party ones for this web view, are accepted before the content
        // loads.
        CookieManager mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);
        mCookieManager.setAcceptThirdPartyCookies(imgWebview, true);
        // The fragment is wrapped with a style that makes every image full width. For example,
        // "<p>x</p>" becomes a full page holding that paragraph.
        String resume1 = "<html><body><style> img{ width:100%; height:auto;}</style>";
        String resume2 = "</body></html>";
        String newContent = resume1 + contentTxt + resume2;
        imgWebview.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);

    }

    private void onAddShop() {
        // Parses the pop quantity field. An empty field shows a prompt; non-numeric text throws
        // here, before any branch runs.
        if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
            AppTools.toast("请输入数量");
            return;
        }
        // num keeps the parsed quantity for the cart request and for cart_id.
        num = Integer.parseInt(input_num_edit.getText().toString().trim());
        if (addCart == 1) {
            callAddCartHttp();
        } else {
            // actType 2 starts a new group (pintuangroup_id "0") or joins the group tapped in the
            // list. Any other actType goes to a plain order without group extras.
            if (actType == 2) {
                Intent intent = new Intent();
                // cart_id joins id and quantity with "|". For example, id "105" and quantity 2
                // give "105|2", and ifcart 0 marks a direct buy.
                intent.putExtra("cart_id", id + "|" + num);
                intent.putExtra("ifcart", 0);
                intent.putExtra("pintuangroup_id", pintuangroup_id);
                // The group extras name the group (or "0" for a new one), the goods' pintuan_id
                // and the image chosen before this call.
                intent.putExtra("pintuan_id", info.getResult().getGoods_info().getPintuan_id()+ "");
                intent.putExtra("pintuan_image", pintuan_image);
                ActivityUtils.push(ProductDetailActPinTuan.this, ConfirmOrderAct.class, intent);
            }else {
                Intent intent = new Intent();
                intent.putExtra("cart_id", id + "|" + num);
                intent.putExtra("ifcart", 0);
                ActivityUtils.push(ProductDetailActPinTuan.this, ConfirmOrderAct.class, intent);
            }
        }
    }

    /**
     * Unbinds the views and stops the countdown so its ticks do not reach the closed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        if (timer != null) {
            timer.cancelTimer();
        }
    }
}
