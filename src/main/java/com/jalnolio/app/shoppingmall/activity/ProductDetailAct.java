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
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductDetailBean2;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.store.MyStroeActivity;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.SPUtil;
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

public class ProductDetailAct extends BaseActivity implements View.OnClickListener {
    String key_id = "";
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.act_view)
    LinearLayout actView;
    @BindView(R.id.nomal_view)
    LinearLayout nomalView;
    @BindView(R.id.collect_btn)
    ImageView collectBtn;
    @BindView(R.id.kefu_btn)
    ImageView kefuBtn;
    @BindView(R.id.gouwuche_btn)
    RelativeLayout gouwucheBtn;
    @BindView(R.id.shop_cart_count)
    TextView shopCartCount;
    @BindView(R.id.limit_txt)
    TextView limitTxt;
    @BindView(R.id.market_price)
    TextView marketPrice;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.market_price2)
    TextView marketPrice2;
    @BindView(R.id.product_price2)
    TextView productPrice2;
    @BindView(R.id.cantuan_btn)
    TextView cantuan_btn;
    @BindView(R.id.pintuan_btn)
    TextView pintuan_btn;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.hd_type_txt)
    TextView hd_type_txt;
    @BindView(R.id.product_content)
    TextView productContent;
    @BindView(R.id.product_lable)
    TextView productLable;
    @BindView(R.id.sell_count)
    TextView sellCount;
    @BindView(R.id.spec_info)
    TextView spec_info;
    @BindView(R.id.kucun)
    TextView kucun;
    @BindView(R.id.no_comment_txt)
    TextView noCommentTxt;
    @BindView(R.id.continue_bargain_btn)
    TextView continueBargainBtn;
    @BindView(R.id.spec_spec_txt)
    TextView spec_select_txt;
    @BindView(R.id.posage_money)
    TextView posage_money;
    @BindView(R.id.shipping_txt)
    TextView shipping_txt;
    @BindView(R.id.comment_time_and_spec)
    TextView commentTimeAndSpec;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.business_reply_txt)
    TextView businessReplyTxt;
    @BindView(R.id.product_commit_star_view)
    LinearLayout productCommitStarView;
    @BindView(R.id.commit_product_img_view)
    LinearLayout commitProductImgView;
    @BindView(R.id.comment_img_recyclerview)
    RecyclerView comment_img_recyclerview;
    @BindView(R.id.select_spec_view)
    LinearLayout selectSpecView;
    @BindView(R.id.huodong_view)
    LinearLayout huodongView;
    @BindView(R.id.huodong_txt)
    TextView huodong_txt;
    @BindView(R.id.comment_num_view)
    LinearLayout commentNumView;
    @BindView(R.id.comment_num_txt)
    TextView commentNumTxt;
    @BindView(R.id.haoping_txt)
    TextView haopingTxt;
    @BindView(R.id.peic_intro_txt)
    TextView peic_intro_txt;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.more_brand_view)
    RelativeLayout moreBrandView;
    @BindView(R.id.brand_img)
    ImageView brandImg;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.brand_count)
    TextView brandCount;
    @BindView(R.id.comment_view)
    LinearLayout comment_view;
    @BindView(R.id.integral_flybanner)
    FlyBanner integralFlybanner;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.imgWebview)
    WebView imgWebview;
    @BindView(R.id.select_address_view)
    LinearLayout select_address_view;
    @BindView(R.id.product_more_img)
    TextView product_more_img;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.peic_intro_view)
    LinearLayout peic_intro_view;
    @BindView(R.id.voucher_txt)
    TextView voucher_txt;
    @BindView(R.id.get_voucher_view)
    LinearLayout get_voucher_view;
    @BindView(R.id.exchange_btn)
    TextView exchangeBtn;
    @BindView(R.id.add_shopcart_btn)
    TextView addShopcartBtn;
    @BindView(R.id.buy_now2)
    TextView buyNow2;
    @BindView(R.id.botoom_nomal_view)
    LinearLayout botoomNomalView;
    @BindView(R.id.bottom_bargain_view)
    LinearLayout bottomBargainView;
    @BindView(R.id.pintuan_view)
    LinearLayout pintuan_view;
    private ProductDetailBean2 info;
    List<ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean> specList = new ArrayList<>();

    private Unbinder bind;
    private long act_end_time;
    private String id;
    private String timeType;
    private MikyouCountDownTimer timer;
    private String bargain_id;
    private SuperRecyclerView spec_rcyv;
    private ShopDetailSpecAdapter specAdapter;
    private int num = 1;
    private TagFlowLayout taglayout;
    List<ProductDetailBean2.ResultBean.GoodsInfoBean.GoodsSpecBean> selectSpecList = new ArrayList<>();
    List<ProductDetailBean2.ResultBean.SpecListBean> allSpectList = new ArrayList<>();

    //弹出框添加到购物车还是立即购买0立即购买1添加购物车
    private int addCart;//立即购买是0，加入购物车是1
    private ImageView pop_product_img;
    private TextView pop_product_price;
    private TextView pop_product_kucun;
    private TextView select_spec_txt;
    private String selectname1;
    int type;
    int actType;
    private EditText input_num_edit;
    private List<String> carousel = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_product_detail);
        bind = ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        bargain_id = intent.getStringExtra("bargain_id");
        callBroseRecord();
        callCartCountHttp();
        callHttp();
        initEvent();
    }

    /**
     * Loads the detail for whatever `id` currently holds. A spec selection overwrites `id` with a
     * variant's goods id, so calling this again reloads the page for that variant.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/Goods/goods_detail_app", RequestMethod.POST);
        request.add("goods_id", id);
        request.add("bargain_id", bargain_id);
        request.add("key", OldSharedInfo.getInstance().gettToken());
        // The request codes passed as `what` are 0 detail, 1 add to cart, 2 favorite, 3 bargain
        // order, 4 share, 5 cart count and 6 browse record. `objectListener` dispatches on these
        // numbers, so they must stay in step with its switch.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void callCartCountHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/Membercart/cart_count", RequestMethod.POST);
        // No token is sent here. The count request runs before the detail request in onCreate,
        // with a different `what`, so the two responses are handled independently.
        CallServer.getRequestInstance().add(this, 5, request, objectListener, true, false);
    }

    private void callBroseRecord() {
        // A browse record is only sent when a token exists. Visitors who are not logged in skip
        // it.
        if (!(OldSharedInfo.getInstance().gettToken() == null)) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/Membergoodsbrowse/addbrowse", RequestMethod.POST);
            request.add("gid", id);
            request.add("key", OldSharedInfo.getInstance().gettToken());
            CallServer.getRequestInstance().add(this, 6, request, objectListener, true, false);
        }
    }

    /**
     * A single listener serves every request from this screen. Each case parses only its own
     * response, and any exception inside a case is swallowed, so a malformed reply leaves the UI
     * unchanged.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // A code of 10000 is the success value in every branch. Anything else
                        // shows the server's message as a toast.
                        if (jsonObject.optInt("code") == 10000) {
                            info = gson.fromJson(jsonObject.toString(), ProductDetailBean2.class);
                            if (info.getResult() != null) {
                                allSpectList.clear();
                                // The full variant list is refreshed on every detail load, because
                                // the spec click handler looks up `key_id` in it to find the
                                // matching goods id.
                                allSpectList.addAll(info.getResult().getSpec_list());
                                setPInfo();
                            }

                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }
                    break;
                case 1:
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            AppTools.toast(jsonObject.optString("message"));
                            // After a successful add, the badge count is fetched again rather than
                            // incremented locally.
                            callCartCountHttp();
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }
                    break;
                case 2:
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            // The detail is reloaded after a favorite, so the collect icon is
                            // redrawn from `is_favorate`.
                            callHttp();
                            AppTools.toast("收藏成功");
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }
                    break;
                case 3:
                    JSONObject keJsonObject;
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            try {
                                keJsonObject = jsonObject.getJSONObject("result");
                                String bargain_order_id = keJsonObject.optString("bargainorder_id");
                                Intent intent = new Intent();
                                intent.putExtra("bargainorder_id", bargain_order_id);
                                // The bargain order id from the create response opens the bargain
                                // detail screen.
                                ActivityUtils.push(ProductDetailAct.this, KanjiaDetailActivity.class, intent);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }
                    break;
                case 4:
                    JSONObject shareobj;
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            try {
                                shareobj = jsonObject.getJSONObject("result");
                                String shareUrl = shareobj.optString("url");
                                String title = shareobj.optString("bargain_name");
                                String msg = shareobj.optString("bargain_goods_name");
                                String icon = shareobj.optString("bargain_goods_image_url");
                                UMShareUtils umShareUtils = new UMShareUtils();
                                umShareUtils.initShare(ProductDetailAct.this, shareUrl, title, msg, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }
                    break;
                case 5:
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            try {
                                JSONObject resultObj = jsonObject.getJSONObject("result");
                                int cartCount = resultObj.optInt("cart_count");
                                // Zero or a missing count hides the badge. Only positive values
                                // are shown, for example "3".
                                if (cartCount > 0) {
                                    shopCartCount.setVisibility(View.VISIBLE);
                                    shopCartCount.setText("" + cartCount);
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
                        int code = jsonObject.optInt("code");


                    } catch (Exception e) {

                    }
                    break;
            }
        }

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to the exception's description when it carries no message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception));
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setPInfo() {
        // Later steps below the null check still read `goodsBean` and `getGoods_info()` directly.
        // A missing goods_info therefore throws, and the catch in case 0 absorbs it.
        ProductDetailBean2.ResultBean.GoodsInfoBean goodsBean = info.getResult().getGoods_info();
        if (goodsBean != null) {
            // The description WebView is only loaded when `goods_body` is non-empty.
            if (!StringUtil.isEmpty(goodsBean.getGoods_body())) {
                initWebview(goodsBean.getMobile_body());
            }
            selectSpecList.clear();
            selectSpecList.addAll(info.getResult().getGoods_info().getGoods_spec());
            productName.setText(goodsBean.getGoods_name());
            productContent.setText(goodsBean.getGoods_advword());
            spec_info.setText("已选数量1");
            actView.setVisibility(View.GONE);
            nomalView.setVisibility(View.VISIBLE);
            sellCount.setText("销量： " + goodsBean.getGoods_salenum());
            kucun.setText("库存： " + goodsBean.getGoods_storage());
            if (info.getResult().getGoods_hair_info() != null) {
                posage_money.setText("运费： " + info.getResult().getGoods_hair_info().getContent());
            }
            // `popWindowUtils` is non-null once the buy popup has been shown. A reload after a
            // spec change then refreshes the popup's price and stock without reopening it.
            if (popWindowUtils != null) {
                pop_product_price.setText("￥" + info.getResult().getGoods_info().getGoods_price());
                pop_product_kucun.setText("库存" + info.getResult().getGoods_info().getGoods_storage() + "件");
            }
            // When bargain info is present, the activity price block and the bargain bottom bar
            // replace the normal ones.
            if (goodsBean.getBargain_info() != null) {
                actView.setVisibility(View.VISIBLE);
                nomalView.setVisibility(View.GONE);
                bottomBargainView.setVisibility(View.VISIBLE);
                botoomNomalView.setVisibility(View.GONE);
                marketPrice2.setText("￥" + goodsBean.getBargain_info().getBargain_goods_price());
                marketPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                productPrice2.setText("活动价格￥" + goodsBean.getBargain_info().getBargain_floorprice());
                if (goodsBean.getBargainorder_info() != null) {
                    // Bargain order states map to button labels: "0" cancelled, "1" in progress,
                    // "2" succeeded, "3" failed. onClick branches on the same strings.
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
                // The end time is a Unix timestamp in seconds, compared against seconds in
                // initCountDown. A non-numeric value throws here, and case 0 catches it.
                act_end_time = Long.parseLong(goodsBean.getBargain_info().getBargain_endtime());
                initCountDown();
            } else {
                actView.setVisibility(View.GONE);
                nomalView.setVisibility(View.VISIBLE);
                productPrice.setText("￥" + goodsBean.getGoods_price());
                marketPrice.setText("￥" + goodsBean.getGoods_marketprice());
                marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
        // A non-empty pintuan_type switches to group-buy mode. It hides add-to-cart and exchange
        // and shows the group-buy buttons.
        if (!StringUtil.isEmpty(goodsBean.getPintuan_type())) {
            Log.e("======", "pintuan_type:" + goodsBean.getPintuan_type());
            addShopcartBtn.setVisibility(View.GONE);
            exchangeBtn.setVisibility(View.GONE);
            pintuan_view.setVisibility(View.VISIBLE);
            // The join-group button only appears when open groups exist to join.
            if (goodsBean.getPintuangroup_list() != null && goodsBean.getPintuangroup_list().size() > 0) {
                cantuan_btn.setVisibility(View.VISIBLE);
            } else {
                cantuan_btn.setVisibility(View.GONE);
            }
        }


        if (!StringUtil.isEmpty(info.getResult().getGoods_image())) {
            String imgAddr = info.getResult().getGoods_image();
            // Image URLs arrive comma-separated. For example "a.jpg,b.jpg" becomes two banner
            // entries. Arrays.asList returns a fixed-size list, so `carousel` must not be added to
            // afterward.
            carousel = Arrays.asList(info.getResult().getGoods_image().split(","));
            initBanner();
        }

        if (info.getResult().getGoods_info().getSpec_name() != null) {
            specList.clear();
            specList.addAll(info.getResult().getGoods_info().getSpec_name());
        }
        if (info.getResult().getGoods_eval_list() != null && info.getResult().getGoods_eval_list().size() > 0) {
            comment_view.setVisibility(View.VISIBLE);
            noCommentTxt.setVisibility(View.GONE);
            // Only the first review is previewed. The full list opens from comment_view.
            ProductDetailBean2.ResultBean.GoodsEvalListBean goodsEvalListBean = info.getResult().getGoods_eval_list().get(0);

            if (info.getResult().getGoods_evaluate_info() != null) {
                commentNumTxt.setText("用户评价(" + info.getResult().getGoods_evaluate_info().getAll() + ")");
            }
            userName.setText(goodsEvalListBean.getGeval_frommembername());
            // The score string is used directly as the star count, for example "4" draws four
            // stars. It must be numeric, or parseInt throws.
            initStarView(Integer.parseInt(goodsEvalListBean.getGeval_scores()));
            // geval_addtime is a numeric timestamp formatted as a date like "2020-01-31".
            String time = AppTools.timestampTotime((Long.parseLong(goodsEvalListBean.getGeval_addtime())), "yyyy-MM-dd");
            commentTimeAndSpec.setText("发布于" + time);
            commentContent.setText(goodsEvalListBean.getGeval_content());
            commitProductImgView.setVisibility(View.GONE);
        } else {
            comment_view.setVisibility(View.GONE);
            noCommentTxt.setVisibility(View.VISIBLE);
        }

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

        if (info.getResult().isIs_favorate()) {
            collectBtn.setImageResource(R.mipmap.pdetail_collect_icon2);
        } else {
            collectBtn.setImageResource(R.mipmap.pdetail_collect_icon);
        }

        if (info.getResult().getVoucher() != null) {
            get_voucher_view.setVisibility(View.VISIBLE);
        } else {
            get_voucher_view.setVisibility(View.GONE);
        }


    }

    private void initStarView(int num) {
        // Old stars are removed first, so repeated reloads do not stack extra images.
        productCommitStarView.removeAllViews();
        for (int i = 0; i < num; i++) {
            ImageView starImg = new ImageView(this);
            starImg.setImageResource(R.mipmap.pdetail_star_icon);
            starImg.setScaleType(ImageView.ScaleType.FIT_XY);
            // The size is 23 by 23 raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(23, 23);
            starImg.setLayoutParams(params);
            productCommitStarView.addView(starImg);
        }
    }

    @OnClick({R.id.ic_back, R.id.more_brand_view, R.id.buy_now2, R.id.continue_bargain_btn
            , R.id.kefu_btn, R.id.collect_btn, R.id.add_shopcart_btn, R.id.pintuan_btn, R.id.cantuan_btn
            , R.id.gouwuche_btn, R.id.select_address_view, R.id.get_voucher_view, R.id.exchange_btn, R.id.select_spec_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.add_shopcart_btn:
                // `addCart` picks cart versus purchase on confirm. `actType` picks the purchase
                // flow: 0 normal, 1 bargain, 2 start a group, 3 join a group.
                addCart = 1;
                type = 0;
                showBuyPop();
                // initSpecAdapter uses `spec_rcyv`, which is assigned inside the popup's content
                // callback, so it has to run after showBuyPop.
                initSpecAdapter();
                break;
            case R.id.exchange_btn:
                addCart = 0;
                type = 1;
                showBuyPop();
                initSpecAdapter();
                break;
            // Opening from the spec row leaves `addCart`, `type` and `actType` as the last button
            // set them, so confirm repeats that flow.
            case R.id.select_spec_view:
                showBuyPop();
                initSpecAdapter();
                break;
            case R.id.kefu_btn:
                if (info != null) {
                    AppTools.toast("暂无客服");
                }
                break;
            case R.id.collect_btn:
                if (info != null) {
                    callCollectHttp();
                }
                break;
            case R.id.gouwuche_btn:
                // A value of 4 is stored under "home" before MainActivity is opened.
                SPUtil.putAndApply(NoHttp.getContext(), "home", 4);
                ActivityUtils.push(this, MainActivity.class);
                break;
            case R.id.buy_now2:
                addCart = 0;
                type = 1;
                actType = 0;
                showBuyPop();
                initSpecAdapter();
                break;

            case R.id.continue_bargain_btn:
                addCart = 0;
                actType = 1;
                showBuyPop();
                initSpecAdapter();
                break;
            case R.id.pintuan_btn:
                addCart = 0;
                actType = 2;
                showBuyPop();
                initSpecAdapter();
                break;
            case R.id.cantuan_btn:
                addCart = 0;
                actType = 3;
                showBuyPop();
                initSpecAdapter();
                break;

            case R.id.more_brand_view:
                // A tap before the detail loads does nothing.
                if (info != null && info.getResult().getStore_info() != null) {
                    Intent intent5 = new Intent();
                    intent5.putExtra("store_id", info.getResult().getStore_info().getStore_id() + "");
                    ActivityUtils.push(this, MyStroeActivity.class, intent5);
                }
                break;
            case R.id.select_address_view:
                if (OldSharedInfo.getInstance().getUserInfoBean() == null) {
                    ActivityUtils.push(this, Login2Act.class);
                } else {
                    Intent intent4 = new Intent(ProductDetailAct.this, ConsigeeAddressListAct.class);
                    intent4.putExtra("is_order", true);
                    // Request code 100 comes back in onActivityResult with the chosen county name.
                    startActivityForResult(intent4, 100);
                }
                break;
            case R.id.get_voucher_view:
                if (info != null) {
                    if (info.getResult().getVoucher() != null) {
                        List<ProductDetailBean2.ResultBean.VoucherBean> voucher = new ArrayList<>();
                        voucher.clear();
                        voucher.addAll(info.getResult().getVoucher());
                        Intent intent6 = new Intent(this, SelectCouponAct.class);
                        intent6.putExtra("vouncher_info", (Serializable) voucher);
                        // Without store_info the picker gets an empty store name.
                        intent6.putExtra("store_name", info.getResult().getStore_info() != null ? info.getResult().getStore_info().getStore_name() : "");
                        // Request code 102 returns a `type` extra. A value of 1 marks the voucher
                        // as claimed.
                        startActivityForResult(intent6, 102);
                    } else {
                        AppTools.toast("领取失败");
                    }
                }

                break;
        }
    }

    PopWindowUtils popWindowUtils;

    private void showBuyPop() {
        // A new popup and new view references are created on every open. Listeners registered here
        // point at this activity's onClick.
        popWindowUtils = new PopWindowUtils(ProductDetailAct.this);
        popWindowUtils
                .setOnViewClickListener(new PopWindowUtils.ContentView() {
                    @Override
                    public void getContentView(View contentView, PopWindowUtils popWindow) {
                        popWindowUtils.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        popWindowUtils.setFocusables(true);
                        dataUpdate = true;
                        firstOpen = true;
                        popWindowUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        pop_product_img = (ImageView) contentView.findViewById(R.id.product_img);
                        pop_product_price = (TextView) contentView.findViewById(R.id.product_price);
                        pop_product_kucun = (TextView) contentView.findViewById(R.id.product_kucun);
                        select_spec_txt = (TextView) contentView.findViewById(R.id.select_spec_txt);
                        spec_rcyv = (SuperRecyclerView) contentView.findViewById(R.id.spec_rcyv);
                        TextView sub_btn = (TextView) contentView.findViewById(R.id.sub_btn);
                        TextView add_btn = (TextView) contentView.findViewById(R.id.add_btn);
                        input_num_edit = (EditText) contentView.findViewById(R.id.input_num_edit);
                        TextView confirm_btn = (TextView) contentView.findViewById(R.id.confirm_btn);
                        // The popup thumbnail is the first banner image, when one exists.
                        if (carousel.size() > 0) {
                            Glide.with(ProductDetailAct.this).load(carousel.get(0)).error(R.mipmap.nodata_img).into(pop_product_img);
                        }
                        if (info != null && info.getResult().getGoods_info() != null) {
                            pop_product_price.setText("￥" + info.getResult().getGoods_info().getGoods_price());
                            pop_product_kucun.setText("库存" + info.getResult().getGoods_info().getGoods_storage() + "件");
                        }

                        confirm_btn.setOnClickListener(ProductDetailAct.this);
                        sub_btn.setOnClickListener(ProductDetailAct.this);
                        add_btn.setOnClickListener(ProductDetailAct.this);
                        contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popWindowUtils.dismiss();
                            }
                        });
                    }
                })
                .setConView(R.layout.buy_pop_view)
                .showBottom(ll_layout);
    }

    private void initSpecAdapter() {
        specAdapter = new ShopDetailSpecAdapter(this, specList);
        spec_rcyv.setLayoutManager(new LinearLayoutManager(this));
        spec_rcyv.setRefreshEnabled(false);
        spec_rcyv.setLoadMoreEnabled(false);
        specAdapter.setOnItemClickListener(new ShopDetailSpecAdapter.OnItemTagClickListener() {
            @Override
            public void onItemTagClick(HashMap<Integer, String> keyNamaList, List<String> keyList) {
                // The selected spec keys are sorted as strings and joined with "|". For example
                // ["12","5"] becomes "12|5", which must equal the server's `spec` string for a
                // variant to match.
                StringBuffer buffer = new StringBuffer();
                List<String> prmList = new ArrayList<>();
                prmList.clear();
                prmList.addAll(keyList);
                Collections.sort(prmList);
                for (int i = 0; i < prmList.size(); i++) {
                    String key = "" + prmList.get(i);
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
                // When no variant matches, `id` keeps its previous value and the same goods is
                // reloaded.
                for (int i = 0; i < allSpectList.size(); i++) {
                    if (key_id.equals(allSpectList.get(i).getSpec())) {
                        id = "" + allSpectList.get(i).getGoods_id();
                    }
                }
                // Reloading through callHttp refreshes price, stock and the popup for the new
                // variant.
                callHttp();
            }
        });
        spec_rcyv.setAdapter(specAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                } else {
                    int count = Integer.parseInt(input_num_edit.getText().toString().trim());
                    count++;
                    input_num_edit.setText(count + "");
                }

                break;
            case R.id.confirm_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                    return;
                }
                // The quantity is read before the login check, so `num` is already set if the user
                // returns from login and confirms again.
                num = Integer.parseInt(input_num_edit.getText().toString().trim());
                // The login check runs before dismiss, so the popup stays open while the login
                // screen is shown.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(ProductDetailAct.this, Login2Act.class);
                    return;
                }
                if (popWindowUtils != null) {
                    popWindowUtils.dismiss();
                }
                if (addCart == 1) {
                    callAddCartHttp();
                } else {
                    if (actType == 1) {
                        // Without bargain info on the goods, no bargain flow can start.
                        if (info.getResult().getGoods_info().getBargain_info() == null) {
                            AppTools.toast("发起砍价失败");
                            return;
                        }
                        if (info.getResult().getGoods_info().getBargainorder_info() != null) {
                            String bargain_order_id = info.getResult().getGoods_info().getBargainorder_info().getBargainorder_id();
                            // States "3" (failed) and "0" (cancelled) both create a fresh bargain
                            // order. State "1" resumes the existing one, and state "2" goes
                            // straight to checkout.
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
                                // cart_id takes the form "goodsId|quantity", for example "105|2".
                                // `ifcart` set to 0 marks a direct purchase rather than a cart
                                // checkout.
                                intent.putExtra("cart_id", id + "|" + num);
                                intent.putExtra("ifcart", 0);
                                intent.putExtra("bargain_id", "" + info.getResult().getGoods_info().getBargainorder_info().getBargain_id());
                                ActivityUtils.push(this, ConfirmOrderAct.class, intent);
                            }
                        } else {
                            callCreatBargainOrderHttp();
                        }
                    } else if (actType == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("cart_id", id + "|" + num);
                        intent.putExtra("ifcart", 0);
                        // Starting a group passes group id "0". Joining instead hands the
                        // open-group list to CanTuanActivity.
                        intent.putExtra("pintuangroup_id", "0");
                        intent.putExtra("pintuan_id", "" + info.getResult().getGoods_info().getPintuan_id());
                        ActivityUtils.push(this, ConfirmOrderAct.class, intent);
                    } else if (actType == 3) {
                        Intent intent = new Intent();
                        intent.putExtra("pintuanList", (Serializable) info.getResult().getGoods_info().getPintuangroup_list());
                        intent.putExtra("cart_id", id + "|" + num);
                        intent.putExtra("ifcart", 0);
                        intent.putExtra("pintuan_id", "" + info.getResult().getGoods_info().getPintuan_id());
                        ActivityUtils.push(this, CanTuanActivity.class, intent);
                    } else {
                        Intent intent2 = new Intent();
                        intent2.putExtra("cart_id", id + "|" + num);
                        intent2.putExtra("ifcart", 0);
                        ActivityUtils.push(this, ConfirmOrderAct.class, intent2);
                    }
                }

                break;
            case R.id.sub_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                } else {
                    int count = Integer.parseInt(input_num_edit.getText().toString().trim());
                    count--;
                    // The quantity never drops below 1, and at 1 a further tap leaves the text
                    // unchanged.
                    if (count >= 1) {
                        input_num_edit.setText(count + "");
                    }
                }
                break;
        }
    }

    private void callCollectHttp() {
        if (!(OldSharedInfo.getInstance().gettToken() == null)) {
            if (info != null) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/Memberfavorites/favorites_add", RequestMethod.POST);
                // The favorite uses the loaded goods' own id rather than `id`.
                request.add("goods_id", info.getResult().getGoods_info().getGoods_id());
                CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
            }
        } else {
            ActivityUtils.push(this, Login2Act.class);
        }
    }

    private void callAddCartHttp() {
        if (!(OldSharedInfo.getInstance().gettToken() == null)) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/membercart/cart_add", RequestMethod.POST);
            request.add("goods_id", id);
            request.add("quantity", num);
            // bl_id is always sent as 0 from this screen.
            request.add("bl_id", 0);
            CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
        } else {
            ActivityUtils.push(this, Login2Act.class);
        }
    }

    private void callCreatBargainOrderHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/Member_bargain/add", RequestMethod.POST);
        // This uses the bargain_id from the launching intent, not the one in the loaded detail.
        request.add("bargain_id", bargain_id);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    private void callShareHttp(String bargain_order_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/member_bargain/bargain_share", RequestMethod.POST);
        request.add("bargainorder_id", bargain_order_id);
        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, false);
    }

    private void initEvent() {
        comment_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                ActivityUtils.push(ProductDetailAct.this, CommentListActivity.class, intent);
            }
        });
    }

    private void initCountDown() {
        //获取当前时间戳，这里精确到秒
        long start_time = System.currentTimeMillis() / 1000;
        //减得出倒计时的时间总长度，act_end_time是结束时间的时间戳
        long mGapTime = act_end_time - start_time;

        Log.e("=====", "mGapTime: " + mGapTime);
        // Gaps over one day (86400 s) use a day/hour/minute format. Shorter gaps show hours,
        // minutes and seconds, for example 3600 s as 01:00:00.
        if (mGapTime > 24 * 60 * 60) {
            timeType = "dd天HH时mm分";
        } else {
            timeType = "HH:mm:ss";
        }
        if (timer != null) {
            timer.cancelTimer();
        }
        // The timer takes milliseconds, hence the conversion from the gap in seconds.
        timer = TimerUtils.getTimer(0, ProductDetailAct.this, mGapTime * 1000, timeType,
                R.drawable.timer_shape_zhuti, limitTxt);
        timer.setTimerPadding(10, 10, 10, 10)
                .setTimerTextColor(getResources().getColor(R.color.white))
                .setTimerTextSize(30)
                .setTimerGapColor(getResources().getColor(R.color.zhuti_org))
                .getmDateTv();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    try {
                        // A missing extra or a null `data` falls back to the generic "配送地" label.
                        String county_name = data.getStringExtra("county_name");
                        address_info.setText("配送至：" + county_name);
                    } catch (Exception e) {
                        address_info.setText("配送地");
                    }

                }
                break;
            case 102:
                if (data != null) {
                    int type = data.getIntExtra("type", 0);
                    if (type == 1) {
                        voucher_txt.setText("已领取");
                    }
                }
                break;
        }
    }

    private void initBanner() {
        if (carousel.size() > 0) {
            // The banner starts at index 0 and auto-plays with page dots.
            integralFlybanner.setImagesUrl(carousel, 0);
            integralFlybanner.startAutoPlay();
            integralFlybanner.setPointsIsVisible(true);
        }
    }

    boolean firstOpen;
    boolean dataUpdate;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebview(String contentTxt) {
        WebSettings settings = imgWebview.getSettings();
        settings.setJavaScriptEnabled(false);// 商品详情只做展示，不执行js
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放

        // Network images are blocked while settings are applied, then unblocked just before
        // loading.
        settings.setBlockNetworkImage(true);//先不加载网络图片，加载内容前再打开

        settings.setAllowFileAccess(false);//不允许访问本地文件
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);//本地存储
        settings.setJavaScriptCanOpenWindowsAutomatically(false);//不支持通过js打开新的窗口

        //适配屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置布局方式，解决html页面的宽度由于页面的排版混乱
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        imgWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回false，由WebView自己加载链接
                return false;
            }

        });
        imgWebview.setWebChromeClient(new WebChromeClient());
        // This applies only to API levels 22 and above. Compatibility mode lets http images load
        // inside the page.
        if (android.os.Build.VERSION.SDK_INT > 21) {//适配5.0以上，设置允许加载图片
            imgWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        imgWebview.getSettings().setBlockNetworkImage(false);//放在WebView加载的地方就可以了
        CookieManager mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);
        mCookieManager.setAcceptThirdPartyCookies(imgWebview, true);
        // The wrapper forces every image to the full WebView width with proportional height, for
        // example a 1200px image scales to the screen width.
        String imgStyle = "<html><body>" +
                "<style> img{ width:100%; height:auto;}</style>";
        String s = imgStyle + contentTxt + "</body></html>";
        // A null base URL means relative links in the HTML have no origin to resolve against.
        imgWebview.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding drops the view references. The timer is cancelled so it stops updating
        // `limitTxt` after the screen is gone.
        bind.unbind();
        if (timer != null) {
            timer.cancelTimer();
        }
    }
}
