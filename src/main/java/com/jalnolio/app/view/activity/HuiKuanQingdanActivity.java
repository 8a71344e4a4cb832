package com.jalnolio.app.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HuiKuanListInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.HuiKuanQingdanAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 回款清单：出借人每笔出借待收回的本金和收益。
 */
public class HuiKuanQingdanActivity extends Activity {
    private HuiKuanQingdanAdapter mAdapter;
    private List<HuiKuanListInfo.DataBean.ListBean> list = new ArrayList<>();
    private View llNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huikuan_qingdan);
        ((TextView) findViewById(R.id.title_name)).setText("回款清单");
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(HuiKuanQingdanActivity.this);
            }
        });
        // The no-data view is shown only after a reply with no rows. Until then the layout's own
        // visibility stands.
        llNoData = findViewById(R.id.ll_no_data);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HuiKuanQingdanAdapter(list);
        recyclerView.setAdapter(mAdapter);

        // There is no paging: one request per onCreate brings the whole list.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/user/huikuan_list", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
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
                HuiKuanListInfo info = new Gson().fromJson(jsonObject.toString(), HuiKuanListInfo.class);
                // Rows are appended without clearing, which holds only because the list loads once
                // per screen.
                list.addAll(info.getData().getList());
                llNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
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
