package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBouLieBiaoBean1;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter.AdapterZhiBouLieBiao;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The star's own live sessions, paged 20 at a time; a row opens ActivityZhiBouShuJu (through the
 * adapter) with that session's data.
 */
public class ActivityZhiBouLieBiao extends BaseActivity {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * The adapter was built with this instance. It is only changed in place (clear/addAll), never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<ZhiBouLieBiaoBean1.ContentBean> mList = new ArrayList<>();
    private AdapterZhiBouLieBiao adapter;
    /**
     * One-based page; 1 replaces the list, a later page is appended.
     */
    private int p = 1;
    /**
     * True only for the request made from onCreate. Refresh and load-more set it false before
     * calling, and it is passed as CallServer's last argument.
     */
    private boolean loading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibou_liebiao);
        ButterKnife.bind(this);
        title_name.setText("直播列表");
        initRecycler();
        callHttp();
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example" + Constants.api_star_live_list, RequestMethod.POST);
        // p is one-based, with 20 rows per page.
        request.add("page", p);
        request.add("page_size", 20);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private void initRecycler() {
        // The adapter pushes the next screen with this context, so it must be the activity.
        adapter = new AdapterZhiBouLieBiao(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                // Refresh starts over at page 1, so a successful answer replaces the whole list.
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // p is raised before the request is sent. On a network failure, p becomes whatever
                // endFailedLoad returns for the failed page.
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("直播列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            ZhiBouLieBiaoBean1 bean = gson.fromJson(jsonObject.toString(), ZhiBouLieBiaoBean1.class);
                            if (rcyview != null) {
                                // Page 1 replaces the rows and ends the refresh. Any later page
                                // appends and ends load-more.
                                if (p == 1) {
                                    mList.clear();
                                    mList.addAll(bean.getContent());
                                    rcyview.completeRefresh();
                                } else {
                                    // An empty later page leaves the rows unchanged but still ends
                                    // load-more.
                                    if (bean.getContent().size() > 0) {
                                        mList.addAll(bean.getContent());
                                    }
                                    rcyview.completeLoadMore();
                                }
                                // The no-data view shows only when the whole list is empty, for
                                // example when page 1 returns no sessions.
                                if (mList.size() == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                    rcyview.setVisibility(View.GONE);
                                } else {
                                    llNoData.setVisibility(View.GONE);
                                    rcyview.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            p = AppTools.endFailedLoad(rcyview, p);
        }
    };
}
