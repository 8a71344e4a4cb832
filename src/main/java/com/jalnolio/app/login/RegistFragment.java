/*
 * Runs a registration screen: phone number, SMS verification code, a password entered twice and an
 * optional invite code. Both server calls go to objectListener and are told apart by request id.
 * getCode sends id 0 to ask for an SMS code; on success it starts a countdown on the registCode
 * label. The register button checks the fields in a fixed order and, once they all pass, posts id
 * 1. On success that request stores the parsed RUserInfoBean in OldSharedInfo, opens MainActivity
 * and closes the host activity.
 */
package com.jalnolio.app.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.customview.CountDownTimerUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.btn_clear)
    ImageView btnClear;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.regist_et_code)
    EditText registEtCode;
    @BindView(R.id.regist_code)
    TextView registCode;
    @BindView(R.id.login_et_password2)
    EditText loginEtPassword2;
    @BindView(R.id.open_psd)
    ImageView openPsd;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.regist_et_invite)
    EditText registEtInvite;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.service_intro)
    TextView serviceIntro;
    @BindView(R.id.xieyi_view)
    LinearLayout xieyiView;
    @BindView(R.id.login)
    Button login;
    /**
     * Keeps the inflated layout from onCreateView; onViewClicked's parameter of the same name
     * hides it there.
     */
    private View view;

    boolean pwdIsVisible;

    /**
     * Case 0 handles the SMS code request and case 1 handles registration; both treat code 10000
     * as success.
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
            Log.e("注册",jsonObject.toString());
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            // getString throws JSONException when "message" is absent, unlike
                            // optString; the catch then skips both the countdown and the toast.
                            String str = jsonObject.getString("message");
                            // Built with registCode, a total of 60000 ms and a 1000 ms step, which
                            // is 60 steps of one second.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(registCode, 60000, 1000);
                            mCountDownTimerUtils.start();
                            AppTools.toast(str);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        Toast.makeText(getActivity(), "注册成功", Toast.LENGTH_LONG).show();
                        RUserInfoBean userInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        sharedInfo.setUserInfoBean(userInfoBean);
                        // MainActivity is pushed before the host finishes, so going back does not
                        // return to the registration form.
                        ActivityUtils.push(getActivity(), MainActivity.class);
                        getActivity().finish();
                    } else {
                        // Any non-10000 registration reply shows the server's message, or an empty
                        // toast if it has none.
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the raw exception message, or the exception itself when it has no message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };


    public RegistFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_regist, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @OnClick({R.id.btn_clear, R.id.regist_code, R.id.login, R.id.xieyi_view,R.id.open_psd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                loginEtPhone.setText("");
                break;
            case R.id.regist_code:
                String phone = loginEtPhone.getText().toString().trim();
                // The SMS request is sent only when AppTools.checkIphoneNumber accepts the trimmed
                // phone text.
                boolean isNumber = AppTools.checkIphoneNumber(phone);
                if (!isNumber) {
                    AppTools.toast("请输入正确的手机号");
                }else {
                    getCode();
                }
                break;
            case R.id.login:
                String mobile = loginEtPhone.getText().toString().trim();
                String code = registEtCode.getText().toString().trim();
                String psw = loginEtPassword.getText().toString().trim();
                String psw2 = loginEtPassword2.getText().toString().trim();
                String parent = registEtInvite.getText().toString().trim();
                // Checks run in order and stop at the first failure: phone length exactly 11 after
                // trimming, password present, confirmation present, the two equal, code present.
                // For example, a 10-character phone stops at the first check, even if the
                // passwords differ. The invite code is never checked, so it may be sent as "".
                if (mobile.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else if (StringUtil.isEmpty(psw)) {
                    AppTools.toast("请输入密码");
                }else if (StringUtil.isEmpty(psw2)) {
                    AppTools.toast("请再次输入密码");
                }else if (!psw.equals(psw2)) {
                    AppTools.toast("两次密码输入不一致");
                } else if (TextUtils.isEmpty(code)) {
                    AppTools.toast("请输入验证码");
                } else {
                    AnalyticsConfig.getChannel(getContext());
                    AppTools.getVersion();
                   String device_token = cn.jpush.android.api.JPushInterface.getRegistrationID(getActivity());
                    Log.e("JPush", "Registration_id: " + device_token);
                    // Posts the phone, code, password, invite code and client "android" with
                    // request id 1, which objectListener handles in case 1.
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamapp.example/Connect/sms_register", RequestMethod.POST);
                    request.add("phone", mobile);
                    request.add("captcha", code);
                    request.add("password", psw);
                    request.add("inviter_id", parent);
                    request.add("client", "android");
                    CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
                }
                break;
            case R.id.xieyi_view:

                break;
            case R.id.open_psd:
                // Only loginEtPassword changes here; loginEtPassword2 keeps whatever
                // transformation it has from its layout.
                if (pwdIsVisible) {
                    loginEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginEtPassword.setSelection(loginEtPassword.getText().toString().length());
                    pwdIsVisible = false;
                } else {
                    loginEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    loginEtPassword.setSelection(loginEtPassword.getText().toString().length());
                    pwdIsVisible = true;
                }
                break;
        }
    }


    /**
     * Reads the phone field again instead of taking the value already checked in onViewClicked,
     * and asks for an SMS code with type 1 under request id 0.
     */
    public void getCode() {
        String mobile = loginEtPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamapp.example/api/send/sms", RequestMethod.POST);
        request.add("phone", mobile);
        request.add("type", 1);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in onCreateView.
        unbinder.unbind();
    }


}
