/*
 * Shows a pull-to-refresh list whose adapter starts with five blank entries, and holds a request
 * for a paged member order list. onCreateView inflates and binds the views, then initRecycler sets
 * up the adapter, layout manager and refresh listener. callHttp sends a GET with the stored token
 * and page p, tagged as what 0, to the shared objectListener, which switches on that tag. On tag
 * 0, code 200 refreshes the adapter; on tag 1, code 200 resets p to 1 and requests the list again.
 * Any other code, or a failed request, shows the server or exception message as a toast.
 */
package com.jalnolio.app.mine;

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
import com.jalnolio.app.bean.MyOrderBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.OtherCollectAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CollectOtherFragment extends Fragment{

    Unbinder unbinder;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    private OtherCollectAdapter adapter;
    private List<String> mList;
    /**
     * Page number sent as the p parameter; starts at 1 and is set back to 1 before the reload on
     * tag 1.
     */
    private int p = 1;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Passed as the last argument of the CallServer add call in callHttp; nothing here assigns it
     * after its declaration.
     */
    boolean isLoading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_collect, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        return view;
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, final Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("其他收藏", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 counts as success; optInt gives 0 when code is missing, so
                    // such replies fall through to the toast branch.
                    if(jsonObject.optInt("code") == 200){
                        MyOrderBean orderBean = gson.fromJson(jsonObject.toString(), MyOrderBean.class);
                        adapter.notifyDataSetChanged();
                    }
                    else{
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
                    if(jsonObject.optInt("code") == 200){
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    else{
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }

    };
    private void callHttp() {

        // No request is sent when no user info is stored, and the user gets no toast in that case.
        if((OldSharedInfo.getInstance().getUserInfoBean() != null)){
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shopapp.example/Memberorder/order_list", RequestMethod.GET);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("p", p);
            CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
        }
    }

    private void initRecycler() {

        // The adapter is built over this list, so the five blank entries added below give the view
        // five rows.
        mList = new ArrayList<>();

        // five empty placeholder items
        for (int i = 0; i < 5; i++) {
            mList.add("");
        }

        adapter = new OtherCollectAdapter(getActivity(), mList);

        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh only ends the spinner at once; it does not reload any data or change p.
                rcyview.completeRefresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView; the bound fields must not be used after
        // this.
        unbinder.unbind();
    }
}
