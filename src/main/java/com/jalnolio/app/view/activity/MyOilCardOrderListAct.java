/*
 * Shows a paged list of the user's fuel-card orders filtered by status tabs, and lets the user pay
 * for, cancel or delete an order or call support. The orderType intent extra picks both the tab
 * set and the list endpoint. Every request goes through CallServer with the shared objectListener,
 * and the request code separates the replies: 0 loads a page, 1 cancels and 3 deletes. A
 * successful cancel or delete resets to page one and reloads. The fields p, status and isLoading
 * are shared state: tab changes, pull-to-refresh and load-more set them before calling callHttp,
 * and the code-0 handler reads p to decide whether to replace or append to mList, which the
 * adapter displays directly.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderRechargeInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.MyRechargeOilOrderAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Expects the extras orderType (default 0) and title. orderType 1 adds the in-progress tab, and
 * orderType 3 switches the list endpoint and sends type 2 for cancel and delete.
 */
public class MyOilCardOrderListAct extends AppCompatActivity{

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    /**
     * Read once in onCreate before initTablayout, which uses it to build the tabs; changing it
     * later does not rebuild them.
     */
    int orderType;
    private String title;
    /**
     * One-based page number sent as page. It is set to 1 for refresh, tab change and after a
     * cancel or delete, incremented for load-more, and replaced by whatever AppTools.endFailedLoad
     * returns when a page request fails.
     */
    private int p = 1;
    /**
     * -1 asks for every status. Tab positions 1–4 map to statuses 0–3; without the in-progress
     * tab, positions 2 and 3 map to 2 (completed) and 4 (cancelled).
     */
    private int status = -1;
    /**
     * Passed as the last argument of the list and cancel requests; tab changes set it to true,
     * while pull-to-refresh and load-more set it to false.
     */
    boolean isLoading = true;
    /**
     * Shared with the adapter by reference, so it is mutated in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    List<MyOrderRechargeInfo.DataBean> mList = new ArrayList<>();
    MyRechargeOilOrderAdapter adapter;

    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Endpoint path chosen afresh on every callHttp call.
     */
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Binding must come before titleName is used below and before the widget setup that
        // follows.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            orderType = getIntent().getIntExtra("orderType", 0);
            title = getIntent().getStringExtra("title");
            titleName.setText(title);
        }

        // Order matters: the tabs are built from orderType first, then callHttp is issued before
        // initRecycler creates the adapter, so the adapter must exist by the time the code-0 reply
        // is handled.
        initTablayout();
        callHttp();
        initRecycler();
    }

    /**
     * Replaced by a new dialog on every initDialog call.
     */
    private AppDialog hintDialog;

    /**
     * @param type                 弹窗类型
     * @param hint                 文字提示
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere, final int position) {
        // The hint argument survives only when the status falls outside 0–4. Status 0 offers
        // cancel, 1 offers a support call, and 2 to 4 offer delete; for example, an order with
        // status 2 confirmed under type 1 leads to deleteOrderHttp(position).
        hintDialog = new AppDialog(this, R.style.dialog_style);
        // Captured when the dialog opens. The confirm handler branches on this value, but reads
        // the order id from mList at position only on confirm, so the list should not be reloaded
        // in between.
        final int states = mList.get(position).getStatus();
        String title = "";
        if (states == 0) {
            hint = "确定取消该订单吗？";
            title = "取消订单";
        }else if(states==1){
            hint = "是否要拨打客服电话？";
            title = "客服电话";
        }else if(states==2){
            hint = "确定删除该订单吗？";
            title = "删除订单";
        }else if(states==3){
            hint = "确定删除该订单吗？";
            title = "删除订单";
        }else if(states==4){
            hint = "确定删除该订单吗？";
            title = "删除订单";
        }
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1://取消订单
                        if (states == 0) {
                            // Sends the list's current status filter and maps orderType 3 to type
                            // 2, the same mapping deleteOrderHttp uses; the reply is handled under
                            // request code 1.
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilshop.example/" + "order/cancel_order", RequestMethod.POST);
                            request.add("token", OldSharedInfo.getInstance().gettToken());
                            request.add("status", status);
                            request.add("type", orderType == 3 ? 2 : orderType);
                            request.add("id", mList.get(position).getId());
                            CallServer.getRequestInstance().add(MyOilCardOrderListAct.this, 1, request, objectListener, true, isLoading);
                        }else if(states==1){
                            // Reads the SharedPreferences key kefu_phone with an empty default; an
                            // empty value shows a toast instead of dialing.
                            String kefu_phone = (String) SPUtil.get(MyOilCardOrderListAct.this,"kefu_phone","");
                            if (!StringUtil.isEmpty(kefu_phone)){
                                AppTools.callTel(MyOilCardOrderListAct.this,kefu_phone);
                            }else {
                                AppTools.toast("暂无客服电话");
                            }
                        }else if(states==2){
                            deleteOrderHttp(position);
                        }else if(states==3){
                            deleteOrderHttp(position);
                        }else if(states==4){
                            deleteOrderHttp(position);
                        }
                        break;
                }
            }
        }, ensuere);
        // The cancel button only dismisses the dialog; no request is made.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));

    }

    /**
     * The reply arrives under request code 3, whose success path resets p to 1 and reloads with
     * the current status filter.
     */
    private void deleteOrderHttp(int position) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilshop.example/" + "order/delete_order", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("type", orderType == 3 ? 2 : orderType);
        request.add("id", mList.get(position).getId());
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // One listener serves every request, and it branches on the request code given when
            // each request was added.
            JSONObject jsonObject = response.get();
            Log.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Success is judged by the body's code field being 200, not by the HTTP
                    // status; any other code shows the server's message.
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderRechargeInfo bean = gson.fromJson(jsonObject.toString(), MyOrderRechargeInfo.class);
                        // Page 1 replaces the list and ends the refresh indicator, while a later
                        // page appends and ends load-more. For example, with p = 2 and 15 rows
                        // returned mList grows by 15, and with 0 rows it stays unchanged.
                        if (p == 1) {
                            mList.clear();
                            mList.addAll(bean.getData());
                            rcyview.completeRefresh();
                        } else {
                            if (bean.getData().size() > 0) {
                                mList.addAll(bean.getData());
                            }
                            rcyview.completeLoadMore();
                        }
                        // The empty state is decided on the whole list, so an empty later page
                        // keeps showing the earlier rows.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        // orderType is passed to the adapter on each successful load, before the
                        // redraw.
                        adapter.setType(orderType);
                        adapter.notifyDataSetChanged();
                    } else {
                        // p lets AppTools.endLoad stop the indicator that belongs to the current
                        // kind of load.
                        AppTools.endLoad(rcyview, p);
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // After a successful cancel the list reloads from page 1, keeping the same
                        // tab filter and isLoading value.
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3:
                    if (jsonObject.optInt("code") == 200) {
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
            AppTools.toast(exception.getMessage());
            // Only page loads adjust p on failure; a failed cancel or delete just shows the toast.
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };

    private void callHttp() {
        // Nothing is sent without user info; a toast asks the user to log in, and p keeps whatever
        // value the caller set.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            // orderType 3 reads from a separate endpoint. Here the raw orderType is sent as type,
            // unlike the mapped value used by cancel and delete.
            if(orderType==3){
                url = "user/oil_receive";
            }else {
                url = "user/fuelcard_order";
            }
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilshop.example/" + url, RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("status", status);
            request.add("type", orderType);
            request.add("page", p);
            // Fixed page size of 15, paired with the one-based page number p.
            request.add("page_size", 15);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("请先登录");
        }
    }

    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("全部"));
        xtablayout.addTab(xtablayout.newTab().setText("待支付"));
        // There are 5 tabs when orderType is 1 and 4 otherwise. The listener maps position to
        // status according to orderType.
        if (orderType == 1) {
            xtablayout.addTab(xtablayout.newTab().setText("进行中"));
        }
        xtablayout.addTab(xtablayout.newTab().setText("已完成"));
        if (orderType == 1) {
            xtablayout.addTab(xtablayout.newTab().setText("已退订"));
        } else {
            xtablayout.addTab(xtablayout.newTab().setText("已取消"));
        }


        // gravity fill, fixed mode
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Tab 0 is selected before the listener is registered, so no request fires here;
        // onCreate's own callHttp loads the first page with status -1.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Each tab change resets paging to page 1 with isLoading true and sends a fresh
                // request; the list itself is replaced only when that page-1 reply arrives.
                int position = tab.getPosition();
                isLoading = true;
                p = 1;
                if (position == 0) {
                    status = -1;
                } else if (position == 1) {
                    status = 0;
                } else if (position == 2) {
                    status = orderType == 1 ? 1 : 2;
                } else if (position == 3) {
                    status = orderType == 1 ? 2 : 4;
                } else if (position == 4) {
                    status = 3;
                }
                callHttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it does not reload.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * The adapter wraps mList itself. Pull-to-refresh and load-more both set isLoading to false,
     * unlike tab changes.
     */
    private void initRecycler() {
        adapter = new MyRechargeOilOrderAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // p is advanced before the request is sent; if it fails, onFailed lets
                // AppTools.endFailedLoad set p again.
                p++;
                callHttp();
            }
        });
        adapter.setItemCancelClickListener(new MyRechargeOilOrderAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int i) {
                // Always passes dialog type 1, the only type the confirm handler acts on; the
                // action that follows depends on the order's status.
                initDialog(1,"确定取消该订单吗？","确定",i);
            }
        });
        adapter.setItemPayClickListener(new MyRechargeOilOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {
                // Passes the order number, and the price as a string, to PayAct; the null check
                // covers a null entry, not an out-of-range index.
                MyOrderRechargeInfo.DataBean info = mList.get(i);
                if(info!=null){
                    Intent intent = new Intent();
                    intent.putExtra("orderno",info.getOrderno());
                    intent.putExtra("price",info.getPrice()+"");
                    ActivityUtils.push(MyOilCardOrderListAct.this,PayAct.class,intent);
                }else{
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        // Handles only the two ids in the annotation: back pops this activity, and finish_btn
        // opens MyOrderFilterAct.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn://跳转至筛选
                ActivityUtils.push(MyOilCardOrderListAct.this,MyOrderFilterAct.class);
                break;
        }
    }
}
