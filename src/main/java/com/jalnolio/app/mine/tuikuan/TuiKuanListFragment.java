package com.jalnolio.app.mine.tuikuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.mine.tuikuan.bean.TuiKuanListBean;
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

/**
 * Lists refund requests (the refund tab beside TuiHuoListFragment's returns), pages of 15 with
 * pull-to-refresh and load-more, and shows the empty view when there are none. Rows open the refund
 * detail through TuiKuanAdapter.
 */
public class TuiKuanListFragment extends Fragment {

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recyclerview)
    SuperRecyclerView rcyview;
    Unbinder unbinder;
    /**
     * This is the page to request, starting at 1. Page 1 replaces the list and any other page is
     * appended to it.
     */
    private int p = 1;
    /**
     * Passed to CallServer with each request. It starts true and is set false by the first pull or
     * load-more and never set back, so later onResume reloads pass false too.
     */
    boolean isLoading = true;
    List<TuiKuanListBean.ResultBean.RefundListBean> mList = new ArrayList<>();
    TuiKuanAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tuikuan_tui_huo, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the screen comes back, e.g. after a new request.
        p = 1;
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberrefund/get_refund_list", RequestMethod.POST);
        request.add("page", p);
        // Page size; each load-more asks for the next 15 rows.
        request.add("page_size", 15);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
    }

    private void initRecycler() {
        adapter = new TuiKuanAdapter(getActivity(), mList);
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
                isLoading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // The page is raised before the reply arrives. On failure, p takes whatever
                // AppTools.endFailedLoad returns.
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
            Log.e("退款列表", jsonObject.toString());
            // The view may be gone when a late reply arrives.
            if (rcyview == null) {
                return;
            }
            if (jsonObject.optInt("code") == 10000) {
                TuiKuanListBean bean = new Gson().fromJson(jsonObject.toString(), TuiKuanListBean.class);
                // p == 1 covers both onResume and pull-to-refresh, which replace the whole list.
                // Other pages are appended and close the load-more spinner.
                if (p == 1) {
                    mList.clear();
                    mList.addAll(bean.getResult().getRefund_list());
                    rcyview.completeRefresh();
                } else {
                    mList.addAll(bean.getResult().getRefund_list());
                    rcyview.completeLoadMore();
                }
                // The check is on the whole list, so an empty later page keeps the rows already
                // shown.
                if (mList.size() == 0) {
                    rcyview.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    rcyview.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
            // The page number after a failed load is whatever endFailedLoad returns for the
            // current p.
            p = AppTools.endFailedLoad(rcyview, p);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
