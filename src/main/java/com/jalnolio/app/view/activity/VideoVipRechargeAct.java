/*
 * Lists video VIP offers from a single POST (what 0) whose data holds two lists. The video list
 * fills a two-column grid inside a header view, and the video_vip list fills the main vertical
 * list below it. onCreate queues the request and then builds the main adapter with that header
 * attached. Pull-to-refresh re-sends the same request with loading set to false. The shared
 * listener refills both lists in place and ends the refresh spinner on success, on an error code
 * and on network failure.
 */
package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.VideoVipListBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.VideoReHeadAdapter;
import com.jalnolio.app.view.adapter.VideoRechargeAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoVipRechargeAct extends AppCompatActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Lives inside the inflated header layout rather than the activity layout, so it is found by
     * hand instead of through ButterKnife.
     */
    private SuperRecyclerView video_head_recycler;

    private VideoVipListBean bean;
    VideoRechargeAdapter adapter;
    private VideoReHeadAdapter reHeadAdapter;

    private int page = 1;
    /**
     * Passed as the last argument to CallServer. It is true for the first request and false from
     * the first pull-to-refresh on; nothing sets it back to true.
     */
    boolean loading = true;
    /**
     * Entries for the main list. VideoRechargeAdapter holds this same instance.
     */
    List<VideoVipListBean.DataBean.VideoVipBean> mList = new ArrayList<>();
    /**
     * Entries for the header grid. VideoReHeadAdapter holds this same instance.
     */
    List<VideoVipListBean.DataBean.VideoBean> toplist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_vip_recharge);
        ButterKnife.bind(this);
        titleName.setText("视频VIP充值");
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/fuli/video_vip", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    /**
     * Vertical list with pull-to-refresh on and load-more off, so onLoadMore is never expected to
     * run.
     */
    private void initRecycler() {
        adapter = new VideoRechargeAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Cleared before the request is re-sent, so every refresh passes false for the
                // loading argument.
                loading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Inflated with no parent. Its inner grid must be set up before the header is added and
        // before the main adapter is attached.
        View head_view = LayoutInflater.from(this).inflate(R.layout.video_recharge_headview, null);

        video_head_recycler = (SuperRecyclerView) head_view.findViewById(R.id.video_head_recycler);

        initHeadRecycler();
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
    }

    private void initHeadRecycler() {
        reHeadAdapter = new VideoReHeadAdapter(this, toplist);
        // Header tiles are laid out two per row, with refresh and load-more off on this nested
        // list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        video_head_recycler.setLayoutManager(gridLayoutManager);
        video_head_recycler.setRefreshEnabled(false);
        video_head_recycler.setLoadMoreEnabled(false);

        video_head_recycler.setAdapter(reHeadAdapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("视频会员列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), VideoVipListBean.class);
                        if (rcyview != null) {
                            // Both lists are cleared before being filled, so a refresh replaces
                            // entries rather than appending them.
                            toplist.clear();
                            mList.clear();
                            mList.addAll(bean.getData().getVideo_vip());
                            toplist.addAll(bean.getData().getVideo());
                            // Stops the pull-to-refresh spinner; a harmless step on the first
                            // load, when no refresh is running.
                            rcyview.completeRefresh();
                            adapter.notifyDataSetChanged();
                            reHeadAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An error code still ends a running refresh, leaves the old lists in
                        // place and toasts the server message.
                        if (rcyview != null) {
                            rcyview.completeRefresh();
                        }
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // A what-1 response with code 200 resets page to 1 and reloads the list. The
                // server message is toasted in both outcomes.
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        page = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        // Failures toast and stop any running refresh.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Guarded because the views may already be null when the failure arrives.
            if (rcyview != null) {
                rcyview.completeRefresh();
            }
            AppTools.toast("网络异常");
        }
    };


    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
