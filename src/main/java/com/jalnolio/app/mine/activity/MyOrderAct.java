/*
 * Lists a user's star records in a paged, pull-to-refresh recycler with three filter tabs, and
 * shows the cached user's coin count. Each tab sets the type sent with the POST request and
 * reloads from page 1; refresh resets the page and load-more raises it. A reply with request code
 * 0 and result.success true is parsed by Gson into ShouHuMingXiBean. Its content list replaces
 * mList on page 1 or is appended on later pages, and then the adapter is notified. Every resume
 * rebuilds the recycler and fetches page 1 again.
 */
package com.jalnolio.app.mine.activity;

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

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ShouHuMingXiBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.MyProductOrderAdapter1;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderAct extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.tv_jine)
    TextView tv_jine;

    MyProductOrderAdapter1 adapter;
    private int p = 1;//page为1
    private String status = "-1";//-1是全部,1是获取的,0是使用的
    /**
     * Passed as CallServer's last flag: true on the first load and after a tab switch, false after
     * a refresh or load-more gesture.
     */
    boolean isLoading = true;
    /**
     * Shared with every adapter built in initRecycler; rows change only through this list and
     * notifyDataSetChanged.
     */
    List<ShouHuMingXiBean.ContentBean.ListBean> mList = new ArrayList<>();
    private int intentType = 0;

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // A reply without a result object or success key throws JSONException,
                        // which the catch below only prints.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            ShouHuMingXiBean bean = gson.fromJson(jsonObject.toString(), ShouHuMingXiBean.class);
                            // A null list skips the merge, so mList keeps its earlier rows, but
                            // the empty check still runs.
                            if (bean.getContent().getList() != null) {
                                // Page 1 discards the current rows, as after a tab switch, a
                                // refresh or a resume.
                                if (p == 1) {
                                    mList.clear();
                                    List<ShouHuMingXiBean.ContentBean.ListBean> order_list = bean.getContent().getList();
                                    mList.addAll(order_list);
                                    rcyview.completeRefresh();
                                } else {
                                    // Later pages append; an empty page adds nothing but still
                                    // stops the load-more indicator.
                                    if (bean.getContent().getList().size() > 0) {
                                        List<ShouHuMingXiBean.ContentBean.ListBean> order_list = bean.getContent().getList();
                                        mList.addAll(order_list);
                                    }
                                    rcyview.completeLoadMore();
                                }
                            }
                            Log.e("=========", "mList.size:" + mList.size());
                            // An empty result, such as the first page of a tab with no records,
                            // hides the list and shows the no-data layout with its text.
                            if (mList.size() == 0) {
                                rcyview.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                                nodataTxt.setText("您还没有相关的订单");
                            } else {
                                rcyview.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                            // Unlike the failure path, p is not reassigned here; endLoad receives
                            // the current page.
                            AppTools.endLoad(rcyview, p);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                             long networkMillis) {
            // Any failure, whatever its request code, toasts the exception message and lets
            // endFailedLoad pick the page.
            AppTools.toast(exception.getMessage());
            p = AppTools.endFailedLoad(rcyview, p);
        }

        @Override
        public void onStart(int what) {
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        titleName.setText("守护星明细");
        // Sets up the tabs without fetching; onResume, which follows onCreate, makes the first
        // request.
        initTablayout();

        // Shows the coin count of the cached live user info once, when there is one; before the
        // live login the records' reply asks for it. It is not refreshed on resume.
        if (SharedInfo.getInstance().getUserInfo() != null)
            tv_jine.setText(SharedInfo.getInstance().getUserInfo().getContent().getUser().getStar_coin_num() + "");

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a new adapter and listener are attached and page 1 is
        // fetched again each time the screen returns.
        initRecycler();
        // Resetting the page makes the reply replace mList rather than append to it.
        p = 1;
        callHttp();
    }

    private void callHttp() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/api/defend/star/record", RequestMethod.POST);
        request.add("type", status);
        request.add("page", p);
        // Each page asks for up to 50 records.
        request.add("page_size", 50);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("全部"));
        xtablayout.addTab(xtablayout.newTab().setText("获取"));
        xtablayout.addTab(xtablayout.newTab().setText("使用"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Selected before the listener is attached, so this does not call onTabSelected or fetch
        // anything.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Positions map to type values: 0 to -1, 1 to 1, 2 to 0. For example, tapping the
                // third tab sends type 0 with page 1.
                int position = tab.getPosition();
                p = 1;
                // isLoading goes back to true, so a tab switch is requested with the same flag as
                // the first load.
                isLoading = true;

                if (position == 0) {
                    status = "-1";
                } else if (position == 1) {
                    status = "1";
                } else if (position == 2) {
                    status = "0";
                }
                // The reply replaces mList because p was reset to 1 above.
                callHttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void initRecycler() {
        // Each call builds a new adapter over the same mList, replacing the previous one on the
        // recycler.
        adapter = new MyProductOrderAdapter1(this, mList);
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
                isLoading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // p is raised before the request and rolled back in onFailed if the request fails.
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }



    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        // Only ic_back is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;

        }
    }


}
