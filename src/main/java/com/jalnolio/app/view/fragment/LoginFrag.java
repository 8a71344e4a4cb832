/*
 * Runs the login screen that uses a phone number and an SMS code. A watcher on the phone field
 * enables the code button only while the number is 11 valid digits. That button starts a countdown
 * and posts the number to the SMS endpoint as request 0. The login button first makes sure
 * READ_PHONE_STATE is granted, asking for it if needed, and then callHttp posts the number, code,
 * device id and app details as request 1. A single shared listener handles both responses by
 * request id. On a successful login it stores the parsed user in OldSharedInfo, sets the "shoushi"
 * preference, opens LockSetupActivity and finishes the host activity.
 */
package com.jalnolio.app.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.LockSetupActivity;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.ToastUtils;
import com.jalnolio.app.view.customview.CountDownTimerUtils;
import com.jalnolio.app.view.viewholder.Login_frag;
import com.umeng.analytics.AnalyticsConfig;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * The view fields come from the Login_frag holder that BasicFragment exposes as viewHolder.
 */
public class LoginFrag extends BasicFragment<Login_frag> {
    /**
     * Starts as an empty bean in onActivityCreated and is replaced by the parsed login response on
     * success.
     */
    private RUserInfoBean userInfoBean;





    /**
     * The what value passed to CallServer picks the branch here: 0 for the SMS request, 1 for
     * login. Only successful responses are acted on.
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
                //获取验证码
                case 0:
                    Log.e("获取验证码", jsonObject.toString());
                    // The server reports success as "code" equal to 1. optInt gives 0 when the key
                    // is missing, so such a reply takes the else branch and shows the server's
                    // "str" text.
                    if (jsonObject.optInt("code") == 1) {
                        Toast.makeText(getContext(), "已发送", Toast.LENGTH_LONG).show();

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                //   登录
                case 1:
                    Log.e("登录", jsonObject.toString());
                    if (jsonObject.optInt("code") == 1) {
                        Toast.makeText(getContext(), "登录成功", Toast.LENGTH_LONG).show();
                        // Gson maps the whole response object onto RUserInfoBean, so the bean's
                        // fields must match the response keys.
                        userInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        Log.e("登录", userInfoBean.toString());
                        sharedInfo.setUserInfoBean(userInfoBean);
                        SPUtil.putAndApply(getContext(), "shoushi",true);

                       // The lock setup screen is pushed before finish() so the user lands there
                       // and the login screen is not left behind it.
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


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "登录", null);
        userInfoBean = new RUserInfoBean();
        initView();
    }

    private void initView() {
        // Stays disabled until EditChangedListener sees a valid 11-digit number.
        viewHolder.login_code.setEnabled(false);

        // 设置输入框优化
        viewHolder.login_et_phone.addTextChangedListener(new EditChangedListener());
        //  监听 获取验证码
        viewHolder.login_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The 60000 ms countdown with 1000 ms ticks starts before the request is sent, so
                // it runs whatever the server replies.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(viewHolder.login_code, 60000, 1000);
                mCountDownTimerUtils.start();
                //   获取手机号
                String mobile = viewHolder.login_et_phone.getText().toString().trim();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/api/send/sms", RequestMethod.POST);
                request.add("mobile", mobile);
                // Request id 0 routes the reply to the SMS branch of objectListener.
                CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);


            }
        });

        //   监听 登录按钮
        viewHolder.login_tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission checks apply only from API 23, which is SDK_INT above 22. If
                // the prompt is shown, login resumes in onRequestPermissionsResult instead of
                // here.
                if (Build.VERSION.SDK_INT > 22 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE);
                } else {
                    callHttp();
                }

            }
        });

    }

    /**
     * Must match the code checked in onRequestPermissionsResult, or a granted permission would
     * never trigger callHttp.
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
                // An empty grantResults, as when the prompt is dismissed, counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callHttp();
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
    private void callHttp() {
        //   获取手机号码、验证码
        String mobile = viewHolder.login_et_phone.getText().toString().trim();
        String mobile_auth_code = viewHolder.login_et_code.getText().toString().trim();

        // getDeviceId needs READ_PHONE_STATE, which is why both entry points to this method check
        // for that permission first.
        TelephonyManager TelephonyMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceSerialId = TelephonyMgr.getDeviceId();// 设备号
        int phoneSystemVersion = Build.VERSION.SDK_INT;// 手机系统版本号
        int deviceType = 2; // 设备类型：安卓

        String channel = AnalyticsConfig.getChannel(getContext());// 下载渠道
        String versionName = getString(R.string.version);// 版本号

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/api/auth/phone/login", RequestMethod.POST);
        request.add("mobile", mobile);
        request.add("mobile_auth_code", mobile_auth_code);
        request.add("deviceSerialId", deviceSerialId);
        request.add("phoneSystemVersion", phoneSystemVersion);
        request.add("deviceType", deviceType);
        request.add("channel", channel);
        request.add("versionName", versionName);
        // Unlike the other fields, the invite code is sent untrimmed and may be empty.
        request.add("invite",viewHolder.login_et_invite.getText().toString());
        // Request id 1 routes the reply to the login branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);

    }



    /*
     * 设置输入框改变的监听
     */
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The button is disabled on every edit, so afterTextChanged must re-enable it. For
            // example, deleting a digit from a valid 11-digit number leaves 10 characters, and the
            // button stays off.
            viewHolder.login_code.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //内容改变后调用

            String number = viewHolder.login_et_phone.getText().toString().trim();
            // Any length other than 11 leaves the button disabled without a toast. Only an
            // 11-character number that fails checkIphoneNumber shows the error.
            if (number.length() == 11) {
                if (!AppTools.checkIphoneNumber(number)) {
                    Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_LONG).show();
                } else {
                    viewHolder.login_code.setEnabled(true);
                }
            }
        }
    }




}
