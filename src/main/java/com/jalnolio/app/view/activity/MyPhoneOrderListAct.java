/*
 * Shows the signed-in user's phone-recharge orders as a paged list, filtered by status tabs and
 * fetched by POST with the token, status, page and a page_size of 15. All requests report to the
 * one objectListener, which branches on the request id: 0 for the list, 1 for cancel and 3 for
 * delete. The page and status fields are shared state: a tab switch or a pull-to-refresh sets page
 * back to 1, and load-more raises it by one before the next fetch. A row's cancel button opens a
 * confirm dialog that sends a cancel or a delete request, depending on the order's status. A row's
 * pay button opens either a result screen or the payment screen.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderRechargeInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.zhifu.OrderSuccessAct;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.MyPhoneRechargeOrderAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 手机充值订单
 */

public class MyPhoneOrderListAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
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
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;

    /**
     * Page number sent with each list request. It starts at 1, and onSucceed treats page 1 as a
     * full replace and any higher page as an append.
     */
    private int page = 1;
    /**
     * Status filter sent to the server. -1 is the "all" tab, and tabs 1 to 4 map to 0 to 3 in
     * onTabSelected.
     */
    private int status = -1;
    /**
     * Passed as the last flag to every list request. A tab switch sets it true, and
     * pull-to-refresh or load-more sets it false.
     */
    boolean isLoading = true;
    /**
     * Backing list shared with the adapter, so it is changed in place and never replaced.
     */
    List<MyOrderRechargeInfo.DataBean> mList = new ArrayList<>();
    MyPhoneRechargeOrderAdapter adapter;
    private AppDialog hintDialog;
    /**
     * 传递的title标题
     */
    private String title;
    /**
     * 判断我的订单显示
     */
    int orderType;
    /**
     * Stays empty, because callHttp and the dialog requests build their URLs inline.
     */
    String url = "";
    /**
     * 网络请求完成监听
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        // Each request id picks a branch: 0 is the list fetch, and 1 (cancel) and 3 (delete)
        // share one branch.
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The same handler serves list, cancel and delete replies, and each reply is logged as
            // raw JSON before it is parsed.
            JSONObject jsonObject = response.get();
            Log.e("我的订单",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderRechargeInfo bean = gson.fromJson(jsonObject.toString(),MyOrderRechargeInfo.class);
                        // Page 1 replaces the list, and later pages append. For example, three
                        // pages of 15 leave 45 rows, and a refresh brings it back to 15.
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(bean.getData());
                            rcyview.completeRefresh();
                        } else {
                            // An empty later page adds nothing, but completeLoadMore still runs so
                            // the load-more footer stops.
                            if (bean.getData().size() > 0) {
                                mList.addAll(bean.getData());
                            }
                            rcyview.completeLoadMore();
                        }
                        // The empty-state panel and the list swap visibility on the total row
                        // count, not on the size of the last page.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        // The adapter gets the current orderType on every successful fetch, before
                        // it redraws.
                        adapter.setType(orderType);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-200 list reply hands the view and the current page to
                        // AppTools.endLoad, then shows the server's message.
                        AppTools.endLoad(rcyview, page);
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1://取消订单
                case 3://删除订单
                    // A successful cancel or delete resets to page 1 and fetches again, so the list
                    // reflects the server instead of changing the row locally.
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
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failure shows the exception text; a failed list fetch also ends the refresh
            // or load-more animation.
            if (what == 0) {
                // endFailedLoad returns the page value to keep, and the result is written back to
                // page.
                page = AppTools.endFailedLoad(rcyview, page);
            }
            AppTools.toast(exception.getMessage());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            titleName.setText(title);
        }
        initTablayout();
        callHttp();
        initRecycler();
    }

    /**
     * 网络请求我的订单
     */
    private void callHttp() {
        // Requests go out only when a user info bean is stored. Otherwise only a login prompt is
        // shown, and no list callback will arrive.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/user/phone_order", RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("status", status);
            request.add("page", page);
            request.add("page_size", 15);
            // Request id 0 routes the reply to the list branch in onSucceed and onFailed.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("请先登录");
        }

    }

    /**
     * Builds five fixed tabs, whose positions 0 to 4 map to status -1, 0, 1, 2 and 3.
     */
    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("全部"));
        xtablayout.addTab(xtablayout.newTab().setText("待支付"));
        xtablayout.addTab(xtablayout.newTab().setText("进行中"));
        xtablayout.addTab(xtablayout.newTab().setText("已完成"));
        xtablayout.addTab(xtablayout.newTab().setText("已退订"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Tab 0 is selected before the listener is attached, so this selection sends no request.
        // The first fetch comes from onCreate's callHttp with status -1.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // A tab switch always starts again from page 1 under the new status. With
                // isLoading set to true, the tab fetch differs from pull gestures.
                isLoading = true;
                page = 1;
                /**
                 *
                 * 0待支付
                 * 1进行中
                 * 2已完成
                 * 3已退订
                 */
                if (position == 0) {
                    status = -1;
                } else if (position == 1) {
                    status = 0;
                } else if (position == 2) {
                    status = 1;
                } else if (position == 3) {
                    status = 2;
                } else if (position == 4) {
                    status = 3;
                }
                callHttp();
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
     * 初始化列表
     */
    private void initRecycler() {
        adapter = new MyPhoneRechargeOrderAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        // Both pull-to-refresh and load-more are on. Each gesture sets isLoading to false before
        // it fetches.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh keeps the current status filter and asks for page 1 again.
                isLoading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // The page is raised before the request is sent, and a failed load-more lowers it
                // again in onFailed.
                page++;
                callHttp();
            }
        });
        //取消
        adapter.setItemCancelClickListener(new MyPhoneRechargeOrderAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int i) {
                // orderType is changed from 3 to 2 before the dialog opens. All other values are
                // left as they are.
                if (orderType == 3) {
                    orderType = 2;
                }
                // Type 1 is the only action that initDialog's confirm handler acts on. It picks
                // cancel or delete from the order's own status.
                initDialog(1, "确定取消该订单吗", "确定", i);
            }
        });
        //支付
        adapter.setItemPayClickListener(new MyPhoneRechargeOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {
                // A status of 1 or 2 opens OrderSuccessAct with the same state number, and any
                // other status opens PayAct with the order number and its price as a string.
                if (mList.get(i).getStatus() == 1) {//1支付成功（充值中）
                    Intent intent = new Intent();
                    intent.putExtra("title", "手机充值");
                    intent.putExtra("state", 1);
                    ActivityUtils.push(MyPhoneOrderListAct.this, OrderSuccessAct.class,intent);
                } else if (mList.get(i).getStatus() == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("title", "手机充值");
                    intent.putExtra("state", 2);
                    ActivityUtils.push(MyPhoneOrderListAct.this, OrderSuccessAct.class,intent);
                }else if (mList.get(i)!=null){
                    Intent intent = new Intent();
                    intent.putExtra("orderno", mList.get(i).getOrderno());
                    intent.putExtra("price", mList.get(i).getPrice()+"");
                    ActivityUtils.push(MyPhoneOrderListAct.this, PayAct.class,intent);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
            }
        });
        rcyview.setAdapter(adapter);
    }


    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // Back pops this screen, and the filter button pushes MyOrderFilterAct with no
                // extras.
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn://筛选
                ActivityUtils.push(this, MyOrderFilterAct.class);
                break;
        }
    }

    //    订单的取消窗口
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere, final int position) {
        // A new dialog is built on each tap and kept in hintDialog, so its confirm and cancel
        // handlers can dismiss it.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        String title = "";
        // The status is read once, when the dialog is built. Status 0 gives the cancel wording, 3
        // or 4 give the delete wording, and any other status keeps the hint that was passed in,
        // with an empty title.
        final int states = mList.get(position).getStatus();
        if (states == 0) {
            title = "取消订单";
            hint = "确定取消该订单吗？";
        } else if (states == 3) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        } else if (states == 4) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                // The confirm button dismisses the dialog first, then sends a request for the
                // captured status. Status 0 sends a cancel, and status 3 or 4 sends a delete.
                switch (type) {
                    case 1://取消的订单接口
                        if (states == 0) {//0：待支付，1：已支付（进行中），2：已完成，3：已退订
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/order/cancel_order", RequestMethod.POST);
                            request.add("token", OldSharedInfo.getInstance().gettToken());
                            request.add("type", 3);
                            request.add("id", mList.get(position).getId());
                            // Request id 1 sends the reply to onSucceed's cancel/delete branch,
                            // which reloads page 1 when the code is 200.
                            CallServer.getRequestInstance().add(MyPhoneOrderListAct.this, 1, request, objectListener, true, isLoading);
                        } else if (states == 3) {
                            deleteOrderHttp(position);
                        } else if (states == 4) {
                            deleteOrderHttp(position);
                        }
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    //删除订单请求
    private void deleteOrderHttp(int position) {
        // The delete request sends the same token, type 3 and row id as a cancel, but to the
        // delete endpoint.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/order/delete_order", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("type", 3);
        request.add("id", mList.get(position).getId());
        // Request id 3 shares the cancel success branch, and its last flag is always true rather
        // than isLoading.
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }
}
