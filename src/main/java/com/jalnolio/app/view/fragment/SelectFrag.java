/*
 * Lets the user pick a bank from the server's list and hands the choice back to the calling
 * activity. onActivityCreated requests the list and sets the click listener. On a code 1 reply the
 * JSON is mapped into bean, its entries are appended to beanList, and they are shown through
 * SelectAdapter. A tap reads the title and id at that position and adds them as bankName and
 * bankCode to the launching intent's extras. It then returns RESULT_OK and finishes.
 */
package com.jalnolio.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.jalnolio.app.bean.BankListBean2;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.viewholder.Select_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectFrag extends BasicFragment<Select_frag> {
    private SelectAdapter mAdapter;
    private List<BankListBean2.DataBean> beanList = new ArrayList<>();
    private BankListBean2 bean;
    private String bankName;
    private String bankCode;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "选择银行卡", null);
        callHttp();
        // The listener can be set before any data arrives. Rows exist only after setAdapter, which
        // runs after bean is assigned, so bean is filled before any tap.
        initView();
    }

    private void initView() {

        viewHolder.select_bank_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // bean.getData() and beanList hold the same entries in the same order, since
                // beanList is empty before the single addAll. The tapped position therefore
                // indexes either list.
                bankName = bean.getData().get(position).getTitle();
                bankCode = bean.getData().get(position).getId()+"";
                Intent intent = getActivity().getIntent();
                // Reuses the extras the activity was started with and adds the two keys, so the
                // caller gets its own extras back together with the selection.
                Bundle bundle = intent.getExtras();
                bundle.putString("bankName",bankName);
                bundle.putString("bankCode",bankCode);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.repay-app.example/bank/bankList", RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);

    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("选择银行卡", jsonObject.toString());
            Gson gson = new Gson();
            // Any exception from parsing or binding, including a malformed reply, ends in a
            // generic parse-error toast.
            try {
                if (jsonObject.optInt("code") == 1) {
                    bean = gson.fromJson(jsonObject.toString(), BankListBean2.class);

                    beanList.addAll(bean.getData());
                    mAdapter = new SelectAdapter(getActivity(), beanList);
                    viewHolder.select_bank_list.setAdapter(mAdapter);

                } else {
                    AppTools.toast(jsonObject.optString("str"));
                }
            } catch (Exception e) {
                AppTools.toast("数据解析异常!");
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };


}
