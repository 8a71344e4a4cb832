/*
 * Shows a paged project list for one status, and a tap on a row opens AssetDetailsAct for that
 * project. onActivityCreated resets the page and rows, sends the first request and builds the
 * view. Each request posts the page and the status read from the arguments. The listener appends
 * the returned rows to loanList and hands that list to the adapter through setmData. Pull-down
 * reloads page 1, and pull-up appends the next page.
 */
package com.jalnolio.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalnolio.app.bean.MyProductBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.view.activity.AssetDetailsAct;
import com.jalnolio.app.view.adapter.MyProducNewAdapter;
import com.jalnolio.app.view.viewholder.Include_licai_listview2;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyProductContent2 extends BasicFragment<Include_licai_listview2> {
    /**
     * Re-read from the arguments in every callHttp, so it always matches the value given to
     * newInstance.
     */
    private int status;
    private int page = 1;
    private OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    private String level;
    private MyProductBean myProductBean = new MyProductBean();
    /**
     * Rows in load order. Item clicks index into it to find the tapped project.
     */
    private List<MyProductBean.DataBean.ListBean> loanList = new ArrayList<>();
    private MyProducNewAdapter loanAdpter;

    public static MyProductContent2 newInstance(int status) {
        MyProductContent2 newFragment = new MyProductContent2();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resetting here makes a recreated view start again from page 1 with no leftover rows.
        page = 1;
        loanList.clear();
        callHttp();
        initView();

    }

    private void callHttp() {
        status = getArguments().getInt("status");
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.demo-platform.example/project/project_list3", RequestMethod.POST);
        request.add("p", page);
        request.add("status", status);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);

    }

    private void initView() {
        // Created with no data; it receives loanList through setmData in onSucceed.
        loanAdpter = new MyProducNewAdapter(getActivity());
        getViewHolder().pl_listview.setAdapter(loanAdpter);
        getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                loanList.clear();
                loanAdpter.notifyDataSetChanged();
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
                Intent intent = new Intent();
                // The list's positions are shifted by one against loanList, so position 1 reads
                // loanList.get(0).
                intent.putExtra("id", loanList.get(position - 1).getId());
                // product_type is fixed at 1 for every row opened from this list.
                intent.putExtra("product_type", 1);
                ActivityUtils.push(getActivity(), AssetDetailsAct.class, intent);

            }
        });
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            //这里的0， 是CallServer.getRequestInstance().add();参数what的值，如果请求多个，可以用来区分。
            JSONObject jsonObject = response.get();
            Log.e("更多:" + page, jsonObject.toString());
            if (jsonObject.optInt("code") == 1) {
                Gson gson = new Gson();
                // A parse error or missing data is printed and swallowed, and the indicator is
                // still completed below.
                try {
                    myProductBean = gson.fromJson(jsonObject.toString(), MyProductBean.class);
                    // Rows of the new page are appended after the earlier pages. setmData then
                    // passes the whole accumulated list.
                    loanList.addAll(myProductBean.getData().getList());
                    loanAdpter.setmData(loanList);
                    // The empty view is shown only when nothing has been loaded at all. A
                    // non-empty total just refreshes the adapter.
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
            getViewHolder().pl_listview.onRefreshComplete();

        }
    };
}
