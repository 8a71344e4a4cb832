/*
 * Lists the user's group-buy orders of one pintuan_type from memberorder/order_pintuan, 15 per
 * page, with refresh and load-more. As in FragmentMyPingtuan1, the page counter p and pintuanList
 * are shared by the request builder, the listener and the loading callbacks: page 1 replaces the
 * list and later pages append. onCreateView only sets up the recycler, so no data loads until
 * setType or a pull gesture calls callHttp. The type comes from the constructor and can change
 * later through setType.
 */
package com.jalnolio.app.mine.mypingtuan;

import android.annotation.SuppressLint;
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
public class FragmentMyPingtuan2 extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    List<MyPingTuan.ResultBean.OrderListBean> pintuanList = new ArrayList<>();
    private MyPingTuanAdapter adapter;
    /**
     * Defaults to false and both gestures set it to false, so every request passes false to
     * CallServer.add.
     */
    private boolean loading;
    /**
     * Sent with every request as pintuan_type, so the order list is filtered by this value.
     */
    private int pintuan_type;

    @SuppressLint("ValidFragment")
    public FragmentMyPingtuan2(int type) {
        this.pintuan_type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_pingtuan_recycle, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        return view;
    }

    private void callHttp() {
        // 创建请求对象。
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest("https://api.demo.example/memberorder/order_pintuan",  RequestMethod.POST);
        jsonObjectRequest.add("page_size",15);
        // Reads p when the request is built. A call to setType or a refresh always sends page 1
        // here.
        jsonObjectRequest.add("page",p);
        jsonObjectRequest.add("pintuan_type",pintuan_type);
        jsonObjectRequest.add("order_key","");
        CallServer.getRequestInstance().add(getActivity(), 0, jsonObjectRequest, objectListener, true,  loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        @RequiresApi(api = 21)
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 is handled as success. Otherwise the server message is shown
                    // and the list stays as it is.
                    if (jsonObject.optInt("code") == 10000) {
                        MyPingTuan bean = gson.fromJson(jsonObject.toString(), MyPingTuan.class);
                        // ButterKnife clears rcyview in onDestroyView, so this check drops
                        // responses that arrive after the view is gone.
                        if(rcyview!=null){
                            // Page 1 replaces the list and ends the refresh animation. Later pages
                            // append non-empty results and end the load-more animation.
                            if(p==1){
                                pintuanList.clear();
                                pintuanList.addAll(bean.getResult().getOrder_list());
                                rcyview.completeRefresh();
                            }else{
                                if(bean.getResult().getOrder_list().size()>0)
                                    pintuanList.addAll(bean.getResult().getOrder_list());
                                rcyview.completeLoadMore();
                            }

                            // Switches to the empty-state layout only when nothing at all has been
                            // loaded.
                            if(pintuanList.size() == 0){
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            }else{
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception message, which may be null.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };
    /**
     * Page counter starting at 1. It is read only when callHttp runs, so its place after the
     * listener field does not matter.
     */
    private int p=1;

    private void initRecycler() {
        // The adapter shares pintuanList, so in-place changes appear after notifyDataSetChanged.
        adapter = new MyPingTuanAdapter(getContext() ,pintuanList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(true);//下拉刷新
        rcyview.setLoadMoreEnabled(true);//加载更多
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading =false;
                p=1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page before building the request.
                p++;
                loading =false;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings and nulls the bound fields, which is what the rcyview null
        // check in onSucceed relies on.
        unbinder.unbind();
    }

    /**
     * Changes the group-buy type and requests immediately, starting again from page 1.
     */
    public void setType(int mtype) {
        // Resets to page 1 so the response replaces the orders of the previous type rather than
        // adding to them.
        pintuan_type = mtype;
        p = 1;
        callHttp();
    }
}
