/*
 * Shows the entries for one record, chosen by the integer "id" extra of the starting intent, in a
 * pull-down-only refresh list. onCreate reads the id and queues the first request before initView
 * builds the adapter. callHttp posts the saved token and that id with request code 0.
 * objectListener parses a code-1 reply with Gson and appends its data to myList, which the adapter
 * shares, and then ends the refresh animation. A pull-down clears myList and repeats the same
 * request, since this screen sends no paging.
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
import com.jalnolio.app.bean.ContinueDocuDetailBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.adapter.ContinuDocuDeatailAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ContinueDocuDetailAct extends AppCompatActivity{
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
    private ContinuDocuDeatailAdapter mAdapter;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * The last parsed reply; only its data list is read.
     */
    private ContinueDocuDetailBean bean;
    /**
     * Record id sent with every request: -1 when the intent has no "id" extra, and 0 if
     * getIntent() returned null.
     */
    private int id;

    /**
     * Never changes in this class; it only labels the log line of each reply.
     */
    int page=1;
    /**
     * Passed as the last argument of every CallServer request: true for the first load, false once
     * a pull-down has happened.
     */
    boolean isLoading=true;
    /**
     * The same list object is given to the adapter, so items appended by onSucceed appear after
     * notifyDataSetChanged with no copying.
     */
    List<ContinueDocuDetailBean.DataBean> myList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_docu_detail);
        ButterKnife.bind(this);
        titleName.setText("跟单详情");
        if (getIntent()!=null){
           // The id is read before callHttp below, so the first request already carries it.
           id=getIntent().getIntExtra("id",-1);
        }
        Log.e("======","id: "+id);
        // The request is queued here, before initView assigns mAdapter, which onSucceed
        // dereferences.
        callHttp();
        initView();
    }

    private void initView() {
        mAdapter=new ContinuDocuDeatailAdapter(this,myList);
        cdRecordListview.setAdapter(mAdapter);
        // Only pull-down is enabled, so the empty pull-up callback below is not reached from a
        // gesture.
        cdRecordListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        cdRecordListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // onSucceed always appends, so the list is emptied first to make the reply replace
                // the rows instead of duplicating them.
                myList.clear();
                mAdapter.notifyDataSetChanged();
                isLoading=false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });


    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Request code 0 from callHttp is the only code this screen sends, so the switch has
            // one case.
            JSONObject jsonObject = response.get();
            Log.e("跟单详情"+page,jsonObject.toString());
            switch (what){
                case 0:
                    // On any code other than 1, the message is shown and the pull-down header is
                    // still completed.
                    if (jsonObject.optInt("code")==1){
                        Gson gson=new Gson();
                        // The whole reply object is mapped onto the bean, and its data list is
                        // appended to myList.
                        bean=gson.fromJson(jsonObject.toString(),ContinueDocuDetailBean.class);
                        myList.addAll(bean.getData());
                        if (myList.size()>0){
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // With an empty result the adapter is not notified; a refresh has
                            // already notified it when clearing the list, and the empty view
                            // takes over.
                            cdRecordListview.setEmptyView(llNoData);
                        }
                        cdRecordListview.onRefreshComplete();
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                        cdRecordListview.onRefreshComplete();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The exception's own message is shown, and the header is released so the list does
            // not stay in the refreshing state.
            AppTools.toast(exception.getMessage());
            cdRecordListview.onRefreshComplete();
        }
    };

    private void callHttp() {
        Request<JSONObject> request=NoHttp.createJsonObjectRequest("https://api.server.example/plan/planWithDetais", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("id",id);
        // Request code 0 selects the parsing branch in objectListener.onSucceed.
        CallServer.getRequestInstance().add(ContinueDocuDetailAct.this,0,request,objectListener,true,isLoading);

    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }
}
