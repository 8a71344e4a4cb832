/*
 * Shows one product's rate and term, re-estimates earnings as the user types an amount, and sends
 * the user on to login, card binding, coupon selection or purchase. initData fills the product
 * fields from the launching intent. The text watcher reads those fields together with any coupon
 * that onActivityResult stored, so a chosen rate coupon changes later estimates. Both click
 * handlers check login state and input before pushing the next screen, and initDialog maps a
 * numeric type to the action taken on confirm. Network replies for coupon lists and card binding
 * return through objectListener, keyed by the request's what value.
 */
package com.jalnolio.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.AssetDetailsBean;
import com.jalnolio.app.bean.HuiFuBean;
import com.jalnolio.app.bean.PurchaseBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CalculateEarningsAct extends Activity {

    //    计算收益
    private double total_rate;
    private int count;
    /**
     * money is the trimmed amount captured when the coupon row is tapped, and amount, award_type
     * and award_id come back from the coupon screen. award_type starts as "" so the watcher can
     * call equals on it before any coupon is chosen.
     */
    private String money, amount, award_type = "", award_id = "";
    /**
     * Coupon entries from each what = 0 reply are appended here and never cleared.
     */
    private List<PurchaseBean.DataBean.ListBean> beanList = new ArrayList<PurchaseBean.DataBean.ListBean>();

    private PurchaseBean purchaseBean;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.back_btn_view)
    LinearLayout backBtnView;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.include_title2)
    RelativeLayout includeTitle2;
    @BindView(R.id.money_edit)
    EditText moneyEdit;
    @BindView(R.id.licai_view)
    AutoLinearLayout licaiView;
    @BindView(R.id.product_earing_txt)
    TextView productEaringTxt;
    @BindView(R.id.product_earing_view)
    AutoLinearLayout productEaringView;
    @BindView(R.id.calculate_btn)
    TextView calculateBtn;
    Unbinder unbinder;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.product_sort)
    TextView productSort;
    @BindView(R.id.product_year_yield)
    TextView productYearYield;
    @BindView(R.id.product_duration)
    TextView productDuration;
    @BindView(R.id.product_money)
    TextView productMoney;
    @BindView(R.id.purchase_realname_youhui)
    TextView purchase_realname_youhui;

    /**
     * Set only when the launching intent carries assetDetailsBean. The click handlers read its
     * fields, so they depend on that extra being present.
     */
    private AssetDetailsBean.DataBean assetDetailsBean;
    private HuiFuBean huiFuBean;
    private AppDialog hintDialog;
    /**
     * The product's annual rate in percent and its term in days are copied in initData and feed
     * the earnings formula.
     */
    private double year_rate;
    private int day_amount;
    private int interest_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_earnings);
        // Binding must run after setContentView so the views exist, and before initData and
        // initEvent, which use the bound fields.
        unbinder = ButterKnife.bind(this);
        actionbarTvTitle.setText("收益计算器");
        initData();
        initEvent();
    }

    //    初始化数据
    private void initData() {

        Intent intent = getIntent();

        // Without the extra, the product views keep their layout text and year_rate and day_amount
        // stay 0, so the estimate is 0 unless a rate coupon is added.
        if (intent.getSerializableExtra("assetDetailsBean") != null) {

            assetDetailsBean = (AssetDetailsBean.DataBean) intent.getSerializableExtra("assetDetailsBean");
            year_rate = assetDetailsBean.getUser_interest();
            productYearYield.setText(year_rate + "%");
            day_amount = assetDetailsBean.getDuration();
            productTitle.setText(assetDetailsBean.getTitle());
            productDuration.setText(day_amount + "");
            productMoney.setText(assetDetailsBean.getAmount() + "");
            productSort.setText("No." + assetDetailsBean.getId());

        }
    }

    //    初始化事件
    private void initEvent() {

        backBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ActivityUtils.pop(CalculateEarningsAct.this);
            }
        });

//         金额的输入框监听事件
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                Log.e("输入前确认执行该方法", "开始输入");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s. An empty field counts as 0, and anything
                // Double cannot parse lands in the catch and shows the input-error toast.
                String input_money = moneyEdit.getText().toString();

                try {
                    if (StringUtil.isEmpty(input_money))
                        input_money = "0";

                    // For award_type "2" (rate coupon), the coupon's percent is added to the base
                    // rate. For any other type, or none, the base rate alone is used.
                    if (award_type.equals("2")) {

                        if (!TextUtils.isEmpty(amount)) {

                            Double youhui = Double.parseDouble(amount);
                            total_rate = year_rate + youhui;
                        }
                    } else {

                        total_rate = year_rate;
                    }


                    double money = Double.parseDouble(input_money);


                    // Simple daily interest: rate percent times amount, over 365, times days.
                    // Example: base 8 plus a 1 coupon gives 9; with 10000 for 30 days, 9 × 10000 /
                    // 100 = 900 a year, / 365 ≈ 2.466 a day, × 30 ≈ 73.97.
                    double product_earing = total_rate * money / 100 / 365 * day_amount;
                    double earing = 0.35 * money / 100 / 365 * day_amount;
                    String p = AppTools.scienceTurnNum(product_earing);

                    productEaringTxt.setText(p);

                } catch (Exception e) {
                    e.printStackTrace();

                    AppTools.toast("输入有误，请重新输入");

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

                Log.e("输入结束执行该方法", "输入结束");

            }


        });

        calculateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order: logged in, card bound (the bank preference defaults to 0,
                // meaning none), amount entered, at least the minimum, non-zero, and a multiple of
                // 100. Only then is PurchaseAct opened.
                String input_money = moneyEdit.getText().toString().trim();

                if (!MyApplication.getInstance().isLand) {
                    initDialog(1, "您尚未登录,是否去登录", "去登录");
                } else if ((int) SPUtil.get(CalculateEarningsAct.this, "bank", 0) == 0) {

                    initDialog(4, "您尚未绑卡,是否去绑卡", "去绑卡");

                } else {


                    if (TextUtils.isEmpty(input_money)) {

                        AppTools.toast("请输入投资金额");
                    } else {


                        // Example with a minimum of 1000: 500 gives the minimum toast; 1050 passes
                        // that but leaves remainder 50 and asks for a multiple of 100; 1100
                        // proceeds.
                        double qitou = Double.parseDouble(assetDetailsBean.getMoney_min());
                        double tou;
                        try {
                            tou = Double.parseDouble(input_money);
                        } catch (NumberFormatException e) {
                            AppTools.toast("请正确输入金额");
                            return;
                        }
                        if (qitou > tou) {
                            AppTools.toast("起投金额" + assetDetailsBean.getMoney_min());
                        } else if (tou == 0) {
                            AppTools.toast("投资金额不能为0");

                        } else if (tou > 0 & tou % 100 != 0) {
                            AppTools.toast("请输入100的倍数");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("name", assetDetailsBean.getTitle());
                            intent.putExtra("apr", assetDetailsBean.getUser_interest());
                            intent.putExtra("time", assetDetailsBean.getDuration());
                            intent.putExtra("id", assetDetailsBean.getId());
                            // The amount is passed on as the trimmed text the user typed, not the
                            // parsed number.
                            intent.putExtra("money", input_money);
                            ActivityUtils.push(CalculateEarningsAct.this, PurchaseAct.class, intent);
                        }
                    }


                }


            }
        });

        purchase_realname_youhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in the field so the amount is kept. Here the empty check comes before the
                // login check, the reverse of the calculate button.
                money=moneyEdit.getText().toString().trim();

                if (TextUtils.isEmpty(money)) {
                    AppTools.toast("请输入投资金额");
                } else if (!MyApplication.getInstance().isLand) {
                    initDialog(1, "您尚未登录,是否去登录", "去登录");
                } else {

                    Intent intent = new Intent();
                    intent.setClass(CalculateEarningsAct.this, SelectCouponAct.class);
                    intent.putExtra("time", assetDetailsBean.getDuration());
                    intent.putExtra("id", assetDetailsBean.getId());
                    intent.putExtra("money", money);
                    // Request code 1 matches the coupon branch in onActivityResult.
                    startActivityForResult(intent, 1);
                }
            }
        });


    }

    //点击那事件的dialog
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                switch (type) {
                    // Type 1 comes from the not-logged-in prompts and opens the login.
                    case 1:
                        ActivityUtils.push(CalculateEarningsAct.this, Login2Act.class);
                        break;
                    // Type 3 (no custody account yet; no prompt here passes it) posts to the
                    // bank-binding endpoint. The reply arrives in objectListener under what = 6.
                    case 3:

                        Request<JSONObject> r5 = NoHttp.createJsonObjectRequest("https://api.sample-finance.example/bank/bindingBankNo",
                                RequestMethod.POST);  //绑定银行卡
                        r5.add("token", OldSharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(CalculateEarningsAct.this, 6, r5, objectListener, true, true);
                        break;
                    case 4:
                        ActivityUtils.push(CalculateEarningsAct.this, BindBankAct.class);
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();

            }
        }, getString(R.string.dialog_btn_cancel));
    }

    /**
     * Replies are acted on only when code is 1; otherwise the server's str message is toasted.
     * Failure and start events do nothing.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();

            if (jsonObject.optInt("code") == 1) {
                switch (what) {


                    case 0:

                        purchaseBean = gson.fromJson(jsonObject.toString(), PurchaseBean.class);
                        beanList.addAll(purchaseBean.getData().getList());

                        // count reflects only the latest reply's list, even though beanList keeps
                        // earlier entries.
                        count = purchaseBean.getData().getList().size();
                        purchase_realname_youhui.setText(count + "张可用");

                        break;
                    case 6:
                        // The data field is handed to the web view screen as its url extra for
                        // card binding.
                        String url = jsonObject.optString("data");
                        Intent intentOpen = new Intent();
                        intentOpen.putExtra("url", url);
                        intentOpen.putExtra("type", "bindcard");
                        intentOpen.putExtra("title", "实名认证");

                        ActivityUtils.push(CalculateEarningsAct.this, WebViewHuiFuAct.class, intentOpen);
                        break;

                }
            } else {

                AppTools.toast(jsonObject.optString("str"));

            }


        }


        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {


        }


        @Override
        public void onStart(int what) {
        }


    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            data.getExtras();
        }

        // 优惠券 返回
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Stores the coupon so the next text change can pick up a rate coupon. The estimate
            // shown is not recomputed here.
            Bundle bundle = data.getExtras();
            if (bundle != null) {

                amount = bundle.getString("amount");
                award_type = bundle.getString("award_type");
                award_id = bundle.getString("award_id");

                String money = moneyEdit.getText().toString().trim();

                // 优惠券类型(1=红包，2=加息券)

                if ("1".equals(award_type)) {
                    Double touzi = Double.parseDouble(money);
                    Double youhui = Double.parseDouble(amount);
                    Double shiji = touzi - youhui;
                    String pay = AppTools.scienceTurnNum(shiji);
                    purchase_realname_youhui.setText("红包金额" + amount + "元,支付" + pay + "元");


                } else {

                    purchase_realname_youhui.setText("使用加息券" + amount + "%");


                }

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binding object created in onCreate.
        unbinder.unbind();
    }
}
