/*
 * Shows the member's points balance and a paged log of point changes in a pull-to-refresh list.
 * onActivityCreated sets up the header, wires the list and the lottery button, then fetches the
 * first page. Each fetch posts the page number p and the stored token. The shared listener appends
 * the returned log entries to myPointsBeanList, which the adapter reads from, and replaces the
 * balance text. Pull-down clears the list and reloads page 1, while pull-up moves to the next page
 * and appends it.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalnolio.app.bean.MyPointsBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.view.activity.LotteryAct;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.adapter.MyPointsAdapter;
import com.jalnolio.app.view.viewholder.MyPoints_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的积分
 */
public class MyPointsFrag extends BasicFragment<MyPoints_frag> {
    /**
     * Built once in initView over myPointsBeanList; onSucceed notifies it after each append.
     */
    private MyPointsAdapter myPointsAdapter1;
    private MyPointsBean myPointsBean;
    /**
     * Page number sent as "p"; pull-down resets it to 1, and pull-up moves it to the next page
     * (stepped back again when that request fails).
     */
    private int p = 1;
    /**
     * Shared by reference with the adapter. Rows are only appended, and only pull-down clears
     * them, so pages pile up in load order.
     */
    private List<MyPointsBean.ResultBean.LogListBean> myPointsBeanList = new ArrayList<MyPointsBean.ResultBean.LogListBean>();
    OldSharedInfo sharedInfo = OldSharedInfo.getInstance();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header's right-hand action opens the points rules page in WebViewMarkAct, passing
        // its address and title as the "url" and "title" extras.
        setHeader(true, "我的积分", "积分规则", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.demo-platform.example/index/html5/id/5");
                intent.putExtra("title", "积分规则");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);


            }
        });
        // initView runs first so the adapter and refresh listener exist before any response
        // reaches objectListener.
        initView();
        callHttp();
    }

    private void initView() {
        myPointsAdapter1 = new MyPointsAdapter(getActivity(), myPointsBeanList);
        getViewHolder().my_points_pl_listview.setAdapter(myPointsAdapter1);
        // BOTH turns on the pull-down gesture (reload) and the pull-up gesture (next page).
        getViewHolder().my_points_pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        getViewHolder().my_points_pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                p = 1;
                // Clearing before the request means a reload shows only page 1. For example, with
                // rows from pages 1 and 2 on screen, pull-down empties the list and then adds page
                // 1's rows alone.
                myPointsBeanList.clear();
                callHttp();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                p++;
                callHttp();
            }
        });
        // Item taps are registered but do nothing.
        getViewHolder().my_points_pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // The "go" button opens LotteryAct.
        viewHolder.my_points_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityUtils.push(getActivity(), LotteryAct.class);

            }
        });

    }

    /**
     * Posts the current page and the token to the points log endpoint; the what value 0 is handed
     * back to objectListener.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.demo-platform.example/Memberpoints/pointslog", RequestMethod.POST);
        request.add("p", p);
        request.add("token", sharedInfo.gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);

    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的积分", jsonObject.toString());
            Gson gson = new Gson();
            // Only code 1 counts as success. optInt gives 0 when "code" is absent, so such a reply
            // falls to the else branch and toasts "str" (optString gives "" if that key is missing
            // too).
            if (jsonObject.optInt("code") == 1) {
                myPointsBean = gson.fromJson(jsonObject.toString(), MyPointsBean.class);
                // The balance is overwritten on every page, while the log rows are appended.
                getViewHolder().my_points_integral.setText(myPointsBean.getResult().getMember_points());
                myPointsBeanList.addAll(myPointsBean.getResult().getLog_list());
                myPointsAdapter1.notifyDataSetChanged();
                // The refresh indicator is stopped on every branch, including onFailed.
                getViewHolder().my_points_pl_listview.onRefreshComplete();
            } else {
                AppTools.toast(jsonObject.optString("str"));
                getViewHolder().my_points_pl_listview.onRefreshComplete();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Stepping p back keeps a retry on the same page. For example, a pull-up from p=2
            // makes p=3; if that request fails p returns to 2, and the next pull-up asks for page
            // 3 again. On page 1, p stays at 1.
            if (p > 1) {
                p--;
            }
            getViewHolder().my_points_pl_listview.onRefreshComplete();
        }
    };


}
