/*
 * Collects the holder's name, ID number, bank, branch, card number and phone number and submits
 * them to bind a bank card. The bank is picked in SelectAct, started for result with request code
 * 0, and onActivityResult keeps its name and code. The code button requests a code for the phone
 * number with what code 3 and starts a 60-second countdown on success; the submit button checks
 * the fields and posts the binding with what code 0. After a successful bind the "bank" preference
 * is set to 1, BankAct is opened and this activity finishes.
 */
package com.jalnolio.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.BankAct;
import com.jalnolio.app.view.activity.SelectAct;
import com.jalnolio.app.view.customview.CountDownTimerUtils;
import com.jalnolio.app.view.viewholder.BindBank_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class BindBankFrag extends BasicFragment<BindBank_frag> {
    /**
     * Set only by onActivityResult; bank_code is sent as "id" and must be non-empty before
     * submitting.
     */
    private String bankName,bank_code;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "实名认证", null);
        viewHolder.name_intro.setText("姓名");
        viewHolder.num_intro.setText("身份证号");
        viewHolder.bind_realname.setHint("请输入持卡人姓名");
        viewHolder.bind_realname_num.setHint("请输入持卡人身份证号");
        initView();

    }
    private void initView(){
        viewHolder.bind_bank_et_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 must match the check in onActivityResult; the Bundle added here
                // is empty.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectAct.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        });
        viewHolder.bind_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and stop at the first failure, so each tap shows at most one
                // toast; the phone number must be exactly 11 characters, so a 10-character entry
                // is rejected.
                if (StringUtil.isEmpty(viewHolder.bind_realname.getText().toString())) {
                    AppTools.toast("请输入您的姓名");
                } else if (StringUtil.isEmpty(viewHolder.bind_realname_num.getText().toString())) {
                    AppTools.toast("请输入您的身份证号");
                } else if (StringUtil.isEmpty(bank_code)) {
                    AppTools.toast("请选择银行");
                } else if (StringUtil.isEmpty(viewHolder.bind_zhihang_et_num.getText().toString())) {
                    AppTools.toast("请输入支行");
                } else if (viewHolder.bind_realname_iphone.getText().toString().length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else {
                    callHttps();
                }
            }
        });
        viewHolder.login_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the same 11-character rule as submit before a code is requested.
                if (viewHolder.bind_realname_iphone.getText().toString().length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else {
                    getCode();
                }
            }
        });
    }
    public void getCode(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                "https://api.livestream.example/mobileCode/sendCode", RequestMethod.POST);
        request.add("mobile",viewHolder.bind_realname_iphone.getText().toString());
        request.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(),3,request,objectListener,true,true);
    }
    /**
     * Sends the form fields, the selected bank code as "id" and the session token; the reply
     * arrives with what code 0.
     */
    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                "https://api.livestream.example/bank/bindingBankNo", RequestMethod.POST);
        request.add("bankcard",viewHolder.bind_bank_et_num.getText().toString());
        request.add("idcard",viewHolder.bind_realname_num.getText().toString());
        request.add("realname",viewHolder.bind_realname.getText().toString());
        request.add("mobile", viewHolder.bind_realname_iphone.getText().toString());
        request.add("id", bank_code);
        request.add("subBranch",viewHolder.bind_zhihang_et_num.getText().toString());
        request.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(),0,request,objectListener,true,true);
    }
    /**
     * Shared by every request here and switched on what: 0 is the bind reply, 3 the code request,
     * and 4 submits the binding on success.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject =response.get();
            Log.e("绑定",jsonObject.toString());
            Gson gson =new Gson();
            switch (what){
                case 0:
                    if(jsonObject.optInt("code")==1){
                        AppTools.toast("绑定成功");
                        // BankFrag writes 0 to the same key after unbinding, so 1 marks a bound
                        // card.
                        SPUtil.putAndApply(getContext(), "bank", 1);
                        ActivityUtils.push(getActivity(), BankAct.class);
                        // Finishing removes this form so going back from BankAct does not return
                        // to it.
                        getActivity().finish();
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 3:
                    if (jsonObject.optInt("code") == 1) {
                        // 60000 ms total with a 1000 ms interval gives 60 one-second steps shown
                        // on the code button.
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(viewHolder.login_code, 60000, 1000);
                        mCountDownTimerUtils.start();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 4:
                    if (jsonObject.optInt("code") == 1) {
                        callHttps();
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
            // Any failed request shows the exception text, whatever its what code.
            AppTools.toast(exception.toString());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 0 is used; a cancelled picker keeps the earlier
        // selection.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Expects SelectAct to return "bankName" and "bankCode" extras.
            Bundle bundle = data.getExtras();
            bankName = bundle.getString("bankName");
            bank_code = bundle.getString("bankCode");
            viewHolder.bind_bank_et_name.setText(bankName);
        }
    }
}
