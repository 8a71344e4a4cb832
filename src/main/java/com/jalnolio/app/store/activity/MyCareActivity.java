/*
 * Shows a list screen titled 我的关注 and fills it from the order_list endpoint. onCreate binds the
 * views, sets the title and builds a pull-to-refresh list backed by mList and MyCareAdapter.
 * callHttp asks for page p with the stored token, and objectListener handles the reply under
 * request code 0: it switches between the list and the empty-data panel based on mList's size,
 * then redraws. A successful reply under code 1 resets p to 1 and fetches again. The listener uses
 * mList and adapter, so initRecycler must run before any reply arrives.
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

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.store.adapter.MyCareAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//我的关注
public class MyCareActivity extends BaseActivity {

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
     * Page number sent as the p parameter; a successful code-1 reply resets it to 1.
     */
    private int p = 1;
    /**
     * Passed as the last argument to CallServer.add on each list request.
     */
    boolean isLoading = true;

    /**
     * Rows handed to MyCareAdapter; the same list object stays in place, so notifyDataSetChanged
     * redraws whatever it holds.
     */
    private List<String> mList;
    private MyCareAdapter adapter;

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("店铺收藏", jsonObject.toString());
            Gson gson = new Gson();
            // what is the request code given to CallServer.add: 0 comes from callHttp, and 1 is
            // treated as a signal to reload from the first page.
            switch (what) {
                case 0://我的订单
                    // optInt returns 0 when code is absent, so a reply without a code falls to the
                    // toast branch.
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderBean bean = gson.fromJson(jsonObject.toString(), MyOrderBean.class);
                        // Visibility follows mList's size. With the five placeholder rows from
                        // initRecycler, the size is 5, so the list shows and the empty panel
                        // hides; at size 0 it is the reverse.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // Returning to the first page before reloading makes the refreshed list
                        // start over.
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage() can be null, so the exception's own text is shown instead.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_care);
        // Binding must come before any view access, since titleName and rcyview are null until
        // then.
        ButterKnife.bind(this);
        titleName.setText("我的关注");

        initRecycler();
    }

    private void callHttp() {
        // Without a stored user bean no request is sent, and the screen keeps the rows
        // initRecycler put in.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-mall.example/Memberorder/order_list", RequestMethod.GET);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("p", p);
            // Request code 0 routes the reply to the first case of objectListener.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        }
    }

    private void initRecycler() {
        mList = new ArrayList<>();
        // Five empty strings give the adapter rows to draw before any data arrives.
        for (int i = 0; i < 5; i++) {
            mList.add("");
        }
        adapter = new MyCareAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);//设置是否刷新
        // With load-more disabled, onLoadMore below is not triggered by scrolling.
        rcyview.setLoadMoreEnabled(false);//设置是否加载更多
        rcyview.setRefreshProgressStyle(2);//下拉刷新样式
        rcyview.setLoadingMoreProgressStyle(2);//加载更多样式
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull only ends the refresh spinner here; no request is made, so p and mList
                // stay as they are.
                rcyview.completeRefresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
