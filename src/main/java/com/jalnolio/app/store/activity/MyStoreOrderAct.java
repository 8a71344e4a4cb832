/*
 * Lists the user's store orders by status tab, with pull-to-refresh and paging, and lets the user
 * act on an order through a confirm dialog. onCreate reads the starting tab from the intentType
 * extra into status, builds the tabs and the list, then calls callHttp. callHttp fetches page p of
 * order_list for that status under request code 0. objectListener either replaces mList when p is
 * 1 or appends to it. Codes 1 to 3 are the replies to cancel, confirm-receipt and delete, and on
 * success each resets p to 1 and reloads. The tab listener, refresh listener and callHttp share p,
 * status and isLoading, so each path sets them before calling callHttp.
 */
package com.jalnolio.app.store.activity;

import android.content.Intent;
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

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.store.adapter.StoreOrderAdapter;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.MyOrderFilterAct;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//店铺内我的订单
public class MyStoreOrderAct extends BaseActivity {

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
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Current page, starting at 1. Load-more increments it; refresh, a tab change and a successful
     * action reset it to 1. A failed list fetch replaces it with whatever AppTools.endFailedLoad
     * returns.
     */
    private int p = 1;
    /**
     * Sent as orderType; holds the selected tab index, 0 to 4.
     */
    private int status = 0;
    StoreOrderAdapter adapter;
    /**
     * Last argument to CallServer.add on list fetches: false after a pull gesture, true again
     * after a tab change.
     */
    boolean isLoading = true;
    /**
     * Shared with StoreOrderAdapter; it is cleared and refilled in place rather than replaced, so
     * the adapter always sees the current rows.
     */
    List<MyOrderBean.DataBean.ListsBean> mList = new ArrayList<>();
    private AppDialog hintDialog;

    private int intentType = 0;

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
                // For example, with p equal to 2 and an empty lists array, mList is unchanged but
                // the load-more footer still stops.
                case 0://我的订单
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderBean bean = gson.fromJson(jsonObject.toString(), MyOrderBean.class);
                        // The first page replaces the list and ends the refresh spinner, while
                        // later pages append and end the load-more footer.
                        if (p == 1) {
                            mList.clear();
                            mList.addAll(bean.getData().getLists());
                            rcyview.completeRefresh();
                        } else {
                            if (bean.getData().getLists().size() > 0) {
                                mList.addAll(bean.getData().getLists());
                            }
                            rcyview.completeLoadMore();
                        }

                        // The empty panel appears only when the whole accumulated list is empty,
                        // not merely when one page comes back empty.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("您还没有相关的订单");
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1://订单取消
                    // Reloading from page 1 shows the order's new state after the cancel; cases 2
                    // and 3 do the same after confirm-receipt and delete.
                    if (jsonObject.optInt("code") == 200) {
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2://订单确定收货
                    if (jsonObject.optInt("code") == 200) {
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3://删除订单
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
            // getMessage() can be null, so it is converted with String.valueOf.
            AppTools.toast(String.valueOf(exception.getMessage()));
            // Only the list fetch touches the paging state; action failures just show the toast.
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        titleName.setText("订单管理");
        // The extra doubles as the starting tab index for getTabAt, so it must be within 0 to 4.
        status = getIntent().getIntExtra("intentType", 0);

        // Order matters here: initTablayout needs status from the extra, and callHttp runs last,
        // once mList and the adapter exist.
        initTablayout();
        initRecycler();
        callHttp();
    }

    private void callHttp() {

        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-mall.example/Memberorder/order_list", RequestMethod.GET);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("orderType", status);
            request.add("p", p);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        }

    }

    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("全部"));
        xtablayout.addTab(xtablayout.newTab().setText("待付款"));
        xtablayout.addTab(xtablayout.newTab().setText("待发货"));
        xtablayout.addTab(xtablayout.newTab().setText("待收货"));
        xtablayout.addTab(xtablayout.newTab().setText("已取消"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        //跳转到对应的intenttype
        xtablayout.getTabAt(status).select();
        // The listener is attached after the initial select, so selecting the starting tab sends
        // no request; onCreate's callHttp does the first fetch.
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // A tab change resets the page and status, then fetches with the new status.
                p = 1;
                isLoading = true;
                // Tab position maps one-to-one to status; for example, the fourth tab (position 3)
                // fetches orderType 3.
                if (position == 0) {
                    status = 0;
                } else if (position == 1) {
                    status = 1;
                } else if (position == 2) {
                    status = 2;
                } else if (position == 3) {
                    status = 3;
                } else if (position == 4) {
                    status = 4;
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

    private void initRecycler() {
        // Placeholder orders are shown until the first reply replaces them: five entries with
        // status 1. All five share this one goodsList, which ends up holding ten empty goods.
        List<MyOrderBean.DataBean.ListsBean.GoodsListBean> goodsList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            MyOrderBean.DataBean.ListsBean listsBean = new MyOrderBean.DataBean.ListsBean();
            listsBean.setOrder_status(1);
            for (int j = 0; j < 2; j++) {
                MyOrderBean.DataBean.ListsBean.GoodsListBean goodsListBean = new MyOrderBean.DataBean.ListsBean.GoodsListBean();
                goodsList.add(goodsListBean);
            }
            listsBean.setGoods_list(goodsList);
            mList.add(listsBean);
        }

        adapter = new StoreOrderAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
// 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);//设置是否刷新
        rcyview.setLoadMoreEnabled(true);//设置是否加载更多
        rcyview.setRefreshProgressStyle(22);//下拉刷新样式
        rcyview.setLoadingMoreProgressStyle(2);//加载更多样式
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull gestures set isLoading to false, so these fetches pass false where
                // tab-driven ones pass true.
                isLoading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // Moves to the next page; if the fetch fails, onFailed lets AppTools.endFailedLoad
                // set p.
                p++;
                callHttp();
            }
        });

        adapter.setItemCancelClickListener(new StoreOrderAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int position) {
                // The cancel button opens no dialog for orders with status 2.
                if (mList.get(position).getOrder_status() != 2) {
                    initDialog(1, "确定取消该订单吗", "确定", position);
                }
            }
        });

        adapter.setItemPayClickListener(new StoreOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {
                // The pay screen receives the order number, and the amount turned into text by
                // string concatenation.
                MyOrderBean.DataBean.ListsBean info = mList.get(position);
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderno", info.getOrder_sn());
                    intent.putExtra("price", "" + info.getOrder_amount());
                    ActivityUtils.push(MyStoreOrderAct.this, PayAct.class, intent);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        // finish_btn opens the order filter screen, and ic_back leaves through ActivityUtils.pop.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this, MyOrderFilterAct.class);
                break;
        }
    }

    /**
     * Builds and shows a confirm dialog whose title and prompt come from the order's status,
     * replacing the hint passed in; type picks the action run on confirm, and only type 1 is
     * handled. On confirm, status 0 cancels the order, and status 1 confirms receipt when
     * shipping_status is 1 or otherwise just shows a reminder toast. Status 3 deletes the order,
     * and status 2 only sets a review title and sends nothing.
     */
    private void initDialog(final int type,
                            CharSequence hint,
                            CharSequence ensuere,
                            final int position) {
        hintDialog = new AppDialog(this, R.style.dialog_style);

        String title = "";

        //获取订单状态
        final int states = mList.get(position).getOrder_status();

        if (states == 0) {
            title = "取消订单";
            hint = "确定取消该订单吗";
        } else if (states == 1) {
            if (mList.get(position).getShipping_status() == 1) {
                title = "确认收货";
                hint = "是否要确认收货?";
            } else {
                title = "提醒发货";
                hint = "是否要提醒发货？";
            }
        } else if (states == 2) {
            title = "去评价";
            hint = "是否要去评价";
        } else if (states == 3) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }

        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request codes chosen below (1 cancel, 2 confirm receipt, 3 delete) route
                // each reply to the matching case of objectListener.
                hintDialog.dismiss();
                switch (type) {
                    case 1://订单取消
                        if (states == 0) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-mall.example/Memberorder/order_cancel", RequestMethod.POST);
                            request.add("token", OldSharedInfo.getInstance().gettToken());
                            request.add("id", mList.get(position).getOrder_id());
                            // Action requests pass true as the last argument, whatever isLoading
                            // holds.
                            CallServer.getRequestInstance().add(MyStoreOrderAct.this, 1, request, objectListener, true, true);
                        } else if (states == 1) {
                            if (mList.get(position).getShipping_status() == 1) {
                                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-mall.example/order/queren_order", RequestMethod.POST);
                                request.add("token", OldSharedInfo.getInstance().gettToken());
                                request.add("id", mList.get(position).getOrder_id());
                                CallServer.getRequestInstance().add(MyStoreOrderAct.this, 2, request, objectListener, true, true);
                            } else {
                                //订单提醒
                                AppTools.toast("提醒成功");
                            }
                        } else if (states == 3) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-mall.example/train/del", RequestMethod.POST);
                            request.add("token", OldSharedInfo.getInstance().gettToken());
                            request.add("type", 4);
                            request.add("id", mList.get(position).getOrder_id());
                            CallServer.getRequestInstance().add(MyStoreOrderAct.this, 3, request, objectListener, true, true);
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
}
