/*
 * Binds a phone number to an account after WeChat sign-in, using the openid, unionid and
 * access_token passed in the launch intent. Tapping login_code sends an SMS code request with
 * request id 0. Tapping login_tv_register checks the input and posts phone, code and the WeChat
 * values with id 1. Both responses arrive in objectListener, which switches on that id. A
 * successful bind stores the parsed LoginInfo, logs in through TCUserMgr, and then opens
 * ActivityFirstEntry if the isFirstSeLectType flag was false, or else just finishes. A loading
 * dialog covers the bind request and is dismissed on each outcome that reports back.
 */
package com.jalnolio.app.view.activity.zhibou.firstentry;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.LoginInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.liveroom.xiaozhibou.common.net.TCHTTPMgr;
import com.jalnolio.app.liveroom.xiaozhibou.login.TCUserMgr;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.customview.CountDownTimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */

public class BindMobile2Act1 extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Built once in onCreate, shown when the bind request is sent, and dismissed by whichever bind
     * callback ends the flow.
     */
    private Dialog dialog;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_code)
    EditText login_et_code;
    @BindView(R.id.login_code)
    TextView login_code;//获取验证码
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    /**
     * These three come from the launching intent and go into the bind request as they are; each
     * stays null if the intent lacks it.
     */
    private String openid;
    private String unionid;
    private String access_token;
    private SharedPreferences sp;
    private boolean isFirstSeLectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindmobile2_view);
        ButterKnife.bind(this);
        sp = getSharedPreferences("Login", MODE_PRIVATE);
        // Defaults to false when the key is missing, so a device where ActivityFirstEntry has
        // never run is sent there after a successful bind.
        isFirstSeLectType = sp.getBoolean("isFirstSeLectType", false);
        titleName.setText("绑定手机号");
        dialog = AppTools.createLoadingDialog(this, "加载中....");

        if (getIntent() != null) {
            openid = getIntent().getStringExtra("openid");

            unionid = getIntent().getStringExtra("unionid");
            access_token = getIntent().getStringExtra("access_token");
        }
    }

    // 子线程中Toast
    private void showToast(final String msg) {
        // TCUserMgr callbacks use this; runOnUiThread runs the toast at once on the main thread
        // and posts it there from any other thread.
        BindMobile2Act1.this.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Sends the trimmed phone text without the length check that the bind path applies; request id
     * 0 routes the reply to case 0 below.
     */
    public void getCode() {
        String mobile = loginEtPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/api/send/sms", RequestMethod.POST);
        request.add("phone", mobile);
        request.add("type", 3);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            SharedInfo sharedInfo = SharedInfo.getInstance();
            // Both replies are expected to hold a "result" object with a boolean "success" and a
            // string "msg"; a missing key throws JSONException, which is only printed.
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            CountDownTimerUtils mCountDownTimerUtils;
            String message;
            Log.e("绑定手机", jsonObject.toString());
            switch (what) {
                case 0:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            try {
                                message = jsonObject.getJSONObject("result").getString("msg");
                                // The countdown on the login_code button starts only after the
                                // server confirms the send, so a rejected request leaves the
                                // button unchanged.
                                mCountDownTimerUtils = new CountDownTimerUtils(login_code, 60000, 1000);
                                mCountDownTimerUtils.start();
                                AppTools.toast(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 1:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // The whole response is parsed into LoginInfo and saved in SharedInfo
                            // before the IM login starts; onFailure clears it again.
                            LoginInfo loginInfo = gson.fromJson(jsonObject.toString(), LoginInfo.class);
                            sharedInfo.setLoginInfo(loginInfo);
                            //end   存储登录信息

                            // 登录Sample业务后台
                            loginLiveLogin("", "");
                        } else {
                            // This branch ends the flow without loginLiveLogin, so the dialog has
                            // to be closed here.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }

        }

        // Finishes the bind by logging in through TCUserMgr; only its callbacks close the dialog
        // on a successful bind.
        private void loginLiveLogin(String imid, String imsign) {
            TCUserMgr tcLoginMgr = TCUserMgr.getInstance();
            tcLoginMgr.login(imid, imsign, new TCHTTPMgr.Callback() {
                @Override
                public void onSuccess(JSONObject data) {
                    showToast("登录成功");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // isFirstSeLectType was read in onCreate, so a true value written later by
                    // ActivityFirstEntry does not change this run.
                    if (!isFirstSeLectType) {
                        Intent intent = new Intent(BindMobile2Act1.this, ActivityFirstEntry.class);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }

                }

                @Override
                public void onFailure(int code, final String msg) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Undoes the store done in case 1, so a failed IM login does not leave login
                    // info saved.
                    SharedInfo.getInstance().setLoginInfo(null);
                    showToast(code + msg + "IM登陆失败,请重新尝试登陆");
                }
            });
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // onFailed closes the loading dialog, so a network error during login does not leave
            // it showing.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Shows the network exception's message as the only feedback for either request.
            AppTools.toast(exception.getMessage());
        }
    };

    @OnClick({R.id.ic_back, R.id.login_btn, R.id.login_code, R.id.login_tv_register, R.id.select_icon, R.id.service_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.login_btn:
                // login_btn only opens Login2Act; the bind request is sent from login_tv_register.
                ActivityUtils.push(this, Login2Act.class);
                break;
            case R.id.login_tv_register:
                String mobile = loginEtPhone.getText().toString().trim();
                String code = login_et_code.getText().toString().trim();
                // Only the length is checked: a 10-character entry is rejected, while any 11
                // characters pass, digits or not.
                if (mobile.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    AppTools.toast("请输入验证码");
                    return;
                }
                if (!dialog.isShowing() && dialog != null) {
                    dialog.show();
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example" + Constants.api_auth_wechat_login, RequestMethod.POST);
                request.add("phone", mobile);
                request.add("code", code);
                request.add("openid", openid);
                request.add("unionid", unionid);
                request.add("access_token", access_token);
                // The same listener serves both requests; id 1 selects the bind branch in
                // onSucceed.
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                break;
            case R.id.login_code:
                getCode();
                break;
            case R.id.select_icon:
                selectAgreen();
                break;
            case R.id.service_intro:
                Intent intent1 = new Intent();
                // Opens the registration agreement page in WebViewMarkAct, passing its url and
                // title as extras.
                intent1.putExtra("url", "https://api.live-app.example" + "/index/html5?id=8");
                intent1.putExtra("title", "用户注册协议");
                ActivityUtils.push(this, WebViewMarkAct.class, intent1);
                break;

        }
    }


    /**
     * Only ever 0 or 1; selectAgreen flips it and picks the matching icon.
     */
    private int isAgreen = 0;


    /**
     * Toggles the agreement icon: from 0 it shows moren2 and sets 1, and the next tap shows moren1
     * and sets 0 again.
     */
    private void selectAgreen() {
        Drawable.ConstantState constantState1 = getResources().getDrawable(R.mipmap.moren1).getConstantState();
        Drawable.ConstantState constantState2 = getResources().getDrawable(R.mipmap.moren2).getConstantState();
        if (isAgreen == 0) {
            selectIcon.setImageResource(R.mipmap.moren2);
            isAgreen = 1;
        } else if (isAgreen == 1) {
            selectIcon.setImageResource(R.mipmap.moren1);
            isAgreen = 0;
        } else {

        }
    }

}
