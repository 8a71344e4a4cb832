/*
 * Shows the paged list of the user's returns. The fragment posts page and page_size to the
 * return-list endpoint, parses the JSON with Gson into TuiHuoListBean, and fills mList, which
 * TuiHuoListAdapter renders in a SuperRecyclerView. Each onResume sends the request and rebuilds
 * the adapter over the same mList, and pull-to-refresh resets p to 1 and fetches again. The shared
 * HttpListener routes responses by their what code, replacing the list when p is 1 and appending
 * otherwise. An empty result swaps the recycler for a no-data layout.
 */
package com.jalnolio.app.mine.tuikuan;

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
import com.jalnolio.app.mine.tuikuan.bean.TuiHuoListBean;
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

public class TuiHuoListFragment extends Fragment {


  @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    Unbinder unbinder;
    /**
     * Read from the "type" argument in onCreateView.
     */
    private String type;
    /**
     * Page number sent with each request; at 1 the response replaces mList, and at any higher
     * value the response is appended.
     */
    private int p=1;
    private int status=0;
    /**
     * Passed as the last argument of CallServer.add. It starts true for the first load and is set
     * to false by refresh and load-more; no path in this class sets it back.
     */
    boolean isLoading = true;
    /**
     * Owned by the fragment and handed to every adapter built in initRecycler, so the loaded rows
     * survive adapter replacement.
     */
    List<TuiHuoListBean.ResultBean.ReturnListBean> mList=new ArrayList<>();
    TuiHuoListAdapter adapter;
    private int intentType=0;
    @BindView(R.id.recyclerview)
    SuperRecyclerView rcyview;
    public TuiHuoListFragment() {
    }

    /**
     * Stores the type in the arguments bundle so that it survives the system recreating the
     * fragment.
     */
    public static TuiHuoListFragment getInstance(String type) {
        TuiHuoListFragment orderInfoFragment = new TuiHuoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        orderInfoFragment.setArguments(bundle);
        return orderInfoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_tuikuan_tui_huo, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are absent when the fragment is built with the plain constructor, which leaves
        // type null.
        if (getArguments() !=null){
            type = getArguments().getString("type");
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a detail or logistics screen reloads the current
        // page p.
        callHttp();
        initRecycler();
    }



    private void callHttp(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberreturn/get_return_list", RequestMethod.POST);
        // Fifteen records per page.
        request.add("page",p);
        request.add("page_size",15);
        // The 0 is the what code that objectListener matches to the list-loading branch.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
    }

    private void initRecycler(){
        // A new adapter is built over the same mList on every resume; setType(1) only stores the
        // value and redraws.
        adapter=new TuiHuoListAdapter(getActivity(),mList);
        adapter.setType(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        // Load-more is switched off; if onLoadMore does fire, p grows by one and the next page is
        // appended.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so that the response clears mList instead of
                // appending to it.
                isLoading = false;
                p=1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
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
            if (rcyview == null) return;
            JSONObject jsonObject=response.get();
            Log.e("退货列表",jsonObject.toString());
            Gson gson=new Gson();
            switch (what){
                case 0:
                    // 10000 is the success code for the list; any other code ends the loading
                    // state for page p through AppTools.endLoad and shows the server's message.
                    if(jsonObject.optInt("code")==10000){
                        TuiHuoListBean bean=gson.fromJson(jsonObject.toString(), TuiHuoListBean.class);
                        // Example: after a refresh p is 1, so mList is cleared and refilled with
                        // page one. With p at 2 the new records are appended, and an empty page
                        // leaves mList unchanged while still ending the load-more spinner.
                        if(p==1){
                            mList.clear();
                            mList.addAll(bean.getResult().getReturn_list());
                            rcyview.completeRefresh();
                        }else{
                            if(bean.getResult().getReturn_list().size()>0) mList.addAll(bean.getResult().getReturn_list());
                            rcyview.completeLoadMore();
                        }
                      // Checked after both branches, so an empty first page, or a list emptied by
                      // a refresh, shows the no-data layout instead of the recycler.
                      if(mList.size()==0){
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                      }else{
                          rcyview.setVisibility(View.VISIBLE);
                          llNoData.setVisibility(View.GONE);
                      }
                        adapter.notifyDataSetChanged();
                    }else{
                        AppTools.endLoad(rcyview,p);
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Cases 1 to 3 treat code 200, not 10000, as success. On success they reset to
                // page 1, reload the list and show the message; otherwise they only show the
                // message.
                case 1:
                    if(jsonObject.optInt("code")==200){
                            p=1;
                        callHttp();
                    AppTools.toast(jsonObject.optString("message"));
                    }else{
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if(jsonObject.optInt("code")==200){
                        p=1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3:
                    if(jsonObject.optInt("code")==200){
                        p=1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }

        }


        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only a list request (what 0) has a refresh or load-more state to end; every failure,
            // whatever its code, shows the exception message.
            if (what == 0) {
                AppTools.endLoad(rcyview, p);
            }
            AppTools.toast(exception.getMessage());
        }
    };




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; callbacks that arrive after this find null views and return early.
        unbinder.unbind();
    }
}
