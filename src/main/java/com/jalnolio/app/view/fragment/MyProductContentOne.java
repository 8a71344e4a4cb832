/*
 * Loads one unpaged product list from project_list2, asking for type 1, and offers only pull-down
 * refresh. onActivityCreated clears the stored sections, builds the list and sends the request.
 * The listener appends the returned sections to loanList and gives that list to the adapter
 * through setmData. On failure it shows the no-data view if nothing has been loaded yet.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalnolio.app.bean.MyProductNewBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.view.adapter.MyProductOneAdapter2;
import com.jalnolio.app.view.viewholder.Include_licai_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyProductContentOne extends BasicFragment<Include_licai_listview> {
    private int status;
    private int page = 1;
    private OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    private String level;
    private MyProductNewBean myProductBean = new MyProductNewBean();
    /**
     * Holds the returned DataBean sections themselves, not their rows, and the adapter is given
     * this list as is.
     */
    private List<MyProductNewBean.DataBean> loanList = new ArrayList<>();
    MyProductOneAdapter2 loanAdpter;


    public static MyProductContentOne newInstance(int status) {
        MyProductContentOne newFragment = new MyProductContentOne();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts each view creation from an empty list, so a recreated view does not show stale
        // sections.
        loanList.clear();
        initView();
        callHttp();

    }


    private void initView() {

        loanAdpter = new MyProductOneAdapter2(getActivity());
        getViewHolder().pl_listview.setAdapter(loanAdpter);
        // PULL_FROM_START enables only the pull-down gesture, so the empty onPullUpToRefresh is
        // not reached through the list.
        getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is used here only in the log tag; the request does not send it.
                page = 1;
                // Each request returns the same whole list, so clearing first keeps a reload from
                // duplicating every section.
                loanList.clear();
                loanAdpter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.demo-platform.example/project/project_list2", RequestMethod.POST);
        // The only parameter sent is type=1; no page or status goes with it.
        request.add("type", 1);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);

    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            //这里的0， 是CallServer.getRequestInstance().add();参数what的值，如果请求多个，可以用来区分。
            JSONObject jsonObject = response.get();
            Log.e("理财:" + page, jsonObject.toString());
            if (jsonObject.optInt("code") == 1) {
                Gson gson = new Gson();
                try {
                    myProductBean = gson.fromJson(jsonObject.toString(), MyProductNewBean.class);
                    loanList.addAll(myProductBean.getData());
                    loanAdpter.setmData(loanList);
                    // The empty view is used only when the reply carried no sections. Otherwise
                    // the adapter is refreshed with the new data.
                    if (loanList.size() == 0) {
                        getViewHolder().pl_listview.setEmptyView(viewHolder.ll_no_data);
                    } else {
                        loanAdpter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getViewHolder().pl_listview.onRefreshComplete();
            } else {
                AppTools.toast(jsonObject.optString("str"));
                getViewHolder().pl_listview.onRefreshComplete();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // On failure with nothing loaded, the no-data view is shown. The adapter is refreshed
            // either way so it reflects the current list.
            if (loanList.size() == 0) {
                getViewHolder().pl_listview.setEmptyView(viewHolder.ll_no_data);
            }
            loanAdpter.notifyDataSetChanged();
            getViewHolder().pl_listview.onRefreshComplete();
        }
    };
}
