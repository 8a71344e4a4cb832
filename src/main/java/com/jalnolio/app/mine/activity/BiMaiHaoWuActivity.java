/*
 * Shows a tabbed, paged list of goods: one request loads the labels that become tabs, and another
 * loads a page of goods for the chosen label into a pull-to-refresh list. Both requests share one
 * listener, which tells them apart by the what code: 0 for labels and 1 for goods. The fields p
 * (page), status (label id) and isLoading are set by tab selection, pull-to-refresh and load-more
 * just before each goods request. onCreate sends both requests at once, so the first goods page is
 * for label id 0 and can arrive before any tab exists.
 */
package com.jalnolio.app.mine.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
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
import com.jalnolio.app.bean.HotListBean;
import com.jalnolio.app.bean.LabelListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.BiMaiHaoWuAdapter;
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

import qiu.niorgai.StatusBarCompat;

public class BiMaiHaoWuActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    /**
     * Page of goods to request next, starting at 1: page 1 replaces the shown list, and any higher
     * page is appended to it.
     */
    private int p = 1;
    /**
     * Sent as label_id; onTabSelected replaces it with the id of the tapped label.
     */
    private int status = 0;  //标签id默认为0
    BiMaiHaoWuAdapter adapter;
    /**
     * Passed as the last argument to CallServer: it is true for the first load and for tab
     * changes, and false for pull-to-refresh and load-more.
     */
    boolean isLoading = true;

    /**
     * Labels in tab order, so tab position i maps to mList.get(i).
     */
    List<LabelListBean.ResultBean.ListBean> mList = new ArrayList<>();
    /**
     * The same list object is handed to the adapter, so it is only cleared and appended to, never
     * reassigned.
     */
    List<HotListBean.ResultBean.ListBean> mList1 = new ArrayList<>();
    private LabelListBean bean1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //写在setCOntetView之前
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.translucentStatusBar(BiMaiHaoWuActivity.this, true);
        } else {
            StatusBarCompat.translucentStatusBar(BiMaiHaoWuActivity.this);
        }
        setContentView(R.layout.activity_bimai_haowu);
        ButterKnife.bind(this);

        titleName.setText("必买好物");
        // The adapter must exist before any reply arrives, because the goods branch calls
        // adapter.notifyDataSetChanged.
        initRecycler();
        callHttp();
        callHttp1();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks only for page 1 with 15 labels; no later page of labels is ever requested.
     */
    private void callHttp() {
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.live-shop.example/Goodslabel/label_list", RequestMethod.POST);
        objectRequest.add("page", 1);
        objectRequest.add("page_size", 15);
        CallServer.getRequestInstance().add(BiMaiHaoWuActivity.this, 0, objectRequest, objectListener, true, isLoading);
    }


    /**
     * 请求商品列表
     */
    private void callHttp1() {
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.live-shop.example/Goodslist/hot_list", RequestMethod.POST);
        // Sends whatever status and p hold at call time, so callers set both before calling.
        objectRequest.add("label_id",status);
        objectRequest.add("page", p);
        objectRequest.add("page_size", 15);
        CallServer.getRequestInstance().add(BiMaiHaoWuActivity.this, 1, objectRequest, objectListener, true, isLoading);
    }


    /**
     * Routes replies by the what code: 0 builds the tabs from labels, 1 merges a page of goods,
     * and 2 does nothing.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Code 10000 is treated as success in both branches; any other code shows the
                    // server's message.
                    if (jsonObject.optInt("code") == 10000) {
                        bean1 = gson.fromJson(jsonObject.toString(), LabelListBean.class);
                        mList.clear();
                        // mList now refers to the parsed list, and the tab positions built next
                        // index into it.
                        mList = bean1.getResult().getList();
                        initTablayout(bean1);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        HotListBean bean = gson.fromJson(jsonObject.toString(), HotListBean.class);
                        // When the result list is null, the list is left as it was and neither
                        // completeRefresh nor completeLoadMore runs.
                        if (bean.getResult().getList() != null) {
                            List<HotListBean.ResultBean.ListBean> order_list = null;
                            // For example, p = 1 replaces the list with the new page; with p = 3
                            // and two full earlier pages, 15 more items bring mList1 to 45.
                            if (p == 1) {
                                mList1.clear();
                                order_list = bean.getResult().getList();
                                mList1.addAll(order_list);
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds nothing but still ends the load-more
                                // state.
                                if (bean.getResult().getList().size() > 0) {
                                    order_list = bean.getResult().getList();
                                    mList1.addAll(order_list);
                                }
                                rcyview.completeLoadMore();
                            }
                        }

                        Log.e("=========", "mList.size:" + mList.size());
                        // The empty-state text shows only when nothing at all is loaded; an empty
                        // later page keeps the items already shown.
                        if (mList1.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("您还没有相关的好物");
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        // The adapter reads mList1 directly, so a notify is enough to redraw it.
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // Hands the list and the current page to AppTools.endLoad; unlike
                        // onFailed, p itself is not changed here.
                        AppTools.endLoad(rcyview, p);
                    }
                    break;
                case 2:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
            if (what == 1) {
                // For the goods request, p takes the value returned by AppTools.endFailedLoad, so
                // that helper decides which page the next request asks for; a failed label request
                // only shows a toast and adds no tabs.
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }

        @Override
        public void onStart(int what) {

        }
    };


    /**
     * Adds one tab per label in list order; with no labels there is no tab to select.
     */
    private void initTablayout(LabelListBean bean1) {
        // Tabs are added in list order, so a tab's position equals the index of its label in
        // mList.
        for (int i = 0; i < bean1.getResult().getList().size(); i++) {
            xtablayout.addTab(xtablayout.newTab().setText(bean1.getResult().getList().get(i).getLabel_name()));
        }

        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // getTabAt(0) returns null when the server sent no labels.
        if (xtablayout.getTabAt(0) != null) {
            xtablayout.getTabAt(0).select();
        }
        // The listener is registered after tab 0 is selected, so that first selection is not
        // handled by it, and status stays 0 until the user taps a tab.
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // A tab change restarts at page 1 with isLoading true, so the new label's first
                // page replaces the old label's items.
                p = 1;
                isLoading = true;
                // Position indexes mList, which holds the same labels that built the tabs.
                status = mList.get(position).getId();
                callHttp1();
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
        adapter = new BiMaiHaoWuAdapter(this, mList1);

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
                // Pull-to-refresh reloads page 1 of the current label, with isLoading false.
                isLoading = false;
                p = 1;
                callHttp1();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // p is raised before the request; if it fails, onFailed lets
                // AppTools.endFailedLoad set p again.
                p++;
                callHttp1();
            }
        });
        adapter.setOnItemClickListener(new BiMaiHaoWuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        rcyview.setAdapter(adapter);

    }


    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
        }
    }
}
