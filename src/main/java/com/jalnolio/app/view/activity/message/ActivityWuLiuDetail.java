/*
 * Shows the tracking steps of one shipment, chosen by the int extra "id", together with a header
 * holding the store logo, the carrier code and the waybill number. onResume resets page to 1, and
 * callHttp posts the id and page. onSucceed parses the response into bean, merges its express data
 * into mList1, and calls initData to refill the header from that same bean before the list is
 * redrawn. The header is refreshed by every successful response, load-more pages included. On a
 * non-success code and on a network failure, the page number is passed through
 * AppTools.endFailedLoad so the next load-more asks for the failed page again.
 */
package com.jalnolio.app.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.WuLiuListDetailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.WuLiuDetailAdapter;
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

public class ActivityWuLiuDetail extends BaseActivity {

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
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_name1)
    TextView shop_name1;
    @BindView(R.id.shop_name2)
    TextView shop_name2;
    WuLiuDetailAdapter adapter;
    /**
     * Read once in onCreate and sent with every request. It is 0 when the launching intent has no
     * "id" extra.
     */
    private int id;

    private int page = 1;
    boolean isLoading = true;
    List<WuLiuListDetailBean.ResultBean.DataBean.ExpressDataBean> mList1 = new ArrayList<>();
    /**
     * Latest parsed response. initData reads it, so initData may only run after a successful parse
     * has assigned it.
     */
    private WuLiuListDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliu_detal);
        ButterKnife.bind(this);
        titleName.setText("物流详情");
        titleName.setTextColor(getResources().getColor(R.color.black));
        // Read before initRecycler and before onResume's first request, so even the first call
        // carries the shipment id.
        id = getIntent().getIntExtra("id",0);
        initRecycler();
    }
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        callHttp();
    }

    /**
     * Posts the shipment id and the page under request code 0.
     */
    private void callHttp() {

        // The form fields id and page are added below, and the request code 0 routes the reply to
        // case 0 in onSucceed.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Express/expressDetail", RequestMethod.POST);
        request.add("id",id);
        request.add("page",page);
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
                    // Only code 10000 counts as success; otherwise the server's message is toasted,
                    // the list is left unchanged and its spinner ends.
                    if (jsonObject.optInt("code") == 10000) {
                       bean = gson.fromJson(jsonObject.toString(), WuLiuListDetailBean.class);
                        // Null express data leaves mList1 as it was and ends no indicator. The
                        // header is still refreshed through initData below.
                        if (bean.getResult().getData().getExpress_data() != null) {
                            // Page 1 replaces the steps shown, so a refresh or a resume never
                            // doubles them.
                            if (page == 1) {
                                mList1.clear();
                                mList1.addAll(bean.getResult().getData().getExpress_data());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds nothing but still completes load-more.
                                if (bean.getResult().getData().getExpress_data().size() > 0) {
                                    mList1.addAll(bean.getResult().getData().getExpress_data());
                                }
                                rcyview.completeLoadMore();
                            }
                        }

                        // Runs on every successful response, before the empty-state switch, so the
                        // header stays filled even when there are no tracking steps.
                        initData();

                        // The check counts all accumulated steps, not just this page.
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
                        // Applies the same rollback as onFailed, so a load-more page rejected by
                        // the server is not skipped. For example, page 3 is requested again by the
                        // next load-more.
                        page = AppTools.endFailedLoad(rcyview, page);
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
            // Failures toast and complete the refresh or load-more indicator; a failed later page
            // is asked for again by the next load-more.
            AppTools.toast(exception.getMessage());
            page = AppTools.endFailedLoad(rcyview, page);
        }
    };

    private void initRecycler() {
        // Built on mList1 itself, so the notifyDataSetChanged in onSucceed redraws whatever that
        // list holds.
        adapter = new WuLiuDetailAdapter(this, mList1);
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
                isLoading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // Raised before the request, so onSucceed appends. For example, after page 1 the
                // next call asks for page 2.
                page++;
                callHttp();
            }
        });
        adapter.setOnItemClickListener(new WuLiuDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent mintent = new Intent(ActivityWuLiuDetail.this, AgreeRefuseGuoXiaoQuanActivity.class);
                // The cast needs the tracking-step type to implement Serializable, or the tap
                // throws ClassCastException.
                mintent.putExtra("mList1",(Serializable)mList1.get(i));
                startActivity(mintent);
            }
        });
        adapter.setItemPayClickListener(new WuLiuDetailAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {
            }
        });
        rcyview.setAdapter(adapter);


    }

    /**
     * Loads the store logo with a circle crop, falling back to the default user icon if loading
     * fails, and shows the carrier code and the waybill number after a fixed label. shop_name2 is
     * not set here.
     */
    private void initData() {
        // Dereferences bean without a null check, which relies on onSucceed having just assigned
        // it.
        data = bean.getResult().getData();
        Glide.with(this).load(data.getStore_logo()).error(R.mipmap.default_user_icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_1);
        shop_name.setText(data.getShipper_code());
        shop_name1.setText("运单号"+data.getExpress_code());
    }

    /**
     * Header data from the most recent successful response, kept once initData has run.
     */
    private WuLiuListDetailBean.ResultBean.DataBean data;
    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
        }
    }
}
