/*
 * Shows the contacts stored for the current user in a pull-to-refresh list and hands the rows the
 * user selects back to the calling screen. onCreate sets the title from the "type" extra, asks for
 * the contacts and then builds the adapter and footer. One shared listener handles both the
 * contact-list request and the delete request, telling them apart by their what codes. A
 * successful delete, a pull-down or a RESULT_OK return from the add screen each reload the list.
 * Confirm puts the adapter's selection into the result intent and closes the screen.
 */
package com.jalnolio.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.TrainPassengerInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.adapter.TrainSelectPassengerListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainSelectPassengerActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;

    /**
     * After each successful load this holds the contacts in the order the adapter shows them,
     * since the adapter is handed this same list, so a row position from the delete callback picks
     * the matching entry here.
     */
    private List<TrainPassengerInfo.DataBean> list=new ArrayList<>();
    TrainSelectPassengerListAdapter adapter=null;
    @BindView(R.id.select_passenger_listview)
    PullToRefreshListView listview;
    int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_select_passenger);
        ButterKnife.bind(this);
        titleName.setText("选择乘客");
        if (getIntent()!=null){
            // A "type" extra of 2 swaps in the alternative title; a missing extra reads as -1 and
            // keeps the default title.
            if (getIntent().getIntExtra("type",-1)==2){
                titleName.setText("选择乘机人");
            }else {
                titleName.setText("选择乘客");
            }
        }
        callHttp();
        initAdapter();
    }

    /**
     * Each call asks for page 1 with a page size of 16. Without stored user info it opens the
     * login screen and sends nothing.
     */
    private void callHttp() {
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/user/top_contacts", RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("page", 1);
            request.add("page_size", 16);
            // WHAT_TOP_CONTACTS tags the response so that onSucceed sends it to the list branch.
            CallServer.getRequestInstance().add(this, WHAT_TOP_CONTACTS, request, objectListener,true,true);

        } else {
            ActivityUtils.push(this, Login2Act.class);
        }
    }

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.select_passenger_add_view)
    RelativeLayout selectPassengerAddView;

    private void initAdapter() {
        adapter=new TrainSelectPassengerListAdapter(this);
        // Only pulling from the top is enabled, so onPullDownToRefresh is the callback that
        // reloads the list.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        adapter.setDeleteClickListener(new TrainSelectPassengerListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the adapter row. The row stays on screen until the
                // delete succeeds and the list is fetched again.
                deleteContactHttp(position);
            }
        });

        View footView = LayoutInflater.from(this).inflate(R.layout.train_passager_footview, null);
        TextView view=footView.findViewById(R.id.my_phone);
        TextView change_account_btn=footView.findViewById(R.id.change_account_btn);
        if (OldSharedInfo.getInstance().getUserInfoBean()!=null){
        }

        // The footer's switch-account button opens the login screen on top of this one.
        change_account_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(TrainSelectPassengerActivity.this, Login2Act.class);
            }
        });
        // The footer is added before setAdapter, which older ListView versions require.
        listview.getRefreshableView().addFooterView(footView);
        listview.setAdapter(adapter);
    }

    private void deleteContactHttp(int position) {
        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/user/del_contacts", RequestMethod.POST);
            request.add("token", OldSharedInfo.getInstance().gettToken());
            // The position must fall inside list, or get throws IndexOutOfBoundsException.
            request.add("id", list.get(position).getId());
            CallServer.getRequestInstance().add(this, WHAT_DEL_CONTACTS, request, objectListener,true,true);
        } else {
            ActivityUtils.push(this, Login2Act.class);
        }
    }

    /**
     * The what codes let the single objectListener tell a list response from a delete response.
     */
    private static final int WHAT_TOP_CONTACTS = 0;
    private static final int WHAT_DEL_CONTACTS = 1;


    /**
     * Serves both requests; each branch reads the server's "code" field, and only 200 counts as
     * success.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("常旅列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case WHAT_TOP_CONTACTS:
                    // The refresh spinner is stopped whatever code the server returns.
                    listview.onRefreshComplete();
                    if (jsonObject.optInt("code") == 200) {
                        TrainPassengerInfo passengerInfo = gson.fromJson(jsonObject.toString(),TrainPassengerInfo.class);

                        // Clearing before addAll replaces the old rows, so repeated refreshes
                        // never stack duplicates.
                        list.clear();
                        list.addAll(passengerInfo.getData());

                        // The adapter is told even when the server returns no contacts, so
                        // deleted rows leave the screen.
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }else {
                        // On a non-200 code the existing rows stay as they were and the server's
                        // message is shown.
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case WHAT_DEL_CONTACTS:
                    if (jsonObject.optInt("code") == 200) {
                        // A successful delete refetches the whole list rather than removing the
                        // row locally.
                        callHttp();
                    }else{
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failure of either request stops the spinner and toasts the exception's message.
            listview.onRefreshComplete();
            AppTools.toast(exception.getMessage());
        }
    };
    
    @OnClick({R.id.ic_back, R.id.select_passenger_add_view, R.id.confirm_btn})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ic_back:
                finish();
             break;

            case R.id.select_passenger_add_view:
                //新增乘机人
                Intent intent = new Intent(TrainSelectPassengerActivity.this, TrainEditPassengerActivity.class);
                // Request code 102 is not checked in onActivityResult, so any RESULT_OK result
                // reloads the list.
                startActivityForResult(intent,102);
                break;
            case R.id.confirm_btn:
                //确定
                com.jalnolio.app.framework.log.Log.e("======","selectList2: "+adapter.getSelectList().size());
                // This intent only carries the result back through setResult; the named activity
                // is not started from here.
                Intent intent2 = new Intent(this, TrainTicketReServerActivity.class);
                // The selection travels under "passengerList" as a Serializable extra, so the list
                // object the adapter returns must really implement Serializable.
                intent2.putExtra("passengerList", (Serializable) adapter.getSelectList());
                setResult(RESULT_OK, intent2);
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloading on RESULT_OK shows a contact that was just added without a manual pull.
        if (resultCode==RESULT_OK){
            callHttp();
        }
    }
}
