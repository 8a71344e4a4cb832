/*
 * Collects bank and identity details for an application, requests an SMS code for the entered
 * phone, then submits everything with the code and the stored token. Clicks go through
 * onViewClicked: the submit button checks the fields in a fixed order, and the code button checks
 * the phone before calling getCode. Both requests share one listener and are told apart by what: 0
 * for the submission, 1 for the SMS code. A submission reply with code 10000 closes the screen; an
 * SMS reply with code 200 starts a countdown on the code button.
 */
package com.jalnolio.app.view.activity.fenxiao;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.jalnolio.app.view.customview.CountDownTimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 申请分销
 */

public class AddFengXiaoActivity extends BaseActivity {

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
    @BindView(R.id.name_intro)
    TextView nameIntro;
    @BindView(R.id.et_kaihuhan_hanhao)
    EditText et_kaihuhan_hanhao;
    @BindView(R.id.et_kaihuhan)
    EditText et_kaihuhan;//开户银行
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.ed_bank_num)
    EditText etBankNum;
    @BindView(R.id.ed_phone)
    EditText etPhone;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.vf_code)
    TextView vf_code;
    @BindView(R.id.bind_go)
    Button bindGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fenxiao);
        ButterKnife.bind(this);
        titleName.setText("申请");
    }

    @OnClick({R.id.ic_back, R.id.bind_go,R.id.vf_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.bind_go:
                // The checks stop at the first failure. For example, with the name filled but the
                // branch number empty, only the branch-number toast appears. The phone is only
                // tested for a length of exactly 11 characters, untrimmed, so a space counts
                // toward that length.
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    AppTools.toast("请填写真实姓名");
                } else if (StringUtil.isEmpty(et_kaihuhan_hanhao.getText().toString())){
                    AppTools.toast("请填写有效开户行行号");
                } else if (StringUtil.isEmpty(et_kaihuhan.getText().toString())) {
                    AppTools.toast("请填写开户行名称");
                } else if (StringUtil.isEmpty(etIdcard.getText().toString())) {
                    AppTools.toast("请填写有效身份证号");
                } else if (StringUtil.isEmpty(etBankNum.getText().toString())) {
                    AppTools.toast("请输入银行卡号");
                } else if (etPhone.getText().toString().length() != 11) {
                    AppTools.toast("请输入正确的银行预留手机号");
                } else {
                    callHttps();
                }
                break;
            case R.id.vf_code:
                // Here the phone is trimmed and passed to AppTools.checkIphoneNumber, which is a
                // different test from the 11-character check used on submit.
                String tel = etPhone.getText().toString().trim();
                if (!AppTools.checkIphoneNumber(tel))
                {
                    AppTools.toast("请输入正确的手机号");
                }else{
                    getCode();
                }
                break;
        }
    }

    /**
     * Reads and trims the phone field again instead of taking it from the caller, so it sends
     * whatever the field holds when it is called; type is sent as the literal 2.
     */
    public void getCode() {
        String tel = etPhone.getText().toString().trim();
        String url = "https://api.ticketapp.example/api/send/sms";
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.add("phone",tel);
        request.add("type",2);
        // what = 1 sends the reply to the countdown branch.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }


        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("绑定银行卡", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:

                    // The two endpoints signal success with different codes: 10000 for the
                    // submission and 200 for the SMS request. Any other code shows the server's
                    // message and leaves the form as it was.
                    if (jsonObject.optInt("code")==10000) {


                        AppTools.toast("添加成功");
                        finish();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:

                    if (jsonObject.optInt("code")==200) {
                        // Built with vf_code, a total of 60000 ms and a step of 1000 ms, which is
                        // 60 one-second steps. A new timer object is made for each successful SMS
                        // reply.
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(vf_code, 60000, 1000);
                        mCountDownTimerUtils.start();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure of either request ends in a toast of the exception text, and the
            // form is left as it was.
            AppTools.toast(exception.toString());
        }
    };

    /**
     * Sends the form fields as they stand, untrimmed, with the entered SMS code.
     */
    private void callHttps() {

        String url = "https://api.ticketapp.example/Wantbuylist/list";

        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.add("memberbank_no", etBankNum.getText().toString());
        request.add("memberbank_truename", etName.getText().toString());
        request.add("memberbank_phone", etPhone.getText().toString());
        request.add("memberbank_idcard", etIdcard.getText().toString());
        request.add("memberbank_name", et_kaihuhan.getText().toString());
        request.add("memberbank_name_number", et_kaihuhan_hanhao.getText().toString());
        request.add("captcha", loginEtCode.getText().toString().trim());
        // The token comes from OldSharedInfo, not from the form, so the submission carries
        // whatever token is stored at the moment of the call.
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // what = 0 sends the reply to the branch that closes the screen on code 10000.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }
}
