/*
 * Shows a paged list of the user's orders fetched from the order_list endpoint, with
 * pull-to-refresh and load-more on a SuperRecyclerView. onCreate binds the views, starts in the
 * empty-placeholder state, wires the recycler through initRecycler and sends the first request
 * with callHttp. Refresh and load-more change the shared page counter before calling callHttp
 * again. objectListener then flattens the order groups of each successful response into mList,
 * which the adapter also holds, and steps page back when a load-more fails. initDialog builds a
 * confirm/cancel AppDialog whose confirm handler branches on its type argument.
 */
package com.jalnolio.app.view.activity;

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
import com.jalnolio.app.bean.ProductOrderListBean;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.mine.adapter.MyProductOrderAdapter;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单追踪
 */
public class OrderTrackingActivity extends BaseActivity {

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
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Rebuilt by each initDialog call, so it points at the most recently shown dialog.
     */
    private AppDialog hintDialog;

    /**
     * Built once in initRecycler over mList, so it shows whatever mList holds when
     * notifyDataSetChanged runs.
     */
    MyProductOrderAdapter adapter;
    /**
     * 1-based page number sent as "p"; load-more raises it before the request is sent, so the
     * response handlers see the page that was asked for.
     */
    private int page = 1;
    /**
     * Passed as the last argument to CallServer.add; it starts true for the request from onCreate,
     * and refresh and load-more set it to false before their requests.
     */
    boolean isLoading = true;
    int states;

    /**
     * Mutated in place and never reassigned, because the adapter keeps this exact list instance; a
     * new list here would leave the adapter showing stale rows.
     */
    List<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking);
        ButterKnife.bind(this);

        titleName.setText("订单追踪");

        // The empty placeholder stays up until a response brings at least one row.
        rcyview.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        initRecycler();
        callHttp();
    }

    private void callHttp() {
        // Without stored user info no request is queued, so none of objectListener's callbacks run
        // for this call.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            //请求对象
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appserver.example/Memberorder/order_list", RequestMethod.GET);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("p", page);
            // The what value 0 sends the reply to case 0 of onSucceed.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        }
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
                case 0:
                    // Both spinners are completed because the response does not say whether a
                    // refresh or a load-more sent it.
                    rcyview.completeRefresh();
                    rcyview.completeLoadMore();
                    if ((jsonObject.optInt("code")) == 200) {
                        ProductOrderListBean bean = gson.fromJson(jsonObject.toString(), ProductOrderListBean.class);
                        // Page 1 replaces the rows, later pages append theirs.
                        if (page == 1)
                            mList.clear();
                        // Each group adds its order_list rows in order; for example, page 1 giving
                        // groups of 3 and 2 rows and then page 2 giving 4 rows leaves 9 rows.
                        for (ProductOrderListBean.ResultBean.OrderGroupListBean group : bean.getResult().getOrder_group_list())
                            mList.addAll(group.getOrder_list());
                        // The list size after merging decides which view shows, so a later page
                        // with no rows keeps the earlier rows visible.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // A load-more that fails asks for the same page again next time.
                        if (page > 1)
                            page -= 1;
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // On code 200, cases 1 and 3 reload from page 1 and then show the server message;
                // on any other code they only show the message.
                case 1:
                    if ((jsonObject.optInt("code")) == 200) {
                        page = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3:
                    if ((jsonObject.optInt("code")) == 200) {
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
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            rcyview.completeRefresh();
            rcyview.completeLoadMore();
            if (page > 1)
                page -= 1;
            // String.valueOf turns a null exception message into the text "null" rather than
            // failing.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };

    private void initRecycler() {

        adapter = new MyProductOrderAdapter(OrderTrackingActivity.this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);//设置是否可以下拉刷新
        rcyview.setLoadMoreEnabled(true);//设置是否可以上拉刷新
        //下拉刷新样式
        rcyview.setRefreshProgressStyle(22);
        //上拉加载更多样式
        rcyview.setLoadingMoreProgressStyle(2);
        // Refresh resets page to 1 so the handler clears mList, while load-more advances page so
        // the handler appends the new rows.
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
                page += 1;
                callHttp();
            }
        });
        adapter.setItemPayClickListener(new MyProductOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {

            }
        });

        rcyview.setAdapter(adapter);

    }

    /**
     * Back finishes the activity; the right title button has no action.
     */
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

    /**
     * The ensuere text is both the dialog title and the confirm button label; confirming dismisses
     * the dialog before branching on type, and cancel only dismisses it.
     */
    private void initDialog(int type, CharSequence hint, CharSequence ensuere, int position) {
        //显示dialog
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(ensuere.toString());
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        if (states == 0) {
                        } else if (states == 1) {
                        } else if (states == 3) {

                        }
                        break;

                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

}
