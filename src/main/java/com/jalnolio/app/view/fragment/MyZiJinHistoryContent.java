/*
 * Lists the user's capital transaction records for one record type as a paged pull-to-refresh
 * list. The type comes from the arguments and is stored as status, then sent as the type field
 * together with the page number as p and the stored token. onActivityCreated creates myList and
 * the adapter, and onResume then reloads page 1 each time the fragment resumes. objectListener
 * appends each successful page to myList, shows the empty view when nothing has loaded, and ends
 * the refresh in every branch, while failures step page back.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalnolio.app.bean.CapitalRecordBean;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.view.adapter.MyZiJinHistoryAdapter;
import com.jalnolio.app.view.viewholder.Include_zijinmingxi_pull_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 交易记录
 */

public class MyZiJinHistoryContent extends BasicFragment<Include_zijinmingxi_pull_listview> {
    private int status = 0;
    private int page = 1;
    private OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    private RUserInfoBean userInfoBean;
    private MyZiJinHistoryAdapter mAdapter;
    private CapitalRecordBean recordBean = new CapitalRecordBean();
    private String level, type;
    private String url_part;
    private boolean isData = true;
    /**
     * Created in onActivityCreated and shared by reference with the adapter; onResume needs both
     * to exist already.
     */
    private List<CapitalRecordBean.DataBean.ListBean> myList;

    /**
     * The int is stored under the key status, which onActivityCreated reads back.
     */
    public static MyZiJinHistoryContent newInstance(int type) {
        MyZiJinHistoryContent fragment = new MyZiJinHistoryContent();
        Bundle bundle = new Bundle();
        bundle.putInt("status", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        status = getArguments().getInt("status");
        userInfoBean = sharedInfo.getUserInfoBean();
        myList = new ArrayList<>();
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears and reloads from page 1, so returning to the screen never duplicates
        // rows.
        page = 1;
        myList.clear();
        mAdapter.notifyDataSetChanged();
        callHttp();
    }

    private void initView() {

        mAdapter = new MyZiJinHistoryAdapter(getActivity(), myList);
        getViewHolder().pl_listview.setAdapter(mAdapter);
        getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Pull-down clears the list and reloads from page 1; pull-up requests the next page
                // and appends it.
                page = 1;
                myList.clear();
                mAdapter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Example: with two pages shown, pull-up requests p=3; if it fails, onFailed sets
                // page back to 2.
                page++;
                callHttp();

            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/" + "user/capital_record", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("p", page);
        request.add("type", status);
        // The last two CallServer arguments are always true here, pull gestures included.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e(">>>>>>" + page, jsonObject.toString());
            // This endpoint counts code 1 as success, and its error text is read from str rather
            // than message.
            if (jsonObject.optInt("code") == 1) {
                Gson gson = new Gson();
                recordBean = gson.fromJson(jsonObject.toString(), CapitalRecordBean.class);
                // An empty later page leaves the existing rows, because the ListView shows its
                // empty view only while the adapter is empty.
                if (recordBean.getData().getList().size() > 0) {
                    myList.addAll(recordBean.getData().getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    getViewHolder().pl_listview.setEmptyView(getViewHolder().ll_no_data);
                }
                getViewHolder().pl_listview.onRefreshComplete();
            } else {
                AppTools.toast(jsonObject.optString("str"));
                getViewHolder().pl_listview.onRefreshComplete();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Page 1 is never lowered, so a failed first load requests page 1 again on the next
            // pull.
            if (page > 1) {
                page--;
            }
            getViewHolder().pl_listview.onRefreshComplete();
        }
    };
}
