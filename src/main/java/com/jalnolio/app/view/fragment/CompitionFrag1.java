/*
 * Paged match list with pull-to-refresh and load-more. onCreate builds the adapter over mList and
 * requests page 1 before any view exists, and onCreateView binds the views with ButterKnife and
 * sets up the recycler. refreshFlag and loadMoreFlag record which gesture started the request in
 * flight, so its reply either rebuilds mList or keeps the page that was appended. p is the page
 * number sent as P, and failed loads pass it through AppTools.endFailedLoad, which returns the
 * value to keep.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jalnolio.app.bean.CompitionBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.CompitionAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class CompitionFrag1 extends Fragment {

    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    Unbinder unbinder;

    /**
     * 1-based page number; a refresh resets it to 1, and load-more raises it before the request.
     */
    private int p = 1;

    /**
     * Each gesture sets one flag and clears the other; at the start only refreshFlag is set, so
     * the first reply is handled as a refresh.
     */
    boolean refreshFlag = true;
    boolean loadMoreFlag;
    /**
     * Passed as the last argument of the request call; true only for the first load, because
     * either gesture sets it false.
     */
    boolean isLoading = true;
    CompitionAdapter adapter;

    List<CompitionBean.DataBean.ListBeanX> mList = new ArrayList<>();
    private int matchState = 0;

    public CompitionFrag1() {


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created before the view so the first reply can notify it even if the
        // recycler is not attached yet.
        adapter = new CompitionAdapter(getActivity(), mList);
        callHttp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_compition_frag2, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.appserver.example/plan/index", RequestMethod.POST);
        // The page goes out as text under P, and matchState is sent as 0 on every call.
        request.add("matchState", 0);
        request.add("P", "" + p);

        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("赛事", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        CompitionBean bean = gson.fromJson(jsonObject.toString(), CompitionBean.class);
                        // Each reply is appended first, so a load-more reply grows the list; the
                        // refresh branch below then clears and re-adds the same page. Example:
                        // pages of 10 rows give 20 after one load-more and 10 again after a
                        // refresh.
                        mList.addAll(bean.getData().getList());

                        if (rcyview != null) {
                            // Visibility is decided from mList after the append, before the
                            // refresh branch rebuilds it.
                            if (mList.size() == 0) {
                                rcyview.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                if (rcyview != null) {
                                    rcyview.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                }

                            }
                        }

                        // Because refreshFlag starts true, the first response takes this path and
                        // calls rcyview.completeRefresh(). If no view has been created yet (or it
                        // was destroyed), rcyview is null and the call is skipped.
                        if (refreshFlag) {
                            mList.clear();
                            mList.addAll(bean.getData().getList());
                            if (rcyview != null) rcyview.completeRefresh();
                        }
                        if (loadMoreFlag) {
                            // the new page was already appended above
                            if (rcyview != null) rcyview.completeLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        // On a server error p goes through endFailedLoad, which also receives the
                        // recycler, possibly null.
                        p = AppTools.endFailedLoad(rcyview, p);
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        // A success here restarts the list from page 1 as a refresh.
                        refreshFlag = true;
                        loadMoreFlag = false;
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("str"));
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage() may return null, in which case the exception itself is shown.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            // Only the page request (what 0) changes the paging state on failure.
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        //下拉刷新是否可用
        rcyview.setRefreshEnabled(true);
        //加载更多是否可用
        rcyview.setLoadMoreEnabled(true);
        //设置头部加载样式
        rcyview.setRefreshProgressStyle(22);
        //设置底部加载样式
        rcyview.setLoadingMoreProgressStyle(2);
        // Each gesture sets the flags and the page before callHttp, so the reply knows whether to
        // rebuild or keep the appended rows.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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
                // Example: after pages 1 and 2 have loaded, p goes from 2 to 3 and page 3 is
                // requested.
                p++;
                callHttp();
            }
        });
        // This is the same adapter instance that the reply handler notifies.
        rcyview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound here, so callbacks that arrive later see null fields; the success
        // handler checks rcyview before using it.
        unbinder.unbind();
    }
}
