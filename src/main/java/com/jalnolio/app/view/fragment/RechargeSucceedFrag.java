/*
 * Shows a recharge confirmation: the amount from the "trfamt" intent extra and the available
 * balance fetched from the account summary endpoint with the stored token. A reply with code 1 is
 * parsed into AccountBean and its account_able value shown; other codes toast the "str" message,
 * and network failures are ignored. One button closes the screen, the other stores 2 under "home"
 * in shared preferences and opens MainActivity.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.bean.AccountBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.viewholder.RechargeSucceed_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class RechargeSucceedFrag extends BasicFragment<RechargeSucceed_frag> {

    private String trfamt;
    private AccountBean accountBean;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trfamt = getActivity().getIntent().getStringExtra("trfamt");
        setHeader(true, "充值成功", null);

        // initView only fills the amount and wires the buttons, so it does not depend on the
        // balance reply that callHttps starts.
        initView();
        callHttps();
    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.livestream.example/user/account_general", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("资产", jsonObject.toString());
            Gson gson = new Gson();
            // Success here is code 1 and errors carry "str", unlike the record list, which checks
            // for 200 and reads "message".
            if (jsonObject.optInt("code") == 1) {
                accountBean = gson.fromJson(jsonObject.toString(), AccountBean.class);
                viewHolder.chenggong_yue.setText(accountBean.getData().getAccount_able());
            } else AppTools.toast(jsonObject.optString("str"));
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
        }
    };

    private void initView() {
        // Concatenation turns an absent extra into the text "null".
        viewHolder.chenggong_money.setText(trfamt+"");

        viewHolder.chenggong_wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
        viewHolder.chenggong_touzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before MainActivity is pushed, so the "home" value 2 is already stored
                // when that screen opens.
                SPUtil.putAndApply(getContext(), "home", 2);
                ActivityUtils.push(getActivity(),MainActivity.class);
            }
        });
    }
}
