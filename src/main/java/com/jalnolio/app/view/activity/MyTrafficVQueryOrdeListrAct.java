/*
 * Shows the signed-in user's paged list of traffic-violation orders, filtered by a status tab, and
 * lets a row be cancelled or customer service be called. onCreate binds the views, builds the
 * tabs, sends the first query and then sets up the list. Tab changes, pull-to-refresh and
 * load-more all change the shared page and status fields and then call callHttp again. Every
 * response reaches the single objectListener, which tells requests apart by their id: 0 for the
 * list query and 1 for a cancel. A successful page 1 replaces mList, later pages append to it, and
 * the adapter is then told to redraw.
 */
package com.jalnolio.app.view.activity;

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
import com.jalnolio.app.bean.MyOrderBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.adapter.MyTrafficVQOrderAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 违章订单
 */
public class MyTrafficVQueryOrdeListrAct extends AppCompatActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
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
     * Page number sent with each list query, starting at 1. A tab change, a refresh or a
     * successful cancel resets it to 1, and load-more raises it by one.
     */
    private  int page=1;
    /**
     * Status filter sent with the query. It is -1 for the first tab and otherwise the tab position
     * minus one.
     */
    private int status=-1;
     /**
      * Passed through as the last argument of CallServer's add. It is true for the first query;
      * refresh and load-more set it to false, and nothing shown sets it back.
      */
     boolean isLoading=true;
    private MyOrderBean bean;
    MyTrafficVQOrderAdapter adapter;
    /**
     * Rows shown by the adapter, which is built from this same list. The success handler clears
     * and refills it in place before calling notifyDataSetChanged.
     */
    List<MyOrderBean.DataBean.ListsBean> mList= new ArrayList<>();
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        titleName.setText("违章订单");
        initTablayout();
        // The first query uses page 1 and status -1, the all-orders filter.
        callHttp();
        initRecycler();
    }



    private void callHttp() {
        // Without user info no request is sent and only a toast is shown.
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.orders.example/user/wz_order", RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("status",status);
            request.add("page",page);
            request.add("page_size",15);

            // Id 0 marks this as the list query, which objectListener handles in case 0.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("登陆超时，请重新登陆");
        }
    }
    private void initTablayout() {

        xtablayout.addTab(xtablayout.newTab().setText("全部"));
        xtablayout.addTab(xtablayout.newTab().setText("待付款"));
        xtablayout.addTab(xtablayout.newTab().setText("处理中"));
        xtablayout.addTab(xtablayout.newTab().setText("已完成"));
        xtablayout.addTab(xtablayout.newTab().setText("已退款"));
        xtablayout.addTab(xtablayout.newTab().setText("失败"));

        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Tab 0 is selected before the listener is attached, so this selection sends no request of
        // its own and onCreate's callHttp does the first load.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position maps to position minus one, except position 0, which means all (-1).
                // For example, the third tab (position 2) sends status 1. Page is reset so the
                // response replaces the list instead of appending to it.
                int position = tab.getPosition();
                page=1;
                if (position==0){
                    status=-1;
                }else if (position==1){
                    status=0;

                }else if(position==2){
                    status=1;
                }else if(position==3){
                    status=2;

                }else if(position==4){
                    status=3;

                }else if(position==5){
                    status=4;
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
         adapter = new MyTrafficVQOrderAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        //设置 刷新 加载
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        //设置 刷新样式
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads from page 1, so the success handler clears mList and ends the
                // refresh.
                isLoading =false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; for example, page 1 becomes page 2. If that
                // request fails, the page is passed to AppTools.endFailedLoad and replaced by what
                // it returns.
                isLoading =false;
                page++;
                callHttp();

            }
        });

        adapter.setItemCancelClickListener(new MyTrafficVQOrderAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int postion) {
                // Type 1 is the only type the confirm handler in initDialog acts on. postion must
                // be a valid index into mList.
                initDialog(1,"确定取消该订单吗",  "确定",postion);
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
            JSONObject jsonObject = response.get();
            Log.e("违章订单查询",jsonObject.toString());
            Gson gson = new Gson();
            // what is the request id given to CallServer: 0 for the list query, 1 for the cancel
            // sent from initDialog.
            switch (what) {
                case 0:
                    // Code 200 means success. Any other code shows the server's message and ends
                    // the refresh or load-more.
                    if (jsonObject.optInt("code") == 200) {

                        bean = gson.fromJson(jsonObject.toString(), MyOrderBean.class);
                        // Page 1 comes from the first load, a refresh, a tab change or a reload
                        // after a cancel, so old rows are dropped. Any higher page comes from
                        // load-more, so its rows are appended.
                        if (page==1){
                            mList.clear();
                            rcyview.completeRefresh();
                        } else {
                            rcyview.completeLoadMore();
                        }
                        // A 200 response is expected to carry data.lists; its rows are appended
                        // after the optional clear.
                        mList.addAll(bean.getData().getLists());

                        // The empty view depends on the whole list, not on this page alone. A
                        // load-more that returns no rows leaves the earlier rows shown.
                        if (mList.size()==0){
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }else{
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();

                    } else {
                        // The page value returned by AppTools.endFailedLoad replaces the current
                        // one, so the next refresh or load-more starts from it.
                        page = AppTools.endFailedLoad(rcyview, page);
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

                case 1:  //关闭

                    // After a successful cancel, the list is fetched again from page 1 with the
                    // current tab's status.
                    if (jsonObject.optInt("code") == 200) {

                        page=1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3:


                    if (jsonObject.optInt("code") == 200) {
                        page=1;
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
            // Only a failed list query changes the paging state. Every failure shows the exception
            // text.
            if (what == 0) {
                page = AppTools.endFailedLoad(rcyview, page);
            }
            AppTools.toast(String.valueOf(exception));
        }
    };

    /**
     * Back closes this screen, and finish_btn opens MyOrderFilterAct.
     */
    @OnClick({R.id.ic_back,R.id.finish_btn})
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

    /**
     * The order at postion decides the dialog. A status of 0 means cancel, and 1 means call
     * customer service. Any other value leaves the title empty and keeps the hint passed in.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere,final int postion) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        // The values are read once here. The confirm handler uses these captured values, even if
        // the list changes while the dialog is open.
        final int states = mList.get(postion).getOrder_status();
        final int orderId = mList.get(postion).getOrder_id();
        String title = "";
        hint.toString();
         if (states == 0) {
            title ="取消订单";
            hint ="确定取消该订单吗？";
        } else if (states == 1) {
            title="拨打客服";
            hint ="是否拨打客服电话？";
        }
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                // Only type 1 does anything here. A row in state 0 sends a cancel, a row in state
                // 1 dials the saved service number, and any other state only dismisses the dialog.
                switch (type) {
                    case 1:
                         if (states == 0) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.orders.example/order/cancel_order", RequestMethod.POST);
                            request.add("token", OldSharedInfo.getInstance().gettToken());
                            // The cancel request sends the token, type 5 and the row's order id.
                            // Its response comes back with id 1.
                            request.add("type", 5);
                            request.add("id", orderId);
                             CallServer.getRequestInstance().add(MyTrafficVQueryOrdeListrAct.this, 1, request, objectListener, true, true);
                        }else if (states == 1) {
                            // The number is read from shared preferences under kefu_phone when the
                            // button is clicked, with an empty default. If no number is saved, a
                            // toast is shown instead of dialing.
                            String phone =  (String) SPUtil.get(MyTrafficVQueryOrdeListrAct.this, "kefu_phone", "");
                             if (StringUtil.isEmpty(phone)) {
                                 AppTools.toast("客服电话暂时拨打不了 请稍后拨打");
                             } else
                             AppTools.callTel(MyTrafficVQueryOrdeListrAct.this,phone);

                        }
                        break;

                 }

            }
        }, ensuere);
        // Cancel only dismisses the dialog.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }


}
