/*
 * Shows a paged list of messages in a pull-to-refresh list, fetched by POST with the stored token
 * and a page number. The status from the fragment arguments is read in onActivityCreated and
 * handed to the adapter. The adapter and the shared beanList are built before the first request,
 * so the response listener has a list to fill and an adapter to notify. Pulling down resets page
 * to 1 and empties the list, pulling up advances page and appends, and a failed request steps page
 * back so the same page is asked for again.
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

/*
   新闻

 */
public class MyConsultContent extends BasicFragment<Include_pull_listview> {

    /**
     * Passed to MyNewAdapter; it stays zero until onActivityCreated reads it from the arguments.
     */
    private int status = 0;
    /**
     * One-based page sent as p; pull-down sets it to 1, pull-up raises it, and a failure lowers it
     * again.
     */
    private int page = 1;
    private OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    private MyNewAdapter mAdapter;
    private MessageBean myNewBean;
    /**
     * Shared by reference with the adapter; rows are only added or cleared here, and the adapter
     * is notified after each change.
     */
    private List<MessageBean.DataBean> beanList;

    /**
     * Status goes into the fragment arguments, so onActivityCreated can read it back, also after
     * the system recreates the fragment.
     */
    public static MyConsultContent newInstance(int status) {
        MyConsultContent consultContent = new MyConsultContent();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        consultContent.setArguments(bundle);
        return consultContent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        status = bundle.getInt("status");
        beanList = new ArrayList<>();
        initView();
        // initView must run first, because the listener notifies mAdapter when the reply arrives.
        callHttp();
    }

    private void initView() {
        mAdapter = new MyNewAdapter(getActivity(), beanList, status);
        getViewHolder().pl_listview.setAdapter(mAdapter);
        getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                beanList.clear();
                // Notifying right after clearing removes the old rows at once, before page 1 comes
                // back.
                mAdapter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                callHttp();
            }
        });
        getViewHolder().pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e(">>>>>>" + page, jsonObject.toString());
            if (jsonObject.optInt("code") == 1) {
                Gson gson = new Gson();
                myNewBean = gson.fromJson(jsonObject.toString(), MessageBean.class);
                // An empty data array adds no rows, so a page past the end adds nothing; the
                // adapter is still notified, since a pull-down may have cleared the list.
                if (myNewBean.getData().size() > 0) {
                    beanList.addAll(myNewBean.getData());
                }
                mAdapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
            // Reached for any code, so the pull indicator is always told the refresh is complete.
            getViewHolder().pl_listview.onRefreshComplete();
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Undoes the increment of a failed pull-up: if page 3 fails, page returns to 2 and the
            // next pull-up asks for 3 again; page 1 is never lowered to 0.
            if (page > 1) {
                page--;
            }
            mAdapter.notifyDataSetChanged();
            getViewHolder().pl_listview.onRefreshComplete();
        }
    };


    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/Message/get_list", RequestMethod.POST);
        request.add("p", page);
        request.add("token", sharedInfo.gettToken());
        // Request id 0; every reply in this fragment goes to objectListener, which does not check
        // the id.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);

    }
}
