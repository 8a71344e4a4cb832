/*
 * Shows earnings rows as a paged list, with two totals above it and two filter buttons. callHttp
 * posts the filter type and page p. onSucceed replaces or appends rows the same way the level
 * lists do, toggles the empty-state view, redraws, and fills the totals. The filter type is kept
 * in a field, so refresh, load-more and the buttons all resend with the same filter.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PersonEarnBean;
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
public class FragmentGeRenShouYi extends Fragment {
    private GeRenShouYiAdapter adapter;
    /**
     * Rows handed to the adapter; onSucceed clears it for page 1 and appends to it for later
     * pages.
     */
    List<PersonEarnBean.ResultBean.ListBean> geRenShouList = new ArrayList<>();
    private Unbinder unbinder;
    private boolean loading;
    private int p = 1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    private String mstore_id;
    /**
     * Current filter, 1 or 2, set by onViewClicked and sent with every request; starts at 1.
     */
    private int type = 1;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    /**
     * Fixed at construction; callHttp builds the earnings request when it is 1.
     */
    private final int fromType;

    /**
     * Values are kept in fields rather than in fragment arguments.
     */
    public FragmentGeRenShouYi(int type, String store_id) {
        mstore_id = store_id;
        fromType = type;
    }

    public FragmentGeRenShouYi(int type) {
        fromType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_geren_shouyi_recycle, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        // The first load uses whatever filter type holds, which is 1 on a fresh fragment, together
        // with the current p.
        callHttp(type);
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
                    // Code 10000 means success; any other code goes through endFailedLoad, and the
                    // reply's message is toasted.
                    if (jsonObject.optInt("code") == 10000) {

                        PersonEarnBean bean = gson.fromJson(jsonObject.toString(), PersonEarnBean.class);
                        // Skipped after onDestroyView, when unbinding has nulled the bound views.
                        if (rcyview != null) {
                            if (p == 1) {
                                geRenShouList.clear();

                                geRenShouList.addAll(bean.getResult().getList());

                                rcyview.completeRefresh();

                            } else {
                                // Example: 15 rows are held and page 2 returns 0 rows; the list
                                // stays at 15 and only the load-more spinner ends.
                                if (bean.getResult().getList().size() > 0) {
                                    geRenShouList.addAll(bean.getResult().getList());
                                }
                                rcyview.completeLoadMore();
                            }
                            // The empty-state view shows only when no rows at all are held.
                            if (geRenShouList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // Totals are written whenever the code is 10000 and the view is still bound.
                        if (tv1 != null) {
                            // tv1 gets the person cumulative value and tv2 the month cumulative
                            // value, both from the same reply.
                            tv1.setText(bean.getResult().getPerson_cumulative_earn());
                            tv2.setText(bean.getResult().getMonth_cumulative_earn());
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
            // On a network failure endFailedLoad sets p, and the exception message is toasted, or
            // its toString when the message is null.
            p = AppTools.endFailedLoad(rcyview, p);
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }

    };

    /**
     * The type parameter is the filter, while fromType only picks which request is built.
     */
    private void callHttp(int type) {
        Request<JSONObject> request = null;
        if (fromType == 1) {
            request = NoHttp.createJsonObjectRequest("https://api.livemall.example/invite/personEarn", RequestMethod.POST);
            // Filter value from the caller, 1 or 2 as set by onViewClicked.
            request.add("type", type);
        }
        // Paging uses the shared field p; switching the filter resets it to page 1.
        request.add("page_size", 15);
        request.add("page", p);
        // Request id 0 matches the only case in onSucceed's switch.
        CallServer.getRequestInstance().add(getActivity(),
                0, request, objectListener, true,
                loading);
    }

    /**
     * Switching the filter resends from page 1, so the reply clears the old rows.
     */
    @OnClick({R.id.ll1, R.id.ll2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll1:
                // Stored so that later refresh and load-more reuse this filter.
                type = 1;
                p = 1;
                callHttp(type);
                break;
            case R.id.ll2:
                type = 2;
                p = 1;
                callHttp(type);
                break;
        }
    }

    private void initRecycler() {
        adapter = new GeRenShouYiAdapter(getContext(), geRenShouList);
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
                // Refresh keeps the chosen filter and starts again at page 1.
                loading = true;
                p = 1;
                callHttp(type);
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page under the same filter; if that load fails,
                // endFailedLoad sets p.
                ++p;
                loading = false;
                callHttp(type);
            }
        });
        rcyview.setAdapter(adapter);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which makes the null checks in onSucceed skip late replies.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
