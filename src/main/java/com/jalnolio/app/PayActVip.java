/*
 * Shows the amount to pay for a VIP order with a countdown, and sends a pay request to the server
 * when the user taps pay. The order number and price come from the launching Intent. The pay tap
 * needs `info` to be non-null and `payment_code` to be non-empty, and `info` is filled only by the
 * `what` 0 branch of `objectListener`. The request goes out with id 1. The `what` 1 branch of
 * `objectListener` then picks a handler by `payment_code`. For UnionPay it pulls `appPayRequest`
 * out of the reply and starts the UnionPay SDK, whose outcome comes back through
 * `onActivityResult`.
 */
package com.jalnolio.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.bean.PayInfo;
import com.jalnolio.app.bean.PayTypeInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.mine.activity.MyOrderAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.timer_util.MikyouCountDownTimer;
import com.jalnolio.app.utils.timer_util.TimerUtils;
import com.unionpay.UPPayAssistEx;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActVip extends BaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;


    private MikyouCountDownTimer timer;
    private PayTypeInfo info;
    /**
     * Refilled by the `what` 0 response: cleared, then given the server's payment list, so an
     * earlier list never mixes with a later one.
     */
    List<PayTypeInfo.ResultBean.PayInfoBean.PaymentListBean> payList = new ArrayList<>();
    private String order_sn;
    private String price;
    /**
     * Starts as an empty string rather than null, so the `StringUtil.isEmpty` checks treat "not
     * chosen" and "blank" alike.
     */
    private String payment_code = "";
    private PayInfo minfo;
    /**
     * Server end time stored by the `what` 0 response.
     */
    private long act_end_time;
    private String timeType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay2);
        ButterKnife.bind(this);
        titleName.setText("支付订单");
        // `order_sn` and `price` are read only when the `order_sn` extra exists; otherwise both
        // keep their defaults when the amount text is built.
        if (getIntent().getSerializableExtra("order_sn") != null) {
            order_sn = getIntent().getStringExtra("order_sn");
            price = getIntent().getStringExtra("price");
        }
        // Must run after `ButterKnife.bind`, because the timer draws into the bound `end_time`
        // view.
        initCountDown();
        // Shows the price from the Intent; a `what` 0 response later overwrites it with the
        // server's `pay_amount`.
        payMoney.setText("￥" + price);

    }

    /**
     * Parses the `tn` field from the server's `appPayRequest` JSON and hands it to UnionPay with
     * this activity as the context. On a JSON error the default text stays in `tn` and `startPay`
     * is still called with it.
     */
    private void payCloudQuickPay(String info) {
        // info： 后台返回的 appPayRequest，其中含 TN 号
        String tn = "空";
        try {
            tn = new JSONObject(info).getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UPPayAssistEx.startPay(this, null, null, tn, "00");
        android.util.Log.d("test", "云闪付支付 tn = " + tn);
    }

    @OnClick({R.id.ic_back, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.pay_btn:
                // Checks run in order: missing payment info first, then missing payment method;
                // only when both pass is the POST sent.
                if (info == null) {
                    AppTools.toast("支付失败");
                } else if (StringUtil.isEmpty(payment_code)) {
                    AppTools.toast("请选择支付方式");
                } else {
                    Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.livepay.example/Vip/pay_vip_order", RequestMethod.POST);
                    objectRequest.add("order_sn", order_sn);
                    objectRequest.add("payment_platform", "app");
                    objectRequest.add("payment_code", payment_code);
                    // Request id 1 here is the `what` value that `objectListener.onSucceed`
                    // switches on to reach the payment-dispatch branch.
                    CallServer.getRequestInstance().add(this, 1, objectRequest, objectListener, true, true);
                }
                break;
        }
    }


    private void initCountDown() {
        long currentSeconds = System.currentTimeMillis() / 1000;
        // Fixed gap of 1801 seconds. It is not above 86400 (24*60*60), so the `mm:ss` format is
        // chosen, and the timer gets 1801 * 1000 = 1801000 ms.
        long mGapTime = 1801;
        android.util.Log.e("=====", "mGapTime: " + mGapTime);
        if (mGapTime > 24 * 60 * 60)
            timeType = "dd天HH时mm分";
        else timeType = "mm:ss";

        // The timer renders into `end_time` using `R.drawable.pay_end_timel` and the chosen format
        // string.
        timer = TimerUtils.getTimer(0, this, mGapTime * 1000, timeType, R.drawable.pay_end_timel, end_time);

        // Styling calls chain because each setter returns the timer.
        timer.setTimerPadding(20, 20, 20, 20)
                .setTimerTextColor(getResources().getColor(R.color.white))
                .setTimerTextSize(50)
                .setTimerGapColor(getResources().getColor(R.color.black))
                .getmDateTv();
    }

    /**
     * Opens `MyOrderAct` with an empty `intentType` extra, then closes this screen so back does
     * not return to the payment page.
     */
    private void finishPage() {
        Intent intent = new Intent();
        intent.putExtra("intentType", "");
        ActivityUtils.push(this, MyOrderAct.class, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        }
    };
    private final int ENV_ALIPAY_UAT = 4;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        android.util.Log.d("ddebug", "---onActivityResult---");
        // Stays empty when `pay_result` is none of the three known values, so the toast then shows
        // empty text.
        String msg = "";
        if (data != null) {
            // UnionPay reports its outcome in the `pay_result` extra; the comparisons ignore case.
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                msg = "云闪付支付成功";
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "云闪付支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了云闪付支付";
            }
            Toast.makeText(this,msg, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Handles replies for both request ids: 0 loads payment info and 1 dispatches the payment. A
     * reply counts as success only when its `code` field equals 10000; any other code toasts the
     * server's `message`.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("支付", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:

                    if (jsonObject.optInt("code") == 10000) {
                        // The whole reply is mapped onto `PayTypeInfo`; later fields are read only
                        // when `result` is non-null.
                        info = gson.fromJson(jsonObject.toString(), PayTypeInfo.class);
                        if (info.getResult() != null) {
                            payMoney.setText("￥" + info.getResult().getPay_info().getPay_amount());
                            payList.clear();
                            payList.addAll(info.getResult().getPay_info().getPayment_list());
                            act_end_time = info.getResult().getPay_info().getEnd_time();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:

                    if (jsonObject.optInt("code") == 10000) {
                        // Chooses a branch by the payment code sent with the request. A code that
                        // is not one of the three known values gets a retry toast.
                        if (!StringUtil.isEmpty(payment_code)) {
                            if (payment_code.equals("alipay_app")) {
                                JSONObject obj = null;
                                try {
                                    obj = new JSONObject(String.valueOf(jsonObject));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                //TODO 请求支付宝接口

                            } else if (payment_code.equals("wxpay_app")) {
                                JSONObject obj = null;
                                try {
                                    obj = new JSONObject(String.valueOf(jsonObject));
                                    //TODO 请求微信支付接口
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (payment_code.equals("unionpay_app")) {
                                JSONObject obj = null;
                                try {
                                    // Re-parses the reply from its string form, then reads
                                    // `result.appPayRequest`. A missing key throws
                                    // `JSONException`, which is only printed, so no payment
                                    // starts.
                                    obj = new JSONObject(String.valueOf(jsonObject));
                                    JSONObject result = obj.getJSONObject("result");
                                    String app_pay_request = result.getString("appPayRequest");
                                    payCloudQuickPay(app_pay_request);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                AppTools.toast("支付失败,请重新尝试");
                            }
                        } else {
                            AppTools.toast("获取支付方式失败");
                        }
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


}
