/*
 * Shows the user's video recharge orders as a paged list filtered by status tabs, and lets each
 * row be paid, cancelled, deleted or used to call support. onCreate binds the views, builds the
 * tabs, requests the first page and then sets up the recycler. Tab changes, pull-to-refresh and
 * load-more each adjust the shared page and status fields before calling callHttp. Every request
 * reports to the single objectListener, which tells list loads, cancels and deletes apart by the
 * what code 0, 1 or 3. A successful cancel or delete reloads page one with the current filter.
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
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.adapter.MyVideoRechargeOrderAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyVdieoRechOrderListAct extends AppCompatActivity {

    /**
     * Bound fields are not private because the generated binding class assigns them directly.
     */
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;

    /**
     * One-based page number sent with each list request. It is reset to 1 on a tab change, on
     * refresh and after a successful cancel or delete, and onSucceed checks it to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    /**
     * Status filter sent with each list request; initTablayout sets it from the selected tab
     * position.
     */
    private int status = -1;//默认全部订单
    MyVideoRechargeOrderAdapter adapter;
    /**
     * Passed as the last argument of the list request. Tab changes set it to true, while refresh
     * and load-more set it to false.
     */
    boolean isLoading = true;
    private  AppDialog hintDialog;
    /**
     * Row data for the list. The same instance is handed to the adapter in initRecycler, and it is
     * only cleared and refilled in place, never reassigned.
     */
    List<MyOrderRechargeInfo.DataBean> mList = new ArrayList<>();
    private String title;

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
     * Posts the current status and page with a fixed page size of 15 under what code 0. Without
     * user info in OldSharedInfo it only shows a login toast and sends nothing.
     */
    private void callHttp() {
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/user/video_order", RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("status", status);
            request.add("page", page);
            request.add("page_size", 15);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        }else{
            AppTools.toast("请先登录");
        }
    }

    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("全部"));
        xtablayout.addTab(xtablayout.newTab().setText("待支付"));
        xtablayout.addTab(xtablayout.newTab().setText("进行中"));
        xtablayout.addTab(xtablayout.newTab().setText("已完成"));
        xtablayout.addTab(xtablayout.newTab().setText("已取消"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // The tab listener is attached after this first selection, so selecting it sends no
        // request; onCreate calls callHttp itself for the initial page.
        xtablayout.getTabAt(0).select();

        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //选中了tab的逻辑
                int position = tab.getPosition();
                isLoading = true;
                page = 1;
                // Maps tab index to status: 0→-1, 1→0, 2→1, 3→2, 4→4, so 3 is never sent from the
                // tabs. Because page is reset first, the response replaces the list instead of
                // appending to it.
                if (position == 0) {
                    status = -1;
                } else if (position == 1) {
                    status = 0;
                } else if (position == 2) {
                    status = 1;
                } else if (position == 3) {
                    status = 2;
                }else if(position == 4){
                    status = 4;
                }
                callHttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                //未选中tab的逻辑
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                //再次选中tab的逻辑
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        adapter = new MyVideoRechargeOrderAdapter(this, mList);//设置适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);

        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Refresh and load-more clear isLoading, so these requests pass false where a tab
                // switch passes true.
                isLoading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // The page is incremented before the request. A failed or non-200 load-more steps
                // it back again.
                page++;
                callHttp();
            }
        });
        //取消按钮点击事件
        adapter.setItemCancelClickListener(new MyVideoRechargeOrderAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int position) {
                // Only type 1 has an action in initDialog, and the hint passed here is replaced
                // there according to the row's status.
                initDialog(1, "确定取消该订单吗？", "确定",position);
            }
        });
        //支付按钮点击事件
        adapter.setItemPayClickListener(new MyVideoRechargeOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
                // Passes the row's order number and its price, turned into a String by
                // concatenation, to PayAct.
                MyOrderRechargeInfo.DataBean info = mList.get(position);
                if (info !=null){
                    Intent intent = new Intent();
                    intent.putExtra("orderno", info.getOrderno());
                    intent.putExtra("price", info.getPrice() + "");
                    ActivityUtils.push(MyVdieoRechOrderListAct.this, PayAct.class,intent);
                }else{
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
            }
        });
        rcyview.setAdapter(adapter);

    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // 请求成功
            JSONObject jsonObject = response.get(); // 响应结果
            Log.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Any code other than 200 shows the server message and ends the refresh or
                    // load-more; the list is left untouched.
                    if (jsonObject.optInt("code") == 200) {
                        // Page 1 replaces every row and ends the refresh, while later pages append
                        // only non-empty results and end the load-more. For example, with 15 rows
                        // shown, a page 2 reply of 15 items gives 30 rows, and an empty page 3
                        // reply leaves 30.
                        MyOrderRechargeInfo bean = gson.fromJson(jsonObject.toString(), MyOrderRechargeInfo.class);
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(bean.getData());
                            rcyview.completeRefresh();
                        } else {
                            if (bean.getData().size() > 0) {
                                mList.addAll(bean.getData());
                            }
                            rcyview.completeLoadMore();
                        }
                        // The check runs on the combined list, so an empty later page keeps the
                        // existing rows visible; only an empty first page shows the no-data
                        // layout.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        page = AppTools.endFailedLoad(rcyview, page);
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                        // A successful cancel resets to page 1 and reloads with the current status
                        // and isLoading before toasting the server message. A failure only toasts.
                        if (jsonObject.optInt("code") == 200) {
                            page =1;
                            callHttp();
                             AppTools.toast(jsonObject.optString("message"));
                        }else{
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    break;
                case 3:
                    // A successful delete follows the same path: reload page 1, then toast the
                    // message.
                    if (jsonObject.optInt("code") == 200) {
                        page =1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    }else{
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only list requests (what 0) move the page counter back; a failed cancel or delete
            // only shows the toast.
            if (what == 0) {
                page = AppTools.endFailedLoad(rcyview, page);
            }
            // Falls back to the exception's own text when it carries no message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };


    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        // The back view pops this activity, and finish_btn opens MyOrderFilterAct.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this, MyOrderFilterAct.class);
                break;
            default:
                break;
        }
    }

    /**
     * 订单操作弹窗
     *
     * @param type    1：订单操作
     * @param hint    弹窗提示语
     * @param ensuere 确认按钮提示语
     */
    private void initDialog(int type, CharSequence hint, CharSequence ensuere, int position) {
        // Builds a new dialog on each call. The title and hint follow the row's status: 0 is
        // cancel, 1 is a support call, and 2 to 4 are delete. Any other status leaves an empty
        // title and keeps the hint passed in. The status is captured here, while the order id is
        // read from mList again only when confirm is pressed.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        int states = mList.get(position).getStatus();
        String title = "";
        if (states==0){
            title="取消订单";
            hint="确定取消该订单吗？";
        }else if(states==1){
            title="客服电话";
            hint="是否要拨打客服电话？";
        }else if(states==2){
            title="删除订单";
            hint="确定删除该订单吗？";
        }else if(states==3){
            title="删除订单";
            hint="确定删除该订单吗？";
        }else if(states==4){
            title="删除订单";
            hint="确定删除该订单吗？";
        }
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        // Confirm branches on the captured status. Status 0 posts a cancel under what code 1, and
        // status 1 dials the number stored under the kefu_phone preference or toasts when it is
        // empty. Statuses 2 to 4 call deleteOrderHttp.
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1://取消订单
                        if (states==0){
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/order/cancel_order", RequestMethod.POST);
                            request.add("token", OldSharedInfo.getInstance().gettToken());
                            request.add("type", 6);
                            request.add("id", mList.get(position).getId());
                            CallServer.getRequestInstance().add(MyVdieoRechOrderListAct.this, 1, request, objectListener, true, true);
                        }else if(states==1){
                            //获取客服电话
                            String kefu_phone = (String) SPUtil.get(MyVdieoRechOrderListAct.this,"kefu_phone","");
                            if (!StringUtil.isEmpty(kefu_phone)){
                                AppTools.callTel(MyVdieoRechOrderListAct.this,kefu_phone);
                            }else{
                                AppTools.toast("暂无客服电话");
                            }
                        }else if(states==2){
                            //删除订单
                            deleteOrderHttp(position);
                        }else if(states==3){
                            //删除订单
                            deleteOrderHttp(position);
                        }else if(states==4){
                            deleteOrderHttp(position);
                        }
                        break;

                }
            }
        }, ensuere);

        // The cancel button only closes the dialog; no request is sent.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    /**
     * Posts a delete for the row's id under what code 3, so a successful reply makes onSucceed
     * reload page one.
     */
    private void deleteOrderHttp(int position) {
        //删除订单
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example/order/delete_order", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("type", 6);
        request.add("id", mList.get(position).getId());
        CallServer.getRequestInstance().add(MyVdieoRechOrderListAct.this, 3, request, objectListener, true, true);
    }
}
