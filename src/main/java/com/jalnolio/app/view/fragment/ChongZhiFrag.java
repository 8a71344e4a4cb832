/*
 * Recharge screen: it loads the user's bank info on start, then on the go tap posts the typed
 * amount and opens the returned page in a web view. onActivityCreated sets a header whose right
 * action opens the recharge record list with type "1", wires the button in initView, and sends the
 * bank request. Both replies reach one listener and are split by what codes 0 (bank info) and 1
 * (recharge). Any failure is shown as a toast of the exception.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.jalnolio.app.bean.BankInfoBean;
import com.jalnolio.app.bean.FuYouBean;
import com.jalnolio.app.bean.HuiFuBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.NumberUtils;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.RechargeRecordAct;
import com.jalnolio.app.view.activity.WebViewHuiFuAct;
import com.jalnolio.app.view.viewholder.ChongZhi_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class ChongZhiFrag extends BasicFragment<ChongZhi_frag> {
    /**
     * Filled from the what-0 reply and only stored in this code.
     */
    private BankInfoBean bankInfoBean;
    /**
     * Raw text of the amount field at the last go tap, before trimming.
     */
    private String m;

    /**
     * onResume re-enables the go button only while this is true; it starts false.
     */
    private boolean isEnabled = false;

    private HuiFuBean huiFuBean;
    private FuYouBean fuYouBean;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "充值", "记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", "1");
                ActivityUtils.push(getActivity(), RechargeRecordAct.class, intent);
            }
        });
        initView();
        callHttps();
    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appserver.example/bank/userBank", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private void initView() {
        viewHolder.cz_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning appears only when both calls return true; in every other case the
                // amount is sent.
                if (StringUtil.isEmpty(viewHolder.cz_et_money.getText().toString())
                        && NumberUtils.changeNum(viewHolder.cz_et_money.getText().toString())) {
                    AppTools.toast("请正确输入金额");

                } else {

                    m = viewHolder.cz_et_money.getText().toString();

                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appserver.example/tender/recharge", RequestMethod.POST);
                    request.add("token", OldSharedInfo.getInstance().gettToken());
                    request.add("device_type", "2");
                    // The trimmed text is sent as money, with device_type fixed at "2".
                    request.add("money", viewHolder.cz_et_money.getText().toString().trim());
                    CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);

                }
            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("充值", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        bankInfoBean = gson.fromJson(jsonObject.toString(), BankInfoBean.class);
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        // data holds the page address, passed on as the url extra together with a
                        // fixed title.
                        String data = jsonObject.optString("data");
                        Intent intentBindCard = new Intent();
                        intentBindCard.putExtra("url", data);
                        intentBindCard.putExtra("title", "充值");
                        ActivityUtils.push(getActivity(), WebViewHuiFuAct.class, intentBindCard);
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // toString() gives the exception class name plus its message when there is one.
            AppTools.toast(exception.toString());
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Only re-enables the button; nothing here disables it.
        if (isEnabled) {
            viewHolder.cz_go.setEnabled(true);
        }
    }
}
