package com.jalnolio.app.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 放款记录：借款人每笔已放款的借款(项目名、金额、放款时间)，与还款记录(RefundPlanActivity)同一行样式。
 */
public class FangKuanRecordActivity extends Activity {
    private PullToRefreshListView plListview;
    private LinearLayout llNoData;
    private RefundPlanAdapter adapter;
    private List<RefundPlanInfo.DataBean.ListBean> list = new ArrayList<>();
    /**
     * This is the page of the latest request: 1 on first load and after a pull down.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The refund-record layout and row adapter are reused, with only the title changed.
        setContentView(R.layout.activity_refund_plan);
        ((TextView) findViewById(R.id.actionbar_tv_title)).setText("放款记录");
        findViewById(R.id.actionbar_ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(FangKuanRecordActivity.this);
            }
        });
        plListview = (PullToRefreshListView) findViewById(R.id.pl_listview);
        llNoData = (LinearLayout) findViewById(R.id.ll_no_data);
        adapter = new RefundPlanAdapter(this, list);
        plListview.setAdapter(adapter);
        // A pull down reloads from page 1; a pull up asks for the next page.
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                callHttps();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is advanced before the request. onFailed steps it back, so the next pull up
                // asks again for the same page.
                page++;
                callHttps();
            }
        });
        callHttps();
    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.repay-app.example/project/loanRecord", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("p", page);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // The pull indicator is closed before the code check, so it stops on refusal as well.
            plListview.onRefreshComplete();
            if (jsonObject.optInt("code") == 1) {
                RefundPlanInfo info = new Gson().fromJson(jsonObject.toString(), RefundPlanInfo.class);
                // Page 1 replaces the rows and later pages append, so a pull down never duplicates
                // rows.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(info.getData().getList());
                // With rows the no-data view is hidden. With none it becomes the list's empty
                // view, and the ListView shows it in place of the list.
                if (list.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                } else {
                    plListview.setEmptyView(llNoData);
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            plListview.onRefreshComplete();
            // page never drops below 1, so a failed pull down stays on page 1.
            if (page > 1) {
                page--;
            }
        }
    };
}
