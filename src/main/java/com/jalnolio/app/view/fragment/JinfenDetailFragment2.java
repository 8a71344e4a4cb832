/*
 * Shows the points log for one fixed type in a pull-to-refresh list, reloading from page 1 on
 * every resume and adding later pages on pull-up. onResume, the pull callbacks and objectListener
 * share p, isLoading and myPointsBeanList, which is the list MyPointsAdapter reads. Each caller
 * adjusts these fields before calling callHttp, and the listener appends each returned page. The
 * token is sent as a request parameter, and failures show no message; they only complete the pull
 * indicator.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyPointsBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.adapter.MyPointsAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JinfenDetailFragment2 extends Fragment {



    private MyPointsAdapter myPointsAdapter1;
    private int p = 1;
    /**
     * Fixed at 2; nothing in this class changes it.
     */
    private int type = 2;
    private List<MyPointsBean.ResultBean.LogListBean> myPointsBeanList = new ArrayList<>();
    Unbinder unbinder;
    private MyPointsBean myPointsBean;

    /**
     * Passed as the last argument of CallServer's add: true for the resume load, false for pull
     * gestures.
     */
    private boolean isLoading = true;

    OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jinfen_detail, container, false);
        unbinder = ButterKnife.bind(this, view);




        // The adapter is set up here. The first request waits for onResume, which runs after
        // onCreateView, so the adapter exists when rows arrive.
        initView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears on each resume and resets p, so returning after paging reloads from page 1.
        p = 1;
        myPointsBeanList.clear();
        isLoading = true;

        callHttp();

    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberpoints/pointslog", RequestMethod.POST);
        // Uses the key "p" and sends no page size, unlike the sibling points fragment, which sends
        // "page" and "page_size".
        request.add("p", p);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("type", type);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
    }


    private void initView() {
        myPointsAdapter1 = new MyPointsAdapter(getActivity(), myPointsBeanList);
        plListview.setAdapter(myPointsAdapter1);

        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1 and empties the list, so the reply replaces the
                // rows.
                p = 1;
                myPointsBeanList.clear();
                isLoading = false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps the rows and asks for the next page; onFailed lowers p again if
                // the request fails.
                p++;
                isLoading = false;
                callHttp();
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Rows are appended, so every page-1 caller empties myPointsBeanList first.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();

            Log.e("我的积分",jsonObject.toString());
            // This field is null once onDestroyView has unbound the views, so a late reply is
            // dropped here.
            if (plListview == null) {
                return;
            }

            Gson gson = new Gson();
            // Success here is code 10000, as the mall host answers; the page's rows are added to
            // myPointsBeanList.
            if (jsonObject.optInt("code")==10000) {//成功
                myPointsBean = gson.fromJson(jsonObject.toString(),MyPointsBean.class);
                myPointsBeanList.addAll(myPointsBean.getResult().getLog_list());
                myPointsAdapter1.notifyDataSetChanged();
                // Completes the pull indicator; the error and failure paths complete it too.
                plListview.onRefreshComplete();


            } else {
                // Any code other than 10000 shows the reply's "str" text.
                AppTools.toast(jsonObject.optString("str"));
                plListview.onRefreshComplete();
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any failure with p above 1 steps back one page, whatever isLoading is. For example,
            // p 4 becomes 3, so the next pull-up asks for 4 again.
            if (p > 1) {
                p--;
            }
            if (plListview != null) {
                plListview.onRefreshComplete();
            }
        }
    };
}
