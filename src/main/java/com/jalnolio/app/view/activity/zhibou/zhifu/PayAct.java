/*
 * Shows a payment screen for the amount and count passed in the intent, and lets the user choose
 * Alipay or WeChat Pay. A tap on the pay button posts a create-order request, and its JSON answer
 * is stored in jsonObject. Depending on the chosen type, that answer goes to the Alipay SDK on a
 * worker thread or to the WeChat SDK. The Alipay result returns to the UI thread through the
 * handler, and the WeChat result arrives as an EventBus event. On success both paths post a
 * recharge-result query, and that answer opens OrderSuccessAct with the order's status, type and
 * paid price.
 */
package com.jalnolio.app.view.activity.zhibou.zhifu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PayTypeInfo;
import com.jalnolio.app.bean.PayTypeInfo1;
import com.jalnolio.app.bean.WeChatBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.timer_util.MikyouCountDownTimer;
import com.jalnolio.app.utils.timer_util.TimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayAct extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.tv_xingbi)
    TextView tv_xingbi;
    @BindView(R.id.check)
    ImageView check;
    @BindView(R.id.check1)
    ImageView check1;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.end_time)
    TextView end_time;
    List<PayTypeInfo.ResultBean.PayInfoBean.PaymentListBean> payList = new ArrayList<>();
    private String payment_code = "";
    /**
     * Built during activity construction on the main thread, so it is tied to the main looper;
     * doAlipay's worker thread posts its result back through it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            doAlipay((String) msg.obj);
        }
    };
    private long act_end_time;
    private MikyouCountDownTimer timer;
    private String timeType;
    /**
     * Parsed recharge-result answer; its order data is read only when content is non-null.
     */
    private PayTypeInfo1 info;
    /**
     * Chosen payment way as read in onSucceed: 1 sends the order to Alipay, 2 to WeChat Pay. It
     * starts at 2 and is only ever set to 1 or 2.
     */
    private int type=2;
    /**
     * Set by payWX and read later in getWeChatresult for the order number, so the WeChat result
     * must come after payWX has run in this same instance.
     */
    private WeChatBean bean;
    private int num;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay2);
        ButterKnife.bind(this);
        titleName.setText("支付订单");
        // The extras are read only when a money string is present, and num falls back to 0 if it
        // is missing; otherwise the amount and count views keep their layout text.
        if (getIntent().getStringExtra("money") != null) {
            num = getIntent().getIntExtra("num",0);
            money = getIntent().getStringExtra("money");
            payMoney.setText("￥"+money);
            tv_xingbi.setText(String.valueOf(num)+"星币");
        }
        // check and check1 act as a two-way choice: each click sets type and swaps both images, so
        // only one of them shows the selected icon.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                check.setImageResource(R.mipmap.zhifu_seleed);
                check1.setImageResource(R.mipmap.zhifu_seleed1);
            }
        });
        check1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                check1.setImageResource(R.mipmap.zhifu_seleed);

                check.setImageResource(R.mipmap.zhifu_seleed1);

            }
        });
        // Paired with the unregister in onDestroy; while registered, posted BaseResp events reach
        // getWeChatresult.
        EventBus.getDefault().register(this);
        initCountDown();
    }

    /**
     * Queries the result of the given order under request id 0, which onSucceed routes to the
     * branch that opens OrderSuccessAct.
     */
    private void callHttp1(String order_sn) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.paysite.example" + Constants.api_get_recharge_result, RequestMethod.POST);
        request.add("order_sn", order_sn);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Holds the latest successful response body, whichever request it came from. The Alipay
     * success branch reads content.order_sn from it and relies on it still holding the
     * create-order answer.
     */
    private JSONObject jsonObject;

    /**
     * Parses the whole create-order response as WeChatBean and copies each payment field from its
     * content into a PayReq. The app id is registered before sendReq. The outcome is not returned
     * here; it is handled in getWeChatresult when a BaseResp is posted on EventBus.
     */
    private void payWX(String parms) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        bean = new Gson().fromJson(parms,WeChatBean.class);
        api.registerApp(bean.getContent().getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getContent().getAppid();
        req.partnerId = bean.getContent().getPartnerid();
        req.prepayId = bean.getContent().getPrepayid();
        req.packageValue = bean.getContent().getPackageX();
        req.nonceStr = bean.getContent().getNoncestr();
        req.timeStamp = bean.getContent().getTimestamp();
        req.sign = bean.getContent().getSign();
        api.sendReq(req);
    }


    /**
     * 支付宝支付业务
     *
     */
    private void doAlipay(final String payInfo) {
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread; the true
        // argument asks the SDK to show its loading indicator.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayAct.this);
                final Map<String, String> pay_result = alipay.payV2(payInfo, true);
                // The result map is handed back to the main thread before any toast or request,
                // since those touch the UI.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A status outside the codes checked below falls through with no
                                // toast and no action.
                                String resultStatus = pay_result.get("resultStatus");
                                Log.e("=======", "resultStatus: " + resultStatus);
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    // 判断resultStatus 为9000则代表支付成功
                                    AppTools.toast("支付成功");
                                    try {
                                        // A successful payment only triggers the recharge-result
                                        // query; the screen moves on once that query answers with
                                        // success and order content.
                                        callHttp1(jsonObject.getJSONObject("content").getString("order_sn"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else if (TextUtils.equals(resultStatus, "8000")) {
                                    // 判断resultStatus 为"8000"则代表支付结果未知
                                    Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
                                    finishPage();

                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    // 判断resultStatus 为"6001"则代表取消支付
                                    Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
                                    finishPage();

                                } else if (TextUtils.equals(resultStatus, "6002")) {
                                    // 判断resultStatus 为"6002"则代表网络连接出错
                                    Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                                    finishPage();
                                } else if (TextUtils.equals(resultStatus, "4000")) {
                                    Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                                    finishPage();
                                }
                            }
                        });
                    }
                });
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @OnClick({R.id.ic_back, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.pay_btn:
                // Creates the order under request id 1, sending the current type as pay_type and
                // recharge_id as the constant 1.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.paysite.example" + Constants.api_create_order, RequestMethod.POST);
                request.add("recharge_id", 1);
                request.add("pay_type", type);
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                break;
        }
    }

    /**
     * Shared by both requests and split by the what id: 0 is the recharge-result query and 1 is
     * order creation.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }


        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Stored before the switch, so each successful answer replaces the previous body
            // whichever request it answers.
            jsonObject = response.get();
            Log.e("支付", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // A missing result or success key raises JSONException, which is only
                        // printed and leaves the screen unchanged.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            info = gson.fromJson(jsonObject.toString(), PayTypeInfo1.class);
                            // OrderSuccessAct receives pay status, pay type and actual paid price
                            // as extras, and this screen then finishes, so going back does not
                            // return to it.
                            if (info.getContent()!=null) {
                                Intent intent = new Intent();
                                intent.putExtra("pay_status",info.getContent().getOrder().getPay_status());
                                intent.putExtra("pay_type",info.getContent().getOrder().getPay_type());
                                intent.putExtra("actual_payment_price",info.getContent().getOrder().getActual_payment_price());
                                ActivityUtils.push(PayAct.this, OrderSuccessAct.class,intent);
                                finish();

                            }
                        } else {
                            // The recharge-result branch reads its error text from top-level
                            // message, while the create-order branch reads result.msg.
                            AppTools.toast(jsonObject.optString("message"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                break;
                case 1:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")){
                          // Alipay gets only content.params, the order string, while WeChat gets
                          // the whole response to parse itself.
                          if (type==1){
                              doAlipay(jsonObject.getJSONObject("content").getString("params"));
                          }else if (type==2){
                              payWX(jsonObject.toString());
                          }else {
                              AppTools.toast("请选择支付方式");
                          }
                        }else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // For either request, a failure only toasts the exception message; no state is reset.
            AppTools.toast(exception.getMessage());
        }
    };


    /**
     * Starts a fixed 30-minute countdown in end_time. The gap is 30 × 60 = 1800 seconds, below one
     * day's 86400, so the mm:ss format is chosen; the day-hour-minute format applies only to gaps
     * longer than a day.
     */
    private void initCountDown() {
        long currentSeconds = System.currentTimeMillis() / 1000;
        long mGapTime = 30 * 60;
        android.util.Log.e("=====", "mGapTime: " + mGapTime);
        if (mGapTime > 60 * 60 * 24)
            timeType = "dd天HH时mm分";
        else
            timeType = "mm:ss";
        // The gap is passed in milliseconds: 1800 × 1000 = 1,800,000.
        timer = TimerUtils.getTimer(0, this, mGapTime * 1000, timeType, R.drawable.pay_end_timel, end_time);
        timer.setTimerPadding(20, 20, 20, 20)
                .setTimerTextColor(getResources().getColor(R.color.white))
                .setTimerTextSize(50)
                .setTimerGapColor(getResources().getColor(R.color.black))
                .getmDateTv();
    }

    private void finishPage() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping a reference to this activity and delivering
        // events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each BaseResp posted on EventBus. Only a pay-type response with
     * errCode 0 moves the flow on, by querying the order whose number payWX stored in bean. Codes
     * -1 and -2, and any other value, only show a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWeChatresult(BaseResp result) {
        AppTools.toast(result.openId);
        android.util.Log.e("onPayFinish, errCode =", "" + result.errCode);
        if (result.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (result.errCode == 0) {
                AppTools.toast("支付成功");
                callHttp1(bean.getContent().getOrder_sn());
            } else if (result.errCode == -1) {
                AppTools.toast("支付错误：" + result.errStr);
            } else if (result.errCode == -2) {
                AppTools.toast("支付取消");
            } else {
                AppTools.toast("支付错误：" + result.errStr);
            }
        } else {
            AppTools.toast("支付错误：" + result.errStr);
        }
    }
}
