/*
 * Final step of a password reset. onCreate reads the phone and captcha passed in the starting
 * Intent. confirm() checks that the new password was typed twice the same way, then posts phone,
 * captcha and password to the server. The click handler sends the confirm button to confirm() and
 * the back control to finish(). The reply comes back through objectListener under request code 0:
 * a code of 10000 opens Login2Act with type "forgetpwd" and closes this screen, and any other code
 * toasts the server's message field.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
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
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class ConfirmPwdActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_et_password_again)
    EditText loginEtPasswordAgain;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    /**
     * Set only in onCreate from the Intent extras and sent unchanged; it is null if the starting
     * Intent carries no such extra.
     */
    private String phone;
    private String captcha;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pwd);
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout; until it runs those fields are null.
        ButterKnife.bind(this);
        titleName.setText("确认密码");
        if(getIntent()!=null){
            phone=getIntent().getStringExtra("phone");
            captcha=getIntent().getStringExtra("captcha");
        }
    }


    /**
     * Reached through the listeners the binding class attaches to both ids; it dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.confirm_btn, R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                confirm();
                break;
            case R.id.ic_back:
                finish();
                break;
        }
    }

    /**
     * Checks that each field is non-empty after trimming and that the two entries match; only pwd1
     * is sent.
     */
    private void confirm() {
        String pwd1=loginEtPassword.getText().toString().trim();
        String pwd2=loginEtPasswordAgain.getText().toString().trim();
        // Only the first failing check toasts, so with both fields empty the user sees just the
        // prompt for the first field.
        if(StringUtil.isEmpty(pwd1)){
            AppTools.toast("请输入您的新密码");
        }else if(StringUtil.isEmpty(pwd2)){
            AppTools.toast("请再次输入您的新密码");
        }else if(!pwd1.equals(pwd2)){
            AppTools.toast("两次输入的密码不一致");
        }else{
            //传 phone ,yzm，password ,完成修改密码操作
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/Connect/find_password", RequestMethod.POST);
            // phone and captcha are not checked here; they are forwarded exactly as received from
            // the Intent.
            request.add("phone",phone);
            request.add("captcha",captcha);
            request.add("password",pwd1);
            request.add("client","android");
            // Request code 0 is the value onSucceed switches on; any other code would match no
            // case and be ignored.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }
    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            OldSharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            Log.e("确认密码", jsonObject.toString());
            new Gson();
            switch (what) {
                case 0:
                    // optInt gives 0 when code is missing or not numeric, so such replies take the
                    // else branch and toast message, which optString returns as an empty string if
                    // absent.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("操作成功");
                        Intent intent=new Intent();
                        intent.putExtra("type","forgetpwd");
                        // The extra marks that the login screen was reached from the reset flow;
                        // the finish() after it removes this screen from the back stack.
                        ActivityUtils.push(ConfirmPwdActivity.this,Login2Act.class,intent);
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
}
