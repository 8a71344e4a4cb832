/*
 * Shows a paged list of the user's transport orders, with six filter tabs, pull-to-refresh,
 * load-more, and per-row cancel, delete and pay actions. Each tab sets a state/status filter pair
 * and resets page p to 1. callHttp posts that pair, order_type and the page, and objectListener
 * either replaces mList for page 1 or appends to it, then switches between the list and the empty
 * view. Cancel and delete go through a confirmation dialog that picks the request from the row's
 * own state and status; on success they reload page 1. All requests share objectListener and are
 * told apart by their what code: 0 for the list, 1 for cancel, 3 for delete.
 */
package com.jalnolio.app.view.activity.trainticket;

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
import com.jalnolio.app.bean.TrainTicketOrderListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.MyOrderFilterAct;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.TrainTicketsOrderListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainTicketsOrderListAct extends AppCompatActivity {
    private String title;
    /**
     * p is a 1-based page number; status and state both start at -1, which is the first tab's
     * pair.
     */
    private int p = 1, status = -1;
    /**
     * Set true by tab switches and false by refresh and load-more, then passed as the last
     * argument of the list request.
     */
    boolean isLoading = true;
    /**
     * Handed to the adapter at creation and later changed in place, followed by
     * notifyDataSetChanged; adapter callbacks index into it by row position.
     */
    List<TrainTicketOrderListBean.DataBean> mList = new ArrayList<>();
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
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private int state = -1;
    /**
     * onCreate replaces this with the "order_type" extra, or with -1 when the extra is absent.
     */
    private int order_type = 1;
    private AppDialog hintDialog;

    TrainTicketsOrderListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Binding must come before titleName is used just below.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            order_type = getIntent().getIntExtra("order_type", -1);
            titleName.setText(title);
        }
        initTablayout();
        callHttp();
        initRecycler();

    }

    /**
     * Sends nothing when no user info is stored, only a login prompt toast; each page holds at
     * most 15 rows.
     */
    private void callHttp() {
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {

            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/user/transport_order_lists", RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("status", status);
            request.add("page", p);
            request.add("page_size", 15);
            request.add("state", state);
            request.add("order_type", order_type);

            // What code 0 routes the reply to the list branch of objectListener.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);

        } else {
            AppTools.toast("请先登录");
        }
    }

    private void initTablayout() {

        xtablayout.addTab(xtablayout.newTab().setText("全部"));
        xtablayout.addTab(xtablayout.newTab().setText("待支付"));
        xtablayout.addTab(xtablayout.newTab().setText("处理中"));

        xtablayout.addTab(xtablayout.newTab().setText("已完成"));

        xtablayout.addTab(xtablayout.newTab().setText("已取消"));
        xtablayout.addTab(xtablayout.newTab().setText("退款"));


        //设置tab的模式
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Selected before the listener is attached, so this does not fire onTabSelected; the first
        // load comes from onCreate's own callHttp.
        xtablayout.getTabAt(0).select(); //选择

        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position maps to (state, status) as 0→(-1,-1), 1→(2,0), 2→(2,1), 3→(1,1),
                // 4→(9,0), 5→(1,2); any other position keeps the previous pair.
                int position = tab.getPosition();
                isLoading = true;
                // Resetting to page 1 makes the reply replace the list rather than append to the
                // old tab's rows.
                p = 1;
                if (position == 0) {
                    state = -1;
                    status = -1;
                } else if (position == 1) {
                    state = 2;
                    status = 0;
                } else if (position == 2) {
                    state = 2;
                    status = 1;
                } else if (position == 3) {
                    state = 1;
                    status = 1;
                } else if (position == 4) {
                    state = 9;
                    status = 0;
                } else if (position == 5) {
                    state = 1;
                    status = 2;
                }
                callHttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            // Tapping the current tab again does nothing, so it does not reload.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void initRecycler() {
        adapter = new TrainTicketsOrderListAdapter(this, mList);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager1);
        rcyview.setRefreshEnabled(true);//设置刷新
        rcyview.setLoadMoreEnabled(true);//是否上拉加载更多
        rcyview.setRefreshProgressStyle(22);//设置下拉刷新样式
        rcyview.setLoadingMoreProgressStyle(2);//设置上拉加载更多样式
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 with the current filter, so the reply clears and refills
                // mList.
                isLoading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // The page is advanced before the request, so a reply with p above 1 is appended,
                // e.g. the third pull sends page 4.
                p++;
                callHttp();
            }
        });
        adapter.setType(order_type);
        adapter.setItemCancelClickListener(new TrainTicketsOrderListAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int i) {
                // Type 1 selects the confirm branch in initDialog; the hint passed here is
                // replaced there for the three known state/status pairs.
                initDialog(1, "确定取消该订单吗？", "确定", i);

            }
        });
        adapter.setItemPayClickListener(new TrainTicketsOrderListAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {
                // i is the row index into mList; the total is concatenated with "" so it travels
                // as a String extra alongside the order number.
                TrainTicketOrderListBean.DataBean info = mList.get(i);
                if (info != null) {

                    Intent intent = new Intent();

                    intent.putExtra("orderno", info.getOrderno());
                    intent.putExtra("price", info.getTotal_pay_cash() + "");
                    ActivityUtils.push(TrainTicketsOrderListAct.this, PayAct.class, intent);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");

                }
            }
        });
        rcyview.setAdapter(adapter);


    }



    /**
     * Back pops this screen; finish_btn opens the order filter screen.
     */
    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this, MyOrderFilterAct.class);
                break;

        }
    }

    private void initDialog(int type, CharSequence hint, CharSequence ensuere, int position) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        // These locals shadow the filter fields, so the dialog follows the tapped order's own
        // state and status, not the selected tab.
        int state = mList.get(position).getState();
        int status = mList.get(position).getStatus();
        String title = "";
        // Pairs (2,0) and (2,1) get the cancel wording and (9,0) the delete wording; any other
        // pair leaves the title empty and keeps the caller's hint.
        if (state == 2 && status == 0) {
            //待付款，可进行取消订单操作
            title = "取消订单";
            hint = "确定取消该订单吗？";

        } else if (state == 2 && status == 1) {
            //已付款，可进行取消订单操作
            title = "取消订单";
            hint = "确定取消该订单吗？";
        } else if (state == 9 && status == 0) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismisses the dialog before sending, so it closes whichever request the branch
                // below makes.
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        // Both cancel pairs send the same request with what 1; (9,0) deletes
                        // instead, and any other pair sends nothing.
                        if (state == 2 && status == 0) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/order/transport_order_cancel",
                                    RequestMethod.POST);
                            request.add("token", OldSharedInfo.getInstance().gettToken());
                            request.add("orderno", mList.get(position).getOrderno());

                            CallServer.getRequestInstance().add(TrainTicketsOrderListAct.this, 1, request, objectListener, true, true);
                        } else if (state == 2 && status == 1) {
                            //已付款，可进行取消订单操作
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/order/transport_order_cancel",
                                    RequestMethod.POST);
                            request.add("token", OldSharedInfo.getInstance().gettToken());
                            request.add("orderno", mList.get(position).getOrderno());

                            CallServer.getRequestInstance().add(TrainTicketsOrderListAct.this, 1, request, objectListener, true, true);

                        } else if (state == 9 && status == 0) {

                            deleteOrderHttp(position);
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
        }, this.getString(R.string.dialog_btn_cancel));
    }

    /**
     * Deletion identifies the row by its id rather than its order number, sends type 7, and uses
     * what 3.
     */
    private void deleteOrderHttp(int position) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example/order/delete_order",
                RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("type", 7);
        request.add("id", mList.get(position).getId());

        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }



    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // Logs each reply body, whichever request it answers.
            Log.e("火车票订单列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 counts as success; any other code shows the server's message
                    // and leaves the list unchanged.
                    if (jsonObject.optInt("code") == 200) {
                        TrainTicketOrderListBean bean = gson.fromJson(jsonObject.toString(), TrainTicketOrderListBean.class);

                        // Page 1 replaces the rows and ends the refresh; later pages append
                        // non-empty data and end load-more, e.g. an empty page 3 adds nothing but
                        // still stops the spinner.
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
                        // The empty view depends on the whole list, so an empty later page keeps
                        // earlier rows visible.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.setType(order_type);

                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1://取消订单
                    if (jsonObject.optInt("code") == 200) {
                        //刷新
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3://删除订单
                    if (jsonObject.optInt("code") == 200) {
                        //刷新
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
            // Failures for every request type show the exception message; a failed list request
            // also completes the refresh or load-more spinner.
            AppTools.toast(exception.getMessage());
            if (what == 0) {
                AppTools.endLoad(rcyview, p);
            }
        }

        // No action is taken when a request starts.
        @Override
        public void onStart(int what) {

        }
    };
}
