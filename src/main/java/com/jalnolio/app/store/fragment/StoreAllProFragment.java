/*
 * Shows a store's goods in a two-column grid with pull-to-refresh and load-more, fetching pages of
 * 15 from a store-goods endpoint. store_id comes from the hosting activity's intent, while
 * storegc_id and keyword keep their initial values in this class. onCreateView sends the first
 * request and then builds the adapter and the recycler. objectListener merges each response into
 * mList, which the adapter displays. The loading callbacks share page and loading with callHttp.
 */
package com.jalnolio.app.store.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.jalnolio.app.bean.StoreGoodsListInfo;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.store.adapter.MyStoreAllListAdapter;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我在小店-全部宝贝
 */
public class StoreAllProFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private MyStoreAllListAdapter adapter;

    /**
     * One-based page sent as "page"; the value 1 makes the response handler replace mList instead
     * of appending to it.
     */
    private int page = 1;
    /**
     * Passed as the last argument to CallServer.add. It is true for the first request and set to
     * false by both swipe callbacks.
     */
    boolean loading = true;
    List<StoreGoodsListInfo.ResultBean.GoodsListBean> mList = new ArrayList<>();
    private String store_id;
    private String storegc_id;
    private String keyword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_all, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reads store_id only when the host activity has an intent; otherwise store_id stays null.
        if (getActivity().getIntent() != null) {
            store_id = getActivity().getIntent().getStringExtra("store_id");
        }

        firstIn = 1;
        callHttp();
        initRecycler();

        return view;
    }

    /**
     * Sends empty strings for prom_type, price_from, price_to and sort_order, and a fixed
     * page_size of 15. For example, page 2 asks for items 16 to 30.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/store/store_goods", RequestMethod.GET);
        request.add("store_id", store_id);
        request.add("storegc_id", storegc_id);
        request.add("keyword", keyword);
        request.add("prom_type", "");
        request.add("price_from", "");
        request.add("price_to", "");
        request.add("sort_order", "");
        request.add("page", page);
        request.add("page_size", 15);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }


    int firstIn = 1;

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        // Success here is code 10000, while what=1 checks for 200. The list and visibility updates
        // are guarded by the rcyview null check, because ButterKnife clears bound fields on
        // unbind.
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("全部宝贝", jsonObject.toString());
            Gson gson = new Gson();

            switch (what) {

                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        StoreGoodsListInfo bean = gson.fromJson(jsonObject.toString(), StoreGoodsListInfo.class);
                        if (rcyview != null) {
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getGoods_list());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getResult().getGoods_list().size() > 0) {
                                    mList.addAll(bean.getResult().getGoods_list());
                                }
                                rcyview.completeLoadMore();
                            }

                            // Shows the empty panel when the merged list is empty, judged by the
                            // total and not by this page's count.
                            if (mList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Only reports messages for codes other than 200; callHttp in this class queues
                // requests only under what=0.
                case 1:
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failure shows the same network-error toast and hands rcyview and the current
            // page to AppTools.endLoad.
            AppTools.toast("网络异常");
            AppTools.endLoad(rcyview, page);
        }
    };



    /**
     * Sets up a grid with two columns and enables both pull-to-refresh and load-more. onRefresh
     * resets page to 1, and onLoadMore increments it before requesting.
     */
    private void initRecycler() {
        Log.e("======", "mlist.size:" + mList.size());
        adapter = new MyStoreAllListAdapter(getActivity(), mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                page++;
                callHttp();
            }
        });

        rcyview.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }


}
