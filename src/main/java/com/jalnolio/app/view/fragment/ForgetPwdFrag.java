/*
 * Runs a three-step reset of the transaction password through a view holder. Step 0 requests an
 * SMS and keeps the parsed reply, including its refnumber. Step 1 sends the typed code with that
 * refnumber and, on success, swaps to the second panel. Step 2 sends the update with the same
 * refnumber and closes the screen on success. All three requests share one listener that branches
 * on the request code.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BankCodeBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.Countdown;
import com.jalnolio.app.view.viewholder.ForgetPwd_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class ForgetPwdFrag extends BasicFragment<ForgetPwd_frag> {
    /**
     * Stays null until a step-0 reply succeeds. The next-button check relies on that.
     */
    private BankCodeBean codeBean;
    private String iphone;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the header, wires the views, then sends the SMS request right away.
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "忘记交易密码", null);
        initView();
        callHttps();
    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streaming-host.example/bank/applyformes", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("telNo", iphone);
        request.add("transcode", "46709");
        // Request code 0 routes the reply to case 0 of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }
    private void initView() {
        viewHolder.forget_paypwd_iphone.setText(iphone);
        viewHolder.forget_code_iphone.setText(iphone);
        viewHolder.foeget_paypwd_one.setVisibility(View.VISIBLE);
        viewHolder.foeget_paypwd_two.setVisibility(View.GONE);
        // Resending issues the same step-0 request. Each successful reply replaces codeBean.
        viewHolder.forget_code_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callHttps();
            }
        });
        viewHolder.forget_paypwd_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code is reported before a missing codeBean, so the user sees the input
                // problem first.
                if (TextUtils.isEmpty(viewHolder.foeget_paypwd_code.getText().toString())) {
                    AppTools.toast("请输入验证码");
                } else if (codeBean == null) {
                    AppTools.toast("请先获取验证码");
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streaming-host.example/bank/checkmsgcode", RequestMethod.POST);
                    request.add("token", OldSharedInfo.getInstance().gettToken());
                    request.add("msgCode", viewHolder.foeget_paypwd_code.getText().toString());
                    // The refnumber comes from the step-0 response.
                    request.add("refnumber", codeBean.getData().getRefnumber());
                    CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
                }
            }
        });
        viewHolder.forget_paypwd_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second panel only becomes visible after a successful step 1, which itself
                // requires codeBean to be set.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streaming-host.example/bank/updatePassword", RequestMethod.POST);
                request.add("token", OldSharedInfo.getInstance().gettToken());
                request.add("password", "");
                request.add("refnumber", codeBean.getData().getRefnumber());
                CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
            }
        });
    }
    /**
     * Failure and start callbacks do nothing, so on network failure only the loading indicator
     * changes.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("忘记交易密码", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        // The whole reply is parsed into BankCodeBean, and later steps read the
                        // refnumber from its data.
                        codeBean = gson.fromJson(jsonObject.toString(), BankCodeBean.class);
                        // The countdown is attached to the resend button with 60 and the seconds
                        // unit string.
                        Countdown countdown = new Countdown(getActivity(), viewHolder.forget_code_get, 60, getString(R.string.unit_seconds), false);
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        // A verified code hides panel one and shows panel two.
                        viewHolder.foeget_paypwd_one.setVisibility(View.GONE);
                        viewHolder.foeget_paypwd_two.setVisibility(View.VISIBLE);
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast("修改成功");
                        // After a successful update the fragment is popped off the activity's
                        // stack.
                        ActivityUtils.pop(getActivity());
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
}
