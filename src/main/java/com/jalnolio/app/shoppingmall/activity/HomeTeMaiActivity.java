/*
 * Shows a paged list of goods from the search endpoint, requested with xianshi set to "1" and
 * sort_key set to "goods_price", and supports pull-to-refresh and load-more. onCreate sets the
 * title, sends the first page, then builds the recycler. objectListener replaces mList on page 1
 * or appends to it on later pages, then chooses between the list and the empty view. The page
 * counter p is shared by all of these: load-more raises it, refresh resets it to 1, and
 * AppTools.endFailedLoad supplies its new value after a failed or rejected request.
 */
package com.jalnolio.app.shoppingmall.activity;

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
import com.jalnolio.app.bean.SearchResultBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.shoppingmall.adapter.TeMaiListAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeTeMaiActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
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
    private HomePintuanInfo.ResultBean.PintuanListBean bean;
    private TeMaiListAdapter adapter;

    /**
     * True for the first request sent from onCreate; refresh and load-more set it to false before
     * their requests. It is passed to CallServer as the last argument.
     */
    boolean loading = true;
    private int p = 1;
    /**
     * Backing rows for TeMaiListAdapter; cleared on page 1 and extended on later pages.
     */
    List<SearchResultBean.ResultBean.GoodsListBean> mList = new ArrayList<>();
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("天天特卖", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // This list request treats 10000 as success, while the request-code-1 branch
                    // below checks for 200.
                    if (jsonObject.optInt("code") == 10000) {
                        SearchResultBean bean = gson.fromJson(jsonObject.toString(),SearchResultBean.class);
                        // rcyview is null once the bindings are cleared, so a reply that arrives
                        // after that changes no views.
                        if (rcyview != null) {
                            // For example, with page_size 15, pages 1 and 2 give 30 rows; an empty
                            // page 3 appends nothing, stops the load-more spinner and keeps the 30
                            // rows.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getGoods_list());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getResult().getGoods_list().size() > 0) {
                                    mList.addAll(bean.getResult().getGoods_list());
                                }
                                rcyview.completeLoadMore();
                            }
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
                        AppTools.toast(jsonObject.optString("message"));
                        // A non-success code is handled like a network failure: the spinner is
                        // ended and p takes the value endFailedLoad returns.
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
            AppTools.toast("网络异常");
            // Only the list request changes paging state; other request codes just show the toast.
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_view);
        ButterKnife.bind(this);
        titleName.setText("天天特卖");
        titleRightBtn.setVisibility(View.GONE);
        titleRightBtn.setImageResource(R.mipmap.share_icon_btn);
        // The first request goes out before initRecycler, and the reply handler uses adapter, so
        // initRecycler must have run before the reply is delivered.
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        // Filters this screen does not use are sent as empty strings.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example" + Constants.API_HOME_Search, RequestMethod.POST);
        request.add("cate_id","");
        request.add("keyword","");
        request.add("b_id","");
        request.add("price_from","");
        request.add("price_to","");
        request.add("sort_key","goods_price");
        request.add("sort_order","");
        request.add("gift","");
        request.add("own_shop","");
        request.add("area_id","");
        request.add("xianshi","1");
        // Page numbers start at 1 with 15 items each; the reply handler uses p == 1 to decide
        // between replacing and appending.
        request.add("page",p);
        request.add("page_size",15);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private void initRecycler() {
        adapter = new TeMaiListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Requests started by a gesture pass false, unlike the first load.
                loading = false;
                // Going back to page 1 makes the reply replace mList instead of adding to it.
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // Page advances before the reply; a failed request steps it back, so the next
                // load-more asks for that page again.
                p ++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
