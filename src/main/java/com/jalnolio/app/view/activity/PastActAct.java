/*
 * Shows a list of past activities loaded by one POST to the carousel2 endpoint, with
 * swipe-to-refresh. onCreate shows the refresh spinner, wires the touch block and refresh
 * listener, and then sends the first request. A response with code 1 and data replaces list and
 * rebuilds the adapter through initView. An empty result shows the no-data view with a message.
 * mIsRefreshing is shared between the refresh listener, the touch filter and the response
 * callbacks, so list touches are ignored while a reload is pending. Tapping an item with a
 * non-empty ext value opens WebViewMarkAct with it.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HotActBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.HotActAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 往期活动
 */
public class PastActAct extends AppCompatActivity {

    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rcyview)
    RecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Replaced by the response's data list on each non-empty success, which is why the adapter is
     * rebuilt then rather than notified.
     */
    List<HotActBean.DataBean> list  = new ArrayList<>();
    /**
     * Null until the first non-empty response, so code that touches it before then has to check
     * for null.
     */
    private HotActAdapter mAdapter;
    /**
     * Raised by the swipe listener and lowered by every response path, including failures, so
     * touches are not blocked for good.
     */
    private boolean mIsRefreshing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_act);
        ButterKnife.bind(this);
        actionbarTvTitle.setText("往期活动");
        swipeLayout.setColorSchemeColors(Color.rgb(223,37,189));
        // The first load starts without a user pull, so the spinner is turned on by hand.
        swipeLayout.setRefreshing(true);
        initRefreshLayout();
        callHttp();
    }

    /**
     * Runs after each non-empty response and builds a new HotActAdapter over the current list, so
     * the adapter's data is always the newest list object.
     */
    private void initView() {
        mAdapter = new HotActAdapter(list);
        mAdapter.openLoadAnimation(null);

        // 添加分割线
        DividerItemDecoration divider = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        rcyview.addItemDecoration(divider);

        rcyview.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    private void initRefreshLayout() {
        // 在刷新未完成之前，屏蔽RecyclerView的点击事件。如果在RecyclerView设置了点击事件。
        rcyview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true uses up the touch, so rows cannot be tapped while a refresh is
                // pending.
                return mIsRefreshing;// 当处于刷新状态的时候，截断事件的传递
            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                //重新请求数据替换数据源刷新界面
                list.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                callHttp();

            }
        });

    }

    private void initAdapter() {
        rcyview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the same list the adapter was built from; an empty ext string
                // means the row has no page to open.
                if (list.size() > 0) {
                    String url = list.get(position).getExt();
                    if (!url.equals("")) {
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        intent.putExtra("title", getString(R.string.app_name));
                        ActivityUtils.push(PastActAct.this, WebViewMarkAct.class, intent);
                    }
                }
            }
        });
    }

    private void callHttp() {
        //请求对象
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appserver.example/index/carousel2", RequestMethod.POST);
        // The what value 0 sends the reply to case 0 of onSucceed.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            switch (what) {
                case 0:
                    // Here code 1 means success; for any other code the server's "str" text is
                    // shown as a toast.
                    if ((jsonObject.optInt("code")) == 1) {
                        mIsRefreshing = false;
                        swipeLayout.setRefreshing(false);
                        Gson gson = new Gson();
                        HotActBean newsBean = gson.fromJson(jsonObject.toString(), HotActBean.class);
                        if (newsBean.getData().size()>0) {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            // The swap has to come before initView, because the new adapter takes
                            // whatever list holds at that moment.
                            list = newsBean.getData();
                            initView();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // With zero items the old rows stay hidden behind the no-data view,
                            // whose text is set here.
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("暂时还没有活动哦");
                        }

                    } else {
                        mIsRefreshing = false;
                        swipeLayout.setRefreshing(false);
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Refresh state is reset on failure too, so list touches work again after an error.
            mIsRefreshing = false;
            swipeLayout.setRefreshing(false);
            AppTools.toast("网络请求失败");
        }
    };

    @OnClick(R.id.actionbar_ll_left)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }
}
