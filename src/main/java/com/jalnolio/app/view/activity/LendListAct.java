package com.jalnolio.app.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.LendlistBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.LendListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单：出借金额排行(名次、手机号、出借金额)。
 */
public class LendListAct extends Activity {
    private LendListAdapter mAdapter;
    private List<LendlistBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lend_list);
        ((TextView) findViewById(R.id.title_name)).setText("榜单");
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(LendListAct.this);
            }
        });
        ListView listView = (ListView) findViewById(R.id.lend_list);
        mAdapter = new LendListAdapter(this, list);
        listView.setAdapter(mAdapter);

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/index/lend_list", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            if (jsonObject.optInt("code") == 1) {
                LendlistBean bean = new Gson().fromJson(jsonObject.toString(), LendlistBean.class);
                list.addAll(bean.getData().getList());
                mAdapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
}
