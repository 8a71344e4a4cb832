/*
 * Shows a customer-service screen whose intro text, working-hours text and pull-to-refresh list of
 * contact rows come from one POST request. The list adapter is built once in initView over myList,
 * so each response only changes myList and notifies the adapter. A pull-down clears myList,
 * notifies the adapter and sends the same request again. The shared listener then refills the list
 * and ends the refresh spinner on success, on a code other than 1 and on failure.
 */
package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ChuZhiBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.adapter.KefuZhongxinAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChuZhiAct extends AppCompatActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.kefu_listview)
    PullToRefreshListView kefuListview;
    @BindView(R.id.kefu_txt)
    TextView kefuTxt;
    private KefuZhongxinAdapter mAdapter;
    /**
     * Passed as the last argument to CallServer.add: the first request sends true, and every
     * pull-down sets it to false before asking again.
     */
    boolean isLoading = true;
    /**
     * Each row is a list of strings. The same list object is handed to the adapter in initView and
     * afterwards is only changed in place, never reassigned.
     */
    List<List<String>> myList = new ArrayList<>();
    @BindView(R.id.kefu_intro_txt)
    TextView kefu_intro_txt;
    /**
     * Holds the most recent successful response and is overwritten by each one.
     */
    private ChuZhiBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chu_zhi2);
        ButterKnife.bind(this);
        titleName.setText("客服中心");
        // The request is queued before initView builds the adapter, so the listener's calls to
        // mAdapter rely on initView having run by the time the response is delivered.
        callHttp();
        initView();
    }

    private void callHttp() {

        // Sends a POST with no parameters.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/walletRecord/recharge", RequestMethod.POST);
        // The request code 0 is the value that onSucceed switches on to reach its only case.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initView() {
        mAdapter = new KefuZhongxinAdapter(this, myList);
        kefuListview.setAdapter(mAdapter);
        // Only the pull-down gesture is enabled for this list.
        kefuListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        kefuListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The rows are cleared before the reload, so the list stays empty until the
                // response arrives. Because addAll later appends, this clearing keeps old and new
                // rows from piling up.
                myList.clear();
                mAdapter.notifyDataSetChanged();
                isLoading = false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {


            }
        });
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        // The switch acts only on the ic_back id.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
        }
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("储值", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // optInt yields 0 when "code" is missing, so a response without it takes the
                    // error branch.
                    if (jsonObject.optInt("code") == 1) {
                        // Gson parses the same JSON again from its string form into the typed
                        // bean.
                        bean = gson.fromJson(jsonObject.toString(), ChuZhiBean.class);
                        kefu_intro_txt.setText(bean.getData().getTop());
                        // The rows are appended, so after a pull-down or on the first load the
                        // list holds only this response's rows.
                        myList.addAll(bean.getData().getKefu());
                        // If the server sends an empty list, the empty view is attached in place
                        // of the cleared rows.
                        if (myList.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyDataSetChanged();
                            kefuListview.setEmptyView(llNoData);
                        }
                        // Ends the pull-down spinner on success; a failure or a code other than 1
                        // ends it in its own branch.
                        kefuListview.onRefreshComplete();
                        // The working-hours text is set from the same parsed data object as the
                        // intro text.
                        kefuTxt.setText(bean.getData().getWorkingHours());
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        kefuListview.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Requests that fail show a generic network message and end the spinner; the list keeps
            // whatever it held, which is empty after a pull-down.
            AppTools.toast("网络异常");
            kefuListview.onRefreshComplete();
        }

    };
}
