/*
 * Resets the login password by SMS code, titled from the "type" extra: 2 shows the change-password
 * title, and any other value the forgot-password one. Tapping the code view sends an SMS request
 * with request code 0, after an 11-character phone check. Confirming validates the fields and
 * posts the reset with request code 1. A shared listener tells the two replies apart by that code.
 * A reply coded 10000 either starts a 60-second countdown on the code view or opens the login
 * screen and closes this one.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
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
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.customview.CountDownTimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改登陆密码 / 忘记密码
 */
public class ChangePWDActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.message_code)
    TextView messageCode;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_et_password_again)
    EditText loginEtPasswordAgain;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.login_test_main)
    AutoLinearLayout loginTestMain;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        Intent intent = this.getIntent();
        // A missing extra yields -1 and so the forgot-password title.
        int type = intent.getIntExtra("type", -1);
        if (type == 2) {
            title.setText("更改登陆密码");
        } else {
            title.setText("忘记密码");
        }

    }



    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            Log.e("忘记密码", jsonObject.toString());
            switch (what) {
                case 0:
                    // This screen treats code 10000 as success, unlike the 200 checked by the car
                    // inquiry screen.
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            String message = jsonObject.getString("message");
                            // The countdown runs 60000 ms in 1000 ms ticks on the code view.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(messageCode,
                                    60000, 1000);
                            mCountDownTimerUtils.start();
                            AppTools.toast(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("操作成功");
                        Intent intent = new Intent();
                        // Tells the login screen it was reached from a password reset.
                        intent.putExtra("type", "forgetpwd");
                        ActivityUtils.push(ChangePWDActivity.this, Login2Act.class, intent);
                        // Closing this screen keeps it off the back stack behind the login screen.
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        // Network failures are ignored: no toast appears and any countdown is not started.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @OnClick({R.id.ic_back, R.id.message_code, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                //返回
                ActivityUtils.pop(this);
                break;
            case R.id.message_code:
                //获取验证码
                String number = loginEtPhone.getText().toString().trim();
                // Only the trimmed length is checked, so any 11 characters pass, letters included.
                if (number.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else {
                    getCode();
                }
                break;
            case R.id.confirm_btn:
                //确定
                String mobile = loginEtPhone.getText().toString().trim();
                String code = loginEtCode.getText().toString().trim();
                String pwd1 = loginEtPassword.getText().toString().trim();
                String pwd2 = loginEtPasswordAgain.getText().toString().trim();
                // Checks run in order and only the first failure is toasted, for example a short
                // phone hides a missing code.
                if (mobile.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    AppTools.toast("请输入验证码");
                } else if (StringUtil.isEmpty(pwd1)) {
                    AppTools.toast("请输入您的新密码");
                } else if (StringUtil.isEmpty(pwd2)) {
                    AppTools.toast("请再次输入您的新密码");
                } else if (!pwd1.equals(pwd2)) {
                    AppTools.toast("两次输入的密码不一致");
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/Connect/find_password", RequestMethod.POST);
                    request.add("phone", mobile);
                    request.add("captcha", code);
                    request.add("password", pwd1);
                    request.add("client", "android");
                    // Request code 1 routes the reply to case 1 of objectListener.
                    CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                }
                break;
        }
    }


    /**
     * 获取验证码
     */
    public void getCode() {
        // Reads the phone again and does not check its length itself; the click handler checks it
        // first.
        String mobile = loginEtPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/api/send/sms", RequestMethod.POST);
        request.add("phone", mobile);
        request.add("type", 3);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }
}
