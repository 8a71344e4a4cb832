/*
 * Runs a login screen that accepts either a phone number and password or a WEIXIN authorization
 * through Umeng's UMShareAPI. onCreateView binds the views and reads the "type" extra from the
 * host activity's intent, and onViewClicked handles every tap. A password login posts through
 * login() with request id 0. A WEIXIN login first fills the profile fields in
 * authListener.onComplete, then posts through getData() with request id 1. Both requests report to
 * objectListener, which switches on that id; on a login success it saves the parsed RUserInfoBean
 * in the OldSharedInfo singleton before leaving the screen.
 */
package com.jalnolio.app.login;

import android.content.Intent;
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
import com.jalnolio.app.view.activity.ChangePWDActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

import org.json.JSONObject;

public class LoginFragment extends Fragment {
    /**
     * Holds the ButterKnife binding created in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_clear)
    ImageView btnClear;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.open_psd)
    ImageView openPsd;
    @BindView(R.id.login_forget_password)
    TextView loginForgetPassword;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.wx_login)
    ImageView wxLogin;
    @BindView(R.id.qq_login)
    ImageView qqLogin;

    /**
     * Filled together by authListener.onComplete; only openid is read afterwards, by getData.
     */
    private String plantform;
    private String openid;
    private String unionid;
    private String username;
    private String gender;
    private String head;
    /**
     * The "" start value is replaced in onCreateView by getStringExtra, which returns null when
     * the intent has no "type" extra.
     */
    private String type = "";

    /**
     * Starts false, so the first tap on open_psd applies PasswordTransformationMethod and sets it
     * true; the next tap applies HideReturnsTransformationMethod and sets it back to false.
     */
    boolean pwdIsVisible;


    /**
     * Shared by both requests; the what argument tells them apart, 0 for the phone login and 1 for
     * the openid lookup.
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
            Log.e("登录",jsonObject.toString());
            switch (what) {
                case 0:
                    // The phone login treats only code 10000 as success; any other code shows the
                    // server's "message" field, or an empty toast if that field is missing, since
                    // optString then returns "".
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("登录成功");
                        RUserInfoBean userInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        sharedInfo.setUserInfoBean(userInfoBean);
                        // The isEmpty check runs before equals, so a null type from a missing
                        // extra never reaches equals.
                        if (!StringUtil.isEmpty(type) && type.equals("forgetpwd")) {
                            // With type "forgetpwd" the user is sent on to MainActivity; in every
                            // other case the host activity just closes.
                            ActivityUtils.push(getActivity(), MainActivity.class);
                        } else {
                            getActivity().finish();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // The openid lookup checks for code 200, not the 10000 used by the phone
                    // login.
                    if (jsonObject.optInt("code") == 200) {
                        RUserInfoBean bean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any transport failure of either request gives the same generic network error toast,
            // whatever the what value.
            AppTools.toast("网络异常");
        }
    };

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read on each view creation; getActivity is attached during onCreateView, so the call has
        // a host.
        type = getActivity().getIntent().getStringExtra("type");
        return view;
    }

    /**
     * One handler serves all six views; it branches on the id of the view that was tapped.
     */
    @OnClick({R.id.btn_clear, R.id.login, R.id.login_forget_password, R.id.wx_login, R.id.qq_login,R.id.open_psd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                loginEtPhone.setText("");
                break;
            case R.id.login:
                String user = loginEtPhone.getText().toString().trim();
                String pwd = loginEtPassword.getText().toString().trim();
                // Only an empty password stops the request here; login() reads both fields again
                // on its own.
                if (TextUtils.isEmpty(pwd)) {
                    AppTools.toast("请输入密码");
                } else {
                    login();
                }

                break;
            case R.id.login_forget_password:
                Intent intent2 = new Intent();
                // Sends an int extra under the key "type"; this fragment itself reads "type" back
                // as a String.
                intent2.putExtra("type", 1);
                ActivityUtils.push(getActivity(), ChangePWDActivity.class, intent2);
                break;
            case R.id.wx_login:
                //友盟微信登录
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.qq_login:
                break;
            case R.id.open_psd:
                if (pwdIsVisible) {
                    loginEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method can move the cursor, so it is put back
                    // after the last character.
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
     * Posts the trimmed phone as username, the trimmed password and client_type "android", with
     * request id 0 so objectListener handles it in case 0.
     */
    private void login() {
        String mobile = loginEtPhone.getText().toString().trim();
        String password = loginEtPassword.getText().toString().trim();
        String device_token = cn.jpush.android.api.JPushInterface.getRegistrationID(getActivity());
        Log.e("JPush", "Registration_id: " + device_token);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamapp.example/api/auth/phone/login", RequestMethod.POST);
        request.add("username", mobile);
        request.add("client_type", "android");
        request.add("password", password);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }


    /**
     * Must run after authListener.onComplete has set openid; it posts openid, phone_type 1 and the
     * push registration id with request id 1.
     */
    private void getData() {
        String device_token = cn.jpush.android.api.JPushInterface.getRegistrationID(getActivity());
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamapp.example/Login/get_user_by_openid", RequestMethod.POST);
        request.add("open_id", openid);
        request.add("phone_type", 1);
        request.add("device_token", device_token);
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the references that ButterKnife.bind set up in onCreateView.
        unbinder.unbind();
    }


        /**
         * Receives the result of the WEIXIN authorization started in onViewClicked.
         */
        UMAuthListener authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Each value is copied from the map by its key; a key the map lacks leaves that
                // field null.
                plantform = platform.toString();
                unionid = data.get("unionid");
                openid = data.get("openid");
                String token = data.get("access_token");
                String refreshToken = data.get("refresh_token");
                String expiration = data.get("expires_in"); //过期时间
                username = data.get("screen_name");
                gender = data.get("gender");
                head = data.get("iconurl");
                Log.e("======", "unionid" + unionid);
                Log.e("======", "openid" + openid);
                // Called only after openid is assigned, so the lookup request carries this
                // authorization's id.
                getData();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Shows the failure reason from the throwable, prefixed with a WEIXIN login
                // failure text.
                Toast.makeText(getActivity(), "微信登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(getActivity(), "取消操作", Toast.LENGTH_LONG).show();
            }
        };

}
