/*
 * Second registration step: the user enters the SMS code, a password twice and an optional invite
 * code for the number passed in the activity's "mobile" extra. Text watchers enable the register
 * button only while the code and both password fields are non-empty after trimming. Tapping it
 * first ensures READ_PHONE_STATE on Android 6.0 and later, then checks length and match and posts
 * the registration with device details. The SMS request (what 0) and registration (what 1) share
 * one listener, which starts a 60-second resend countdown or stores the user info and moves to
 * gesture-lock setup.
 */
package com.jalnolio.app.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.lock.LockSetupActivity;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.ToastUtils;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.customview.CountDownTimerUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.json.JSONObject;

public class RegisterLoginPwdFrag extends SwipeBackFragment {
    /**
     * Bundle key for the title that newInstance stores and onActivityCreated reads back.
     */
    private static final String ARG_TITLE = "title";
    Unbinder unbinder;

    /**
     * Request code matched in onRequestPermissionsResult to resume registration after the grant.
     */
    private static final int REQUEST_READ_PHONE = 1;
    /**
     * Field kinds passed to EditChangedListener; PHONE falls through to the code branch, but no
     * watcher is attached with it.
     */
    public final int PHONE = 0;
    public final int PHONE_CODE = 1;
    public final int PASSWORD = 2;
    public final int PASSWORD_2 = 3;

    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.actionbar_tv_right)
    TextView actionbar_tv_right;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_et_password2)
    EditText loginEtPassword2;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.login_et_invite)
    EditText loginEtInvite;
    @BindView(R.id.login_tv_login)
    TextView loginTvLogin;
    @BindView(R.id.sevince_agreement)
    LinearLayout sevince_agreement;
    /**
     * Non-empty flags for the code and password fields, set by the watchers and combined in
     * changeState.
     */
    private boolean phoneState;
    private boolean codeState;
    private boolean passwprdState;
    private boolean passwprdState2;
    private String mTitle;
    private RUserInfoBean userInfoBean;
    /**
     * Number from the previous step, read from the activity intent and sent with both the SMS and
     * the registration request.
     */
    private String mobile;

    /**
     * Factory that stores the title in the arguments bundle, which the framework keeps when the
     * fragment is re-created.
     */
    public static RegisterLoginPwdFrag newInstance(String title) {
        Bundle args = new Bundle();
        RegisterLoginPwdFrag fragment = new RegisterLoginPwdFrag();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Half-offset parallax for the swipe-back gesture provided by SwipeBackFragment.
        setParallaxOffset(0.5f);

        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString(ARG_TITLE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_register, container, false);
        // Binds the @BindView fields; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mobile = intent.getStringExtra("mobile");
        }
        Log.e("=====", "mobile: " + mobile);
        initView(view);

        // Wraps the layout so the fragment can be closed by swiping.
        return attachToSwipeBack(view);
    }

    private void initView(View view) {
        includeIvLeft.setVisibility(View.VISIBLE);
        actionbarTvTitle.setVisibility(View.VISIBLE);
        actionbarTvTitle.setText("注册");
        actionbar_tv_right.setText("2/2");

        loginCode.setEnabled(true);
        // Stays disabled until the watchers see all three required fields filled.
        loginTvLogin.setEnabled(false);
        loginEtCode.addTextChangedListener(new EditChangedListener(PHONE_CODE));
        loginEtPassword.addTextChangedListener(new EditChangedListener(PASSWORD));
        loginEtPassword2.addTextChangedListener(new EditChangedListener(PASSWORD_2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideSoftInput();
        // ButterKnife clears the bound views on unbind, so the keyboard is hidden first and no
        // view may be used afterwards.
        unbinder.unbind();
    }

    @OnClick({R.id.include_iv_left, R.id.login_code, R.id.login_tv_login, R.id.sevince_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_iv_left:
                _mActivity.onBackPressed();
                break;
            case R.id.login_code:
                getCode();
                break;
            case R.id.login_tv_login:

                // Runtime permissions apply above API 22. getDeviceId in register() needs
                // READ_PHONE_STATE, so when it is missing, registration waits for the grant
                // callback.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE);
                } else {
                    registerIfPasswordsMatch();
                }
                break;
            case R.id.sevince_agreement:
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.livestream.example/index/html5/id/8");
                intent.putExtra("title", "用户注册协议协议");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
                break;
        }
    }

    /** The length and match checks, run on a tap and in the permission callback before register(). */
    private void registerIfPasswordsMatch() {
        // Both fields are trimmed before comparing, so "abc123 " and "abc123" match, while a
        // trimmed password of 5 characters such as "ab12c" is rejected before the match check.
        if (6 > loginEtPassword.getText().toString().trim().length())
            ToastUtils.showShort("密码不能小于6位数");
        else if (loginEtPassword.getText().toString().trim().equals(loginEtPassword2.getText().toString().trim()))
            register();
        else ToastUtils.showShort("两次密码输入不一致");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE:
                // An empty grantResults array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    registerIfPasswordsMatch();
                } else {
                    ToastUtils.showShort("请获取权限后重试!");
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sends the code request for the intent's mobile with what 0, so the listener's first branch
     * handles the reply.
     */
    public void getCode() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.livestream.example/api/send/sms", RequestMethod.POST);
        request.add("mobile", mobile);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    class EditChangedListener implements TextWatcher {

        private int TYPE = 0;

        public EditChangedListener(int type) {
            this.TYPE = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            switch (TYPE) {
                case PHONE:

                    break;

                case PHONE_CODE:

                    break;

                case PASSWORD:

                    break;

                case PASSWORD_2:

                    break;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Each watcher rechecks only its own field, then changeState combines all flags, so
            // the button follows every edit.
            switch (TYPE) {
                case PHONE:
                case PHONE_CODE:
                    codeState = false;
                    if (!StringUtil.isEmpty(loginEtCode.getText().toString().trim()))
                        codeState = true;
                    break;

                case PASSWORD:
                    passwprdState = false;
                    if (!StringUtil.isEmpty(loginEtPassword.getText().toString().trim()))
                        passwprdState = true;
                    break;

                case PASSWORD_2:
                    passwprdState2 = false;
                    if (!StringUtil.isEmpty(loginEtPassword2.getText().toString().trim()))
                        passwprdState2 = true;
                    break;
            }
            changeState();
        }

    }

    /**
     * State and background change together: the theme drawable when enabled, the grey one when
     * disabled.
     */
    private void changeState() {


        if (passwprdState && passwprdState2 && codeState) {
            loginTvLogin.setEnabled(true);
            loginTvLogin.setBackgroundResource(R.drawable.btn_zhuti_yuan);
        } else {
            loginTvLogin.setEnabled(false);
            loginTvLogin.setBackgroundResource(R.drawable.btn_hui_yuan);
        }
    }

    private void register() {
        // Collects the device serial, SDK level, analytics channel and app version to send along
        // with the form.
        TelephonyManager TelephonyMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceSerialId = TelephonyMgr.getDeviceId();
        int phoneSystemVersion = Build.VERSION.SDK_INT;
        int deviceType = 2;
        String channel = AnalyticsConfig.getChannel(getContext());
        String versionName = AppTools.getVersion();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.livestream.example/Connect/sms_register", RequestMethod.POST);
        request.add("mobile", mobile);
        request.add("mobile_auth_code", loginEtCode.getText().toString().trim());
        request.add("deviceSerialId", deviceSerialId);
        request.add("password", loginEtPassword.getText().toString().trim());
        request.add("phoneSystemVersion", phoneSystemVersion);
        request.add("deviceType", deviceType);
        request.add("channel", channel);
        request.add("versionName", versionName);
        // The invite is always sent as a trimmed string, even when empty.
        request.add("invite", loginEtInvite.getText().toString().trim());
        // what 1 routes the reply to the registration branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            // The what code set when queuing picks the branch; failures reach onFailed, which does
            // nothing.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        // 60000 ms in total with 1000 ms ticks: the code button counts down for 60
                        // seconds after a successful send.
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(loginCode, 60000, 1000);
                        mCountDownTimerUtils.start();
                        Toast.makeText(getContext(), "已发送", Toast.LENGTH_LONG).show();
                    } else
                        AppTools.toast(jsonObject.optString("str"));
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        Toast.makeText(getContext(), "登录成功", Toast.LENGTH_LONG).show();
                        // The whole reply is parsed into RUserInfoBean and kept in the
                        // OldSharedInfo singleton.
                        userInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        sharedInfo.setUserInfoBean(userInfoBean);
                        // The "shoushi" flag is set true before LockSetupActivity opens, and
                        // finishing the host activity removes this registration screen from the
                        // back stack.
                        SPUtil.putAndApply(getContext(), "shoushi", true);
                        ActivityUtils.push(getActivity(), LockSetupActivity.class);
                        getActivity().finish();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
        }
    };
}
