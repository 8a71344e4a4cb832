/*
 * Registration screen: the user enters a phone number, a password twice, an SMS code and an
 * optional referrer phone. getCode and the register button both post to the backend through the
 * single objectListener, which tells the replies apart by the request id, 0 for the code and 1 for
 * registration. A successful registration stores the parsed user, starts the IM login, opens
 * MainActivity and closes this screen. A successful IM login then triggers setProfile. The
 * isAgreen flag, toggled by the checkbox icon, gates registration.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.shopcart.kefu.AccountUtil;
import com.jalnolio.app.shopcart.kefu.GenerateTestUserSig;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.customview.CountDownTimerUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.utils.ContextUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistAct extends BaseActivity {


    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_et_password_again)
    EditText loginEtPasswordAgain;
    @BindView(R.id.regist_et_code)
    EditText registEtCode;
    @BindView(R.id.regist_code)
    TextView registCode;
    @BindView(R.id.login_tv_register)
    TextView loginTvRegister;
    @BindView(R.id.login_test_main)
    AutoLinearLayout loginTestMain;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.service_intro)
    TextView serviceIntro;
    @BindView(R.id.xieyi_view)
    LinearLayout xieyiView;
    @BindView(R.id.referrer_phone)
    EditText referrerPhone;
    @BindView(R.id.referrer_veiw)
    AutoLinearLayout referrerVeiw;
    /**
     * 0 means the agreement is accepted (check icon shown) and 1 means not accepted. It starts at
     * 0, so registration is allowed until the user unticks the box.
     */
    private int isAgreen = 0;
    /**
     * Filled by the registration reply and read later by setProfile. The IM login, and therefore
     * setProfile, starts only after this assignment.
     */
    private RUserInfoBean userInfoBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(RegistAct.this);
            }
        });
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
            Log.e("注册", jsonObject.toString());
            // "what" is the id given to CallServer: 0 from getCode, 1 from the register branch.
            switch (what) {

                //获取验证码
                case 0:
                    // This backend signals success with code 10000 for both requests.
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            // getString throws if "message" is missing. The catch below then skips
                            // both the countdown and the toast.
                            String str =jsonObject.getString("message");
                            // Counts down on the code button for 60,000 ms in 1,000 ms steps,
                            // which is 60 one-second ticks.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils( registCode, 60000, 1000);
                            mCountDownTimerUtils.start();
                            AppTools.toast(str);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

                //注册
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        Toast.makeText(RegistAct.this,"注册成功",Toast.LENGTH_LONG).show();
                        // The whole reply is parsed and stored before imlogin, because setProfile
                        // reads the nickname and avatar from it.
                        userInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        sharedInfo.setUserInfoBean(userInfoBean);
                        imlogin();
                        ActivityUtils.push(RegistAct.this, MainActivity.class);
                        // Finishing removes registration from the back stack, so Back from
                        // MainActivity does not return here.
                        finish();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
    /**
     * 获取验证码
     */
    public void getCode() {
        // The callers check the number with AppTools.checkIphoneNumber before calling this; type 1
        // is sent with the phone.
        String mobile = loginEtPhone.getText().toString().trim();

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/api/send/sms", RequestMethod.POST);
        request.add("phone",mobile);
        request.add("type",1);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }
    /**
     * One handler serves five views and dispatches on the clicked id.
     */
    @OnClick({R.id.login_btn, R.id.login_tv_register,R.id.regist_code,R.id.service_intro,R.id.select_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // The login button only navigates to Login2Act; this screen stays open underneath.
                ActivityUtils.push(this, Login2Act.class);
                break;
            case R.id.service_intro:
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.shop.example/home/index/html?article_id=43");
                intent.putExtra("title", "用户服务协议");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
            case R.id.select_icon:
                selectAgreen();
                break;
                //注册
            case R.id.login_tv_register:
                String mobile = loginEtPhone.getText().toString().trim();
                String code = registEtCode.getText().toString().trim();
                String psw = loginEtPassword.getText().toString().trim();
                String psw2 = loginEtPasswordAgain.getText().toString().trim();
                String parent = referrerPhone.getText().toString().trim();

                // Only the length is checked here, so any 11-character entry passes. The code
                // request uses AppTools.checkIphoneNumber instead.
                if (mobile.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isEmpty(psw)) {
                    AppTools.toast("请输入密码");
                    return;
                }
                if (StringUtil.isEmpty(psw2)) {
                    AppTools.toast("请再次输入密码");
                    return;
                }
                // Both passwords are compared after trimming, so "abc1 " and "abc1" count as
                // equal.
                if (!psw.equals(psw2)) {
                    AppTools.toast("两次密码输入不一致");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    AppTools.toast("请输入验证码");
                    return;
                }

                // Blocks when the agreement box is unticked (1), after all field checks have
                // passed.
                if (isAgreen == 1) {
                    AppTools.toast("请确认同意注册协议");
                    return;
                }

                String PackageName = AnalyticsConfig.getChannel(ContextUtil.getContext());//渠道
                String Version = AppTools.getVersion();//版本

                //获取极光推送的注册ID
                String device_token = JPushInterface.getRegistrationID(RegistAct.this);
                Log.e("JPush", "Registration_id: " + device_token);

                // The referrer is sent as inviter_id without validation, and the password is sent
                // as typed after trimming.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Connect/sms_register", RequestMethod.POST);
                request.add("phone",mobile);
                request.add("captcha",code);
                request.add("password",psw);
                request.add("inviter_id",parent);
                request.add("client","android");

                // Id 1 routes the reply to the registration branch of objectListener.
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                break;

            case R.id.regist_code:

                String number = loginEtPhone.getText().toString().trim();

                // Validation happens before any request, so an invalid number neither contacts the
                // server nor starts the countdown.
                if (!AppTools.checkIphoneNumber(number)) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                getCode();

                break;
        }
    }

    private void selectAgreen() {

        Resources resource = getResources();
        Drawable drawableA = resource.getDrawable(R.mipmap.icon_check_true);
        Drawable.ConstantState constantStateA = drawableA.getConstantState();

        Resources resourceB = getResources();
        Drawable drawableB = resourceB.getDrawable(R.mipmap.icon_check_false);
        Drawable.ConstantState constantStateB = drawableB.getConstantState();

        // Toggles the state: 0 becomes 1 and shows the unchecked icon, and 1 becomes 0 and shows
        // the checked icon.
        if (isAgreen == 0) {
            selectIcon.setImageResource(R.mipmap.icon_check_false);
            isAgreen = 1;
        } else if (isAgreen == 1) {
            selectIcon.setImageResource(R.mipmap.icon_check_true);
            isAgreen = 0;
        }
    }


    //im登陆
    public void imlogin() {

        // The IM identifier comes from AccountUtil, and the signature is generated locally from
        // that same identifier.
        String identifier = AccountUtil.getImIdentifier();//im账号
        String userSig = GenerateTestUserSig.genTestUserSig(AccountUtil.getImIdentifier());//密匙

        // The login is asynchronous and may finish after this activity has already finished.
        // Errors are only logged, and setProfile runs only on success.
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

                Log.e("=======","客服登录失败");
                //错误码code和错误描述desc，可用于定位请求失败原因
            }

            @Override
            public void onSuccess() {
                Log.e("=======","客服登录成功");
                setProfile();

            }
        });

    }

    /**
     * Pushes the registered user's nickname and avatar, plus a fixed gender value 0, to the IM
     * self profile. It assumes userInfoBean and its result and info objects are non-null. Both
     * callbacks of the update are empty, so failures go unreported.
     */
    public void setProfile() {
        HashMap<String, Object> profileMap = new HashMap<String, Object>();
        //昵称
        profileMap.put("Tag_Profile_IM_Nick", userInfoBean.getResult().getInfo().getMember_name());
        //性别
        profileMap.put("Tag_Profile_IM_Gender", 0);
        //头像
        profileMap.put("Tag_Profile_IM_Image", userInfoBean.getResult().getInfo().getMember_avatar());
        //资料标配
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {

            }

        });
    }
}
