/*
 * Links an outside account, identified by the openid and unionid extras, to an existing member
 * once that member's password is typed in. onCreate reads five extras from the launching intent
 * and shows the member name. A tap on login_tv_register checks that the password is not empty and
 * then posts one bind request. On code 10000 a success toast is shown and the screen closes; any
 * other code shows the server's message and leaves the screen open for another try.
 */
package com.jalnolio.app.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONObject;

public class BindUserActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.login_et_phone)
    TextView loginEtPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_code_btn)
    TextView loginCodeBtn;
    @BindView(R.id.login_test_main)
    AutoLinearLayout loginTestMain;
    @BindView(R.id.login_tv_register)
    TextView loginTvRegister;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.service_intro)
    TextView serviceIntro;
    @BindView(R.id.xieyi_view)
    LinearLayout xieyiView;
    //绑定用户需要以下几个参数
    private String unionid, openid, member_name, nickname, headimgurl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        ButterKnife.bind(this);
        titleName.setText("绑定微信");
        // Any extra missing from the intent is null here and is sent as such in the bind request.
        unionid = getIntent().getStringExtra("unionid");
        openid = getIntent().getStringExtra("openid");
        nickname = getIntent().getStringExtra("nickname");
        headimgurl = getIntent().getStringExtra("headimgurl");
        member_name = getIntent().getStringExtra("member_name");
        // String concatenation shows a null member_name as the text "null" after the prefix.
        loginEtPhone.setText("用户名："+member_name);


    }

    @OnClick({R.id.ic_back, R.id.login_tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            // Binding starts from login_tv_register; loginBtn has no click handler in this class.
            case R.id.login_tv_register:
                // The request is sent only when StringUtil.isEmpty rejects the typed password as
                // empty.
                if (StringUtil.isEmpty(loginEtPassword.getText().toString())) {
                    AppTools.toast("请输入您的密码");
                } else {
                    callbindxhttp();
                }

                break;
        }
    }

    /**
     * user and username both carry member_name, and password and password2 both carry the same
     * typed text, so the user enters the password only once. email and inviter_id are sent empty,
     * with type "0" and from "wx".
     */
    private void callbindxhttp() {
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.live-shop.example/Login/bind", RequestMethod.POST);
        objectRequest.add("type", "0");
        objectRequest.add("user", member_name);
        objectRequest.add("username", member_name);
        objectRequest.add("password", loginEtPassword.getText().toString());
        objectRequest.add("password2", loginEtPassword.getText().toString());
        objectRequest.add("email", "");
        objectRequest.add("openid", openid);
        objectRequest.add("unionid", unionid);
        objectRequest.add("avatar", headimgurl);
        objectRequest.add("nickname", nickname);
        objectRequest.add("from", "wx");
        objectRequest.add("inviter_id", "");
        objectRequest.add("client_type", "android");
        // The what code 0 routes the reply to the bind-result branch of objectListener.
        CallServer.getRequestInstance().add(BindUserActivity.this, 0, objectRequest, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            Log.e("绑定用户", jsonObject.toString());
            switch (what) {
                case 0:
                    // Only code 10000 closes the screen, so after a wrong password the user can
                    // edit it and tap again.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("绑定成功");
                        finish();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));

                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failure shows the same network-error toast, whatever the what code or
            // exception.
            AppTools.toast("网络异常");
        }

        @Override
        public void onStart(int what) {

        }
    };
}
