/*
 * Shows one status tab of a paged project list. newInstance stores the status in the fragment
 * arguments. onActivityCreated reads it, reads the stored user info, builds the list and requests
 * the first page. Each request posts page, level and status, and the listener flattens every
 * returned section's rows into myProductBeanList, which the adapter shows. Pull-down resets to
 * page 1, pull-up fetches the next page, and onPause empties the list.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalnolio.app.bean.MyProductNewBean;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.view.adapter.MyProductAdapter;
import com.jalnolio.app.view.viewholder.Include_pull_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyProductContent extends BasicFragment<Include_pull_listview> {
    /**
     * Read from the arguments. It is sent with each request, given to the adapter, and checked on
     * item taps.
     */
    private int status = 0;
    private int page = 1;
    private OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    /**
     * Only assigned in onActivityCreated, where it is set to null when no user info is stored. It
     * is added to each request as it stands.
     */
    private String level;
    private List<MyProductNewBean.DataBean.ListBean> myProductBeanList = new ArrayList<>();
    private MyProductAdapter mAdapter;
    private RUserInfoBean userInfoBean;
    /**
     * Starts as an empty bean and is replaced by each successfully parsed reply.
     */
    private MyProductNewBean myProductBean = new MyProductNewBean();

    /**
     * The status travels in the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static MyProductContent newInstance(int status) {
        MyProductContent newFragment = new MyProductContent();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the fragment to have been made through newInstance, since getArguments() is null
        // for a fragment with no arguments set.
        status = getArguments().getInt("status");
        userInfoBean = sharedInfo.getUserInfoBean();
        if (userInfoBean == null) {
            level = null;
        }
        initView();
        callHttp();
    }

    private void initView() {
        // The adapter keeps this same list, so later appends and clears show up after a notify.
        mAdapter = new MyProductAdapter(getActivity(), myProductBeanList, status);
        getViewHolder().pl_listview.setAdapter(mAdapter);
        getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                myProductBeanList.clear();
                // Notifying right after the clear blanks the list on screen before the new page
                // arrives.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps only give a toast, for status 3 or 5; other statuses do nothing.
                if (status == 3) {

                    AppTools.toast("该标已售完");
                } else if (status == 5) {
                    AppTools.toast("该标已还款结束");
                }


            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.demo-platform.example/project/project_list", RequestMethod.POST);
        request.add("p", page);
        request.add("level", level);
        request.add("status", status);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the fragment empties the rows and refreshes the adapter. The first request is
        // made only from onActivityCreated, so after this the list stays empty until the next pull
        // or view creation.
        if (myProductBeanList != null) {
            myProductBeanList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            //这里的0， 是CallServer.getRequestInstance().add();参数what的值，如果请求多个，可以用来区分。
            JSONObject jsonObject = response.get();
            // The log tag carries the page number, for example ">>>>>>2" for the second page.
            Log.e(">>>>>>" + page, jsonObject.toString());
            if (jsonObject.optInt("code") == 1) {
                Gson gson = new Gson();
                myProductBean = gson.fromJson(jsonObject.toString(), MyProductNewBean.class);
                // The rows of each section are appended after those of the earlier pages.
                for (MyProductNewBean.DataBean section : myProductBean.getData()) {
                    myProductBeanList.addAll(section.getList());
                }
                // The size checked is the accumulated total. Only an empty first load, such as a
                // reply with no sections or only empty ones, switches to ll_no_data. A later empty
                // page leaves the earlier rows in place.
                if (myProductBeanList.size() > 0) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    getViewHolder().pl_listview.setEmptyView(viewHolder.ll_no_data);
                }
                // Completes the pull indicator on code 1; other outcomes complete it below.
                getViewHolder().pl_listview.onRefreshComplete();
            } else {
                AppTools.toast(jsonObject.optString("str"));
                getViewHolder().pl_listview.onRefreshComplete();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure only stops the indicator. Any page advance made by pull-up is kept.
            getViewHolder().pl_listview.onRefreshComplete();
        }
    };
}
