/*
 * Lists group-buy offers from the Pintuan/index endpoint three at a time, with pull-to-refresh and
 * load-more. The page counter p and the accumulated pintuanList are shared by callHttp, the
 * response listener and the loading callbacks. Refresh sets p to 1 so the listener replaces the
 * list, and load-more increments p so it appends. After each successful response the listener
 * toggles between the empty-state layout and the list, then notifies PinTuanAdapter. onCreateView
 * sends the first request before initRecycler creates the adapter, so the response must arrive
 * after initRecycler has run.
 */
package com.jalnolio.app.mine.mypingtuan;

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
import com.jalnolio.app.bean.HomePintuanInfo;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.adapter.PinTuanAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FragmentMyPingtuan1 extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    int sort = 4;
    private PinTuanAdapter adapter;
    /**
     * Passed as the last argument of CallServer.add. It is true only for the first request,
     * because both pull gestures set it to false.
     */
    boolean loading = true;
    /**
     * One-based page number sent with every request.
     */
    private int p = 1;
    List<HomePintuanInfo.ResultBean.PintuanListBean> pintuanList = new ArrayList<>();
    private HomePintuanInfo.ResultBean.PintuanListBean bean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_pintuan_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        ButterKnife.bind(getActivity());
        callHttp();
        initRecycler();
        return view;
    }

    private void callHttp() {
        // 创建请求对象。
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest("https://api.demo.example/Pintuan/index", RequestMethod.POST);
        jsonObjectRequest.add("page", p);
        jsonObjectRequest.add("page_size", 3);
        // The what value 0 routes the response to case 0 in objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, jsonObjectRequest, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("拼团列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 counts as success; any other code shows the server message
                    // and ends the loading state.
                    if (jsonObject.optInt("code") == 10000) {
                        HomePintuanInfo bean = gson.fromJson(jsonObject.toString(), HomePintuanInfo.class);
                        // Skips all view updates when the bound list view is absent.
                        if (rcyview != null) {
                            // Page 1 replaces the whole list and ends the refresh animation. Later
                            // pages append only non-empty results and end the load-more animation.
                            // For example, a refresh after two load-mores clears six items and
                            // keeps the new three.
                            if (p == 1) {
                                pintuanList.clear();
                                pintuanList.addAll(bean.getResult().getPintuan_list());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getResult().getPintuan_list().size() > 0)
                                    pintuanList.addAll(bean.getResult().getPintuan_list());
                                rcyview.completeLoadMore();
                            }
                            // Checks the accumulated list, not the last response. An empty later
                            // page keeps the rows already loaded visible.
                            if (pintuanList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            // The adapter holds the same pintuanList instance, so this redraws
                            // from the list as just changed.
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // Hands the list view and current page to AppTools.endLoad after a
                        // server-side error.
                        AppTools.endLoad(rcyview, p);
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // endFailedLoad returns the page number that replaces p after a network failure, so
            // the next request uses the value it returns.
            p = AppTools.endFailedLoad(rcyview, p);
        }
    };

    private void initRecycler() {
        // The adapter wraps the very pintuanList the listener clears and fills in place. Replacing
        // the list object would cut that link.
        adapter = new PinTuanAdapter(getContext(), pintuanList);
        rcyview.setLayoutManager(new LinearLayoutManager(getContext()));
        rcyview.setRefreshEnabled(true);//下拉刷新
        rcyview.setLoadMoreEnabled(true);//加载更多
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // p is incremented before the request is built, so the new request asks for the
                // next page.
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers when the fragment is destroyed.
        if (adapter != null)
            adapter.cancelAllTimers();
    }
}
