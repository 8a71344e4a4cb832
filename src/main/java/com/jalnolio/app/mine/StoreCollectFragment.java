/*
 * Shows the user's collected stores in a pull-to-refresh, load-more list, fetched 15 per page by
 * POST. onCreateView binds the views, sends the first page request, then builds the adapter and
 * listeners. The shared objectListener handles each reply according to the what code its request
 * was sent with. page, isLoading and mList are shared by the request, the loading gestures and the
 * reply handler: page 1 replaces the list, higher pages append to it, and the adapter reads the
 * same mList instance. Tapping a row opens that store, and tapping the search field opens the
 * search screen.
 */
package com.jalnolio.app.mine;

import android.content.Intent;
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
import com.jalnolio.app.bean.CollectsStroeListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.StoreCollectAdapter;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.store.MyStroeActivity;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.SearchAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreCollectFragment extends Fragment {


    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    private StoreCollectAdapter adapter;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * This is the page to request, and 1 means a fresh load that replaces mList.
     */
    private int page=1;
    /**
     * Passed as the last argument to CallServer. It is true only for the first request, since
     * refresh and load-more set it to false and nothing here sets it back.
     */
    boolean isLoading=true;
    /**
     * The adapter receives this same list object in initRecycler, so changes here show up after
     * notifyDataSetChanged.
     */
    private List<CollectsStroeListBean.ResultBean.FavoritesListBean> mList=new ArrayList<>();
    @BindView(R.id.search_edit)
    TextView search_edit;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_store_collect, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The reply handler calls adapter.notifyDataSetChanged, and adapter is created by
        // initRecycler right after this call.
        callHttp();
        initRecycler();
        onClick();
        return view;
    }

    private void onClick() {
        search_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(),SearchAct.class);
            }
        });
    }

    /**
     * Sent with what 0, so its reply goes to the list branch of objectListener. For example, after
     * two load-mores the body carries page=3 and page_size=15.
     */
    private void callHttp() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example" + Constants.API_Store_Collect_List, RequestMethod.POST);
        request.add("page",page);
        request.add("page_size",15);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject=response.get();
            Log.e("店铺收藏",jsonObject.toString());
            Gson gson=new Gson();
            switch (what){
                case 0:
                    // Bound views are null after onDestroyView, so a reply that arrives after the
                    // view is gone is dropped here.
                    if(rcyview==null){
                        break;
                    }
                    // Only code 10000 counts as success for the list. Any other code shows the
                    // server message and passes the current page to AppTools.endLoad.
                    if(jsonObject.optInt("code")==10000){
                        CollectsStroeListBean collectListBean=gson.fromJson(jsonObject.toString(),CollectsStroeListBean.class);
                        // Page 1 comes from the first load or a refresh, so the old items are
                        // replaced and the refresh ends. Later pages append and end the load-more
                        // instead.
                        if(page==1){
                            mList.clear();
                            mList.addAll(collectListBean.getResult().getFavorites_list());
                            rcyview.completeRefresh();
                        }else{
                            if(collectListBean.getResult().getFavorites_list().size()>0){
                                mList.addAll(collectListBean.getResult().getFavorites_list());
                            }
                            rcyview.completeLoadMore();
                        }

                        // With no items at all, the list is hidden and the no-data layout is
                        // shown. An empty later page leaves the existing items visible.
                        if(mList.size()==0){
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }else{
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        AppTools.toast(jsonObject.optString("message"));
                        AppTools.endLoad(rcyview,page);
                    }
                    break;

                case 1:
                    // A reply for what 1 uses code 200 as success. It restarts from page 1 so the
                    // list is reloaded, then shows the server message.
                    if(jsonObject.optInt("code")==200){
                        page=1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    }else{
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failure is shown as a toast. Only a failed list request (what 0) also gets its
            // page replaced by the value AppTools.endFailedLoad returns.
            AppTools.toast(exception.getMessage());
            if(what==0){
                page=AppTools.endFailedLoad(rcyview,page);
            }
        }
    };
    private void initRecycler() {
        adapter=new StoreCollectAdapter(getActivity(),mList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // Both gestures clear isLoading before requesting. Refresh resets to page 1 so that
        // onSucceed replaces the list.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading=false;
                page=1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onFailed steps it back if the
                // request fails.
                page++;
                isLoading=false;
                callHttp();
            }
        });
        adapter.setOnItemClickListener(new StoreCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent=new Intent();
                // i indexes mList directly, so it must match the adapter position. The store id is
                // passed to the store screen as a string extra.
                intent.putExtra("store_id",""+mList.get(i).getStore_id());
                ActivityUtils.push(getActivity(),MyStroeActivity.class,intent);
            }
        });
        rcyview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and the null check in onSucceed depends on that.
        unbinder.unbind();
    }

}
