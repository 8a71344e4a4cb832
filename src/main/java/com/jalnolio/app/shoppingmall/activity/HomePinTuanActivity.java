/*
 * Shows a group-buy list in a single column, paging through a POST endpoint three items at a time.
 * onCreate sets the status bar and a hidden title, sends the first request and builds the
 * recycler. Refresh resets p to 1 and load-more increments it before calling callHttp again. On
 * success, page 1 replaces pintuanList and later pages append to it, then the empty-state layout
 * is toggled and the adapter notified. Failures pass p through AppTools.endFailedLoad. onDestroy
 * asks the adapter to cancel its timers.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.os.Build;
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
import com.jalnolio.app.bean.HomePintuanInfo;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.PinTuanAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class HomePinTuanActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private PinTuanAdapter adapter;
    int sort = 4;
    private HomePintuanInfo.ResultBean.PintuanListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 23) {
            //第一个参数是要处理的 Activity,第二个参数是表示是否要处理状态栏字体颜色
            StatusBarCompat.translucentStatusBar(this, true);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }

        setContentView(R.layout.activity_pintuan_view);
        ButterKnife.bind(this);
        titleName.setText("拼团");
        // INVISIBLE hides the text but keeps its space in the title bar, unlike GONE.
        titleName.setVisibility(View.INVISIBLE);

        callHttp();
        initRecycler();
    }

    /**
     * True only for the first request from onCreate; refresh and load-more set it to false before
     * requesting.
     */
    boolean loading = true;
    private int p = 1;

    private void callHttp() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shopapp.example/Pintuan/index", RequestMethod.POST);
        request.add("page", p);
        // Only the current p changes between requests; the page size stays at 3.
        request.add("page_size", 3);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    List<HomePintuanInfo.ResultBean.PintuanListBean> pintuanList = new ArrayList<>();

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("拼团列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Code 10000 is the only success. Other codes show the server message and let
                    // endFailedLoad adjust p.
                    if (jsonObject.optInt("code") == 10000) {
                        HomePintuanInfo bean = gson.fromJson(jsonObject.toString(), HomePintuanInfo.class);
                        // Null after the binding's unbind, in which case the response is ignored.
                        if (rcyview != null) {
                            // Both the first load and a refresh arrive with p == 1, so the list is
                            // rebuilt instead of extended.
                            if (p == 1) {
                                pintuanList.clear();
                                pintuanList.addAll(bean.getResult().getPintuan_list());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds nothing but still ends load-more.
                                if (bean.getResult().getPintuan_list().size() > 0) {
                                    pintuanList.addAll(bean.getResult().getPintuan_list());
                                }
                                rcyview.completeLoadMore();
                            }

                            // Evaluated after merging, so only an empty first page switches to the
                            // no-data layout.
                            if (pintuanList.size() == 0) {

                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        p = AppTools.endFailedLoad(rcyview, p);
                    }
                    break;
                case 1:

                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure ends the refresh or load-more indicator and steps back the page counter.
            AppTools.toast("网络异常");
            p = AppTools.endFailedLoad(rcyview, p);
        }
    };

    private void initRecycler() {
        adapter = new PinTuanAdapter(this, pintuanList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

                // Resetting p to 1 makes the next success replace the list.
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // Moves to the next page before requesting, for example 1 to 2. A failed request
                // lets endFailedLoad set the value kept.
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is created only in initRecycler, so it is checked before its timers are
        // cancelled.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }
}
