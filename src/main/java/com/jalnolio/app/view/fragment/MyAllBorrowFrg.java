/*
 * Lists the user's borrowings in a paged pull-to-refresh list and lets a row send a repayment
 * request. The status passed to newInstance is read in onActivityCreated and sent as payStatus on
 * each list request. onResume, a pull-down and a successful repayment all reset to page 1, clear
 * listBean and call callHttp, while a pull-up asks for the next page and appends it. listBean is
 * the same list object the adapter shows, so each change is followed by notifyDataSetChanged.
 * objectListener tells list replies (id 0) from repayment replies (id 1).
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalnolio.app.bean.HuiFuBean;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.bean.RepaymentBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.view.adapter.RepaymentAdapter;
import com.jalnolio.app.view.viewholder.Include_pull_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyAllBorrowFrg extends BasicFragment<Include_pull_listview> {

    /**
     * Defaults to 0 and is replaced by the "status" argument in onActivityCreated; it selects
     * which borrowings the server returns.
     */
    private int status = 0;

    private RepaymentAdapter mAdapter;
    /**
     * One-based page number sent as "p"; it rises on pull-up and drops back after a failed
     * pull-up.
     */
    private int page = 1;
    private OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    /**
     * This exact instance is handed to RepaymentAdapter, so it must be cleared and filled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<RepaymentBean.DataBean.ListBean> listBean = new ArrayList<>();
    private RepaymentBean repaymentBean;
    private HuiFuBean huiFuBean;
    private RUserInfoBean userInfoBean;


    public MyAllBorrowFrg() {
    }

    public static MyAllBorrowFrg newInstance(int status) {
        MyAllBorrowFrg fragment = new MyAllBorrowFrg();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments is only filled when the fragment is built through newInstance; the
        // no-argument constructor alone leaves it without arguments.
        status = getArguments().getInt("status");
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onActivityCreated, so mAdapter already exists here. Each return to
        // this screen reloads from page 1 instead of keeping earlier pages.
        page = 1;
        listBean.clear();
        mAdapter.notifyDataSetChanged();
        callHttp();
    }

    private void initView() {

        mAdapter = new RepaymentAdapter(getContext(), listBean);
        getViewHolder().pl_listview.setAdapter(mAdapter);
        // BOTH turns on pull-down (reload) and pull-up (next page) together.
        getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                listBean.clear();
                mAdapter.notifyDataSetChanged();
                callHttp();


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is raised before the request and is not lowered on an error code. A failed
                // request lowers it again in onFailed.
                page++;
                callHttp();
            }
        });
        mAdapter.setOnItemDeleteClickListener(new RepaymentAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                // The row index maps to listBean, so the id sent is that of the row tapped. The
                // reply comes back as id 1 to the shared listener.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/project/repayment", RequestMethod.POST);
                request.add("token", OldSharedInfo.getInstance().gettToken());
                request.add("id", listBean.get(i).getId());
                CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
            }
        });
    }


    private void callHttp() {
        // type is fixed at 4 and payStatus carries the fragment's status, so each instance lists
        // one status of borrowings.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/project/borrowerFunds", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("payStatus", status);
        request.add("type", 4);
        request.add("p", page);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }


    private void callRaypayHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/project/borrowerFunds", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("status", status);
        request.add("p", page);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // The current page is logged with the reply, which tells which page a given response
            // belongs to.
            Log.e("我的全部借款" + page, jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        repaymentBean = gson.fromJson(jsonObject.toString(), RepaymentBean.class);
                        // Pages are appended. Page 1 starts from a cleared list, while a page-2
                        // reply of 10 rows after 10 existing rows leaves 20.
                        listBean.addAll(repaymentBean.getData().getList());
                        // When nothing has loaded, ll_no_data is set as the list's empty view, and
                        // the list shows it while the adapter is empty.
                        if (listBean.size() > 0) {
                            getViewHolder().ll_no_data.setVisibility(View.GONE);
                        } else {
                            getViewHolder().pl_listview.setEmptyView(getViewHolder().ll_no_data);
                        }
                        mAdapter.notifyDataSetChanged();
                        // onRefreshComplete runs on every code, and onFailed runs it on a request
                        // failure, so the pull indicator always stops.
                        getViewHolder().pl_listview.onRefreshComplete();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        getViewHolder().pl_listview.onRefreshComplete();
                    }
                    break;
                case 1:
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        AppTools.toast(jsonObject.optString("str"));
                        // A successful repayment reloads from page 1 so the repaid row shows its
                        // new state. Any pages loaded beyond the first are dropped.
                        page = 1;
                        listBean.clear();
                        mAdapter.notifyDataSetChanged();
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only a failed list request above page 1 steps back. A failed pull-up from page 2 to
            // 3 returns page to 2 so the next pull-up retries page 3, while a page-1 failure
            // leaves page at 1.
            if (what == 0 && page > 1) {
                page--;
            }
            // This also runs when a repayment request (id 1) fails, which just stops any pull
            // indicator still shown.
            getViewHolder().pl_listview.onRefreshComplete();
        }
    };


}
