/*
 * Lists the members the user has promoted, fetching them page by page at 15 per page into mList,
 * which the adapter displays. The page field is the shared cursor. Load-more increments it before
 * a request, and a success on page 1 replaces the list while later pages append to it. A failure
 * on a later page steps page back, so the next load-more asks for the same page again. After any
 * successful reply an empty list swaps the recycler for the no-data view.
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
import com.jalnolio.app.bean.PromoteMenmberBean;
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

public class PromoteNumberActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    private PromoteNumberAdapter adapter;
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;
    /**
     * Passed to CallServer with every request; nothing here changes it.
     */
    boolean isLoading = true;
    /**
     * The adapter receives this same list object, so it is changed in place with clear and addAll
     * rather than reassigned.
     */
    private List<PromoteMenmberBean.ResultBean.ListBean> mList = new ArrayList<>();
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_number);
        ButterKnife.bind(this);
        titleName.setText("推广成员");
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-mall.example/memberinviter/user", RequestMethod.GET);
        // Page size is fixed, so paging advances only through the page value.
        request.add("page", page);
        request.add("page_size", 15);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initRecycler() {
        adapter = new PromoteNumberAdapter(PromoteNumberActivity.this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        // Load-more requests the next page when the list reaches its end.
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                rcyview.completeRefresh();
            }
            @Override
            public void onLoadMore() {
                // Incremented before the request so callHttp asks for the next page; for example,
                // after page 1 a load-more requests page 2, and onFailed restores page 1 if that
                // request fails.
                page++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick(R.id.ic_back)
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
            Log.e("推广会员",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        PromoteMenmberBean bean = gson.fromJson(jsonObject.toString(), PromoteMenmberBean.class);
                        // Page 1 replaces the whole list and ends the refresh indicator.
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(bean.getResult().getList());
                            rcyview.completeRefresh();
                        } else {
                            // An empty later page appends nothing but still ends the load-more
                            // indicator.
                            if (bean.getResult().getList().size() > 0) {
                                mList.addAll(bean.getResult().getList());
                            }
                            rcyview.completeLoadMore();
                        }
                        // Decided on the combined list, so an empty later page never hides rows
                        // already loaded.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        // The list was changed in place, so the whole adapter is refreshed.
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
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

        @Override
        public void onFailed(int what, String url, Object tag, final Exception e, int responseCode, long networkMillis) {
            AppTools.toast(e.getMessage());
            // A failure on page 1 leaves page at 1. A later page rolls back; for example, a failed
            // page 3 returns page to 2 and ends the load-more indicator, so the next load-more
            // retries page 3.
            if (page > 1) {
                page--;
                rcyview.completeLoadMore();
            }
        }
    };
}
