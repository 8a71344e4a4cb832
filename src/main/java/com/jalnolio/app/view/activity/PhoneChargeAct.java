/*
 * Sells phone credit either as a multi-month package or as a single top-up, with two tabs
 * switching between the two modes. Each fetch posts the current gt_money and use_num to the
 * endpoint held in url. One shared listener then fills the active tab's list, the coupon count
 * and, if the field is empty, the phone number; typing an 11-character number starts a separate
 * lookup that fills location. Picking an item, or pressing +/- on the monthly amount, recomputes
 * price, sorcePrice and sparePrice, drops any coupon and fetches again. A coupon chosen in
 * SelectCouponAct comes back through onActivityResult, and the recharge button packs these fields
 * into an OrderInfoBean for PayAct.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.OrderInfoBean;
import com.jalnolio.app.bean.PhoneRechargeListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.PopWindowUtils;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.PhoneRecharge2Adapter;
import com.jalnolio.app.view.adapter.PhoneRechargeAdapter;
import com.jalnolio.app.view.adapter.PopRechargePlanAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneChargeAct extends AppCompatActivity {

    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.jian_btn)
    ImageView jianBtn;
    @BindView(R.id.jia_btn)
    ImageView jiaBtn;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.economy_txt)
    TextView economyTxt;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.coupon_view)
    LinearLayout coupon_view;
    @BindView(R.id.contract_img)
    ImageView contractImg;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.select_taocan_name)
    TextView selectTaocanName;
    @BindView(R.id.yuechong_account)
    EditText yuechongAccount;
    @BindView(R.id.recharge_plan)
    TextView rechargePlan;
    @BindView(R.id.plan_view)
    LinearLayout plan_view;
    @BindView(R.id.taocan_view)
    LinearLayout taocanView;
    @BindView(R.id.recyclerview)
    SuperRecyclerView recyclerview;
    @BindView(R.id.recharge_et_phone)
    EditText rechargeEtPhone;
    private Unbinder bind;
    /**
     * Built by initRecycler when the first tab is active; onSucceed and the item click rely on it
     * being set before tab 0 data arrives.
     */
    PhoneRechargeAdapter adapter;
    private PhoneRecharge2Adapter adapter2;
    private PopRechargePlanAdapter popAdapter;
    /**
     * Backing lists handed to the adapters by reference, so onSucceed refreshes them in place with
     * clear/addAll and then notifies the adapter.
     */
    List<PhoneRechargeListBean.DataBean.PhoneTeamBean> packageList = new ArrayList<>();
    List<PhoneRechargeListBean.DataBean.RechargeBean> rechargList = new ArrayList<>();
    /**
     * Only one of phoneTeamBean and rechargeBean is normally set; a tab switch clears both, and
     * several actions refuse to run while both are null.
     */
    private PhoneRechargeListBean.DataBean.PhoneTeamBean phoneTeamBean;
    private PhoneRechargeListBean.DataBean.RechargeBean rechargeBean;
    private PhoneRechargeListBean bean;
    PopWindowUtils popWindowUtils;
    /**
     * Relative endpoint appended to the base address in callHttp; the tab listener swaps it
     * between the package and top-up paths.
     */
    String url = "index/phone_team";
    /**
     * Gross amount before discount, sent with every fetch; it is set to price whenever a selection
     * or +/- reprices the order.
     */
    double gt_money = 0.00;
    private String coupon_id;
    /**
     * Value of the coupon currently subtracted from sorcePrice, kept so a later coupon can replace
     * it instead of stacking on it.
     */
    private double couponMoney;
    /**
     * price is the undiscounted total, sorcePrice what the user pays, sparePrice the difference
     * shown as savings, and zhekou the discount in tenths (9.5 means 95% is paid).
     */
    private double price, sparePrice, sorcePrice, zhekou;

    /**
     * Number of months in the chosen package; it is forced to 1 on the top-up tab and sent to the
     * coupon picker as 0 there.
     */
    int use_num = 0;
    /**
     * Passed as the last argument of CallServer's add for the main fetch; it stays true only until
     * the first reprice or tab switch.
     */
    private boolean isLoading = true;
    /**
     * Shared by both requests; the what code tells them apart, 0 for the list fetch and 1 for the
     * number lookup.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("话费充值", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            bean = gson.fromJson(jsonObject.toString(), PhoneRechargeListBean.class);
                            // recyclerview is null once onDestroy has unbound the views, so a
                            // response that arrives late is dropped here.
                            if (recyclerview != null) {
                                // The account's own number is filled in only when the user has not
                                // typed one; setting the text also fires the TextWatcher, which
                                // may start a lookup.
                                if (StringUtil.isEmpty(rechargeEtPhone.getText().toString().trim())) {
                                    rechargeEtPhone.setText(bean.getData().getPhone());
                                    location.setText(bean.getData().getPhone_query());
                                }
                                couponCount.setText(bean.getData().getCoupon() + "张");
                                // Only the list for the tab active when the response arrives is
                                // replaced, and the other list keeps its earlier contents.
                                if (tabPosition == 0) {
                                    packageList.clear();
                                    packageList.addAll(bean.getData().getPhone_team());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    rechargList.clear();
                                    rechargList.addAll(bean.getData().getRecharge());
                                    adapter2.notifyDataSetChanged();
                                }

                                recyclerview.completeRefresh();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Number lookup result: only location changes, and a non-200 code is ignored
                // silently.
                case 1:
                    if (jsonObject.optInt("code") == 200) {

                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (location != null) {
                                location.setText(data.optString("phone_query"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    break;
            }

        }

        // Failures leave every field and list as it was, with no message shown.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.recharge_intro)
    TextView recharge_intro;
    /**
     * Sent to the coupon picker; the tab listener sets it to 3 for packages and 4 for top-ups.
     */
    int class_type = 3;
    /**
     * Order type copied into OrderInfoBean; it is 2 on the package tab and 1 on the top-up tab.
     */
    int type = 2;
    private PhoneRechargeListBean info;
    /**
     * Index of the active tab (0 packages, 1 top-ups); it decides which list, adapter and pricing
     * rule apply.
     */
    private int tabPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_charge);
        bind = ButterKnife.bind(this);
        titleName.setText("手机话费充值");
        titleView.setBackgroundColor(getResources().getColor(R.color.app_bg));
        titleRightBtn.setVisibility(View.GONE);
        titleRightBtn.setImageResource(R.mipmap.wti);

        // The tabs are created and tab 0 is selected before the listener is attached, so no
        // selection callback fires here; the first fetch runs explicitly next.
        initTablayout();
        callHttp();
        initRecycler();
        initPhoneQurata();
    }

    private void initPhoneQurata() {
        rechargeEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lookup starts only at exactly 11 characters; any other length just hides the
                // location label and keeps its old text.
                if (s.length() == 11) {
                    location.setVisibility(View.VISIBLE);
                    callPhoneQueryHttp(s);
                } else {
                    location.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void callPhoneQueryHttp(CharSequence s) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                "https://api.live-app.example/index/telquery", RequestMethod.POST);
        request.add("phone", "" + s.toString());
        // Uses what code 1 so onSucceed writes only the location, and passes true and false where
        // the main fetch passes true and isLoading.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }

    private void callHttp() {
        // Without a stored user the fetch is skipped and a login prompt is shown, so bean stays
        // null and coupon, plan and payment actions refuse to run.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                    "https://api.live-app.example/" + url, RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("gt_money", gt_money);
            request.add("use_num", use_num);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }

    }

    /**
     * Called again on every tab switch, and it builds a fresh adapter only for the active tab over
     * the shared list.
     */
    private void initRecycler() {

        if (tabPosition == 0) {
            adapter = new PhoneRechargeAdapter(this, packageList);

        } else {
            adapter2 = new PhoneRecharge2Adapter(this, rechargList);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(gridLayoutManager);

        recyclerview.setRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        if (tabPosition == 0) {
            adapter.setOnItemClickListener(new PhoneRechargeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    updatePackageData(position);
                }
            });
            recyclerview.setAdapter(adapter);
        } else {
            adapter2.setOnItemClickListener(new PhoneRecharge2Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    updataRechargeData(position);
                }
            });
            recyclerview.setAdapter(adapter2);
        }
    }

    /**
     * Reprices a package from the typed monthly amount: for example 100 a month, num 3 and sale
     * "9.5" give price 300, sorcePrice 300*9.5/10 = 285 and sparePrice 15.
     */
    private void updatePackageData(int position) {
        if (StringUtil.isEmpty(yuechongAccount.getText().toString().trim())) {
            AppTools.toast("请输入月充金额");
            return;
        } else {
            price = Double.parseDouble(yuechongAccount.getText().toString().trim());
            phoneTeamBean = packageList.get(position);
            use_num = phoneTeamBean.getNum();
            zhekou = Double.parseDouble(phoneTeamBean.getSale());
            rechargePlan.setText(use_num + "个月");
            price = price * use_num;
            sorcePrice = (price * zhekou) / 10;
            // The discounted total goes through AppTools.scienceTurnNum and is parsed back, so the
            // shown and stored values come from the same formatted number.
            sorcePrice = Double.parseDouble(AppTools.scienceTurnNum(sorcePrice));
            sparePrice = Double.parseDouble(AppTools.scienceTurnNum(price - sorcePrice));
            moneyAll.setText("总计： ￥" + sorcePrice);
            economyTxt.setText("(省" + sparePrice + "元)");

            recharge_intro.setText("充值后当天即可使用");
            isLoading = false;
            tabPosition = 0;
            // Any coupon applied earlier was for the old total, so it is dropped and the list is
            // fetched again with the new gross amount.
            gt_money = price;
            couponMoney = 0;
            coupon_id = null;
            callHttp();
        }
    }

    /**
     * A top-up is priced from the server's own figures: price is the face value and sorcePrice the
     * discounted price, so zhekou is not used here.
     */
    private void updataRechargeData(int position) {
        rechargeBean = rechargList.get(position);
        recharge_intro.setText("");
        couponCount.setText(bean.getData().getCoupon() + "张");
        price = Double.parseDouble(rechargeBean.getPrice());
        sorcePrice = Double.parseDouble(AppTools.scienceTurnNum(Double.valueOf(rechargeBean.getDis_price())));
        sparePrice = price - sorcePrice;
        sparePrice = Double.parseDouble(AppTools.scienceTurnNum(sparePrice));
        moneyAll.setText("总计： ￥" + sorcePrice);
        economyTxt.setText("(省" + sparePrice + "元)");
        gt_money = price;
        couponMoney = 0;
        coupon_id = null;
        isLoading = false;
        // Set explicitly so the next callHttp refreshes the top-up list even though the tab
        // listener normally sets it.
        tabPosition = 1;

        callHttp();

    }

    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("话费套餐"));
        xtablayout.addTab(xtablayout.newTab().setText("话费充值"));
        // GRAVITY_FILL with MODE_FIXED spreads the two tabs evenly across the bar.
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL); //设置tab标签的位置
        xtablayout.setTabMode(XTabLayout.MODE_FIXED); //设置tab标签的状态
        xtablayout.getTabAt(0).select();   //设置第一个tab被选中
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Switching tabs clears both selections, so coupons, plans and payment are refused
                // until a new item is picked.
                tabPosition = tab.getPosition();
                phoneTeamBean = null;
                rechargeBean = null;
                taocanView.setVisibility(View.VISIBLE);
                if (tabPosition == 0) {
                    taocanView.setVisibility(View.VISIBLE);
                    plan_view.setVisibility(View.VISIBLE);
                    url = "index/phone_team";
                    class_type = 3;

                    type = 2;
                    selectTaocanName.setText("选择话费套餐");
                    // The package tab always restarts from a monthly amount of 100, which any
                    // earlier +/- change does not survive.
                    yuechongAccount.setText("100");
                } else {
                    url = "index/phone";
                    taocanView.setVisibility(View.GONE);
                    plan_view.setVisibility(View.GONE);
                    class_type = 4;
                    type = 1;
                    // A top-up is a single period with no tenths discount, so use_num and zhekou
                    // are reset for the order built in toPay.
                    use_num = 1;
                    zhekou=0;
                    selectTaocanName.setText("充值金额(元)");
                }
                isLoading = false;
                callHttp();
                // The fetch is queued before the adapter is rebuilt, and the adapter takes the
                // list that onSucceed later fills for the current tab.
                initRecycler();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            coupon_id = data.getStringExtra("coupon_id");
            // If the picker returns no data the first call throws, the catch swallows it, and the
            // prices stay unchanged.
            double new_money = Double.parseDouble(data.getStringExtra("money"));
            // Any coupon already taken off is added back first, so only one coupon is deducted.
            // Any later reprice (a new item or +/-) recomputes the total from scratch without the
            // coupon and drops coupon_id.
            sorcePrice = sorcePrice + couponMoney - new_money;
            // Example: with sorcePrice 285, sparePrice 15 and no coupon, a 10 coupon gives 275 and
            // 25; swapping to a 5 coupon gives 280 and 20.
            sparePrice = sparePrice - couponMoney + new_money;
            couponMoney = new_money;
            couponCount.setText("已选" + new_money + "元优惠券");
            moneyAll.setText("总计： ￥" + sorcePrice);
            economyTxt.setText("(省" + sparePrice + "元)");
        } catch (Exception e) {
        }

    }

    @OnClick({R.id.ic_back, R.id.finish_btn, R.id.coupon_view, R.id.plan_view, R.id.recharge, R.id.jian_btn, R.id.jia_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                break;
            case R.id.coupon_view:
                if (bean == null) {
                    AppTools.toast("系统异常，请重新登陆尝试");
                    return;
                }
                // The coupon count comes back as a string, and a value of "0" means there is
                // nothing to pick.
                if (!bean.getData().getCoupon().equals("0")) {
                    if (phoneTeamBean != null || rechargeBean != null) {
                        if (tabPosition == 1) {
                            // On the top-up tab the picker receives 0 months instead of the fixed
                            // 1 used for the order.
                            use_num = 0;
                        }
                        Intent intent = new Intent();
                        intent.setClass(this, SelectCouponAct.class);
                        intent.putExtra("use_num", use_num);
                        intent.putExtra("class_type", class_type);
                        // The current payable amount is sent as text, and onActivityResult
                        // receives the chosen coupon's value to subtract from it.
                        intent.putExtra("price", sorcePrice + "");
                        startActivityForResult(intent, 200);
                    } else {
                        AppTools.toast("请选择充值金额");
                        return;
                    }
                } else {
                    AppTools.toast("暂无优惠券");
                }
                break;
            case R.id.plan_view:
                if (bean != null) {
                    if (phoneTeamBean != null || rechargeBean != null) {
                        // The plan popup needs a loaded response, a selection and at least one
                        // plan entry, and each failing check shows its own message.
                        if (bean.getData().getPlan().size() > 0) {
                            showPlanPop();

                        } else {
                            AppTools.toast("暂无充值计划");
                        }
                    } else {
                        AppTools.toast("请选择充值金额");
                        return;
                    }
                }

                break;
            case R.id.recharge:
                toPay();
                break;
            case R.id.jia_btn:

                jiaClick();
                break;
            case R.id.jian_btn:
                jianClick();
                break;

        }
    }

    /**
     * Raises the monthly amount by 50 and reprices with the package's months and discount: 100
     * becomes 150, and with sale 9.5 over 3 months price is 450, sorcePrice 427.5 and sparePrice
     * 22.5.
     */
    private void jiaClick() {
        if (phoneTeamBean == null) {
            AppTools.toast("请先选择套餐");
            return;
        } else {
            // An empty or unreadable amount is refused, and a decimal amount is cut to a whole
            // number.
            Integer t = parseMonthlyAmount();
            if (t == null) {
                return;
            }
            t = t + 50;

            sorcePrice = (t * zhekou * use_num) / 10;
            price = t * use_num;
            sorcePrice = Double.parseDouble(AppTools.scienceTurnNum(sorcePrice));
            sparePrice = Double.parseDouble(AppTools.scienceTurnNum(price - sorcePrice));
            yuechongAccount.setText(t + "");
            moneyAll.setText("总计： ￥" + sorcePrice);
            economyTxt.setText("(省" + sparePrice + "元)");
            isLoading = false;
            gt_money = price;
            couponMoney = 0;
            coupon_id = null;
            callHttp();
        }
    }

    /**
     * Lowers the monthly amount by 50 and reprices the same way as jiaClick, except that a result
     * of 0 or less (from 50 or below) is refused and nothing changes.
     */
    private void jianClick() {
        if (phoneTeamBean == null) {
            AppTools.toast("请先选择套餐");
            return;
        } else {
            Integer t = parseMonthlyAmount();
            if (t == null) {
                return;
            }
            t = t - 50;
            if (t <= 0) {
                AppTools.toast("不能再减啦");
            } else {
                yuechongAccount.setText(t + "");

                sorcePrice = (t * zhekou * use_num) / 10;
                price = t * use_num;
                sorcePrice = Double.parseDouble(AppTools.scienceTurnNum(sorcePrice));
                sparePrice = Double.parseDouble(AppTools.scienceTurnNum(price - sorcePrice));
                yuechongAccount.setText(t + "");
                moneyAll.setText("总计： ￥" + sorcePrice);
                economyTxt.setText("(省" + sparePrice + "元)");
                isLoading = false;
                gt_money = price;
                couponMoney = 0;
                coupon_id = null;
                callHttp();
            }
        }

    }


    /**
     * Reads the monthly amount field; a decimal such as 120.7 becomes 120 through the int cast,
     * and unparsable text shows a prompt and returns null.
     */
    private Integer parseMonthlyAmount() {
        try {
            return (int) Double.parseDouble(yuechongAccount.getText().toString().trim());
        } catch (NumberFormatException e) {
            AppTools.toast("请输入月充金额");
            return null;
        }
    }

    /**
     * Builds the order only after the response has loaded, an item is selected and the phone has
     * exactly 11 characters, in that order.
     */
    private void toPay() {
        String phone = rechargeEtPhone.getText().toString().trim();
        if (bean == null) {
            AppTools.toast("系统异常，请重新登陆尝试");
            return;
        }

        if (phoneTeamBean == null && rechargeBean == null) {
            AppTools.toast("请选择充值金额");
            return;
        }
        if (phone.length() != 11) {
            AppTools.toast("手机格式不正确");
            return;
        } else {
            OrderInfoBean info = new OrderInfoBean();
            info.setPhone(phone);
            // sorcePrice already has any coupon taken off, so the price sent to payment matches
            // the shown total.
            info.setPrice(sorcePrice + "");

            if (tabPosition == 0) {
                // Packages send the monthly amount as typed, while top-ups send the face value and
                // force a single period.
                info.setAmount("" + yuechongAccount.getText().toString().trim());
            } else {
                info.setAmount("" + price);
                use_num = 1;
            }

            info.setType("" + type);
            info.setTotal_periods(use_num + "");
            info.setSale(zhekou + "");
            // Null when no coupon is chosen, or after any reprice cleared it.
            info.setCoupon_id(coupon_id);
            info.setTitle("手机充值");
            info.setIntegral("" + bean.getData().getIntegral());

            Intent intent = new Intent();
            intent.putExtra("phoneOrderInfo", info);
            ActivityUtils.push(this, PayAct.class, intent);

        }
    }

    /**
     * Builds a new popup on each call; the title shows the current month count and the list shows
     * the plan entries from the last response.
     */
    private void showPlanPop() {
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
                    @Override
                    public void getContentView(View contentView, PopWindowUtils popWindow) {
                        popWindowUtils.setOutsideTouchable(true);

                        SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);
                        TextView title = contentView.findViewById(R.id.title);
                        title.setText("充值计划" + "-" + use_num + "个月");
                        popAdapter = new PopRechargePlanAdapter(PhoneChargeAct.this, bean.getData().getPlan());
                        pop_recyview.setLayoutManager(new LinearLayoutManager(PhoneChargeAct.this));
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
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the views, which is why onSucceed checks recyclerview for null before
        // it touches them.
        bind.unbind();
    }
}
