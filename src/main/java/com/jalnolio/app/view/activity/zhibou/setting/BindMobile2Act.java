/*
 * Runs the screen for changing the bound phone number: the user first asks for an SMS code, then
 * submits phone and code to the change-bind endpoint. Both requests report to the one
 * objectListener, which tells them apart by the what value: 0 is the SMS send and 1 is the change
 * request. A successful SMS send starts a 60-second countdown on the code button, and a successful
 * change closes the activity. The agreement icon toggles between two images, tracked by isAgreen.
 * The service link opens the user agreement page in a web view.
 */
package com.jalnolio.app.view.activity.zhibou.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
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

public class BindMobile2Act extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_code)
    TextView login_code;
    @BindView(R.id.login_et_code)
    EditText login_et_code;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    private String openid;
    private String head;
    private String username;
    private int isAgreen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindmobile2_view);
        ButterKnife.bind(this);
        titleName.setText("更换手机号");
        // Any extra that is absent leaves its field null. getIntent is checked, but the extras
        // themselves are not.
        if (getIntent() != null) {
            openid = getIntent().getStringExtra("openid");
            head = getIntent().getStringExtra("head");
            username = getIntent().getStringExtra("username");
        }
    }

    /**
     * The login_btn view opens Login2Act. Submitting the new phone happens through the
     * login_tv_register click instead.
     */
    @OnClick({R.id.ic_back, R.id.login_code, R.id.select_icon, R.id.login_btn, R.id.login_tv_register,R.id.service_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.login_code:
                getCode();
                break;
            case R.id.select_icon:
                selectAgreen();
                break;
            case R.id.login_btn:
                ActivityUtils.push(BindMobile2Act.this, Login2Act.class);
                break;
            case R.id.login_tv_register:
                // Validation is by length only, after trimming the ends. For example, "138 0000
                // 0000" keeps its inner spaces, is 13 characters long and is rejected. A code made
                // only of spaces trims to empty and is rejected too.
                String mobile = loginEtPhone.getText().toString().trim();
                String code = login_et_code.getText().toString().trim();
                if (mobile.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    AppTools.toast("请输入验证码");
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/change/bind/phone",
                        RequestMethod.POST);
                request.add("phone", mobile);
                request.add("code", code);
                // The what value of 1 routes the reply to the second case of objectListener.
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);

                break;
            case R.id.service_intro:
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.live-host.example/index/html5?id=8");
                intent.putExtra("title", "用户注册协议");
                ActivityUtils.push(BindMobile2Act.this, WebViewMarkAct.class,intent);
                break;

        }
    }

    /**
     * Toggles the icon: 0 becomes 1 and shows moren2, and 1 becomes 0 and shows moren1. Any other
     * value of isAgreen leaves both the icon and the flag unchanged.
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
        }

    }

    /**
     * Sends whatever is in the phone field, with no length check, along with type 3. The what
     * value of 0 makes objectListener treat the reply as an SMS send.
     */
    public void getCode() {
        String mobile = loginEtPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example/api/send/sms",
                RequestMethod.POST);
        request.add("phone", mobile);
        request.add("type", 3);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * 回调监听。
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            Log.e("绑定手机", jsonObject.toString());
            switch (what) {
                case 0:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {

                            try {
                                String msg = jsonObject.getJSONObject("result").getString("msg");
                                // The countdown runs 60000 ms in 1000 ms steps on login_code,
                                // which gives 60 ticks. It starts only when the server reports
                                // success, so a failed send leaves the button ready for an
                                // immediate retry.
                                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(login_code, 60000, 1000);
                                mCountDownTimerUtils.start();
                                AppTools.toast(msg);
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

                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                            // The activity closes only after the server reports success; on
                            // failure the user stays on the screen with the message shown.
                            finish();
                        } else {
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
            // Shared by both requests, so SMS and change failures show the same toast of the
            // exception message, whatever the what value.
            AppTools.toast(exception.getMessage());
        }
    };
}
