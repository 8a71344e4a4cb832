/*
 * Shows the same paged match list as CompitionFrag2, but for matches requested with matchState 3,
 * and it inflates that class's layout. onCreateView sends the first request, then initRecycler
 * builds the adapter over mList. It also installs refresh and load-more callbacks that set
 * refreshFlag, loadMoreFlag and p before calling callHttp. objectListener receives every reply
 * and, guided by those flags, replaces or extends mList, then toggles the empty view. onResume
 * only defers to the superclass, so the list is fetched once per created view and afterwards only
 * on the user's refresh or load-more gestures.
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
 * 赛事
 */
public class CompitionFrag3 extends Fragment {

    /**
     * Non-null only between the bind in onCreateView and the unbind in onDestroyView.
     */
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    Unbinder unbinder;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Current page, sent as P; it starts at 1, is raised by load-more and is reset by refresh.
     */
    private int p = 1;

    /**
     * Reply mode: refreshFlag replaces mList and loadMoreFlag appends to it. Each gesture sets one
     * flag and clears the other, and the initial true refreshFlag makes the first reply a replace.
     */
    boolean loadMoreFlag;
    boolean refreshFlag = true;
    CompitionAdapter adapter;
    /**
     * True for the first request only; both list gestures clear it before requesting.
     */
    boolean isLoading = true;

    /**
     * Shared with the adapter created in initRecycler; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<CompitionBean.DataBean.ListBeanX> mList = new ArrayList<>();
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    private int matchState = 0;

    public CompitionFrag3() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_compition_frag2, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The adapter does not exist until initRecycler runs below, and the success path calls
        // notifyDataSetChanged on it.
        callHttp();
        initRecycler();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void callHttp() {
        // Request code 0 routes the reply to the list branch; matchState 3 is the only difference
        // from CompitionFrag2's request.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.sportsapp.example/plan/index", RequestMethod.POST);
        request.add("matchState", 3);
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
                    // Only code 1 is parsed; any other code shows str and lets endFailedLoad set
                    // the page.
                    if (jsonObject.optInt("code") == 1) {
                        CompitionBean bean = gson.fromJson(jsonObject.toString(), CompitionBean.class);
                        // A reply that arrives after onDestroyView finds the views unbound and is
                        // dropped.
                        if (rcyview == null) break;
                        // On refresh, a 10-item first page leaves mList holding exactly those 10
                        // items.
                        if (refreshFlag) {
                            mList.clear();
                            mList.addAll(bean.getData().getList());
                            rcyview.completeRefresh();
                        }
                        // Appending skips empty pages but still ends the load-more state.
                        if (loadMoreFlag) {
                            if (bean.getData().getList().size() > 0) {
                                mList.addAll(bean.getData().getList());
                            }
                            rcyview.completeLoadMore();
                        }
                        // If the list is empty after merging, ll_no_data is shown instead of the
                        // recycler.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else if (rcyview != null) {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        // The page number is taken from what endFailedLoad returns for the failed
                        // page.
                        p = AppTools.endFailedLoad(rcyview, p);
                    }
                    break;
                // A code-1 reply to request code 1 restarts from page 1 and reloads before showing
                // the server message.
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        refreshFlag = true;
                        loadMoreFlag = false;
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("str"));
                    } else AppTools.toast(jsonObject.optString("str"));
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Uses toString when the exception has no message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            if (what == 0) {
                // The page is adjusted only for failed list requests (code 0).
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };


    /**
     * Called once per view from onCreateView; the callbacks only set state and call callHttp.
     */
    private void initRecycler() {
        adapter = new CompitionAdapter(getActivity(), mList);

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
                refreshFlag = true;
                loadMoreFlag = false;
                isLoading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // Load-more raises p first, so from page 1 it fetches P=2.
                loadMoreFlag = true;
                refreshFlag = false;
                isLoading = false;
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; any reply arriving later hits the rcyview null check and is
        // dropped.
        unbinder.unbind();
    }
}
