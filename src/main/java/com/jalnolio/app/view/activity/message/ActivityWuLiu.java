/*
 * Shows a paged list of shipment entries loaded from the server. The first page is reloaded on
 * every resume and on pull-to-refresh, and later pages are appended on load-more. The page field
 * is shared state: onResume and the loading listener set it before callHttp posts it, and
 * onSucceed reads it again to choose between replacing mList1 and appending to it. mList1 is the
 * same list the adapter was built on. onSucceed rewrites it, switches between the recycler and the
 * empty-state panel by its size, and then notifies the adapter. Tapping an item hands that entry
 * to another activity as a serializable extra.
 */
package com.jalnolio.app.view.activity.message;

import android.content.Intent;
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
import com.jalnolio.app.bean.WuLiuListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.WuLiuAdapter;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.guoxiaoquan.AgreeRefuseGuoXiaoQuanActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityWuLiu extends BaseActivity {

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

    /**
     * Created in initRecycler, which runs in onCreate before any request, so onSucceed can always
     * use it.
     */
    WuLiuAdapter adapter;

    /**
     * One-based page number. It is reset to 1 by onResume and onRefresh, raised by onLoadMore, and
     * passed through AppTools.endFailedLoad when a request fails.
     */
    private int page = 1;
    /**
     * Starts true, so the first request from onResume passes true as the last argument to
     * CallServer. Both loading callbacks set it to false and nothing sets it back, so every later
     * request passes false, including those from onResume.
     */
    boolean isLoading = true;
    /**
     * Entries are accumulated across pages. Item clicks index into this list by adapter position,
     * so its order must match what the adapter shows.
     */
    List<WuLiuListBean.ResultBean.ListBean> mList1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliu);
        // Must run before titleName is touched, because the bound fields stay null until the
        // binding fills them.
        ButterKnife.bind(this);
        titleName.setText("物流消息");
        titleName.setTextColor(getResources().getColor(R.color.black));
        // Runs before onResume issues the first request, so the adapter and the loading listener
        // exist when the response arrives.
        initRecycler();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes each return to the screen replace the list rather than append
        // a duplicate copy of the current page.
        page = 1;
        callHttp();
    }


    /**
     * Uses request code 0, which onSucceed handles under case 0. The request asks for the page
     * held in page.
     */
    private void callHttp() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Express/express_info", RequestMethod.POST);
        request.add("page", page);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的订单",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 counts as success. Any other code toasts the server message
                    // and leaves the list and the indicators as they are.
                    if (jsonObject.optInt("code") == 10000) {
                        WuLiuListBean bean = gson.fromJson(jsonObject.toString(), WuLiuListBean.class);

                        // A null list leaves mList1 untouched and completes neither indicator, but
                        // the empty-state check below still runs on the existing entries.
                        if (bean.getResult().getList() != null) {
                            // For example, after pages 1 and 2 have been loaded, a refresh sets
                            // page to 1, so this branch clears both pages before adding the fresh
                            // first page.
                            if (page == 1) {
                                mList1.clear();
                                mList1.addAll(bean.getResult().getList());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds nothing but still ends the load-more
                                // spinner, so the user can try again.
                                if (bean.getResult().getList().size() > 0) {
                                    mList1.addAll(bean.getResult().getList());
                                }
                                rcyview.completeLoadMore();
                            }
                        }

                        // The decision uses the whole accumulated list, so an empty later page
                        // never hides entries that are already shown.
                        if (mList1.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("您暂时没有物流信息");
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.addData(mList1);
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network or parse failures toast the message, stop the matching indicator and
            // step a load-more page back.
            AppTools.toast(exception.getMessage());
            page = AppTools.endFailedLoad(rcyview, page);
        }
    };

    private void initRecycler() {
        adapter = new WuLiuAdapter(this, mList1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);

        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);

        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A user-initiated load passes false for the last CallServer argument from now on.
                isLoading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // Incremented before the request, so onSucceed sees page > 1 and appends. For
                // example, with page 1 shown, load-more asks for page 2.
                page++;
                callHttp();
            }
        });
        adapter.setOnItemClickListener(new WuLiuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent mintent = new Intent(ActivityWuLiu.this, AgreeRefuseGuoXiaoQuanActivity.class);
                // The cast needs the list entry type to implement Serializable, or it throws
                // ClassCastException when the item is tapped.
                mintent.putExtra("mList1",(Serializable)mList1.get(i));
                startActivity(mintent);
            }
        });
        adapter.setItemPayClickListener(new WuLiuAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {
            }
        });
        rcyview.setAdapter(adapter);


    }


    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // The back button leaves the screen through ActivityUtils rather than a plain
                // finish call.
                ActivityUtils.pop(this);
                break;
        }
    }
}
