package com.jalnolio.app.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductDetailInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.BorrowerImgAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关材料：项目("id")的借款人材料图片。
 */
public class BorrowerImgShowAct extends Activity {
    private BorrowerImgAdapter mAdapter;
    private List<ProductDetailInfo.DataBean.ImgListBean> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrower_img_show);
        ((TextView) findViewById(R.id.title_name)).setText("相关材料");
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(BorrowerImgShowAct.this);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BorrowerImgAdapter(imgList);
        recyclerView.setAdapter(mAdapter);

        // The full project-details call is reused; only its image list is used here.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.p2plend.example/project/project_details", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // The project comes from the "id" extra given by the caller.
        request.add("id", getIntent().getStringExtra("id"));
        // One request is made per onCreate. Its reply is appended to imgList, which the adapter
        // was built on.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // Code 1 means success on this API. Any other code shows the "str" text instead.
            if (jsonObject.optInt("code") == 1) {
                ProductDetailInfo info = new Gson().fromJson(jsonObject.toString(), ProductDetailInfo.class);
                // A null image list leaves the screen empty, but notify still runs.
                if (info.getData().getImgList() != null) {
                    imgList.addAll(info.getData().getImgList());
                }
                mAdapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        // On failure the list stays empty and no message is shown.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
}
