/*
 * Shows a paged list of the experts the signed-in member follows, with a follow action on each
 * row. The fragment must be made through newInstance, because callHttp reads the status argument
 * on every request and sends it as type, together with the stored token and page p. Each onResume
 * resets to page 1, sends the request and rebuilds the adapter and its listeners. Refresh and
 * load-more then set the flags and p before calling callHttp. objectListener handles both the list
 * reply (request code 0), which replaces or extends mList, and the follow reply (code 1), which
 * reloads from page 1.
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
import com.jalnolio.app.bean.FollowExpertBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.ConcernExpertdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ConcernExpertFragment extends Fragment {
    private View view;
    /**
     * Copy of the status argument, read again at the start of every callHttp.
     */
    int status = 0;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    Unbinder unbinder;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Page sent as P: resume and refresh set it to 1, and load-more raises it.
     */
    private int p = 1;

    /**
     * Reply mode, with one of the two true after each resume, refresh, load-more or successful
     * follow. Refresh mode replaces mList, and load-more mode appends to it.
     */
    boolean loadMoreFlag;
    boolean refreshFlag = true;
    ConcernExpertdapter adapter;
    /**
     * Sent as the last CallServer argument. It is true until the first refresh, load-more or
     * successful follow sets it to false, so resumes before any of these still pass true.
     */
    boolean isLoading = true;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;

    /**
     * Not cleared by onResume itself; the refresh-mode reply clears and refills it.
     */
    List<FollowExpertBean.DataBean.ListBean> mList = new ArrayList<>();

    public ConcernExpertFragment() {
        // Required empty public constructor
    }

    /**
     * Stores status in the arguments Bundle that callHttp reads; a fragment built with only the
     * empty constructor has no such Bundle.
     */
    public static ConcernExpertFragment newInstance(int status) {
        ConcernExpertFragment newFragment = new ConcernExpertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_concern_expert, container, false);
        // Only binds views; the first fetch waits for onResume.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each resume fetches the first page again and builds a new adapter and listeners, so the
     * list is reloaded when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshFlag = true;
        loadMoreFlag = false;
        p = 1;
        // callHttp runs before initRecycler, so on the first resume the adapter is created only
        // after the request is sent, while the reply handler calls notifyDataSetChanged on it.
        callHttp();
        initRecycler();
    }

    /**
     * p is reset to 1 on resume, so after load-more the next resume asks again for the first
     * page.
     */
    private void callHttp() {
        // Read on every call, so newInstance(2) makes each request send type=2.
        status = getArguments().getInt("status");
        Log.e("======", "status: " + status);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.sportsapp.example/member/myFollow", RequestMethod.POST);
        // Token of the signed-in member, taken from OldSharedInfo.
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("P", "" + p);
        request.add("type", status);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
    }

    /**
     * what is the request code: 0 from callHttp, 1 from a follow click.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("关注的专家", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Once the views are unbound, the list reply ends before anything is parsed or
                    // changed, and the page is not adjusted.
                    if (rcyview == null) break;
                    if (jsonObject.optInt("code") == 1) {
                        FollowExpertBean bean = gson.fromJson(jsonObject.toString(), FollowExpertBean.class);
                        // Refresh replaces mList with the returned page, so a 5-item page leaves 5
                        // rows.
                        if (refreshFlag) {
                            mList.clear();
                            mList.addAll(bean.getData().getList());
                            rcyview.completeRefresh();
                        }
                        // Appends a non-empty page and always ends the load-more state.
                        if (loadMoreFlag) {
                            if (bean.getData().getList().size() > 0) {
                                mList.addAll(bean.getData().getList());
                            }
                            rcyview.completeLoadMore();
                        }
                        // Toggles the empty view based on the size of the merged list.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        // On a failed list reply the page number becomes what endFailedLoad
                        // returns.
                        p = AppTools.endFailedLoad(rcyview, p);
                    }
                    break;
                case 1:
                    // A successful follow reply switches to refresh mode at page 1 and refetches,
                    // so the list is reloaded from the top, then shows the server message.
                    if (jsonObject.optInt("code") == 1) {
                        refreshFlag = true;
                        loadMoreFlag = false;
                        isLoading = false;
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("str"));
                    } else AppTools.toast(jsonObject.optString("str"));
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows a fixed message instead of the exception's text.
            AppTools.toast("网络异常");
            if (what == 0) {
                // Only list failures touch the page number; a failed follow request leaves it as
                // it is.
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };


    /**
     * Runs on every resume, so a new adapter and new listeners replace the old ones, all built
     * over the same mList.
     */
    private void



    initRecycler() {
        adapter = new ConcernExpertdapter(getActivity(), mList);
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
                refreshFlag = false;
                loadMoreFlag = true;
                isLoading = false;
                // Raised before the call, so from page 1 the next load-more requests P=2.
                p++;
                callHttp();
            }
        });

        // A row's follow click posts that row's id to the follow endpoint with request code 1,
        // which objectListener handles in its case 1, and passes false where the list requests
        // pass isLoading.
        adapter.setOnItemCareListener(new ConcernExpertdapter.OnItemCareClickListener() {
            @Override
            public void onCareClick(int i) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.sportsapp.example/member/follow", RequestMethod.POST);
                request.add("token", OldSharedInfo.getInstance().gettToken());
                // i indexes mList, the list the adapter was built over.
                request.add("id", mList.get(i).getId());
                CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, false);
            }
        });
        rcyview.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this rcyview is null, which the list branch checks before touching any view.
        unbinder.unbind();
    }
}
