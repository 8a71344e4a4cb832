/*
 * Shows the user's order list, filtered by status through five tabs, with pull-to-refresh and a
 * tap-through to each order's detail screen. Every load goes through callHttp, which posts the
 * current type as the status filter. The shared objectListener parses the reply, swaps in the new
 * list, toggles between the list and the empty view, and rebuilds the adapter through initView.
 * The type field is written by the tab listener and read by callHttp. The mIsRefreshing flag is
 * set by the pull gesture and cleared on every response path, and list touches are blocked while
 * it is set.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HuiKuanListInfo;
import com.jalnolio.app.bean.MyOrderListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.activity.MyProductOrderDetailAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.MyOrderListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 全部订单
 */

public class MyOrderListAct extends AppCompatActivity {


    Unbinder unbinder;
    HuiKuanListInfo huiKuanListInfo;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.rcyview)
    RecyclerView rcyview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Status filter sent with each request; it equals the selected tab index, 0 to 4, with 0 for
     * the first tab.
     */
    int type = 0;
    List<MyOrderListBean.DataBean.ListBean> list = new ArrayList<MyOrderListBean.DataBean.ListBean>();
    private MyOrderListAdapter mAdapter;
    private MyOrderListBean bean;
    /**
     * True from a pull-to-refresh until the next response arrives; while true, the recycler
     * swallows touch events.
     */
    private boolean mIsRefreshing = false;


    /**
     * One listener serves every request made in callHttp, so replies to a refresh and to a tab
     * change are handled the same way.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("订单列表",jsonObject.toString());
            Gson gson = new Gson();

            // A code of 1 counts as success; any other code shows the server's str message and
            // leaves the current list on screen.
            if (jsonObject.optInt("code") == 1) {
                mIsRefreshing = false;
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
                // The bindings null these view fields in onDestroy, so a reply that arrives after
                // that stops here instead of touching released views.
                if (rcyview == null || llNoData == null) {
                    return;
                }

                bean = gson.fromJson(jsonObject.toString(), MyOrderListBean.class);

                // The parsed list replaces the field rather than filling it, so the refresh
                // handler's list.clear() later empties this same list object, which the adapter
                // built in initView also holds.
                list = bean.getData().getList();
                if (list.size() == 0) {
                    rcyview.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }else{
                    rcyview.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                // A new adapter is created for every successful reply, so the list is redrawn from
                // scratch and the load animation plays again.
                initView();
            } else {
                mIsRefreshing = false;
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        // On failure the flag and the spinner are reset too, so scrolling is not left blocked.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            mIsRefreshing = false;
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder_list_view);
        unbinder = ButterKnife.bind(this);
        titleName.setText("我的订单");
        swipeLayout.setColorSchemeColors(Color.rgb( 47, 223, 189));
        // Shows the spinner for the first load; the listener switches it off when the reply comes.
        swipeLayout.setRefreshing(true);
        // Loads with type 0 before the tabs exist, which matches the first tab being selected
        // below.
        callHttp();
        initTablayout();
        initRefreshLayout();
    }

    /**
     * Must run only after bean is set, because the item click reads the order from bean's list at
     * the clicked position rather than from the adapter.
     */
    private void initView() {
        mAdapter = new MyOrderListAdapter(list);
        mAdapter.openLoadAnimation(2);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The order id and status are passed as extras to the detail screen.
                intent.putExtra("id",bean.getData().getList().get(position).getId());
                intent.putExtra("status",bean.getData().getList().get(position).getStatus());
                ActivityUtils.push(MyOrderListAct.this, MyProductOrderDetailAct.class,intent);
            }
        });
    }

    //刷新监听
    private void initRefreshLayout() {
        rcyview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 如果正在刷新，停止滑动事件
                if (mIsRefreshing) {
                    // Returning true consumes the touch, so the list cannot be scrolled or tapped
                    // while a refresh is in flight.
                    return true;
                }
                return false;
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsRefreshing = true;
                // Clearing the shared list and notifying the adapter empties the screen right
                // away; the reply then supplies a new list.
                list.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                callHttp();
            }
        });
    }


    //根据传入点值进行相应的函数操作
    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("全部"));
        xtablayout.addTab(xtablayout.newTab().setText("已下单"));
        xtablayout.addTab(xtablayout.newTab().setText("待收货"));
        xtablayout.addTab(xtablayout.newTab().setText("已收货"));
        xtablayout.addTab(xtablayout.newTab().setText("已取消"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);

        // The tab listener is attached after this call, so this select does not fire a request;
        // the first load comes from onCreate.
        xtablayout.getTabAt(0).select();


        //导航栏点击事件
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The index is used directly as type, so tapping the third tab sets type to 2 and
                // reloads. Unlike a pull, this does not show the spinner or set mIsRefreshing.
                int positon = tab.getPosition();
                if (positon == 0) {
                    type = 0;
                    callHttp();
                } else if (positon == 1) {
                    type = 1;
                    callHttp();
                } else if (positon == 2) {
                    type = 2;
                    callHttp();
                } else if (positon == 3) {
                    type = 3;
                    callHttp();
                } else if (positon == 4) {
                    type = 4;
                    callHttp();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    //请求网络
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop-host.example/product/exchange_record", RequestMethod.POST);
        // Sends p as 1 on every call, whatever the tab or refresh; only status and the stored
        // token vary between requests.
        request.add("p", 1);
        request.add("status", type);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // Queued with what set to 0; on any outcome the reply goes to objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, and the null checks in objectListener rely on this for
        // replies that arrive late.
        unbinder.unbind();


    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
        }
    }
}
