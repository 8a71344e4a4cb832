/*
 * Shows a paged message list in a pull-to-refresh list view. The status passed to newInstance is
 * read from the fragment arguments and handed to the adapter. Pulling down resets page to 1 and
 * empties the list before fetching. Pulling up increments page and fetches the next page. Each
 * successful reply appends its items to beanList, which the adapter shares.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalnolio.app.bean.MessageBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.view.adapter.MyNewAdapter;
import com.jalnolio.app.view.viewholder.Include_pull_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyNewContent extends BasicFragment<Include_pull_listview> {

    private MyNewAdapter mAdapter;
    private MessageBean myNewBean;
    private int status = 0;
    private int page = 1;
    private OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    private List<MessageBean.DataBean> beanList = new ArrayList<>();

    /**
     * Puts status in the fragment's arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static MyNewContent newInstance(int status) {
        MyNewContent fragment = new MyNewContent();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before initView because the adapter is constructed with the status value.
        status = getArguments().getInt("status");
        initView();
        callHttp();

    }

    private void initView() {
        mAdapter = new MyNewAdapter(getActivity(), beanList, status);
        viewHolder.pl_listview.setAdapter(mAdapter);
        // BOTH enables pull-down refresh and pull-up paging, which arrive as the two callbacks
        // below.
        viewHolder.pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // Cleared before the request so the page-1 reply replaces the list instead of
                // being appended after old items.
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Moves to the next page. The reply is appended after the items already loaded,
                // e.g. page 2 follows page 1.
                page++;
                callHttp();
            }
        });
        viewHolder.pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appserver.example/index/message", RequestMethod.POST);
        // Sends the current page number as the p field.
        request.add("p", page);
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
            Log.e(">>>>>>" + page, jsonObject.toString());
            if (jsonObject.optInt("code") == 1) {
                Gson gson = new Gson();
                myNewBean = gson.fromJson(jsonObject.toString(), MessageBean.class);
                // An empty page adds nothing, so the list and adapter stay as they were.
                if (myNewBean.getData().size() > 0) {
                    beanList.addAll(myNewBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // Refresh is marked complete on code 1 and also on an error code or a failure,
                // so the pull indicator is always stopped.
                viewHolder.pl_listview.onRefreshComplete();
            } else {
                AppTools.toast(jsonObject.optString("str"));
                viewHolder.pl_listview.onRefreshComplete();
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            Log.e(">>>>>>" + page, "request failed", exception);
            viewHolder.pl_listview.onRefreshComplete();
        }
    };


}
