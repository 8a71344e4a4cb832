/*
 * Handles the second step of password login. The phone number comes from the host activity's
 * "mobile" intent extra, and the user types only the password. A single onClick handles every view
 * by id: back, the password-visibility icons, dialing the number in kefu_phone, the login button,
 * and the forgot-password and register screens. The login button checks READ_PHONE_STATE the same
 * way as the SMS login, and login() then posts the number, password, device id and app details as
 * request 1. A successful reply is stored in OldSharedInfo, sets the "shoushi" preference, opens
 * LockSetupActivity and finishes the activity.
 */
package com.jalnolio.app.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.jalnolio.app.utils.ToastUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

/**
 * Every clickable view in initView registers this fragment as its listener, so new buttons need a
 * case in onClick.
 */
public class LoginPasswordFrag extends SupportFragment implements View.OnClickListener {
    EditText loginEtPhone;
    EditText loginEtPassword;
    private ImageView show_psw, hide_psw;
    ImageView includeIvLeft;
    TextView actionbarTvTitle;
    private TextView actionbar_tv_right, kefu_phone;
    private RUserInfoBean userInfoBean;
    /**
     * Read from the activity intent in onCreateView. It is what login() sends, not the text in
     * loginEtPhone. getStringExtra returns null when the extra is absent.
     */
    private String mobile;
    private int code;


    /**
     * Creates the fragment with an empty arguments Bundle; the phone number comes from the
     * activity intent instead.
     */
    public static LoginPasswordFrag newInstance() {
        Bundle args = new Bundle();
        LoginPasswordFrag fragment = new LoginPasswordFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only request id 1, sent by login(), is handled. Other ids fall through to default.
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
            switch (what) {
                //   登录
                case 1:
                    Log.e("登录", jsonObject.toString());
                    // Success is "code" equal to 1. A missing key reads as 0 and shows the
                    // server's "str" message.
                    if (jsonObject.optInt("code") == 1) {
                        Toast.makeText(getContext(), "登录成功", Toast.LENGTH_LONG).show();
                        userInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        sharedInfo.setUserInfoBean(userInfoBean);
                        SPUtil.putAndApply(getContext(), "shoushi", true);
                        ActivityUtils.push(getActivity(), LockSetupActivity.class);
                        getActivity().finish();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));

                    }


                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        final View view = inflater.inflate(R.layout.login_password_view, container, false);
        // The number depends on how the host activity was launched, not on this fragment's
        // arguments.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mobile = intent.getStringExtra("mobile");
        }
        // Listeners are attached before the view is returned, so every click target is wired once
        // the fragment is shown.
        initView(view);
        return view;
    }


    private void initView(View view) {
        includeIvLeft = view.findViewById(R.id.include_iv_left);
        includeIvLeft.setVisibility(View.VISIBLE);
        actionbarTvTitle = view.findViewById(R.id.actionbar_tv_title);
        actionbar_tv_right = view.findViewById(R.id.actionbar_tv_right);
        kefu_phone = view.findViewById(R.id.kefu_phone);
        loginEtPhone = view.findViewById(R.id.login_et_phone);
        loginEtPassword = view.findViewById(R.id.login_et_password);
        actionbarTvTitle.setText("登录");
        // Marks this screen as step two of two.
        actionbar_tv_right.setText("2/2");

        show_psw = (ImageView) view.findViewById(R.id.show_psw);
        hide_psw = view.findViewById(R.id.hide_psw);

        //   队不同的按钮设置监听
        show_psw.setOnClickListener(this);
        hide_psw.setOnClickListener(this);
        view.findViewById(R.id.login_tv_login).setOnClickListener(this);
        view.findViewById(R.id.login_tv_register).setOnClickListener(this);
        view.findViewById(R.id.login_tv_password).setOnClickListener(this);
        view.findViewById(R.id.include_iv_left).setOnClickListener(this);
        view.findViewById(R.id.kefu_phone).setOnClickListener(this);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Must match the switch in onRequestPermissionsResult so that a grant leads to login().
     */
    private static final int REQUEST_READ_PHONE = 1;

    /**
     * @描述: 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE:
                // An empty result array, as when the prompt is cancelled, is treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    login();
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
     * @描述：网络请求
     */
    private void login() {


        // getDeviceId needs READ_PHONE_STATE, which the login button secures before calling this
        // method.
        TelephonyManager TelephonyMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceSerialId = TelephonyMgr.getDeviceId();// 设备号

        int phoneSystemVersion = Build.VERSION.SDK_INT;// 手机系统版本号
        int deviceType = 2; // 设备类型：安卓
        String channel = AnalyticsConfig.getChannel(getContext());// 下载渠道
        // The version comes from AppTools.getVersion, while the SMS login reads R.string.version.
        String versionName = AppTools.getVersion();// 版本号
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/public/pwd_login", RequestMethod.POST);
        request.add("mobile", mobile);
        request.add("deviceSerialId", deviceSerialId);
        // Leading and trailing spaces are stripped from the password before sending, so " abc " is
        // sent as "abc".
        request.add("password", loginEtPassword.getText().toString().trim());
        request.add("phoneSystemVersion", phoneSystemVersion);
        request.add("deviceType", deviceType);
        request.add("channel", channel);
        request.add("versionName", versionName);
        // Id 1 selects the login branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);

    }


    /**
     * Delegates to Fragmentation's start, which pushes the target onto this fragment's stack.
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }

    @Override
    public void onPause() {
        super.onPause();

    }




    @Override
    public void onResume() {
        super.onResume();
     
    }

    /**
     * Tracks the show_psw toggle. It starts false, so the first tap takes the else branch: the
     * password is masked, the icon becomes zhengyan and flag becomes true. The second tap unmasks
     * the password, sets biyan and resets flag to false.
     */
    boolean flag;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_iv_left:
                getActivity().finish();
                break;
            case R.id.show_psw://密码可见切换
                if (flag) {
                    loginEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method moves the cursor, so the selection is set
                    // back to the end of the text.
                    loginEtPassword.setSelection(loginEtPassword.getText().toString().length());
                    show_psw.setImageResource(R.mipmap.biyan);
                    flag = false;
                } else {
                    loginEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    loginEtPassword.setSelection(loginEtPassword.getText().toString().length());
                    show_psw.setImageResource(R.mipmap.zhengyan);
                    flag = true;
                }
                break;
            // Always masks the password and leaves flag and the show_psw icon unchanged, so the
            // next show_psw tap still follows flag.
            case R.id.hide_psw:
                loginEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                loginEtPassword.setSelection(loginEtPassword.getText().toString().length());
                break;
            case R.id.kefu_phone://用户客服
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. The number is whatever text kefu_phone displays.
                Uri data = Uri.parse("tel:" + kefu_phone.getText().toString().trim());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.login_tv_login://登录
                // Same gate as LoginFrag: on API 23 and above, a missing permission triggers the
                // prompt and login continues in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT > 22 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE);
                } else {
                    login();
                }
                break;
            case R.id.login_tv_password://忘记密码
                // Each screen receives its title text as the newInstance argument.
                startBrotherFragment(ForgetLoginPwdFrag.newInstance("忘记登录密码"));
                break;
            case R.id.login_tv_register://注册
                start(RegisterLoginPwdFrag.newInstance("注册"));

                break;

        }
    }


}
