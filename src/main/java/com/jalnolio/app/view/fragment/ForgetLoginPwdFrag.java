/*
 * Runs a two-panel reset of the login password. Panel one collects a phone number and an SMS code,
 * and panel two collects the new password twice. A text watcher on each field sets one boolean
 * flag, and changeState turns those flags into enabled or disabled buttons. The SMS request (what
 * 0) and the password change (what 1) share objectListener, which branches on that request code.
 * VIEW_SHOW records that panel two is showing, so the back arrow first returns to panel one before
 * it leaves the screen.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.utils.ToastUtils;
import com.jalnolio.app.view.customview.CountDownTimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.json.JSONObject;

public class ForgetLoginPwdFrag extends SwipeBackFragment {

    /**
     * Bundle key for the title; newInstance writes it and onCreate reads it.
     */
    private static final String ARG_TITLE = "arg_title";
    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.forget_paypwd_next)
    TextView forget_paypwd_next;
    @BindView(R.id.forget_paypwd_go)
    TextView forget_paypwd_go;
    @BindView(R.id.forget_paypwd_iphone)
    TextView forget_paypwd_iphone;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.forget_ll_phone)
    AutoLinearLayout forgetLlPhone;
    @BindView(R.id.forget_ll_text)
    AutoLinearLayout forgetLlText;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.foeget_paypwd_one)
    AutoLinearLayout foegetPaypwdOne;
    @BindView(R.id.foeget_paypwd_two)
    AutoLinearLayout foegetPaypwdTwo;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_et_password2)
    EditText loginEtPassword2;

    private String mTitle = "";
    private Unbinder unbinder;
    /**
     * These tags tell each EditChangedListener which field it watches. They must stay final with
     * constant initializers, because the switch statements in the watcher use them as case labels.
     */
    public final int PHONE = 0;
    public final int PHONE_CODE = 1;
    public final int PASSWORD = 2;
    public final int PASSWORD_2 = 3;
    /**
     * VIEW_SHOW is true while panel two is visible. Each of the other flags is set by
     * afterTextChanged for one field and read together in changeState.
     */
    private boolean VIEW_SHOW, codeState, passwprdState, passwprdState2, phoneState;

    /**
     * The title picks the branch taken in initView and also becomes the action bar text.
     */
    public static ForgetLoginPwdFrag newInstance(String s) {
        ForgetLoginPwdFrag fragment = new ForgetLoginPwdFrag();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, s);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arg = getArguments();
        // With no arguments mTitle stays "", which sends initView down its else branch.
        if (arg != null) mTitle = arg.getString(ARG_TITLE);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forget_login_pwd_frag, container, false);
        // Binding has to come before initView, which touches the bound views. onDestroyView
        // releases the Unbinder.
        unbinder = ButterKnife.bind(this, view);
        setParallaxOffset(0.5f);
        initView(view);

        return attachToSwipeBack(view);
    }

    private void initView(View v) {
        // The code button stays disabled until the phone watcher accepts a valid 11-digit number.
        loginCode.setEnabled(false);
        // When the title matches the forget-login-password title, the user types the phone number
        // and no preset number is tried.
        if ("忘记登录密码".equals(mTitle)) {
            loginEtPhone.addTextChangedListener(new EditChangedListener(PHONE));
        } else {
            // The preset number is empty here, so this branch always shows the toast and adds the
            // phone watcher. The title and field setup below still runs for this path.
            String iphone = "";
            if (StringUtil.isEmpty(iphone)) {
                ToastUtils.showShort("读取账号失败，请手动输入");
                loginEtPhone.addTextChangedListener(new EditChangedListener(PHONE));
            } else {
                // Swipe-back is turned off on this path.
                setSwipeBackEnable(false);
                forgetLlPhone.setVisibility(View.GONE);
                forgetLlText.setVisibility(View.VISIBLE);
                // No phone watcher is attached on this path, so setText below cannot set the flag;
                // it is set by hand before the SMS request.
                phoneState = true;
                loginEtPhone.setText(iphone);
                getCode();
            }
        }
        includeIvLeft.setVisibility(View.VISIBLE);
        // The screen always opens on panel one, whichever branch ran above.
        foegetPaypwdTwo.setVisibility(View.GONE);
        actionbarTvTitle.setVisibility(View.VISIBLE);
        actionbarTvTitle.setText(mTitle);
        // The code and password watchers are attached on both paths. The phone watcher is only
        // attached where the user types the number.
        loginEtCode.addTextChangedListener(new EditChangedListener(PHONE_CODE));
        loginEtPassword.addTextChangedListener(new EditChangedListener(PASSWORD));
        loginEtPassword2.addTextChangedListener(new EditChangedListener(PASSWORD_2));
        // Both buttons start disabled and only become enabled through changeState.
        forget_paypwd_next.setEnabled(false);
        forget_paypwd_go.setEnabled(false);
        forget_paypwd_next.setBackgroundResource(R.drawable.btn_gre);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideSoftInput();
        // Unbinding nulls every bound view field, so nothing may touch them after this point.
        unbinder.unbind();
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        // Sends the trimmed phone text. Request code 0 routes the reply to case 0 of
        // objectListener.
        String mobile = loginEtPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streaming-host.example/api/send/sms", RequestMethod.POST);
        request.add("mobile", mobile);
        // The second argument is the what value that objectListener switches on.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    /**
     * 修改密码
     */
    public void changePassword() {
        // Sends the phone, the new password and the SMS code, all trimmed. Request code 1 routes
        // the reply to case 1.
        String mobile = loginEtPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streaming-host.example/login/forget_password", RequestMethod.POST);
        request.add("mobile", mobile);
        request.add("password", loginEtPassword.getText().toString().trim());
        request.add("mobile_auth_code", loginEtCode.getText().toString().trim());
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

    /**
     * One listener serves both requests and branches on the what code. Its failure and start
     * callbacks do nothing.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    Log.e("获取验证码", jsonObject.toString());
                    // A code of 1 counts as success. For any other code the server text in "str"
                    // is shown.
                    if (jsonObject.optInt("code") == 1) {
                        Toast.makeText(getContext(), "已发送", Toast.LENGTH_LONG).show();
                        // Counts down on the code button for 60000 ms in 1000 ms steps, giving 60
                        // one-second ticks.
                        new CountDownTimerUtils(loginCode, 60000, 1000).start();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    Log.e("获取验证码", jsonObject.toString());
                    if (jsonObject.optInt("code") == 1) {
                        new CountDownTimerUtils(loginCode, 60000, 1000).start();
                        ToastUtils.showLong("修改密码成功!");
                        // After a successful change the fragment leaves through the activity's
                        // back handling.
                        _mActivity.onBackPressed();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }

        @Override
        public void onStart(int what) {
        }
    };

    @OnClick({R.id.include_iv_left, R.id.forget_paypwd_next, R.id.forget_paypwd_go, R.id.login_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_iv_left:
                // On panel two the back arrow only swaps back to panel one. On panel one it leaves
                // the screen.
                if (VIEW_SHOW) {
                    VIEW_SHOW = false;
                    foegetPaypwdOne.setVisibility(View.VISIBLE);
                    foegetPaypwdTwo.setVisibility(View.GONE);
                } else _mActivity.onBackPressed();
                break;
            case R.id.login_code:
                getCode();
                break;
            case R.id.forget_paypwd_next:
                VIEW_SHOW = true;
                // Copies the trimmed phone number into panel two's label.
                forget_paypwd_iphone.setText("" + loginEtPhone.getText().toString().trim());
                foegetPaypwdOne.setVisibility(View.GONE);
                foegetPaypwdTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.forget_paypwd_go:
                // Length is measured after trimming. "abc12" has length 5 and is rejected;
                // "abc123" goes on to the match check.
                if (6 > loginEtPassword.getText().toString().trim().length()) {
                    ToastUtils.showShort("密码不能小于6位数");
                } else {
                    // Both entries are trimmed before comparing, so surrounding spaces do not
                    // cause a mismatch.
                    if (loginEtPassword.getText().toString().trim().equals(loginEtPassword2.getText().toString().trim()))
                        changePassword();
                    else ToastUtils.showShort("两次密码输入不一致");
                }
                break;
        }
    }

    /**
     * Next needs a valid phone and a code. Go also needs both password fields filled. Go is only
     * updated inside the first branch, so while the phone or code is invalid it keeps its last
     * state.
     */
    private void changeState() {
        if (phoneState && codeState) {
            forget_paypwd_next.setEnabled(true);
            forget_paypwd_next.setBackgroundResource(R.drawable.btn_org_yuan);
            if (passwprdState && passwprdState2) {
                forget_paypwd_go.setEnabled(true);
                forget_paypwd_go.setBackgroundResource(R.drawable.btn_org_yuan);
            } else {
                forget_paypwd_go.setEnabled(false);
                forget_paypwd_go.setBackgroundResource(R.drawable.btn_gre);
            }
        } else {
            forget_paypwd_next.setEnabled(false);
            forget_paypwd_next.setBackgroundResource(R.drawable.btn_gre);
        }
    }

    /**
     * A single watcher class serves all four fields. TYPE holds the field tag given at
     * construction.
     */
    class EditChangedListener implements TextWatcher {
        private int TYPE = 0;

        public EditChangedListener(int type) {
            TYPE = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            switch (TYPE) {
                case PHONE:
                    // Every edit to the phone disables the code button first. It is re-enabled
                    // only after the new text passes validation.
                    loginCode.setEnabled(false);
                    break;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (TYPE) {
                case PHONE:
                    String number = loginEtPhone.getText().toString().trim();
                    // Examples: 10 digits leaves the flag false with no toast. 11 digits that fail
                    // checkIphoneNumber show a toast. 11 digits that pass set the flag and enable
                    // the code button.
                    phoneState = false;
                    if (number.length() == 11)
                        if (!AppTools.checkIphoneNumber(number)) {
                            Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_LONG).show();
                        } else {
                            phoneState = true;
                            loginCode.setEnabled(true);
                        }
                    break;
                case PHONE_CODE:
                    codeState = false;
                    // Any non-blank code counts as valid. There is no length check.
                    if (!StringUtil.isEmpty(loginEtCode.getText().toString().trim())) {
                        codeState = true;
                    }
                    break;
                case PASSWORD:
                    passwprdState = false;
                    if (!StringUtil.isEmpty(loginEtPassword.getText().toString().trim())) {
                        passwprdState = true;
                    }
                    break;
                case PASSWORD_2:
                    passwprdState2 = false;
                    if (!StringUtil.isEmpty(loginEtPassword2.getText().toString().trim())) {
                        passwprdState2 = true;
                    }
                    break;
            }
            // Runs after every edit to any field, so the buttons always follow the latest flags.
            changeState();
        }
    }

}
