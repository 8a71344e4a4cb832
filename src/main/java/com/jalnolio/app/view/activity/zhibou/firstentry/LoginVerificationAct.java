package com.jalnolio.app.view.activity.zhibou.firstentry;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.LoginInfo;
import com.jalnolio.app.liveroom.xiaozhibou.common.net.TCHTTPMgr;
import com.jalnolio.app.liveroom.xiaozhibou.login.TCUserMgr;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.customview.CountDownTimerUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.Map;

/**
 * 验证码登录: the live account's login (opened by the live screens when nobody is logged in, and by
 * HttpResponseListener when the server answers 429). Phone + SMS code; the reply's login
 * (LoginInfo, its access_token is the bearer token of later requests) is stored by SharedInfo, then
 * the live service login (TCUserMgr) runs and, as after BindMobile2Act1, the first login goes on to
 * ActivityFirstEntry, a later one back to the screen that asked. WeChat sign-in goes on to
 * BindMobile2Act1 with the openid.
 */
public class LoginVerificationAct extends BaseActivity {

    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.login_code)
    TextView loginCode;

    /**
     * Read once in onCreate from the "Login" preferences. Unset counts as false, which is the
     * first-login case: a successful login then goes on to ActivityFirstEntry.
     */
    private boolean isFirstSeLectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verification);
        ButterKnife.bind(this);
        SharedPreferences sp = getSharedPreferences("Login", MODE_PRIVATE);
        isFirstSeLectType = sp.getBoolean("isFirstSeLectType", false);
    }

    @OnClick({R.id.ic_back, R.id.login_code, R.id.login_btn, R.id.wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.login_code:
                String phone = loginEtPhone.getText().toString().trim();
                // Sending a code needs a number AppTools.checkIphoneNumber accepts. The login
                // button below only checks that the number has 11 characters.
                if (!AppTools.checkIphoneNumber(phone)) {
                    AppTools.toast("请输入正确的手机号");
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/api/send/sms", RequestMethod.POST);
                    request.add("phone", phone);
                    // what 0 is the SMS send; objectListener case 0 handles its answer.
                    CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
                }
                break;
            case R.id.login_btn:
                String mobile = loginEtPhone.getText().toString().trim();
                String code = loginEtCode.getText().toString().trim();
                if (mobile.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    AppTools.toast("请输入验证码");
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/api/auth/phone/login", RequestMethod.POST);
                    request.add("phone", mobile);
                    request.add("code", code);
                    // what 1 is the phone login; objectListener case 1 handles its answer.
                    CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                }
                break;
            case R.id.wx_login:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            JSONObject result = jsonObject.optJSONObject("result");
            // Both requests stop here when "result" is missing or its success is false. The toast
            // shows the server's msg, or "登录失败" when there is no result at all, even for the SMS
            // send.
            if (result == null || !result.optBoolean("success")) {
                AppTools.toast(result == null ? "登录失败" : result.optString("msg"));
                return;
            }
            switch (what) {
                case 0:
                    // The 60 s countdown on the code button, in 1 s ticks, starts only after the
                    // server accepted the send.
                    new CountDownTimerUtils(loginCode, 60000, 1000).start();
                    AppTools.toast(result.optString("msg"));
                    break;
                case 1:
                    // The whole reply is parsed into LoginInfo, not only its result object.
                    LoginInfo loginInfo = new Gson().fromJson(jsonObject.toString(), LoginInfo.class);
                    // Stored before the live login runs. loginLive's onFailure clears it again.
                    SharedInfo.getInstance().setLoginInfo(loginInfo);
                    loginLive();
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };

    /** 登录直播业务后台; a failure there takes the stored login back, as in BindMobile2Act1. */
    private void loginLive() {
        TCUserMgr.getInstance().login("", "", new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                AppTools.toast("登录成功");
                // A first login (isFirstSeLectType false) opens ActivityFirstEntry. Otherwise
                // finish alone returns to the screen that opened this one.
                if (!isFirstSeLectType) {
                    startActivity(new Intent(LoginVerificationAct.this, ActivityFirstEntry.class));
                }
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed live login takes the stored login back, so the user is not left half
                // logged in. The screen stays open for another try.
                SharedInfo.getInstance().setLoginInfo(null);
                AppTools.toast(code + msg + "登录失败,请重新尝试登录");
            }
        });
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // the WeChat account still needs a phone number: BindMobile2Act1 binds it and logs in
            Intent intent = new Intent();
            // The openid, unionid and access_token from the WeChat sign-in go on under the same
            // extra keys.
            intent.putExtra("openid", data.get("openid"));
            intent.putExtra("unionid", data.get("unionid"));
            intent.putExtra("access_token", data.get("access_token"));
            intent.setClass(LoginVerificationAct.this, BindMobile2Act1.class);
            startActivity(intent);
            // Finished so that going back from BindMobile2Act1 does not land on this screen.
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            AppTools.toast("微信登录失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            AppTools.toast("取消操作");
        }
    };
}
