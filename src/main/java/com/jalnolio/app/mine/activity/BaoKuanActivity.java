/*
 * Screen listing popular goods: it requests Goodslist/popularList and shows the results in a
 * SuperRecyclerView through ShopAdapterBaokuan. onCreate sets a translucent status bar, binds
 * views, sets up the list and sends the first request. The reply goes to objectListener, which
 * uses p to choose between replacing mList1 (when p is 1) and appending to it, then switches
 * between the list and the no-data panel. Pull-to-refresh resets p to 1 and sends the same request
 * again.
 */
package com.jalnolio.app.mine.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.jalnolio.app.bean.BaoKuanBean;
import com.jalnolio.app.bean.LabelListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.ShopAdapterBaokuan;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * 爆款界面
 */

public class BaoKuanActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;

    /**
     * Page number: reset to 1 on refresh. popularList has no pages (one reply holds the whole
     * list), so load-more is off and p stays 1.
     */
    private int p = 1;
    boolean isLoading = true;
    /**
     * The single list backing the adapter; initRecycler passes this same object to the adapter.
     */
    List<BaoKuanBean.ResultBean.ListBean> mList1 = new ArrayList<>();
    ShopAdapterBaokuan adapter;
    private LabelListBean bean1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Android M (API 23) and later, the two-argument form is called with true; older
        // versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.translucentStatusBar(this, true);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }
        setContentView(R.layout.activity_baokuan);
        ButterKnife.bind(this);
        initRecycler();
        callHttp1();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void callHttp1() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/" + "Goodslist/popularList", RequestMethod.POST);
        // what 1 is the only request code that objectListener handles. The request carries no page
        // parameter, so p only affects how the reply is merged.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        BaoKuanBean bean1 = gson.fromJson(jsonObject.toString(), BaoKuanBean.class);
                        // A null list leaves mList1 untouched but still runs the empty check and
                        // the adapter refresh below.
                        if (bean1.getResult().getList() != null) {
                            // p is 1 after the first load and after every refresh, so the reply
                            // replaces the list. A later page is appended only if it is non-empty,
                            // and completeLoadMore ends the loading footer.
                            if (p == 1) {//刷新
                                mList1.clear();
                                mList1.addAll(bean1.getResult().getList());
                                rcyview.completeRefresh();
                            } else {//加载更多
                                if (bean1.getResult().getList().size() > 0) {
                                    mList1.addAll(bean1.getResult().getList());
                                }
                                rcyview.completeLoadMore();
                            }
                        }

                        // Example: an empty list returned on refresh clears mList1, so the list is
                        // hidden and the no-data text is shown.
                        if (mList1.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("您还没有相关的好物");
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        // addData hands the adapter mList1, the list it already shows.
                        adapter.addData(mList1);
                        adapter.notifyDataSetChanged();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // Stopping the refresh here, and in onFailed, keeps the list from staying
                        // in the refreshing state after an error code or a network failure.
                        rcyview.completeRefresh();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
            rcyview.completeRefresh();
        }
    };

    private void initRecycler() {
        adapter = new ShopAdapterBaokuan(this, mList1);
        //这里初始化第一个布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaoKuanActivity.this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcyview.setLayoutManager(layoutManager);

        // 设置刷新（上拉刷新下拉加载的使用）
        rcyview.setRefreshEnabled(true);
        // Load-more is disabled, so scrolling does not trigger onLoadMore and p only changes
        // through onRefresh.
        rcyview.setLoadMoreEnabled(false);
        // 设置进度条的样式
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // 刷新监听（上拉刷新下拉加载的使用）
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                // Resetting p before the request makes onSucceed take the replace path.
                p = 1;
                callHttp1();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                p = p + 1;
                callHttp1();
            }
        });
        adapter.setOnItemClickListener(new ShopAdapterBaokuan.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * ButterKnife binds this method to the back button click, which pops this activity through
     * ActivityUtils.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
        }
    }
}
