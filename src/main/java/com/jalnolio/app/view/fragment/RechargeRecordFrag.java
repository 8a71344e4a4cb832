/*
 * Shows a paged, pull-to-refresh list of account records fetched from the server, titled as
 * withdrawal or recharge records by the activity's "type" extra. Each request sends the stored
 * token and the current page. A reply with code 200 is parsed with Gson and its list appended to
 * beanList, which RecordAdapter displays. Pulling down resets to page 1 and empties the list
 * before fetching, while pulling up asks for the next page, so pages accumulate in order.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.WitndrawRecordBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StatusBarUtil;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.view.adapter.RecordAdapter;
import com.jalnolio.app.view.viewholder.RechargeRecord_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RechargeRecordFrag extends BasicFragment<RechargeRecord_frag> {

    /**
     * 1-based page number sent as "p"; reset to 1 on pull-down and incremented on pull-up.
     */
    private int page = 1;
    /**
     * Backing list shared with RecordAdapter. Replies append to it, so it must be cleared before
     * page 1 is fetched again, or the rows would repeat.
     */
    private List<WitndrawRecordBean.DataBean.ListBean> beanList = new ArrayList<>();
    private RecordAdapter mAdapter;
    private WitndrawRecordBean recordBean;
    /**
     * Passed as the last argument to CallServer.add; true for the first load and false once the
     * user has pulled to refresh.
     */
    boolean isloading =true;
    private String type;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getActivity().getIntent().getStringExtra("type");
        StatusBarUtil.setStatusBarMode(getActivity(), true, R.color.white);
        // Callers without a "type" extra (the wallet menu, the mall withdrawal) get the recharge title.
        if ("1".equals(type)){
            setHeader(true, "提现记录", null);
        }else {
            setHeader(true, "充值记录", null);
        }

        callHttps();
        initView();
    }

    private void initView() {
        mAdapter = new RecordAdapter(getActivity(), beanList);
        getViewHolder().pl_listview.setAdapter(mAdapter);
        // BOTH enables pull-down and pull-up, which drive the two callbacks below.
        getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // Clearing and notifying before the request empties the list at once; without the
                // clear, page 1 would be appended after the old rows.
                beanList.clear();
                mAdapter.notifyDataSetChanged();
               isloading = false;
                callHttps();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                callHttps();
               isloading = false;
            }
        });

        getViewHolder().pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

            }
        });
    }


    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.livestream.example/withdrawals/list", RequestMethod.GET);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("p", page);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isloading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The refresh is ended first so the pull indicator closes whatever code the reply
            // carries.
            getViewHolder().pl_listview.onRefreshComplete();
            JSONObject jsonObject = response.get();
            Log.e("提现记录", jsonObject.toString());
            Gson gson = new Gson();
            if (jsonObject.optInt("code") == 200) {
                recordBean = gson.fromJson(jsonObject.toString(), WitndrawRecordBean.class);
                beanList.addAll(recordBean.getData().getList());
                // The empty view is attached only when nothing has loaded so far, for example when
                // page 1 returns an empty list.
                if(beanList.size()<1){
                    viewHolder.pl_listview.setEmptyView(viewHolder.ll_no_data);
                }
                mAdapter.notifyDataSetChanged();
            } else AppTools.toast(jsonObject.optString("message"));
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
            // Failures also end the refresh, then toast the exception message, or its toString
            // when the message is null.
            getViewHolder().pl_listview.onRefreshComplete();
            AppTools.toast(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    };
}
