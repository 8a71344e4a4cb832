/*
 * Displays one product and lets the user buy it, add it to the cart, favourite it, start or
 * continue a bargain, or join a group buy. onCreate reads the goods and bargain ids from the
 * intent and sends the browse-record, cart-count, detail and voucher requests. Every response goes
 * to the shared objectListener, and the request code `what` picks the branch. A detail response
 * replaces `info`, and setPInfo switches the page between its normal, bargain and group-buy
 * layouts. Buy buttons call showBuyPop, then initSpecAdapter, and set addCart and actType. The
 * popup's confirm button uses those flags to choose the next screen or request. Tapping a spec tag
 * resolves a variant goods id and reloads the details.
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
import com.jalnolio.app.bean.MyRewardBean;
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

/**
 * 商品详情页面
 */

public class TeMaiActivity1 extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the selected spec keys, sorted as strings and joined with "|". It is compared with
     * each SpecListBean spec string to find the variant. For example, keys ["5","12"] sort to
     * ["12","5"], which gives "12|5".
     */
    String key_id = "";
    @BindView(R.id.ic_back)
    ImageView icBack;

    @BindView(R.id.kefu_btn)
    ImageView kefuBtn;
    @BindView(R.id.dianpu_buttom)
    ImageView dianpu_buttom;
    @BindView(R.id.collect_btn)
    ImageView collectBtn;

    @BindView(R.id.product_more_img)
    TextView product_more_img;
    @BindView(R.id.imgWebview)
    WebView imgWebview;//webview富文本(详情部分尾部属于尾部描述)
    @BindView(R.id.comment_view)
    LinearLayout comment_view;
    //商品名称
    @BindView(R.id.product_name)
    TextView productName;
    //商品描述
    @BindView(R.id.product_content)
    TextView productContent;
    //商品金额
    @BindView(R.id.product_price)
    TextView productPrice;

    @BindView(R.id.peic_intro_view)
    LinearLayout peic_intro_view;
    @BindView(R.id.peic_intro_txt)
    TextView peic_intro_txt;

    //其他标签
    @BindView(R.id.product_lable)
    TextView productLable;

    @BindView(R.id.nomal_view)
    LinearLayout nomalView;
    @BindView(R.id.act_view)
    LinearLayout actView;
    /**
     * Shown in place of botoomNomalView when the goods carry bargain info; setPInfo toggles the
     * pair together.
     */
    @BindView(R.id.bottom_bargain_view)
    LinearLayout bottomBargainView;

    //更多品牌信息
    @BindView(R.id.more_brand_view)
    RelativeLayout moreBrandView;
    //品牌链接
    @BindView(R.id.brand_img)
    ImageView brandImg;
    //品牌名称
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.business_reply_txt)
    TextView businessReplyTxt;
    //品牌商品数
    @BindView(R.id.brand_count)
    TextView brandCount;
    //销量
    @BindView(R.id.sell_count)
    TextView sellCount;




    @BindView(R.id.comment_content)
    TextView commentContent;//评价内容
    @BindView(R.id.comment_num_txt)
    TextView commentNumTxt;//商品评论数
    @BindView(R.id.comment_num_view)
    LinearLayout commentNumView;
    /**
     * Used as the display target of the countdown timer that initCountDown builds from
     * act_end_time.
     */
    @BindView(R.id.limit_txt)
    TextView limitTxt;//热卖时间
    @BindView(R.id.hd_type_txt)
    TextView hd_type_txt; //活动类型

    @BindView(R.id.user_icon)
    ImageView userIcon;//用户头像

    @BindView(R.id.user_name)
    TextView userName;//用户名
    @BindView(R.id.huodong_view)
    RelativeLayout huodongView;
    @BindView(R.id.comment_time_and_spec)
    TextView commentTimeAndSpec;//时间与款式
    /**
     * On a bargain product, shows the bargain floor price with an "活动价格" prefix.
     */
    @BindView(R.id.product_price2)
    TextView productPrice2;//限时特卖价格

    /**
     * The voucher response (what 7) fills this and the next two views, one voucher each, as
     * "满limit减price".
     */
    @BindView(R.id.huodong_txt)
    TextView huodong_txt;//活动
    @BindView(R.id.huodong_txt1)
    TextView huodong_txt1;//活动
    @BindView(R.id.huodong_txt2)
    TextView huodong_txt2;//活动



    /**
     * Shows the bargain goods price struck through by the paint flags set in setPInfo.
     */
    @BindView(R.id.market_price2)
    TextView marketPrice2;//限时特卖时市场价格
    @BindView(R.id.shipping_txt)
    TextView shipping_txt;//运费
    @BindView(R.id.haoping_txt)
    TextView haopingTxt;//好评率
    @BindView(R.id.buy_now2)
    TextView buyNow2;//限时特卖时的购买
    @BindView(R.id.select_spec_view)
    LinearLayout selectSpecView;//选择大小

    @BindView(R.id.kucun)
    TextView kucun;//库存
    @BindView(R.id.no_comment_txt)
    TextView noCommentTxt;
    /**
     * A badge shown only when the cart count response returns a positive count.
     */
    @BindView(R.id.shop_cart_count)
    TextView shopCartCount;//购物车商品数量
    @BindView(R.id.add_shopcart_btn)
    TextView addShopcartBtn;//加入购物车
    @BindView(R.id.exchange_btn)
    TextView exchangeBtn;//立即兑换
    @BindView(R.id.commit_product_img_view)
    LinearLayout commitProductImgView;
    @BindView(R.id.product_commit_star_view)
    LinearLayout productCommitStarView;//商品评论的星星
    @BindView(R.id.integral_flybanner)
    FlyBanner integralFlybanner;//轮播图
    /**
     * A page label shown as "position/total", first set to "1/n" by initBanner and then updated by
     * the banner's change listener.
     */
    @BindView(R.id.fanye1)
    TextView fanye1;//轮播图页码
    @BindView(R.id.spec_info)
    TextView spec_info;//规格
    @BindView(R.id.posage_money)
    TextView posage_money;//邮费
    /**
     * Visible only when the detail result carries a voucher list. Tapping it opens SelectCouponAct
     * with request code 102.
     */
    @BindView(R.id.get_voucher_view)
    LinearLayout get_voucher_view;
    @BindView(R.id.voucher_txt)
    TextView voucher_txt;
    /**
     * Rewritten from the address picker result (request code 100) in onActivityResult.
     */
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.select_address_view)//选择地址
            LinearLayout select_address_view;

    @BindView(R.id.comment_img_recyclerview)
    RecyclerView comment_img_recyclerview;
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder bind;

    /**
     * Starts as the intent's goods id. A matching spec tap replaces it with the variant's
     * goods_id, so later detail reloads, cart adds and order intents all use the selected variant.
     */
    private String id;//商品id
    /**
     * Taken from the intent and sent unchanged with every detail request and with the
     * bargain-order creation request.
     */
    private String bargain_id;//砍价id

    /**
     * Null until the first detail response with code 10000. Click paths such as collect, voucher
     * and store check it before reading it.
     */
    private ProductDetailBean2 info;
    /**
     * Assigned only inside the popup content callback, so the quantity buttons in onClick can use
     * it only after showBuyPop has run.
     */
    private EditText input_num_edit;

    private MyRewardBean myRewardBean = new MyRewardBean();

    @BindView(R.id.spec_spec_txt)
    TextView spec_select_txt;//展示规格


    /**
     * Filled from goods_info.spec_name in setPInfo. initSpecAdapter hands this same list object to
     * the adapter.
     */
    List<ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean> specList = new ArrayList<>();//规格列表
    /**
     * 1 makes the popup confirm add to the cart. 0 routes confirm by actType.
     */
    private int addCart;
    /**
     * Replaced on every showBuyPop call. Once it is non-null, setPInfo also refreshes the popup's
     * price and stock texts.
     */
    PopWindowUtils popWindowUtils;
    /**
     * The purchase quantity, 1 until the popup confirm parses the input field. It is used in
     * selectname, in the cart request and in the "id|num" cart_id extras.
     */
    private int num = 1;
    private ImageView pop_product_img;
    private TextView pop_product_price;
    private TextView pop_product_kucun;
    private ShopDetailSpecAdapter specAdapter;
    private TagFlowLayout taglayout;
    private SuperRecyclerView spec_rcyv;

    /**
     * The current variant's goods_spec entries. setPInfo concatenates their spec_v values into
     * selectname.
     */
    List<ProductDetailBean2.ResultBean.GoodsInfoBean.GoodsSpecBean> selectSpecList = new ArrayList<>();//选择的规格
    private TextView select_spec_txt;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * The detail result's spec_list, cleared and refilled on each detail response. The spec tap
     * listener searches it to map a key string to a goods_id.
     */
    List<ProductDetailBean2.ResultBean.SpecListBean> allSpectList = new ArrayList<>();//所有的规格


    /**
     * ButterKnife attaches this click handler to each listed id. The switch below compares against
     * R.id constants, so only views whose ids are in this list reach it.
     */
    @OnClick({2131297125, 2131297449, 2131297198, 2131298791, 2131298000, 2131297703, 2131297328, 2131296960,
            2131296385, 2131298759, 2131297447, 2131298269, 2131296851, 2131297010, 2131298311, 2131296877, 2131297312})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starting a group buy. addCart 0 sends confirm into the actType branch, and 2 leads
            // to the order screen with group id "0".
            case R.id.pintuan_btn:
                addCart = 0;
                actType = 2;
                showBuyPop();
                initSpecAdapter();
                break;
            // Sends the favourite request only after details have loaded. The request method
            // itself redirects to login when there is no token.
            case R.id.collect_btn://收藏
                if (info != null) {
                    callCollectHttp();
                }
                break;
            // Sets addCart 0 but leaves actType as an earlier tap set it (0 at first), so confirm
            // follows that earlier flow.
            case R.id.exchange_btn:
                addCart = 0;
                type = 1;
                showBuyPop();
                initSpecAdapter();
                break;
            // addCart 1 makes confirm call callAddCartHttp whatever actType holds.
            case R.id.add_shopcart_btn:
                addCart = 1;
                type = 0;
                showBuyPop();
                initSpecAdapter();
                break;
            // Resets actType to 0, so confirm opens ConfirmOrderAct as a plain purchase.
            case R.id.buy_now2:
                addCart = 0;
                type = 1;
                actType = 0;
                showBuyPop();
                initSpecAdapter();
                break;
            // Both the brand row and the bottom store button fall through to the same store
            // navigation.
            case R.id.more_brand_view:
            case R.id.dianpu_buttom:
                onDianPu();
                break;
            // actType 1 makes confirm create, continue or settle a bargain depending on the
            // bargain order state.
            case R.id.continue_bargain_btn:
                addCart = 0;
                actType = 1;
                showBuyPop();
                initSpecAdapter();
                break;
            // actType 3 makes confirm open CanTuanActivity with the existing group list.
            case R.id.cantuan_btn:
                addCart = 0;
                actType = 3;
                showBuyPop();
                initSpecAdapter();
                break;
            case R.id.kefu_btn:
                if (info == null) return;
                break;
            // A null voucher list only shows a toast. Otherwise the list is copied into an
            // ArrayList so it can go into the intent as a Serializable extra, and the result comes
            // back under request code 102.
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
                    intent.putExtra("store_name", info.getResult().getStore_info().getStore_name());
                    startActivityForResult(intent, 102);
                }
                break;
            // Opens the popup without touching addCart or actType, so confirm repeats whichever
            // flow was chosen last.
            case R.id.select_spec_view:
                showBuyPop();
                initSpecAdapter();
                break;
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.gouwuche_btn:
                SPUtil.putAndApply(NoHttp.getContext(), "home", 4);
                ActivityUtils.push(this, MainActivity.class);
                break;
            // A stored user info bean is treated as logged in. The address list is then opened for
            // a result (code 100) with is_order true; otherwise the login screen is pushed.
            case R.id.select_address_view:
                if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
                    Intent intent = new Intent(this, ConsigeeAddressListAct.class);
                    intent.putExtra("is_order", true);
                    startActivityForResult(intent, 100);
                } else {
                    ActivityUtils.push(this, Login2Act.class);
                }
                break;
        }
    }

    /**
     * This does nothing until info has loaded. It is reached from view clicks, not from the detail callback.
     */
    private void onDianPu() {
        if (info != null && info.getResult().getStore_info() != null) {
            Intent intent = new Intent();
            // Converts the store id to a String by concatenation before it is put into the intent.
            intent.putExtra("store_id", "" + info.getResult().getStore_info().getStore_id());
            ActivityUtils.push(this, MyStroeActivity.class, intent);
        }
    }


    /**
     * 展示立即购买pop
     */
    private void showBuyPop() {
        // A fresh popup helper on each call. The field now points at this popup, so later dismiss
        // calls and setPInfo's price refresh act on it.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setWidth(WindowManager.LayoutParams.MATCH_PARENT);//初始化宽度
                popWindowUtils.setFocusables(true);
                firstOpen = true;
                dataUpdate = true;
                popWindowUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                pop_product_img = contentView.findViewById(R.id.product_img);
                pop_product_price = contentView.findViewById(R.id.product_price);
                pop_product_kucun = contentView.findViewById(R.id.product_kucun);
                select_spec_txt = contentView.findViewById(R.id.select_spec_txt);
                // initSpecAdapter sets its adapter on this view, which is why callers run it after
                // showBuyPop.
                spec_rcyv = contentView.findViewById(R.id.spec_rcyv);

                TextView sub_btn = contentView.findViewById(R.id.sub_btn);
                TextView add_btn = contentView.findViewById(R.id.add_btn);
                input_num_edit = contentView.findViewById(R.id.input_num_edit);
                TextView confirm_btn = contentView.findViewById(R.id.confirm_btn);

                // carousel stays empty until setPInfo splits goods_image, so before that the popup
                // shows no product image.
                if (carousel.size() > 0) {
                    Glide.with(TeMaiActivity1.this).load(carousel.get(0)).error(R.mipmap.nodata_img).into(pop_product_img);
                }
                if (info != null && info.getResult().getGoods_info() != null) {
                    pop_product_price.setText("￥" + info.getResult().getGoods_info().getGoods_price());
                    pop_product_kucun.setText("库存" + info.getResult().getGoods_info().getGoods_storage() + "件");
                }

                // These three buttons go to this activity's onClick override, not to the
                // ButterKnife onViewClicked handler.
                confirm_btn.setOnClickListener(TeMaiActivity1.this);//确定
                sub_btn.setOnClickListener(TeMaiActivity1.this);//减
                add_btn.setOnClickListener(TeMaiActivity1.this);//加

                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {//退出
                    @Override
                    public void onClick(View view) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.buy_pop_view).showBottom(ll_layout);
    }

    /**
     * Builds a new adapter over specList each time the popup opens, with refresh and load-more
     * turned off. When any tag is tapped, the listener rebuilds key_id, resolves the variant and
     * reloads the details.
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
                // Sorting makes the key independent of tap order. An empty key sorts first and is
                // skipped, so no stray separator is left: ["3",""] sorts to ["","3"], which gives
                // "3".
                Collections.sort(prmList);
                for (int i = 0; i < prmList.size(); i++) {
                    String key = "" + prmList.get(i);
                    if (!TextUtils.isEmpty(key)) {
                        // A separator is added after every key except the last, so ["1","2","3"]
                        // gives "1|2|3".
                        if (i == prmList.size() - 1) {
                            buffer.append(key);
                        } else {
                            buffer.append(key + "|");
                        }
                    }
                }
                key_id = buffer.toString();
                Log.e("======", "key_id:" + key_id);
                //遍历规格
                for (int i = 0; i < allSpectList.size(); i++) {
                    if (key_id.equals(allSpectList.get(i).getSpec())) {//规格匹配
                        id = "" + allSpectList.get(i).getGoods_id();
                    }
                }
                // The reload goes through setPInfo, which also refreshes the open popup's price
                // and stock for the new variant.
                callHttp();
            }
        });
        spec_rcyv.setAdapter(specAdapter);
    }

    /**
     * Built in setPInfo from the spec values and num, then shown in spec_info after each detail
     * response.
     */
    private String selectname = "";
    /**
     * Bargain end time in seconds, since initCountDown subtracts the current time divided by 1000.
     */
    private long act_end_time;
    /**
     * One listener serves every request. `what` selects the branch: 0 detail, 1 cart add, 2
     * favourite, 3 bargain order, 4 share, 5 cart count, 6 browse record, 7 vouchers. Only code
     * 10000 counts as success, and most other codes toast the server message.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();

            switch (what) {
                //1.商品详情
                case 0:
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            // Replaces the whole bean, so each later click reads the latest
                            // variant's data.
                            info = gson.fromJson(jsonObject.toString(), ProductDetailBean2.class);

                            if (info.getResult() != null) {//主要信息
                                // Refilled before setPInfo so a spec tap made afterwards searches
                                // the current variant list.
                                allSpectList.clear();
                                allSpectList.addAll(info.getResult().getSpec_list());
                                setPInfo();
                                // Set after setPInfo because that method rebuilds selectname. Any
                                // exception thrown inside setPInfo lands in the empty catch below,
                                // which ends the rest of the page update without a message.
                                spec_info.setText(selectname);
                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }
                    break;
                //2.加入购物车
                case 1:
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            AppTools.toast(jsonObject.optString("message"));
                            // A successful add is followed by a cart count request so the badge
                            // updates.
                            callCartCountHttp();
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }
                    break;
                //3.加入收藏夹
                case 2:
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            // The detail is reloaded so setPInfo can swap the favourite icon
                            // according to is_favorate.
                            callHttp();
                            AppTools.toast("收藏成功");
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }
                    break;
                //砍价商品发起一轮砍价
                case 3:
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            try {
                                // Throws JSONException when "result" is missing or is not an
                                // object. That is caught here, and nothing is navigated.
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                String bargain_order_id = jsonObject1.optString("bargainorder_id");
                                Intent intent = new Intent();
                                intent.putExtra("bargainorder_id", bargain_order_id);
                                ActivityUtils.push(TeMaiActivity1.this, KanjiaDetailActivity.class, intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }


                    break;
                case 4:  //分享数据转换

                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            try {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                //分享
                                String shareUrl = jsonObject1.optString("url");
                                String title = jsonObject1.optString("bargain_name");
                                String msg = jsonObject1.optString("bargain_goods_name");
                                jsonObject1.optString("bargain_goods_image_url");
                                UMShareUtils umShareUtils = new UMShareUtils();
                                // Builds the share from the url, bargain name and goods name,
                                // passing null as the last argument.
                                umShareUtils.initShare(TeMaiActivity1.this, shareUrl, title, msg, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }

                    break;
                case 5: //5.获取购物车
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            try {
                                JSONObject result = jsonObject.getJSONObject("result");
                                int cart_count = result.optInt("cart_count");
                                // A count of 0 or below hides the badge. A later positive count
                                // sets the text and makes the badge visible again.
                                if (cart_count > 0) {
                                    shopCartCount.setText("" + cart_count);
                                    shopCartCount.setVisibility(View.VISIBLE);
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
                // Success of the browse record changes nothing on screen, and failures are
                // ignored.
                case 6:  //6.记录足迹
                    try {
                        if (jsonObject.optInt("code") == 10000) {

                        }
                    } catch (Exception e) {

                    }
                    break;
                case 7://7.优惠券
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            // Parses the first page of the member's vouchers. Only as many as
                            // there are text slots are shown.
                            myRewardBean = gson.fromJson(jsonObject.toString(), MyRewardBean.class);
                            int count;

                            // Capped at three because there are only three text views. For
                            // example, 5 vouchers give count 3, and 2 vouchers give count 2,
                            // leaving huodong_txt2 untouched.
                            if (myRewardBean.getResult().getVoucher_list().size() > 3) {
                                count = 3;
                            } else {
                                count = myRewardBean.getResult().getVoucher_list().size();
                            }

                            // An empty list hides only the first line. The other two keep their
                            // layout state.
                            if (myRewardBean.getResult().getVoucher_list().size() == 0) {
                                huodong_txt.setVisibility(View.GONE);
                            }

                            for (int i = 0; i < count; i++) {
                                // A voucher with a null price hides its own slot instead of
                                // showing text.
                                if (myRewardBean.getResult().getVoucher_list().get(i).getVoucher_price() != null) {
                                    if (i == 0) {
                                        huodong_txt.setText("满" + myRewardBean.getResult().getVoucher_list().get(i).getVoucher_limit()
                                                + "减" + myRewardBean.getResult().getVoucher_list().get(i).getVoucher_price());
                                    } else if (i == 1) {
                                        huodong_txt1.setText("满" + myRewardBean.getResult().getVoucher_list().get(i).getVoucher_limit()
                                                + "减" + myRewardBean.getResult().getVoucher_list().get(i).getVoucher_price());
                                    } else if (i == 2) {
                                        huodong_txt2.setText("满" + myRewardBean.getResult().getVoucher_list().get(i).getVoucher_limit()
                                                + "减" + myRewardBean.getResult().getVoucher_list().get(i).getVoucher_price());
                                    }
                                } else {
                                    if (i == 0) {
                                        huodong_txt.setVisibility(View.GONE);
                                    } else if (i == 1) {
                                        huodong_txt1.setVisibility(View.GONE);
                                    } else if (i == 2) {
                                        huodong_txt2.setVisibility(View.GONE);
                                    }
                                }

                            }
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {

                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Uses toString when the exception carries no message, so the toast always has text.
            AppTools.toast(exception.getMessage() == null ? exception.toString() : exception.getMessage());
        }

        @Override
        public void onStart(int what) {

        }
    };

    int type;
    boolean dataUpdate;
    boolean firstOpen;
    /**
     * Empty until setPInfo replaces it with Arrays.asList over the split image string, a
     * fixed-size list.
     */
    private List<String> carousel = new ArrayList<>();

    int actType;//活动 0 普通购买  1 砍价 2 拼团 3 参团


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any request is sent, because every response writes to bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_product_detail1);
        bind = ButterKnife.bind(this);

        Intent intent = getIntent();
        // id and bargain_id are read before the requests below send them.
        id = intent.getStringExtra("id");
        bargain_id = intent.getStringExtra("bargain_id");
        callBroseRecord();
        callCartCountHttp();
        callHttp();
        initEvent();

        callHttpYouHuiJuan();
    }

    //7.获取优惠券
    private void callHttpYouHuiJuan() {
        // Asks for page 1 of at most 15 vouchers with voucher_state 1. No goods id is sent, so the
        // list is not tied to this product.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Membervoucher/voucher_list", RequestMethod.POST);
        request.add("page", 1);
        request.add("page_size", 15);
        request.add("voucher_state", 1);
        CallServer.getRequestInstance().add(this, 7, request, objectListener, true, false);
    }

    /**
     * 联网获取商品详情
     */
    private void callHttp() {
        // Sends the current id, so after a spec tap it loads the variant's details. The response
        // arrives as what 0.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Goods/goods_detail_app", RequestMethod.POST);
        request.add("goods_id", id);
        request.add("bargain_id", bargain_id);
        request.add("key", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    //5.获取购物车
    private void callCartCountHttp() {
        // Sends no parameters. The count arrives as what 5.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Membercart/cart_count", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 5, request, objectListener, true, false);
    }

    //6.记录足迹
    private void callBroseRecord() {
        // Records the view only when a token exists, and the response (what 6) is ignored.
        if (OldSharedInfo.getInstance().gettToken() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Membergoodsbrowse/addbrowse", RequestMethod.POST);
            request.add("gid", id);
            request.add("key", OldSharedInfo.getInstance().gettToken());
            CallServer.getRequestInstance().add(this, 6, request, objectListener, true, false);
        }

    }

    /**
     * 设置商品信息
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setPInfo() {
        ProductDetailBean2.ResultBean.GoodsInfoBean goodsBean = info.getResult().getGoods_info();

        if (goodsBean != null) {

            // Builds the rich-text area from mobile_body, but only when goods_body is not empty.
            if (!StringUtil.isEmpty(goodsBean.getGoods_body())) {
                initWebview(goodsBean.getMobile_body());
            }
            selectSpecList.clear();
            selectSpecList.addAll(info.getResult().getGoods_info().getGoods_spec());
            //主要
            productName.setText(goodsBean.getGoods_name());
            productContent.setText(goodsBean.getPintuan_title());

            //已选规格
            selectname = "";
            for (int i = 0; i < selectSpecList.size(); i++) {
                selectname += selectSpecList.get(i).getSpec_v();
            }
            selectname += "*" + num;
            //销量和库存
            sellCount.setText("销量： " + goodsBean.getGoods_salenum() + "件");
            kucun.setText("库存： " + goodsBean.getGoods_storage() + "件");
            if (info.getResult().getGoods_hair_info() != null) {
                posage_money.setText("快递： " +info.getResult().getGoods_hair_info().getContent());
            }

            //pop
            if (popWindowUtils != null) {
                pop_product_price.setText("￥" + info.getResult().getGoods_info().getGoods_price());
                pop_product_kucun.setText("库存" + info.getResult().getGoods_info().getGoods_storage() + "件");
            }
            //砍价检测
            if (goodsBean.getBargain_info() != null) {
                actView.setVisibility(View.VISIBLE);
                nomalView.setVisibility(View.GONE);
                bottomBargainView.setVisibility(View.VISIBLE);
                botoomNomalView.setVisibility(View.GONE);
                marketPrice2.setText("￥" + goodsBean.getBargain_info().getBargain_goods_price());
                // Replaces the view's paint flags with strike-through plus anti-aliasing, not
                // adding to the existing flags.
                marketPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
                productPrice2.setText("活动价格￥" + goodsBean.getBargain_info().getBargain_floorprice());

                if (goodsBean.getBargainorder_info() != null) {

                    // Maps the bargain order state to the button label: "3" failed, "0" cancelled,
                    // "1" in progress, "2" succeeded. With no order, the label is "开始砍价".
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
                // Parses seconds with Long.parseLong. A non-numeric value throws and ends setPInfo
                // at this point.
                act_end_time = Long.parseLong(goodsBean.getBargain_info().getBargain_endtime());
                initCountDown();
            } else {
                // Without bargain info, the plain goods price goes to both the normal price view
                // and the activity type view.
                productPrice.setText("￥" + goodsBean.getGoods_price());
                hd_type_txt.setText("￥" + goodsBean.getGoods_price());
            }
        }
        // A non-empty pintuan_type hides the cart and exchange buttons and shows the group-buy
        // bar. The join button appears only when open groups are listed.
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
        //轮播图
        if (!StringUtil.isEmpty(info.getResult().getGoods_image())) {
            info.getResult().getGoods_image();
            // Splits on commas, so "a.jpg,b.jpg" gives two banner images. carousel is then reused
            // by the popup for its first image.
            carousel = Arrays.asList(info.getResult().getGoods_image().split(","));
            initBanner();
        }

        //设置规格
        if (info.getResult().getGoods_info().getSpec_name() != null) {

            specList.clear();
            specList.addAll(info.getResult().getGoods_info().getSpec_name());
        }

        //如果有评论信息
        if (info.getResult().getGoods_eval_list() != null && info.getResult().getGoods_eval_list().size() > 0) {
            comment_view.setVisibility(View.VISIBLE);
            noCommentTxt.setVisibility(View.GONE);
            ProductDetailBean2.ResultBean.GoodsEvalListBean goodsEvalListBean = info.getResult().getGoods_eval_list().get(0);

            if (info.getResult().getGoods_evaluate_info() != null) {
                commentNumTxt.setText("用户评价(" + info.getResult().getGoods_evaluate_info().getAll() + ")");
            }

            userName.setText(goodsEvalListBean.getGeval_frommembername());//评论人名
            // The score string becomes the star count. For example, "4" draws four stars, and a
            // non-numeric score throws.
            initStarView(Integer.parseInt(goodsEvalListBean.getGeval_scores()));
            // The add time is read as a timestamp string, parsed to a long and formatted as
            // yyyy-MM-dd.
            String time = AppTools.timestampTotime(Long.parseLong(goodsEvalListBean.getGeval_addtime()), "yyyy-MM-dd");
            commentTimeAndSpec.setText("发布于" + time);
            commentContent.setText(goodsEvalListBean.getGeval_content());
            commitProductImgView.setVisibility(View.GONE);
        } else {
            comment_view.setVisibility(View.GONE);
        }

        //品牌信息
        ProductDetailBean2.ResultBean.StoreInfoBean store_info = info.getResult().getStore_info();
        if (store_info != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.nodata_img);
            // Rounds the store avatar corners with radius 5 and falls back to nodata_img on load
            // failure.
            requestOptions.optionalTransform(new GlideRoundTransform(this, 5));
            Glide.with(this).load(store_info.getStore_avatar())
                    .apply(requestOptions)
                    .into(brandImg);
            brandName.setText(store_info.getStore_name());
            brandCount.setText("在售商品" + store_info.getGoods_count() + "件");
        } else {
            moreBrandView.setVisibility(View.GONE);
        }


        // The favourite icon follows the server flag, which is why a successful favourite reloads
        // the details.
        if (info.getResult().isIs_favorate()) {
            collectBtn.setImageResource(R.mipmap.pdetail_collect_icon2);
        } else {
            collectBtn.setImageResource(R.mipmap.pdetail_collect_icon);
        }

        //是否显示购物券
        if (info.getResult().getVoucher() != null) {
            get_voucher_view.setVisibility(View.VISIBLE);
        } else {
            get_voucher_view.setVisibility(View.GONE);
        }

    }

    /**
     * 按评分设置星星
     *
     * @param num 星星数量
     */
    private void initStarView(int num) {
        // Clears the previous stars first, so reloading details never doubles them. Each star is
        // 23×23 pixels, and a count of zero or less adds none.
        productCommitStarView.removeAllViews();
        for (int i = 0; i < num; i++) {
            ImageView starImg = new ImageView(this);
            starImg.setImageResource(R.mipmap.pdetail_star_icon);
            starImg.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(23, 23);
            starImg.setLayoutParams(params1);
            productCommitStarView.addView(starImg);
        }
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sub_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                    return;
                }
                int count = Integer.parseInt(input_num_edit.getText().toString().trim());
                // Decrements only while the result stays at least 1. From 1, the field keeps 1 and
                // nothing changes.
                if (--count >= 1) {
                    input_num_edit.setText(count + "");
                    return;
                }
                break;
            case R.id.add_btn:
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                    return;
                }
                int count2 = Integer.parseInt(input_num_edit.getText().toString().trim());
                // Increments with no upper bound against the shown stock.
                ++count2;
                input_num_edit.setText(count2 + "");
                break;
            case R.id.confirm_btn://确定
                // The quantity typed in the popup becomes num. It is read before the login check;
                // an empty field shows a prompt, and non-numeric text throws here even for
                // logged-out users.
                if (StringUtil.isEmpty(input_num_edit.getText().toString().trim())) {
                    AppTools.toast("请输入数量");
                    return;
                }
                num = Integer.parseInt(input_num_edit.getText().toString().trim());
                // isLand is the login flag checked here. When it is false, the popup stays open
                // and the login screen is pushed.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(TeMaiActivity1.this, Login2Act.class);
                } else {
                    if (popWindowUtils != null) {
                        popWindowUtils.dismiss();
                    }
                    // addCart is checked first, so an add-to-cart tap ignores whatever actType
                    // holds.
                    if (addCart == 1) {
                        callAddCartHttp();//加入购物车
                    } else if (actType == 1) {

                        if (info.getResult().getGoods_info().getBargain_info() == null) {
                            AppTools.toast("发起砍价失败");
                            return;
                        }
                        //继续砍价
                        if (info.getResult().getGoods_info().getBargainorder_info() != null) {
                            String bargain_order_id = info.getResult().getGoods_info().getBargainorder_info().getBargainorder_id();
                            if (info.getResult().getGoods_info().getBargainorder_info().getBargainorder_state().equals("3")) {
                                callCreatBargainOrderHttp();
                            } else if (info.getResult().getGoods_info().getBargainorder_info().getBargainorder_state().equals("0")) {
                                callCreatBargainOrderHttp();
                            } else if (info.getResult().getGoods_info().getBargainorder_info().getBargainorder_state().equals("1")) {
                                Intent intent = new Intent();
                                intent.putExtra("bargainorder_id", bargain_order_id);
                                ActivityUtils.push(TeMaiActivity1.this, KanjiaDetailActivity.class, intent);
                            } else if (info.getResult().getGoods_info().getBargainorder_info().getBargainorder_state().equals("2")) { //成功
                                Intent intent = new Intent();
                                // cart_id is "goods id|quantity". For example, id 123 with num 2
                                // gives "123|2".
                                intent.putExtra("cart_id", id + "|" + num);
                                intent.putExtra("ifcart", 0);
                                intent.putExtra("bargain_id", info.getResult().getGoods_info().getBargainorder_info().getBargain_id() + "");
                                ActivityUtils.push(TeMaiActivity1.this, ConfirmOrderAct.class, intent);
                            }
                        } else {
                            callCreatBargainOrderHttp();
                        }
                    } else if (actType == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("cart_id", id + "|" + num);
                        intent.putExtra("ifcart", 0);
                        // Group id "0" marks opening a new group. Joining an existing one goes
                        // through CanTuanActivity with the group list instead.
                        intent.putExtra("pintuangroup_id","0");
                        intent.putExtra("pintuan_id",info.getResult().getGoods_info().getPintuan_id()+"");
                        ActivityUtils.push(TeMaiActivity1.this, ConfirmOrderAct.class, intent);

                    } else if (actType == 3) {
                        Intent intent = new Intent();
                        // The group list is cast to Serializable for the extra, so the list that
                        // Gson builds must be serializable.
                        intent.putExtra("pintuanList", (Serializable) info.getResult().getGoods_info().getPintuangroup_list());
                        intent.putExtra("cart_id", id + "|" + num);
                        intent.putExtra("ifcart", 0);
                        intent.putExtra("pintuan_id",info.getResult().getGoods_info().getPintuan_id()+"");
                        ActivityUtils.push(TeMaiActivity1.this, CanTuanActivity.class, intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("cart_id", id + "|" + num);
                        intent.putExtra("ifcart", 0);
                        ActivityUtils.push(this, ConfirmOrderAct.class, intent);
                    }

                }
                break;
        }
    }

    //1.加入收藏夹
    private void callCollectHttp() {
        // Without a token the user is sent to login. On success, response branch 2 reloads details
        // to update the icon.
        if (OldSharedInfo.getInstance().gettToken() != null) {
            if (info != null) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberfavorites/favorites_add", RequestMethod.POST);
                // Uses goods_info's goods_id from the loaded bean rather than the id field.
                request.add("goods_id", info.getResult().getGoods_info().getGoods_id());
                CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
            }
        } else {
            ActivityUtils.push(this, Login2Act.class);
        }

    }

    //2.加入购物车
    private void callAddCartHttp() {
        // Sends the current variant id and the popup quantity with bl_id 0. The result arrives as
        // what 1, which refreshes the badge.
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

    //3.砍价商品创建一个砍价订单
    private void callCreatBargainOrderHttp() {
        // Uses bargain_id from the launching intent. Response branch 3 opens the new bargain
        // order's detail.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Member_bargain/add", RequestMethod.POST);
        request.add("bargain_id", bargain_id);
        CallServer.getRequestInstance().add(TeMaiActivity1.this, 3, request, objectListener, true, true);
    }

    //砍价分享
    private void callShareHttp(String bargain_order_id) {
        // Its response (what 4) builds the share dialog from the returned url and names.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/member_bargain/bargain_share", RequestMethod.POST);
        request.add("bargainorder_id", bargain_order_id);
        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, false);
    }

    @BindView(R.id.cantuan_btn)
    TextView cantuan_btn;
    @BindView(R.id.pintuan_btn)
    TextView pintuan_btn;
    @BindView(R.id.pintuan_view)
    LinearLayout pintuan_view;

    @BindView(R.id.continue_bargain_btn)
    TextView continueBargainBtn;



    @BindView(R.id.botoom_nomal_view)
    LinearLayout botoomNomalView;

    private void initEvent() {
        // A tap on the evaluation block opens the full comment list for the current goods id.
        comment_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                ActivityUtils.push(TeMaiActivity1.this, CommentListActivity.class, intent);
            }
        });

    }


    private MikyouCountDownTimer timer;
    private String timeType;

    /**
     * Works out the seconds left and picks a format. For example, a gap of 90000 s (over 86400)
     * uses "dd天HH时mm分", and a gap of 3600 s uses "HH:mm:ss".
     */
    private void initCountDown() {
        //计算倒计时
        long start_time = System.currentTimeMillis() / 1000;
        long mGapTime = act_end_time - start_time;
        Log.e("=====", "mGapTime: " + mGapTime);
        if (mGapTime > 60 * 60 * 24) {
            timeType = "dd天HH时mm分";
        } else {
            timeType = "HH:mm:ss";
        }
        // Any previous timer is cancelled first, because each detail reload calls this again and
        // would otherwise leave two timers running.
        if (timer != null) {
            timer.cancelTimer();
        }
        // The gap is converted from seconds to milliseconds for the timer.
        timer = TimerUtils.getTimer(0, this, mGapTime * 1000, timeType, R.mipmap.daojishi, limitTxt);
        timer.setTimerPadding(10, 10, 10, 10).setTimerTextColor(getResources().getColor(R.color.white)).setTimerTextSize(30).setTimerGapColor(getResources().getColor(R.color.zhuti_org)).getmDateTv();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A missing intent throws when read inside the try, and the label falls back to "配送地".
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
            // Checks only that data is present, not resultCode. Type 1 marks the voucher as
            // claimed.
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
            // The listener keeps the page label in step with the banner position against the image
            // count.
            integralFlybanner.setOnchangeListener1(new FlyBanner.OnchangeListener1() {
                @Override
                public void onchangeListener1(int position) {

                    if (position <= carousel.size()) {
                        if (fanye1 != null) {
                            fanye1.setText(position + "/" + carousel.size());
                        }
                    }
                }
            });
            integralFlybanner.setImagesUrl(carousel, 0);
            integralFlybanner.setPointsIsVisible(false);
            integralFlybanner.startAutoPlay();
            fanye1.setText("1/" + carousel.size());
        }
    }

    /**
     * Loads an HTML fragment into the rich-text WebView with JavaScript and file access turned
     * off.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebview(String contentTxt) {
        WebSettings settings = imgWebview.getSettings();
        settings.setJavaScriptEnabled(false);//富文本仅展示，不执行JS
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(false);//设置内置的缩放控件。若为false，则该WebView不可缩放
        // Network images are blocked here and unblocked further down, so the final state allows
        // them.
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccess(false);// 不允许访问本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSaveFormData(true);// 保存表单数据
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This second call overrides NARROW_COLUMNS, so SINGLE_COLUMN is the layout that applies.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        imgWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load clicked links itself instead of handing
                // them to another app.
                return false;
            }
        });
        imgWebview.setWebChromeClient(new WebChromeClient());
        // The test is strictly greater than 21, so API 21 itself keeps the default mixed-content
        // mode.
        if (Build.VERSION.SDK_INT > 21) { //适配5.0不允许http和https混合使用情况
            imgWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        imgWebview.getSettings().setBlockNetworkImage(false);//解决图片不显示

        CookieManager mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);
        mCookieManager.setAcceptThirdPartyCookies(imgWebview, true);

        // The prepended style makes every image fill the view width with proportional height
        // before the fragment is appended.
        String imgStyle = "<html><body><style> img{ width:100%; height:auto;}</style>";

        String s = imgStyle + contentTxt + "</body></html>";
        // A null base URL means relative links in the fragment have nothing to resolve against.
        imgWebview.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
    }


    @Override
    protected void onDestroy() {
        // Unbinds the views and cancels the countdown so the timer stops updating limitTxt after
        // the activity is gone.
        super.onDestroy();
        bind.unbind();
        if (timer != null) {
            timer.cancelTimer();
        }

    }
}
