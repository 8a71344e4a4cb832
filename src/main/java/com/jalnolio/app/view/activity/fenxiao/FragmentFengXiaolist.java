/*
 * Shows one level of members as a paged list with pull-to-refresh and load-more. The level comes
 * from the fragment arguments. callHttp posts it with the current page p, and onSucceed either
 * replaces the rows (page 1) or appends them (later pages), then toggles the empty-state view and
 * redraws the adapter. Refresh and load-more set p before calling callHttp, and after a failed
 * load p takes whatever endFailedLoad returns. Replies that arrive after onDestroyView skip the
 * list updates, because the bound views are null by then.
 */
package com.jalnolio.app.view.activity.fenxiao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jalnolio.app.bean.FengXiaolowerList;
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
 * Lint is silenced because the fragment keeps its constructors with values; they put the values in
 * the arguments, so an instance the system re-creates through the empty constructor has them too.
 */
@SuppressLint("ValidFragment")
public class FragmentFengXiaolist extends Fragment {
    private FengXiaoDengjiAdapter adapter;
    /**
     * Rows handed to the adapter; only onSucceed changes it, and it then calls
     * notifyDataSetChanged.
     */
    List<FengXiaolowerList.ResultBean.ListBean> fengxiaoList = new ArrayList<>();
    private Unbinder unbinder;
    private boolean loading;
    /**
     * Page number sent with the next request, starting at 1; a page 1 reply replaces the rows
     * instead of appending.
     */
    private int p = 1;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    private String mstore_id;
    private int fromType;

    /**
     * Needed for re-creation by the system; it sets no arguments, so onCreateView finds none
     * unless they were set another way.
     */
    public FragmentFengXiaolist() {
    }

    public FragmentFengXiaolist(int type, String store_id) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("store_id", store_id);
        setArguments(args);
    }

    public FragmentFengXiaolist(int type) {
        this(type, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_pingtuan_recycle, container, false);
        // Arguments must exist here, as both value constructors ensure.
        fromType = getArguments().getInt("type");
        mstore_id = getArguments().getString("store_id");
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        // The first request goes out right after the recycler is set up, so the adapter exists
        // before any reply arrives; a view made again (the pager took it down) starts from page 1.
        p = 1;
        callHttp();
        return view;
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 counts as success; any other code is handled like a failed
                    // load, and the reply's message is toasted.
                    if (jsonObject.optInt("code") == 10000) {
                        FengXiaolowerList bean = gson.fromJson(jsonObject.toString(), FengXiaolowerList.class);
                        // rcyview is null once onDestroyView has unbound the views, so a late
                        // reply changes nothing here.
                        if (rcyview != null) {
                            if (p == 1) {
                                fengxiaoList.clear();
                                fengxiaoList.addAll(bean.getResult().getList());
                                rcyview.completeRefresh();
                            } else {
                                // Example: page 1 brought 15 rows, load-more asks for page 2, and
                                // 7 rows arrive, leaving 22; an empty page adds nothing but still
                                // ends the load-more spinner.
                                if (bean.getResult().getList().size() > 0) {
                                    fengxiaoList.addAll(bean.getResult().getList());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The empty-state view replaces the list only when no rows at all are
                            // held, not when a later page comes back empty.
                            if (fengxiaoList.size() == 0) {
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
            // On a network failure the exception message is toasted, or its toString when the
            // message is null.
            p = AppTools.endFailedLoad(rcyview, p);
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }

    };

    /**
     * Reads fromType and p at call time, so callers set p first; each request asks for 15 rows.
     * Request id 0 is the only id that the listener's switch handles.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp
                .createJsonObjectRequest(
                        "https://api.livemall.example/invite/lowerList",
                        RequestMethod.POST);
        request.add("type", fromType);
        request.add("page_size", 15);
        request.add("page", p);
        CallServer.getRequestInstance().add(getActivity(),
                0, request, objectListener, true,
                loading);
    }

    private void initRecycler() {
        adapter = new FengXiaoDengjiAdapter(getContext(), fengxiaoList, fromType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);// 是否启用下拉刷新功能
        rcyview.setLoadMoreEnabled(true);// 是否启用加载更多功能
        rcyview.setRefreshProgressStyle(2);//设置刷新样式
        rcyview.setLoadingMoreProgressStyle(2);//设置加载更多样式
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = true;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // p moves to the next page before the request goes out.
                ++p;
                loading = false;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, and the null check in onSucceed relies on that.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
