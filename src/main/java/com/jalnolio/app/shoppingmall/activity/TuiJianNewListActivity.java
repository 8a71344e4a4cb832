/*
 * Shows a two-column grid of recently added products, loaded page by page from a POST endpoint.
 * onCreate sets the title, sends the first request for page 1, then builds the grid.
 * Pull-to-refresh resets the page counter p to 1, and load-more increments it before calling
 * callHttp again. objectListener parses each reply into ShopBean. On page 1 it replaces newList,
 * and on later pages it appends to it, then tells the adapter, which reads that same list
 * instance. A failed request or a non-success code hands p to AppTools.endFailedLoad and keeps the
 * value it returns.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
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
import com.jalnolio.app.bean.ShopBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.TuijianNewAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class TuiJianNewListActivity extends BaseActivity {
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
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * One-based page number sent as "page". It is reset to 1 on refresh, incremented on load-more,
     * and replaced by AppTools.endFailedLoad's result after a failure.
     */
    private int p = 1;
    /**
     * Passed as the last argument to CallServer.add. It is true only for the first request from
     * onCreate, because refresh and load-more set it to false before requesting.
     */
    boolean loading = true;
    List<ShopBean.ResultBean.HotProductsBean> mList = new ArrayList<>();
    /**
     * The adapter is built around this exact list, so clearing or adding here and then calling
     * notifyDataSetChanged is how the grid changes.
     */
    List<ShopBean.ResultBean.RecentlyProductsBean> newList = new ArrayList<>();
    TuijianNewAdapter adapter;
    private int type;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_list);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // Falls back to 0 when the starter put no "type" extra.
        type = getIntent().getIntExtra("type", 0);
        // A missing or empty "title" extra shows a fixed default heading instead.
        if (StringUtil.isEmpty(title)) {
            titleName.setText("商品列表");
        } else {
            titleName.setText(title);
        }
        callHttp();
        initRecycler();
    }

    /**
     * Handles every request this screen sends; what is the id given to CallServer.add, and only id
     * 0 is acted on.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only a code of 10000 counts as success; any other code shows the server's
                    // message and ends the loading state.
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), ShopBean.class);
                        // After the view binding is cleared, rcyview is null, so the reply is
                        // parsed but nothing on screen is touched.
                        if (rcyview != null) {
                            // Page 1 replaces the list, so a refresh never duplicates rows. A
                            // later page appends, so after pages 1 and 2 with 15 items each the
                            // list holds 30.
                            if (p == 1) {
                                newList.clear();
                                newList.addAll(bean.getResult().getRecently_products());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds nothing but still ends the load-more
                                // spinner below.
                                if (bean.getResult().getRecently_products().size() > 0) {
                                    newList.addAll(bean.getResult().getRecently_products());
                                }
                                rcyview.completeLoadMore();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // p takes the value endFailedLoad returns, so the next load-more or
                        // refresh requests that page.
                        p = AppTools.endFailedLoad(rcyview, p);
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
    /**
     * Holds the most recently parsed successful reply; each success overwrites it.
     */
    private ShopBean bean;

    private void callHttp() {
        String url_get = "https://api.mall.example/Index/getProductList";
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url_get, RequestMethod.POST);
        // Sends the current p and a fixed page size of 15.
        request.add("page", p);
        request.add("page_size", 15);
        //是第几个请求就是多少
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initRecycler() {
        // The adapter shares newList with the listener above rather than holding its own copy.
        adapter = new TuijianNewAdapter(this, newList);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        rcyview.setLayoutManager(gridLayoutManager);
        //设置上下拉刷新是否可用
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // Zero change duration and disabled change animations make notifyDataSetChanged rebind
        // rows without a cross-fade. requireNonNull throws if no animator is set, and the cast
        // assumes a DefaultItemAnimator.
        Objects.requireNonNull(rcyview.getItemAnimator()).setChangeDuration(0L);
        ((DefaultItemAnimator) rcyview.getItemAnimator()).setSupportsChangeAnimations(false);

        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request so the request asks for the next page.
                p++;
                loading = false;
                callHttp();
            }

        });

        rcyview.setAdapter(adapter);
    }

    /**
     * The back area in the title bar closes the screen.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
