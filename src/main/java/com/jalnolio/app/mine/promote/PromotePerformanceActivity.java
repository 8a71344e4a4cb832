/*
 * Shows a paged list of promotion performance records fetched from the server. onCreate binds the
 * views, sends the first page request through callHttp and then builds the list through
 * initRecycler. objectListener receives the JSON reply, parses it with Gson, and either replaces
 * or extends mList depending on page. The adapter draws mList, so notifyDataSetChanged runs after
 * each change, and the list is swapped for the empty-state layout whenever mList ends up empty.
 */
package com.jalnolio.app.mine.promote;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PromoteYeJiBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// 推广业绩
public class PromotePerformanceActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Rows drawn by the adapter; onSucceed clears it for page 1 and appends to it for any later
     * page, so it is changed in place rather than reassigned.
     */
    private List<PromoteYeJiBean.ResultBean.ListBean> mList = new ArrayList<>();
    private PromotePerformancedapter adapter;
    /**
     * 1-based page number sent with each request; 1 makes the reply replace mList, any other value
     * makes it append.
     */
    private int page = 1;
    boolean isLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_number);
        ButterKnife.bind(this);
        titleName.setText("推广业绩");

        callHttp();
        initRecycler();

    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshow.example/memberinviter/order", RequestMethod.POST);
        request.add("page", page);
        // Pages hold 15 rows, so page 2 covers rows 16 to 30.
        request.add("page_size", 15);
        // The what value 0 routes the reply to the case 0 branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked() {
        finish();
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("推广业绩", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Code 10000 marks success for this request; any other code only shows the
                    // server's message and leaves the list as it was.
                    if (jsonObject.optInt("code") == 10000) {
                        PromoteYeJiBean bean = gson.fromJson(jsonObject.toString(), PromoteYeJiBean.class);
                        // Page 1 replaces the rows and ends the pull-to-refresh spinner; later
                        // pages append and end the load-more spinner, so a page 2 reply with 0
                        // rows leaves mList unchanged.
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(bean.getResult().getList());
                            rcyview.completeRefresh();
                        } else {
                            if (bean.getResult().getList().size() > 0) {
                                mList.addAll(bean.getResult().getList());
                            }
                            rcyview.completeLoadMore();
                        }
                        // Checked after merging, so an empty first page shows the empty-state
                        // layout, while an empty later page keeps the existing rows visible.
                        if(mList.size()==0){
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }else{
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // On code 200 this branch resets to page 1 and requests the list again before
                // showing the server message.
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        page=1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failures only toast the exception message; page and mList keep their values.
            AppTools.toast(exception.getMessage());
        }
    };

    private void initRecycler() {

        adapter = new PromotePerformancedapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        // Pull-to-refresh is on and load-more is off.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                rcyview.completeRefresh();
            }

            @Override
            public void onLoadMore() {

            }
        });
        rcyview.setAdapter(adapter);
    }
}
