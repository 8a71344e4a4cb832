/*
 * Loads one filtered list of orders page by page from a POST endpoint and shows it in a
 * pull-to-refresh recycler view, or shows an empty-state layout when the list has no rows.
 * callHttp sends page p, a page size of 15 and the constructor's pintuan_type. objectListener
 * receives the reply, replaces the list on page 1, appends on later pages and picks which view is
 * visible. The loading listener sets p before each call: refresh resets it to 1, load-more raises
 * it, and a failed load replaces it with what AppTools.endFailedLoad returns.
 */
package com.jalnolio.app.mine.mypingtuan;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyPingTuan;
import com.jalnolio.app.mine.adapter.MyPingTuanAdapter;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class FragmentMyPingtuanState1 extends Fragment {
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    private Unbinder unbinder;
    private MyPingTuanAdapter adapter;

    /**
     * Changed only in place by clear and addAll; the adapter is built over it in initRecycler and
     * notified after each change.
     */
    List<MyPingTuan.ResultBean.OrderListBean> pintuanList = new ArrayList<>();
    private boolean loading;

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://正在拼团
                    // Only a reply whose code field is 10000 is parsed; any other code hands p to
                    // endFailedLoad and toasts the server's message.
                    if (jsonObject.optInt("code") == 10000) {
                        MyPingTuan bean = gson.fromJson(jsonObject.toString(), MyPingTuan.class);
                        // ButterKnife's unbind sets bound view fields to null, so a reply arriving
                        // after onDestroyView is dropped here without touching the list.
                        if (rcyview != null) {
                            // Example: the first load with p at 1 clears the list and fills it
                            // with up to 15 rows; a load-more with p at 2 appends, giving up to
                            // 30.
                            if (p == 1) {
                                pintuanList.clear();
                                pintuanList.addAll(bean.getResult().getOrder_list());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds nothing but still calls
                                // completeLoadMore, so the recycler view leaves its load-more
                                // state.
                                if (bean.getResult().getOrder_list().size() > 0) {
                                    pintuanList.addAll(bean.getResult().getOrder_list());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The check is on the whole accumulated list, so an empty page 3 after
                            // 30 rows keeps the list shown.
                            if (pintuanList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        p = AppTools.endFailedLoad(rcyview, p);
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage() can return null for some exceptions, so the exception itself is shown
            // then.
            p = AppTools.endFailedLoad(rcyview, p);
            String message = exception.getMessage();
            AppTools.toast(message != null ? message : exception.toString());
        }
    };

    /**
     * 1-based page number shared by the request builder, the loading listener and the reply
     * handler.
     */
    private int p = 1;
    private int pintuan_type;

    @SuppressLint("ValidFragment")
    public FragmentMyPingtuanState1(int type) {
        pintuan_type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_pingtuan_recycle, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        // The fragment can outlive its view, leaving p at an old page; resetting it makes the
        // first reply replace the list rather than append to it.
        p = 1;
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/memberorder/order_pintuan", RequestMethod.POST);
        request.add("page_size", 15);
        request.add("page", p);
        request.add("pintuan_type", pintuan_type);
        request.add("order_key", "");
        // Request id 0 is the what value that routes the reply to case 0 of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);

    }

    /**
     * Must run after ButterKnife.bind, since it configures rcyview.
     */
    private void initRecycler() {
        adapter = new MyPingTuanAdapter(getContext(), pintuanList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the reply clears and refills the list.
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // p is raised before the request is built, so the next call asks for the following
                // page. A failed load steps p back again.
                p++;
                loading = false;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the rcyview check in onSucceed relies on for late
        // replies.
        unbinder.unbind();
    }

}
