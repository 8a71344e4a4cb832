/*
 * Builds an account-detail screen with two fixed tabs above a SuperRecyclerView that displays
 * mList through an AccountDetailAdapter. onCreate binds the views, sets the title, builds the tabs
 * and then the list, which starts with eight default-constructed IncomeInfoBean rows.
 * objectListener handles NoHttp JSON responses by request code: code 0 replaces or appends income
 * rows depending on the page number p, and code 1 resets p to 1 and calls callHttp. Any request
 * failure shows a toast.
 */
package com.jalnolio.app.store.activity;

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
import com.jalnolio.app.bean.EarningDetailInfo;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.store.adapter.AccountDetailAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 账单明细
 */

public class MyAccountDetailActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private AccountDetailAdapter adapter;
    /**
     * Page number: while it is 1, a successful response to request 0 replaces mList; any other
     * value makes it append instead.
     */
    int p=1;
    boolean loading=true;
    private String day="";
    /**
     * Handed to AccountDetailAdapter and changed in place by onSucceed, which then calls
     * notifyDataSetChanged.
     */
    List<EarningDetailInfo.DataBean.IncomeInfoBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_detail);
        ButterKnife.bind(this);
        titleName.setText("账单明细");
        // Both helpers use fields that ButterKnife.bind has just filled in, so they must run after
        // it.
        initTablayout();
        initRecycler();
    }

    private void callHttp() {
    }

    private void initRecycler() {
        // Seeds eight IncomeInfoBean objects built with the no-argument constructor, so the list
        // first shows eight rows.
        for (int i = 0; i < 8; i++) {
            EarningDetailInfo.DataBean.IncomeInfoBean incomeInfoBean = new EarningDetailInfo.DataBean.IncomeInfoBean();
            mList.add(incomeInfoBean);
        }
        adapter = new AccountDetailAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh only ends the refresh indicator; mList is left unchanged.
                rcyview.completeRefresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
    }

    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("提现"));
        xtablayout.addTab(xtablayout.newTab().setText("充值"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Tab 0 is selected before the listener is attached, so this first selection is never
        // reported to onTabSelected.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Receives NoHttp results; the what argument tells which request a response belongs to, and
     * onSucceed handles only 0 and 1.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // response.get() returns the already parsed JSONObject; it is logged in full before
            // any checks are made.
            JSONObject jsonObject = response.get();
            Log.e("账单明细", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Rows are processed only when code is 200; any other code shows the server's
                    // message field as a toast and leaves the list untouched.
                    if (jsonObject.optInt("code") == 200) {
                        // Gson parses the same JSON text a second time, this time into the typed
                        // EarningDetailInfo model.
                        EarningDetailInfo bean = gson.fromJson(jsonObject.toString(), EarningDetailInfo.class);
                        // The null check skips every list update once the bound view field has
                        // been cleared.
                        if (rcyview != null) {
                            // Page 1 replaces all rows and ends a refresh, while later pages
                            // append any non-empty result and end a load-more. For example, with p
                            // = 2 and 8 rows already shown, a response with 5 items leaves 13
                            // rows.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getData().getIncome_info());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getData().getIncome_info().size() > 0) {
                                    mList.addAll(bean.getData().getIncome_info());
                                }
                                rcyview.completeLoadMore();
                            }

                            if (mList.size() == 0) {
                                rcyview.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                            } else {
                                rcyview.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                            }
                            // Needed after each change to mList, so that the adapter redraws the
                            // rows from the updated list.
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                       AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // Resetting to page 1 makes the next response to request 0 replace the
                        // list instead of appending to it.
                        p=1;
                        loading = false;
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failure, whatever its request code, shows the same toast; the list and p are
            // left as they are.
            AppTools.toast("网络异常");
        }
    };
    /**
     * Takes no View parameter, so its binding calls it without passing the clicked view.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
