/*
 * Shows a paged list of records with pull-down refresh, pull-up for more pages, and a cancel
 * action on each row. callHttp posts the token and the current page number with request code 0. A
 * cancel tap posts the row's id with request code 1. Both replies go to objectListener, which
 * switches on that code. A code-0 reply is appended to myList, the list the adapter shares. A
 * successful cancel resets to page 1, clears the list and reloads it. page and isLoading are set
 * by the refresh callbacks before each callHttp call, because callHttp reads them when it builds
 * the request.
 */
package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ContinueDocuRecordBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.adapter.ContinuDocuRecordAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ContinueDocuRecordAct extends AppCompatActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.cd_record_listview)
    PullToRefreshListView cdRecordListview;
    private ContinuDocuRecordAdapter mAdapter;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * The last parsed page reply; only its data's list is read.
     */
    private ContinueDocuRecordBean bean;

    /**
     * The 1-based page sent as "p". Pull-down and a successful cancel reset it to 1, and pull-up
     * adds 1: after two pull-ups it is 3, and a failed load of page 3 moves it back to 2.
     */
    int page=1;
    /**
     * Passed as the last argument of list requests: true for the first load, false after any
     * refresh gesture. Cancel requests always pass true.
     */
    boolean isLoading=true;
    /**
     * Holds every page loaded so far, in order; the adapter shares this object and the cancel
     * handler indexes into it.
     */
    List<ContinueDocuRecordBean.DataBean.ListBean> myList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_docu_record);
        ButterKnife.bind(this);
        titleName.setText("跟单记录");
        callHttp();
        initView();
    }
    private void initView() {
        mAdapter=new ContinuDocuRecordAdapter(this,myList);
        cdRecordListview.setAdapter(mAdapter);
        // BOTH enables pull-down, which reloads from the start, and pull-up, which loads the next
        // page.
        cdRecordListview.setMode(PullToRefreshBase.Mode.BOTH);
        cdRecordListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is reset and the rows cleared together, so the page-1 reply becomes the
                // whole list.
                page=1;
                myList.clear();
                mAdapter.notifyDataSetChanged();
                isLoading=false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request and rolled back in onFailed if the load
                // fails.
                page++;
                isLoading=false;
                callHttp();
            }
        });

        // The position is an index into myList, which is the adapter's list, so the row's id can
        // be looked up directly.
        mAdapter.setClickListener(new ContinuDocuRecordAdapter.CancelPlanClickListener() {
            @Override
            public void cancelPlanWith(int position) {
                AppTools.toast("点击了： "+position);
               Request<JSONObject>request=NoHttp.createJsonObjectRequest("https://api.server.example/plan/cancelPlanWith", RequestMethod.POST);
                request.add("token", OldSharedInfo.getInstance().gettToken());
                request.add("id",myList.get(position).getId());
                // Request code 1 sends the reply to the cancel branch of onSucceed rather than the
                // list branch.
                CallServer.getRequestInstance().add(ContinueDocuRecordAct.this,1,request,objectListener,true,true);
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
            Log.e("跟单记录"+page,jsonObject.toString());
            switch (what){
                case 0:
                    if (jsonObject.optInt("code")==1){
                        Gson gson=new Gson();
                        bean=gson.fromJson(jsonObject.toString(),ContinueDocuRecordBean.class);
                        // Each page is appended, so pull-up results follow the rows already shown.
                        myList.addAll(bean.getData().getList());
                        if (myList.size()>0){
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // Notifying here lets the list redraw with no rows before the empty
                            // view is set.
                            mAdapter.notifyDataSetChanged();
                            cdRecordListview.setEmptyView(llNoData);
                        }
                        cdRecordListview.onRefreshComplete();
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                        cdRecordListview.onRefreshComplete();
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code")==1){
                        AppTools.toast(jsonObject.optString("str"));
                        // After a cancel, the list is rebuilt from page 1. The rows are cleared
                        // without notifying the adapter, and the code-0 reply that follows
                        // notifies it.
                        page=1;
                        myList.clear();
                        callHttp();
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络请求失败");
            cdRecordListview.onRefreshComplete();
            // The rollback applies only to list loads, so a failed cancel leaves the page alone.
            // The page > 1 guard keeps a failed page-1 load at 1.
            if (what == 0 && page > 1) {
                page--;
            }
        }
    };
    private void callHttp() {
        // Only the token and page are sent; the list endpoint takes no record id.
        Request<JSONObject> request=NoHttp.createJsonObjectRequest("https://api.server.example/plan/planWith", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("p",page);
        CallServer.getRequestInstance().add(ContinueDocuRecordAct.this,0,request,objectListener,true,isLoading);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }
}
