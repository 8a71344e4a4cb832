/*
 * Shows one tab of the user's vouchers as a pull-to-refresh list that pages through a POST
 * endpoint, fifteen items per request, filtered by the status given to newInstance. The status
 * reaches onActivityCreated through the fragment arguments. onActivityCreated must run before
 * onResume, because onResume uses the adapter that initView creates. onResume and pull-down reset
 * page to 1 and clear the shared list before calling callHttp, while pull-up raises page and
 * appends. Replies go to objectListener, which parses them with Gson, adds the rows to the list
 * the adapter renders and ends the refresh, and a failed request rolls page back.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.bean.MyRewardBean;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.view.adapter.MyRewardAdapter;
import com.jalnolio.app.view.viewholder.Include_pull_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyRewardContent extends BasicFragment<Include_pull_listview> {
    /**
     * Sent as voucher_state; it is read from the arguments in onActivityCreated, so it stays 0
     * until then.
     */
    private int status = 0;
    /**
     * 1-based page number; pull-up raises it before the request and onFailed lowers it again, so
     * the failed page is requested again on the next pull.
     */
    private int page = 1;
    private OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    private RUserInfoBean userInfoBean;
    private MyRewardBean myRewardBean = new MyRewardBean();
    private MyRewardAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so every clear or addAll has to be followed by
     * notifyDataSetChanged for the ListView to match.
     */
    private List<MyRewardBean.ResultBean.VoucherListBean> myRewardBeanList = new ArrayList<>();
    /**
     * Chosen per load and passed as the last CallServer argument: true for the reload in onResume,
     * false for pull-down and pull-up.
     */
    private boolean isLoading_anim = true;
    private String uid = "";

    /**
     * Stores status in the arguments bundle, so the value survives the system recreating the
     * fragment.
     */
    public static MyRewardContent newInstance(int status) {
        MyRewardContent fragment = new MyRewardContent();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Precondition: the fragment comes from newInstance, otherwise getArguments() returns null
        // here.
        status = getArguments().getInt("status");
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting on every resume makes a return to the tab reload page 1 from scratch instead
        // of appending a second copy of the rows.
        page = 1;
        myRewardBeanList.clear();
        mAdapter.notifyDataSetChanged();
        isLoading_anim = true;
        callHttp();
    }

    private void initView() {

        mAdapter = new MyRewardAdapter(getActivity(), myRewardBeanList, status);
        getViewHolder().pl_listview.setAdapter(mAdapter);
        getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                page = 1;
                myRewardBeanList.clear();
                mAdapter.notifyDataSetChanged();
                isLoading_anim = false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Example: after pages 1 and 2 have loaded, pull-up sets page to 3; if that
                // request fails, onFailed puts it back to 2.
                page++;
                isLoading_anim = false;
                callHttp();
            }
        });
        getViewHolder().pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    private void callHttp() {
        // Each request sends page, a fixed page_size of 15 and status as voucher_state, and what=0
        // routes the reply to case 0 in onSucceed.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/" + "Membervoucher/voucher_list", RequestMethod.POST);
        request.add("page", page);
        request.add("page_size", 15);
        request.add("voucher_state", status);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading_anim);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的优惠券", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 counts as success here; any other code just shows the server
                    // message and ends the refresh spinner.
                    if (jsonObject.optInt("code") == 10000) {
                        myRewardBean = gson.fromJson(jsonObject.toString(), MyRewardBean.class);
                        // Appends rather than replaces, so pull-up accumulates pages; paths that
                        // want a fresh list clear it first.
                        myRewardBeanList.addAll(myRewardBean.getResult().getVoucher_list());
                        if (myRewardBeanList.size() > 0) {
                            getViewHolder().ll_no_data.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Reached only when nothing has loaded at all, because the list is
                            // cumulative; an empty later page leaves the earlier rows on screen.
                            getViewHolder().pl_listview.setEmptyView(getViewHolder().ll_no_data);
                        }
                        getViewHolder().pl_listview.onRefreshComplete();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        getViewHolder().pl_listview.onRefreshComplete();
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast("兑换成功");
                        ActivityUtils.push(getActivity(), MainActivity.class);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only what=0 list requests touch paging and the spinner; other request codes fall
            // through with no effect.
            if (what == 0) {
                if (page > 1) {
                    page--;
                }
                getViewHolder().pl_listview.onRefreshComplete();
            }
        }
    };
}
