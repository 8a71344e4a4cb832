/*
 * Shows the plans of followed experts as a paged list with pull-to-refresh and load-more. Each
 * page is fetched by a POST carrying the stored token and the page number p. One listener decodes
 * the JSON reply with Gson into the shared list mList that the adapter shows. The flags
 * refreshFlag and loadMoreFlag record which gesture started the request, so the listener knows
 * whether to replace the list and which progress indicator to close. When a request fails or the
 * server rejects it, p is handed to AppTools.endFailedLoad and set to the value it returns.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FollowExpertPlanBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.ConcernExpertPlandapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 关注的专家方案
 *
 */

public class ConcernExpertPlanFrag extends Fragment {

    private View view;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    Unbinder unbinder;
    /**
     * Sent as the P parameter; set to 1 on resume and refresh, and raised by one for each
     * load-more.
     */
    private int p = 1;//第几页
    ConcernExpertPlandapter adapter;
    /**
     * True only when the latest request came from load-more, so the listener closes the load-more
     * footer.
     */
    boolean loadMoreFlag;
    /**
     * True on resume and refresh; tells the listener to rebuild the list from the received page
     * and close the refresh indicator.
     */
    boolean refreshFlag = true;
    int status;
    /**
     * Passed as the last argument to CallServer; true until the first pull-to-refresh or
     * load-more, both of which set it to false.
     */
    boolean isLoading = true;
    List<FollowExpertPlanBean.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_concern_expert, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Each resume reloads from the first page as a refresh and builds a new adapter over the same
     * list.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshFlag = true;
        loadMoreFlag = false;
        p = 1;
        callHttp();
        initRecycler();
    }

    /**
     * 联网
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.sportsapp.example/member/plan", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("P", "" + p);
        // Request id 0 is the case onSucceed switches on, and the reply goes to objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // The adapter is given mList, the list the listener fills, and it is redrawn through
        // notifyDataSetChanged.
        adapter = new ConcernExpertPlandapter(getActivity(), mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to page 1 and marks the request as a refresh, so the
                // reply replaces the list.
                refreshFlag = true;
                loadMoreFlag = false;
                isLoading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                refreshFlag = false;
                loadMoreFlag = true;
                isLoading = false;
                // Moves to the next page before sending; if the request fails, p becomes the value
                // endFailedLoad returns.
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("关注的专家方案", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only a code of 1 counts as success; any other code shows the server message
                    // in str.
                    if (jsonObject.optInt("code") == 1) {
                        FollowExpertPlanBean bean = gson.fromJson(jsonObject.toString(), FollowExpertPlanBean.class);
                        // 新一页的数据已在此处追加
                        mList.addAll(bean.getData().getList());
                        // Any exception thrown in this block is caught and ignored.
                        try {
                            // Visibility follows the size of mList at this point: with no items
                            // the list is hidden and the no-data layout is shown.
                            if (mList.size() == 0) {
                                rcyview.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                rcyview.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                            }
                            // On a refresh the list is rebuilt from the received page alone,
                            // dropping earlier pages.
                            if (refreshFlag) {
                                mList.clear();
                                mList.addAll(bean.getData().getList());
                                rcyview.completeRefresh();
                            }
                            if (loadMoreFlag) {
                                rcyview.completeLoadMore();
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        // A rejected reply is handled like a network failure, and p takes the
                        // value endFailedLoad returns for the current page.
                        p = AppTools.endFailedLoad(rcyview, p);
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            p = AppTools.endFailedLoad(rcyview, p);
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
