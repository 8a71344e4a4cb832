/*
 * Shows fuel card discount packages and recharge amounts loaded from the server, lets the user
 * pick a package (a month count with a discount) and a monthly amount, and computes the discounted
 * total, the saving and the original total. onCreate reads the caller's extras, then callHttp
 * posts the user id, token, month count and total amount. objectListener refills the three shared
 * lists, runs initData and refreshes both grids. Clicks on either grid recompute the totals and
 * call callHttp again. onActivityResult applies a chosen card or coupon, and rechargeNow either
 * returns the selection to the caller or opens payment.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.OidcardPackageBean;
import com.jalnolio.app.bean.OrderInfoBean;
import com.jalnolio.app.bean.PhoneRechargeListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.OidCardPackageAdapter;
import com.jalnolio.app.view.adapter.OidCardPriceAdapter;
import com.jalnolio.app.view.adapter.PopRechargePlanAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One screen that owns all pricing state in its fields; grid clicks, activity results and server
 * responses each overwrite price, sparePrice and sorcePrice in turn.
 */
public class OilCardPackageAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.have_oidcard_view)
    RelativeLayout haveOidcardView;
    @BindView(R.id.no_oidcard_view)
    LinearLayout noOidcardView;
    @BindView(R.id.my_coupon_view)
    LinearLayout myCouponView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.price_recycler)
    SuperRecyclerView price_recycler;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.oid_icon)
    ImageView oidIcon;
    @BindView(R.id.oidcard_name)
    TextView oidcardName;
    @BindView(R.id.oidcard_num)
    TextView oidcardNum;
    @BindView(R.id.add_oidcard)
    TextView addOidcard;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.recharge_info)
    TextView rechargeInfo;
    @BindView(R.id.economy_txt)
    TextView economyTxt;
    @BindView(R.id.oilcard_slect_view)
    LinearLayout oilcardSlectView;
    @BindView(R.id.get_oidcard)
    TextView getOidcard;
    @BindView(R.id.recharge_plan_view)
    LinearLayout rechargePlanView;
    @BindView(R.id.yuechong_account)
    TextView yuechongAccount;
    @BindView(R.id.recharge_plan_txt)
    TextView rechargePlanTxt;
    @BindView(R.id.jian_btn)
    ImageView jianBtn;
    @BindView(R.id.jia_btn)
    ImageView jiaBtn;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.taocan_view)
    LinearLayout taocanView;

    private OidCardPackageAdapter adapter;
    private OidCardPriceAdapter priceAdapter;

    /**
     * The same list instances are handed to the adapters, so clear and addAll in onSucceed change
     * what the grids show without building new adapters.
     */
    List<OidcardPackageBean.DataBean.OilMealBean> mList = new ArrayList<>();
    List<OidcardPackageBean.DataBean.MemberOilBean> memberOilBeanList = new ArrayList<>();
    List<OidcardPackageBean.DataBean.OilBean> priceList = new ArrayList<>();


    private String uid;
    private String token;
    /**
     * Passed as the last argument of every request; it is true only for the first request, and
     * item clicks set it to false before asking again.
     */
    boolean isLoading = true;
    int p = 1;


    PopWindowUtils popWindowUtils;
    private OidcardPackageBean bean;
    private OidcardPackageBean.DataBean.OilBean oilSelectInfo;

    private String packageId;
    private int oilType;
    private String oilId = "";
    private int intentType;//区分 加油卡 充值
    private int month;
    private String coupon_id = "";


    /**
     * Discount taken from dis_sale and used in tenths: a total is amount * zhekou * month / 10.
     */
    private double zhekou;
    /**
     * Monthly recharge amount of the selected price item; it stays 0 until one is chosen.
     */
    private double amount2 = 0d;

    /**
     * Item id sent with the order; which of the item's two ids fills it depends on oilType.
     */
    private int oil_item_id;
    private int zsy_oil_item_id;
    private OidcardPackageBean.DataBean.OilMealBean oilMealBean;
    private int select;//是否是流量直充进来，0 不是 1 是
    /**
     * month2 and gt_money2 keep the caller's extras unchanged, while month and gt_money are the
     * working copies that clicks overwrite.
     */
    private int month2;
    private double gt_money2;
    /**
     * Total original amount posted to the server as gt_money.
     */
    private double gt_money;
    private double gt_zhekou;
    /**
     * Discounted total, saving and original total, in that order; the screen texts and the order
     * are built from these three.
     */
    private double price;
    private double sparePrice;
    private double sorcePrice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_package);
        ButterKnife.bind(this);
        titleName.setText("油卡优惠套餐");
        titleRightBtn.setVisibility(View.GONE);

        // month and gt_money start as copies of the extras, so a later click can replace them
        // while month2 and gt_money2 still drive the preselection.
        if (getIntent() != null) {
            intentType = getIntent().getIntExtra("intentType", 0);
            select = getIntent().getIntExtra("select", 0);
            month2 = getIntent().getIntExtra("month", 0);
            month = month2;
            gt_money2 = getIntent().getDoubleExtra("gt_money", 0);
            gt_money = gt_money2;
            gt_zhekou = getIntent().getDoubleExtra("zhekou", 0);
            // With intentType 200 the selection is handed back to the caller, so the card picker
            // row is hidden.
            if (intentType == 200) {
                oilcardSlectView.setVisibility(View.GONE);
            } else {
                oilcardSlectView.setVisibility(View.VISIBLE);
            }
        }
        callHttp();
        // Each adapter reads select when it is created and, when it is 1, is given the caller's
        // month or amount.
        initPriceRecycler();
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the stored user on every call, so a login made on another screen is picked up by the
     * next request.
     */
    private void callHttp() {

        if (OldSharedInfo.getInstance().getUserInfoBean() == null) {
            // uid stays empty without a stored user, so the login checks that test it send the
            // user to the login screen.
            uid = "";
            token = "";
        } else {
            uid = OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_id();
            token = OldSharedInfo.getInstance().gettToken();
        }

        // Only while select is 1 is the total rebuilt from the extras, e.g. 50 per month for 6
        // months gives 300. Clicks set select to 0 and store their own gt_money instead.
        if (select == 1) {
            gt_money = gt_money2 * month2;
        }

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/index/oil_meal", RequestMethod.POST);
        request.add("uid", uid);
        request.add("token", token);
        request.add("use_num", month);
        request.add("gt_money", gt_money);
        // Request id 0 is the only case onSucceed handles.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initData() {
        // The first bound card is shown, and its id becomes oilId, the card used for the order
        // unless another is picked.
        if (memberOilBeanList.size() > 0) {
            haveOidcardView.setVisibility(View.VISIBLE);
            noOidcardView.setVisibility(View.GONE);
            oidcardName.setText(memberOilBeanList.get(0).getName());
            oidcardNum.setText(memberOilBeanList.get(0).getCardno());
            oilId = memberOilBeanList.get(0).getId() + "";
            Glide.with(this).load(memberOilBeanList.get(0).getPic()).error(R.mipmap.shiyou2).into(oidIcon);
        } else {
            haveOidcardView.setVisibility(View.GONE);
            noOidcardView.setVisibility(View.VISIBLE);
        }


        // Two flags kept in SPUtil; onPause resets both to 0. If either is 1, the preselection
        // below is skipped.
        int pacClicked = (int) SPUtil.get(this, "pacClicked", 0);
        int priceClick = (int) SPUtil.get(this, "priceClick", 0);

        // Preselection for a caller that passed month and amount. This needs a non-empty package
        // list, because position 0 is used when no package matches.
        if (select == 1) {
            if (pacClicked != 1 && priceClick != 1) {
                int gt_pacPosition = 0;
                // The last package whose num equals month2 wins; with no match the first package
                // is used.
                for (int i = 0; i < mList.size(); i++) {
                    if (month2 == mList.get(i).getNum()) {
                        gt_pacPosition = i;
                    }
                }

                double gt_zhekou = Double.parseDouble(mList.get(gt_pacPosition).getDis_sale());
                // E.g. 100 per month, dis_sale 9 and 3 months: 100 * 9 * 3 / 10 = 270, original
                // 300, saving 30.
                price = gt_money2 * gt_zhekou * month2 / 10;
                price = Double.parseDouble(AppTools.scienceTurnNum(price));
                sparePrice = gt_money2 * month2 - price;
                sorcePrice = gt_money2 * month2;

                String priceInfo = "充值" + month2 + "个月  原价" + (gt_money2 * month2) + "元 "
                        + "折扣价" + price + "元  " + "省" + sparePrice + "元";

                rechargeInfo.setText(StringUtil.setNumColor(this, priceInfo));

                moneyAll.setText("总计： ￥" + price);
                economyTxt.setText("(省" + sparePrice + "元)");
                rechargePlanTxt.setText(month2 + "个月");

                oilMealBean = mList.get(gt_pacPosition);
                // The last price item equal to the caller's amount is selected. Both ids are
                // copied, and oil_item_id takes the plain id here whatever oilType is.
                for (int i = 0; i < priceList.size(); i++) {
                    double gp = Double.parseDouble(priceList.get(i).getPrice());
                    if (gt_money2 == gp) {
                        oilSelectInfo = priceList.get(i);
                        amount2 = Double.parseDouble(oilSelectInfo.getPrice());
                        oil_item_id = oilSelectInfo.getOil_item_id();
                        zsy_oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                    }
                }

                zhekou = Double.parseDouble(oilMealBean.getDis_sale());
            }

        }


        // Overwrites any coupon text set earlier with the coupon count from the latest response.
        couponCount.setText(bean.getData().getCoupon() + "张");
    }


    private void initRecycler() {
        adapter = new OidCardPackageAdapter(this, mList);
        if (select == 1) {
            adapter.setMonth(month2);
        }
        // Three columns; refresh and load more are off because one response holds every package.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        adapter.setOnItemClickListener(new OidCardPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {

                // Clearing select stops callHttp from rebuilding gt_money from the extras.
                select = 0;
                // Only packages with status 1 can be chosen; any other status shows a toast and
                // leaves the state unchanged.
                if (mList.get(i).getStatus() != 1) {
                    AppTools.toast("该套餐尚未开放");
                    return;
                }
                oilMealBean = mList.get(i);
                // A coupon chosen for the old total is dropped, since the total changes.
                coupon_id = "";

                // With no amount chosen yet, money is 0, so price, saving and original all show 0.
                double money = amount2;

                packageId = oilMealBean.getId() + "";
                zhekou = Double.parseDouble(oilMealBean.getDis_sale());
                month = oilMealBean.getNum();
                // E.g. money 200, dis_sale 8.5, num 6: 8.5 * 200 * 6 / 10 = 1020, original 1200,
                // saving 180.
                price = zhekou * money * month / 10;
                price = Double.parseDouble(AppTools.scienceTurnNum(price));
                sparePrice = month * money - price;
                sorcePrice = month * money;
                String priceInfo = "充值" + month + "个月  原价" + (month * money) + "元 "
                        + "折扣价" + price + "元  " + "省" + sparePrice + "元";

                rechargeInfo.setText(StringUtil.setNumColor(OilCardPackageAct.this, priceInfo));

                moneyAll.setText("总计： ￥" + price);
                economyTxt.setText("(省" + sparePrice + "元)");
                rechargePlanTxt.setText(month + "个月");

                // The original total is sent as gt_money, and the reload's response refills the
                // lists and reruns initData. With select now 0, that run skips the preselection.
                gt_money = sorcePrice;
                isLoading = false;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    private void initPriceRecycler() {
        priceAdapter = new OidCardPriceAdapter(this, priceList);
        if (select == 1) {
            priceAdapter.setGetMoney(gt_money2);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        price_recycler.setLayoutManager(gridLayoutManager);
        price_recycler.setRefreshEnabled(false);
        price_recycler.setLoadMoreEnabled(false);
        priceAdapter.setOnItemClickListener(new OidCardPriceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                select = 0;
                oilSelectInfo = priceList.get(i);
                amount2 = Double.parseDouble(oilSelectInfo.getPrice());
                // For oilType 2 both ids resolve to the zsy id. oilType 0, the value before any
                // card is picked, uses the plain id.
                oil_item_id = oilType == 2 ? oilSelectInfo.getZsy_oil_item_id() : oilSelectInfo.getOil_item_id();
                zsy_oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                coupon_id = "";

                //点击价格后，吧计算好的数据传入
                if (oilMealBean != null) {
                    // E.g. amount 100, zhekou 9.5, month 3: 285, original 300, saving 15.
                    price = amount2 * zhekou * month / 10;
                    sorcePrice = amount2 * month;
                    price = Double.parseDouble(AppTools.scienceTurnNum(price));
                    sparePrice = amount2 * month - price;
                    String priceInfo = "充值" + month + "个月  原价" + (amount2 * month) + "元 "
                            + "折扣价" + price + "元  " + "省" + sparePrice + "元";

                    rechargeInfo.setText(StringUtil.setNumColor(OilCardPackageAct.this, priceInfo));

                    moneyAll.setText("总计： ￥" + price);
                    economyTxt.setText("(省" + sparePrice + "元)");

                    gt_money = sorcePrice;
                    isLoading = false;
                    callHttp();
                }


            }
        });
        price_recycler.setAdapter(priceAdapter);
    }


    @OnClick({R.id.ic_back, R.id.finish_btn, R.id.my_coupon_view, R.id.have_oidcard_view,
            R.id.get_oidcard, R.id.recharge_plan_view, R.id.recharge, R.id.jia_btn, R.id.jian_btn, R.id.no_oidcard_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;

            // Without a uid, every branch that needs one opens the login screen instead of its own
            // screen.
            case R.id.no_oidcard_view:
                if (StringUtil.isEmpty(uid)) {
                    ActivityUtils.push(this, Login2Act.class);
                    break;
                }
                ActivityUtils.push(this, AddOilCardAct.class);
                break;
            // Request code 100 comes back through onActivityResult with the picked card's name,
            // number, image, id and type.
            case R.id.have_oidcard_view:
                Intent intent = new Intent();
                intent.setClass(this, MyOilCardListAct.class);
                intent.putExtra("oid", 1);
                startActivityForResult(intent, 100);
                break;

            case R.id.my_coupon_view:
                if (StringUtil.isEmpty(uid)) {
                    ActivityUtils.push(this, Login2Act.class);
                    break;
                }
                // bean is null until the first response arrives; that is treated as no coupons.
                if (bean == null || bean.getData().getCoupon() == 0) {
                    AppTools.toast("暂无优惠券");
                    break;
                }

                if (oilSelectInfo == null) {
                    AppTools.toast("请选择充值金额");
                    break;
                }

                intent = new Intent();
                intent.setClass(this, SelectCouponAct.class);
                intent.putExtra("use_num", month);
                intent.putExtra("class_type", 1);//1 油卡
                // The picker gets the original total, not the discounted one.
                intent.putExtra("price", sorcePrice + "");
                // Request code 200 falls into the else branch of onActivityResult, which applies a
                // coupon.
                startActivityForResult(intent, 200);
                break;
            case R.id.get_oidcard://现在去领取
                if (StringUtil.isEmpty(uid)) {
                    ActivityUtils.push(this, Login2Act.class);
                    break;
                }
                ActivityUtils.push(this, GetOilCardAct.class);
                break;
            case R.id.recharge_plan_view:
                // Before the first response arrives, the click does nothing; with an empty plan
                // list it asks for a package first.
                if (bean != null) {

                    if (bean.getData().getPlan().size() == 0) {
                        AppTools.toast("请先选择套餐");
                        break;
                    }

                    showPlanPop();
                }

                break;
            case R.id.recharge:
                if (StringUtil.isEmpty(uid)) {
                    ActivityUtils.push(this, Login2Act.class);
                    break;
                }
                rechargeNow();

                break;
        }
    }

    private void rechargeNow() {
        Log.e("=====", "oil_item_id: " + oil_item_id);
        // Guards run in order: response loaded, package chosen, amount chosen; the first one that
        // fails shows its toast and stops.
        if (bean == null) {
            AppTools.toast("系统异常，请重新登陆尝试");
            return;
        }

        if (oilMealBean == null) {
            AppTools.toast("请先选择套餐");
            return;
        }

        if (oilSelectInfo == null) {
            AppTools.toast("请选择充值金额");
            return;
        }

        // Returning to the caller needs no card, so the oilId check applies only to the payment
        // branch.
        if (intentType == 200) {
            Intent intent = new Intent();
            intent.putExtra("packageMoney", price);
            intent.putExtra("sparePrice", sparePrice);
            intent.putExtra("packageId", packageId);
            intent.putExtra("sorcePrice", sorcePrice);
            intent.putExtra("yuechongMoney", amount2 + "");
            intent.putExtra("month", month);
            intent.putExtra("sale", zhekou + "");
            intent.putExtra("coupon_id", coupon_id);
            intent.putExtra("integral", bean.getData().getIntegral() + "");
            intent.putExtra("oil_item_id", oil_item_id);
            intent.putExtra("zsy_oil_item_id", zsy_oil_item_id);
            // The caller reads these extras from the result; coupon_id is empty when no coupon was
            // applied.
            setResult(RESULT_OK, intent);
            this.finish();
        } else {
            if (StringUtil.isEmpty(oilId)) {
                AppTools.toast("请选择油卡");
                return;
            }

            // This local bean shadows the response field, which is why the integral below is read
            // through this.bean.
            OrderInfoBean bean = new OrderInfoBean();
            bean.setOil_id(oilId);
            bean.setPrice(price + "");
            bean.setAmount(amount2 + "");
            bean.setType("2");//1 流量直冲  2油卡优惠    3 油卡   4 保险   普通充值
            bean.setTotal_periods(month + "");
            bean.setSale(zhekou + "");
            bean.setCoupon_id(coupon_id);
            bean.setOil_item_id(oil_item_id + "");
            bean.setIntegral(this.bean.getData().getIntegral() + "");

            Intent intent = new Intent();
            intent.putExtra("cardOrderInfo", bean);
            // The order object travels to PayAct as the cardOrderInfo extra.
            ActivityUtils.push(this, PayAct.class, intent);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any exception in either branch is caught at the end and only
        // printed, leaving the fields as far as they were set.
        try {
            if (requestCode == 100) {
                String name = data.getStringExtra("name");
                String num = data.getStringExtra("num");
                String imgUrl = data.getStringExtra("imgUrl");
                // The picked card replaces the card preset by initData as the order's card.
                oilId = data.getStringExtra("oilId");
                oilType = data.getIntExtra("oilType", 0);//1 直连 2 卡密
                haveOidcardView.setVisibility(View.VISIBLE);
                noOidcardView.setVisibility(View.GONE);
                oidcardName.setText(name);
                oidcardNum.setText(num);
                Glide.with(this).load(imgUrl).error(R.mipmap.shiyou2).into(oidIcon);

                // Type 1 takes the plain item id, and any other type takes the zsy id. This reads
                // the selected price item, so it needs an amount chosen first.
                if (oilType == 1) {
                    oil_item_id = oilSelectInfo.getOil_item_id();
                } else {
                    oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                }

            } else {
                // Any request code other than 100 is treated as a coupon result.
                coupon_id = data.getStringExtra("coupon_id");
                double couponMoney = Double.parseDouble(data.getStringExtra("money"));
                // The coupon is subtracted from the discounted price before any coupon, so
                // choosing another coupon replaces the earlier one.
                price = Double.parseDouble(AppTools.scienceTurnNum(amount2 * zhekou * month / 10)) - couponMoney;

                Log.e("=========", "couponMoney:" + couponMoney);
                couponCount.setText("已选" + couponMoney + "元优惠券");

                // The saving counts both discount and coupon: 100 * 9 * 3 / 10 = 270, minus a 20
                // coupon gives 250, so 300 - 250 saves 50.
                sparePrice = sorcePrice - price;

                moneyAll.setText("总计： ￥" + price);
                economyTxt.setText("(省" + sparePrice + "元)");

                String priceInfo = "充值" + month + "个月  原价" + (amount2 * month) + "元 "
                        + "折扣价" + price + "元  " + "省" + sparePrice + "元";
                rechargeInfo.setText(StringUtil.setNumColor(this, priceInfo));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles only request id 0. Failures are ignored, so the screen keeps whatever it showed
     * before.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("油卡优惠套餐", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 is parsed; any other code shows the server's message and
                    // leaves the lists unchanged.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), OidcardPackageBean.class);
                        // The response is stored, but the views are left untouched when the bound
                        // view is null.
                        if (rcyview == null) {
                            return;
                        }
                        mList.clear();
                        priceList.clear();
                        memberOilBeanList.clear();
                        mList.addAll(bean.getData().getOil_meal());
                        priceList.addAll(bean.getData().getOil());
                        memberOilBeanList.addAll(bean.getData().getMember_oil());

                        price_recycler.completeRefresh();
                        rcyview.completeRefresh();
                        // initData runs after the lists are refilled, because its preselection
                        // searches them, and before the notifications, so each grid redraws with
                        // the chosen month and amount.
                        initData();
                        priceAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };


    /**
     * Builds a new popup on each tap to list the repayment plan from the latest response.
     */
    private void showPlanPop() {
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);

                SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);
                TextView title = contentView.findViewById(R.id.title);
                title.setText("充值计划-" + month + "个月");


                // Plan entries are copied into the phone recharge bean type, the item type
                // PopRechargePlanAdapter takes; only number, price and time are carried over.
                List<PhoneRechargeListBean.DataBean.PlanBean> planBeanList = new ArrayList<>();
                for (int i = 0; i < bean.getData().getPlan().size(); i++) {
                    OidcardPackageBean.DataBean.PlanBean oilBeans = bean.getData().getPlan().get(i);
                    PhoneRechargeListBean.DataBean.PlanBean phoneBean = new PhoneRechargeListBean.DataBean.PlanBean();
                    phoneBean.setNo(oilBeans.getNo());
                    phoneBean.setPrice(oilBeans.getPrice());
                    phoneBean.setTime(oilBeans.getTime());
                    planBeanList.add(phoneBean);
                }

                PopRechargePlanAdapter popAdapter = new PopRechargePlanAdapter(OilCardPackageAct.this, planBeanList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(OilCardPackageAct.this));
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popAdapter);
                popAdapter.notifyDataSetChanged();
                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindowUtils.dismiss();
                    }
                });

            }
        }).setConView(R.layout.pop_rchge_plan_view)
                .showInCenter(ll_view);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Both flags go back to 0, so when a later response arrives while select is still 1,
        // initData runs the preselection again unless something sets them in between.
        SPUtil.putAndApply(this, "pacClicked", 0);
        SPUtil.putAndApply(this, "priceClick", 0);
    }
}
