/*
 * Runs the first step of a phone-number login. The user types a mobile number, and the login
 * button posts it to a registration check whose reply picks the next activity. initView routes
 * every clickable view to onClick, which dispatches by view id. objectListener handles the reply
 * for request id 1 and pushes either RegisterAct or LoginPassWordAct2, each with the trimmed
 * number under "mobile". The flag field keeps the password-visibility toggle state between clicks,
 * and other clicks open the forgotten-password or registration fragment or a dialer for the
 * support number.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.LoginPassWordAct2;
import com.jalnolio.app.view.activity.RegisterAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

public class LoginPasswordFrag2 extends SupportFragment implements View.OnClickListener {
    private RUserInfoBean userInfoBean;


    ImageView includeIvLeft;
    TextView actionbarTvTitle;
    private TextView actionbar_tv_right;
    private TextView kefu_phone;
    EditText loginEtPhone;
    EditText loginEtPassword;
    private ImageView show_psw;
    private ImageView hide_psw;
    /**
     * Toggle state for show_psw, false at first. So the first tap masks the password and sets it
     * true, and the next tap reveals it and sets it false. hide_psw masks the field without
     * touching flag, so the next show_psw tap still follows whatever flag holds.
     */
    boolean flag;
    TextView txt_hint;
    private final static int REQUEST_READ_PHONE = 1;

    /**
     * The arguments Bundle is attached empty; nothing in this fragment reads a key from it.
     */
    public static LoginPasswordFrag2 newInstance() {

        Bundle args = new Bundle();

        LoginPasswordFrag2 fragment = new LoginPasswordFrag2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_password_frag2, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {
        includeIvLeft = (ImageView) view.findViewById(R.id.include_iv_left);
        includeIvLeft.setVisibility(View.VISIBLE);
        actionbarTvTitle = (TextView) view.findViewById(R.id.actionbar_tv_title);
        actionbar_tv_right = (TextView) view.findViewById(R.id.actionbar_tv_right);
        txt_hint = (TextView) view.findViewById(R.id.txt_hint);
        kefu_phone = (TextView) view.findViewById(R.id.kefu_phone);
        loginEtPhone = (EditText) view.findViewById(R.id.login_et_phone);
        loginEtPassword = (EditText) view.findViewById(R.id.login_et_password);
        // Together these callbacks keep txt_hint shown whenever the phone field holds text.
        // beforeTextChanged hides it on every edit, then onTextChanged shows it again unless the
        // new text is empty. For example, deleting the last digit leaves it GONE.
        loginEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                txt_hint.setVisibility(View.GONE);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    txt_hint.setVisibility(View.GONE);
                } else {
                    txt_hint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The right slot shows "1/2" as a step indicator for this first screen.
        actionbarTvTitle.setText("登录/注册");
        actionbar_tv_right.setText("1/2");
        show_psw = (ImageView) view.findViewById(R.id.show_psw);
        hide_psw = (ImageView) view.findViewById(R.id.hide_psw);
        show_psw.setOnClickListener(this);
        hide_psw.setOnClickListener(this);
        // These five views, plus the two password icons above, all land in onClick, which tells
        // them apart by view id.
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
     * Only request id 1 is handled in onSucceed; a reply for any other id falls through the switch
     * with no effect.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            OldSharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            switch (what) {
                case 1:
                    Log.e("登录", jsonObject.toString());
                    // optInt gives 0 when "code" is absent or not numeric, so such a reply takes
                    // the else branch and shows the server's "str" text as a toast.
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        try {
                            // data == 1: the number is not registered yet
                            int data = jsonObject.optInt("data");
                            if (data == 1) {
                                Intent intent = new Intent();
                                // The number is read from the field when the reply arrives, not
                                // saved from the request, so an edit made while the request runs
                                // is what gets passed on.
                                intent.putExtra("mobile", loginEtPhone.getText().toString().trim());
                                ActivityUtils.push(getActivity(), RegisterAct.class, intent);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("mobile", loginEtPhone.getText().toString().trim());
                                ActivityUtils.push(getActivity(), LoginPassWordAct2.class, intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    private void login() {
        // The parameters are posted as form fields, and id 1 passed below is the one matched by
        // the case in onSucceed.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/public/is_register", RequestMethod.POST);
        request.add("mobile", loginEtPhone.getText().toString().trim());
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);

    }

    /**
     * Delegates straight to start, so the new fragment is pushed onto this fragment's stack.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kefu_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is used here. The number is whatever text kefu_phone displays.
                Uri data = Uri.parse("tel:" + kefu_phone.getText().toString().trim());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.show_psw:
                if (flag) {
                    loginEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor to just after the last character so typing goes on at the
                    // end once the display mode changes.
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
            case R.id.hide_psw:
                loginEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                loginEtPassword.setSelection(loginEtPassword.getText().toString().length());

                break;
            case R.id.login_tv_password:
                startBrotherFragment(ForgetLoginPwdFrag.newInstance("忘记登录密码"));
                break;
            case R.id.login_tv_register:
                start(RegisterLoginPwdFrag.newInstance("注册"));
                break;
            case R.id.login_tv_login:
                String s = loginEtPhone.getText().toString().trim();
                // Only the trimmed length is checked. "  12345678901 " trims to 11 characters and
                // is sent, while inner spaces or letters still count toward the 11.
                if (s.length() == 11) {
                    login();
                } else {
                    AppTools.toast("手机格式不正确");
                }
                break;
            case R.id.include_iv_left:

                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }
}
