/*
 * Shows a paged list of repayment records fetched from the backend, with pull-down to reload and
 * pull-up to load the next page. onCreate binds the views and wires the adapter to the shared
 * list. Every onResume, and every pull-down, resets to page 1, clears the list and calls
 * callHttps. callHttps posts the token and current page. objectListener appends each successful
 * page to the list, or rolls the page counter back when a request fails. The fields list and page
 * are the state shared between the refresh callbacks, the request builder and the response
 * handler.
 */
package com.jalnolio.app.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.RefundPlanInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.adapter.RefundPlanAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RefundPlanActivity extends Activity {
    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.include_tv_cancel)
    TextView includeTvCancel;
    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.include_iv_btn)
    ImageView includeIvBtn;
    @BindView(R.id.include_ll_record)
    LinearLayout includeLlRecord;
    @BindView(R.id.include_rl_bar)
    RelativeLayout includeRlBar;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    RefundPlanInfo info;
    private RefundPlanAdapter adapter;
    /**
     * The adapter holds this same list instance, so rows change only by mutating it in place and
     * then calling notifyDataSetChanged; reassigning the field would disconnect the adapter.
     */
    List <RefundPlanInfo.DataBean.ListBean> list=new ArrayList<>();
    /**
     * One-based page number sent as "p". It is advanced before a load-more request and stepped
     * back if that request fails, so it always names the last page that loaded.
     */
    private int page;

    Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_plan);
        unbinder = ButterKnife.bind(this);
        actionbarTvTitle.setText("还款记录");
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first load also happens here, because onResume follows onCreate. Returning to the
        // screen therefore rebuilds the list from page 1 instead of keeping older rows.
        page = 1;
        list.clear();
        callHttps();
    }
    private void initData() {
       adapter = new RefundPlanAdapter(this,list);
        plListview.setAdapter(adapter);
        // BOTH enables the pull-down and pull-up gestures, which route to the two callbacks below.
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                list.clear();
                callHttps();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request. For example, page 3 becomes 4, and a
                // failed response brings it back to 3, so the next pull retries page 4.
                page++;
                callHttps();
            }
        });

    }

    private void initEvent() {

        actionbarLlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(RefundPlanActivity.this);
            }
        });
    }



    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("还款记录", String.valueOf(jsonObject.toString()));
            Gson gson = new Gson();
            // Only code 1 is treated as success. Any other code shows the server's "str" message
            // instead.
            if (jsonObject.optInt("code") == 1) {

                info = gson.fromJson(jsonObject.toString(), RefundPlanInfo.class);

                // New rows are appended, which is correct for load-more; reloads start from an
                // empty list because the list was cleared before the request.
                list.addAll(info.getData().getList());

                // When the accumulated list is still empty, llNoData becomes the list's empty
                // view; otherwise the placeholder is hidden directly.
                if (list.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                } else {
                    plListview.setEmptyView(llNoData);
                }
                adapter.notifyDataSetChanged();
                // This stops the pull indicator. It is called on every outcome so the gesture
                // never stays stuck in the refreshing state.
                plListview.onRefreshComplete();

            } else {
                AppTools.toast(jsonObject.optString("str"));
                plListview.onRefreshComplete();
                // Step back only past page 1, so a failed first load leaves page at 1 rather than
                // 0.
                if (page > 1) {
                    page--;
                }
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.toString());
            plListview.onRefreshComplete();
            if (page > 1) {
                page--;
            }
        }
    };

    /**
     * Every request asks for payStatus 2 and type 4 with the stored token. The request id 0 is the
     * "what" value passed back to objectListener, which ignores it.
     */
    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/project/borrowerFunds", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("p", page);
        request.add("payStatus", 2);
        request.add("type", 4);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the ButterKnife view references; after this, the bound view fields are null.
        unbinder.unbind();
    }


}
