/*
 * Shows followed circles in a two-column pull-to-refresh grid, fetched 20 at a time by a paged
 * POST request. The field p holds the page. Refresh sets p to 1 and load-more raises it before
 * callHttp sends the request with what 0. onSucceed then either replaces pintuanList (page 1) or
 * appends to it, and notifies AdapterQuanZiHome, which shares that list. The first load happens
 * when the tab becomes visible after onCreateView has bound the views. onFailed ends the spinners
 * and steps p back through AppTools.endFailedLoad.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.QuanZiBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class FragmentQuanZiHome extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    /**
     * Handed to the adapter in initRecycler. onSucceed changes it in place and then notifies the
     * adapter, so it is never reassigned.
     */
    List<QuanZiBean.ContentBean.ListBean> pintuanList = new ArrayList<>();
    private AdapterQuanZiHome adapter;
    /**
     * Set in onCreateView. setUserVisibleHint can arrive before the views exist, and requesting
     * then would have no bound rcyview to fill.
     */
    protected boolean isCreate = false;
    /**
     * One-based page number sent with each request. The value 1 means the response replaces the
     * list instead of extending it.
     */
    private int p = 1;
    /**
     * Passed as the last argument to CallServer. It is true for pull-to-refresh and false for
     * load-more and for the visibility-triggered load.
     */
    private boolean loading;
    private String mstore_id;
    private AppDialog hintDialog;

    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private int fromType;

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            // what is the id given in callHttp. Only 0 is sent, so only case 0 is handled.
            switch (what) {
                case 0:
                    try {
                        // A missing result object or success key throws JSONException, which is
                        // caught below and leaves the spinners running.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {  //请求成功
                            QuanZiBean quanZiBean = gson.fromJson(jsonObject.toString(), QuanZiBean.class);
                            // ButterKnife's unbind in onDestroyView clears rcyview, so a response
                            // arriving after the view is gone is dropped.
                            if (rcyview != null) {
                                // On page 1 the old entries are replaced. For example, a refresh
                                // returning 5 entries leaves exactly 5.
                                if (p == 1) {
                                    pintuanList.clear();
                                    pintuanList.addAll(quanZiBean.getContent().getList());
                                    rcyview.completeRefresh();
                                } else {
                                    // An empty later page adds nothing but still ends the
                                    // load-more spinner. p stays on that page number.
                                    if (quanZiBean.getContent().getList().size() > 0) {
                                        pintuanList.addAll(quanZiBean.getContent().getList());
                                    }
                                    rcyview.completeLoadMore();
                                }

                                // The no-data panel and the grid are shown alternately, based on
                                // the whole accumulated list and not just this page.
                                if (pintuanList.size() == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                    rcyview.setVisibility(View.GONE);
                                } else {
                                    llNoData.setVisibility(View.GONE);
                                    rcyview.setVisibility(View.VISIBLE);
                                }

                                // The adapter is told when the list was replaced (page 1, even
                                // by an empty result) or the page brought entries.
                                if (p == 1 || quanZiBean.getContent().getList().size() > 0) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // rcyview is null-checked on this path as on the success path.
                            if (rcyview != null) {
                                rcyview.completeRefresh();
                                rcyview.completeLoadMore();
                            }
                            // The server's msg text is shown after both spinners are stopped.
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // exception.getMessage() can be null, in which case the exception itself is shown. A
            // failed list request also ends its spinner, and a failed load-more steps p back.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            if (what == 0) {
                p = AppTools.endFailedLoad(rcyview, p);
            }
        }
    };

    /**
     * Android re-creates fragments through this no-argument constructor, and fromType is then 0.
     */
    public FragmentQuanZiHome() {
    }

    /**
     * The ValidFragment lint check is suppressed because of this extra constructor. fromType
     * passed here is not saved in fragment arguments.
     */
    public FragmentQuanZiHome(int fromType) {
        this.fromType = fromType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_quanzi_recycle, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        isCreate = true;
        // Must run after ButterKnife.bind, because initRecycler configures rcyview.
        initRecycler();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreate) {
            // p is reset here, so re-showing the tab reloads from the first page.
            p = 1;
            callHttp();
        }
    }

    private void callHttp() {
        // The request asks for 20 entries of page p. The what value 0 routes the response to case
        // 0 of objectListener.
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest("https://api.circleapp.example/api/circle/follow", RequestMethod.POST);
        jsonObjectRequest.add("page_size", 20);
        jsonObjectRequest.add("page", p);
        CallServer.getRequestInstance().add(getActivity(), 0, jsonObjectRequest, objectListener, true, loading);
    }

    private void initRecycler() {

        // The same pintuanList reference is given to the adapter, which is why onSucceed only
        // mutates it.
        adapter = new AdapterQuanZiHome(getContext(), pintuanList, fromType);

        // Two cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so its response replaces the list.
                loading = true;
                p = 1;
                callHttp();

            }

            @Override
            public void onLoadMore() {
                // p advances before the request and is rolled back in onFailed, so a failed page
                // is asked for again by the next load-more.
                p = p + 1;
                loading = false;
                callHttp();
            }
        });

        // These callbacks are empty, and AdapterQuanZiHome's own cell click opens the circle
        // screen instead.
        adapter.setItemCancelClickListener(new AdapterQuanZiHome.OnItemCancelClickListener() {
            @Override
            public void onCancle(int position) {

            }
        });
        adapter.setOnItemClickListener1(new AdapterQuanZiHome.OnItemClickListener1() {
            @Override
            public void onItemClick1(int position, View view) {

            }
        });

        adapter.setItemPayClickListener(new AdapterQuanZiHome.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {

            }
        });


        rcyview.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears rcyview and the other bound views, which the null checks in
        // objectListener depend on.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any Jzvd player still running is released whenever the fragment pauses.
        Jzvd.releaseAllVideos();
    }

    /**
     * Builds and shows a dialog titled with the app name, using ensuere as the confirm label. Both
     * buttons dismiss it, and confirming with type 1 also opens LoginVerificationAct.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(getContext(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        ActivityUtils.push(getActivity(), LoginVerificationAct.class);
                        hintDialog.dismiss();
                        break;
                }

            }
        }, ensuere);

        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));

    }

    /**
     * p is not reset here. For example, after two load-mores p is 3, so this fetches page 3 again
     * and appends it.
     */
    public void loadData() {
        callHttp();
    }

}
