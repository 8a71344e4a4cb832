/*
 * Shows bank limit information. Once the host activity is created, it sets the header and posts
 * the stored token to the bank-list endpoint. On a reply with code 1, it parses the reply into
 * BankListBean and shows its list in the inherited viewHolder's limite_list through
 * LimiteXplainAdapter. Other codes show the reply's "str" text as a toast.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.jalnolio.app.bean.BankListBean;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.LimiteXplainAdapter;
import com.jalnolio.app.view.viewholder.LimiteXplain_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LimiteXplainFrag extends BasicFragment<LimiteXplain_frag>{

    private LimiteXplainAdapter mAdapter;
    private BankListBean bankListBean;
    /**
     * Collects the rows from the reply; the adapter is built over this same list.
     */
    private List<BankListBean.DataBean.ListBean> beanList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "限额说明", null);

        callHttps();
    }

    private void callHttps() {
        Request<JSONObject> requests = NoHttp.createJsonObjectRequest("https://api.shop.example/bank/bankList", RequestMethod.POST);
        requests.add("token", OldSharedInfo.getInstance().gettToken());
        // Uses what=0 and passes true for both flags; the reply goes to objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, requests, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("限额说明",jsonObject.toString());
            Gson gson = new Gson();
            // This endpoint signals success with code 1, not the 10000 that the points fragments
            // check.
            if (jsonObject.optInt("code") == 1) {
                bankListBean = gson.fromJson(jsonObject.toString(),BankListBean.class);
                beanList.addAll(bankListBean.getData().getList());

                // A new adapter is created and set on each successful reply rather than notifying
                // an existing one.
                mAdapter = new LimiteXplainAdapter(getActivity(), beanList);
                viewHolder.limite_list.setAdapter(mAdapter);
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
}
