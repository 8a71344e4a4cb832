/*
 * Shows the list of stops for one train on one date. onCreate reads "train_number" and "date" from
 * the Intent, starts the POST in callHttp and then builds the list in initRecycler. objectListener
 * later refills the shared list that the Scheduledapter holds and notifies it. callHttp runs
 * before initRecycler, so onSucceed depends on the adapter already existing when the response is
 * delivered.
 */
package com.jalnolio.app.view.activity.trainticket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.TrainScheduleBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.adapter.Scheduledapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainScheduleActivity extends AppCompatActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    /**
     * train_number and date both come from the launching Intent and are sent unchanged as request
     * parameters.
     */
    private String train_number;//车次
    private String date;//日期
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    private Scheduledapter adapter;

    /**
     * The adapter holds this same list object, so onSucceed clears and refills it in place instead
     * of replacing it.
     */
    List<TrainScheduleBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_schedule);
        ButterKnife.bind(this);
        titleName.setText("时刻表");
        if (getIntent() != null) {
            train_number = getIntent().getStringExtra("train_number");
            date = getIntent().getStringExtra("date");
            callHttp();
            initRecycler();
        }
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/fuli/train_stopstations_list", RequestMethod.POST);
        request.add("train_number", train_number);
        request.add("date", date);
        // Queued with what value 0; objectListener handles both the success and the failure.
        CallServer.getRequestInstance().add(TrainScheduleActivity.this, 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("时刻表", jsonObject.toString());
            Gson gson = new Gson();
            // Only a body code of 200 updates the list; any other code shows the server's message
            // and leaves the previous rows.
            if (jsonObject.optInt("code") == 200) {
                rcyview.completeRefresh();
                // The whole JSON object is parsed again by Gson into TrainScheduleBean, whose
                // getData supplies the stops.
                TrainScheduleBean bean = gson.fromJson(jsonObject.toString(), TrainScheduleBean.class);
                list.clear();
                list.addAll(bean.getData());
                // The adapter is told about the change only after the list has been fully
                // replaced, so it never sees a half-filled list.
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        // Failures are ignored here: no message is shown, and the list stays as it was, which is
        // empty on first load.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    private void initRecycler() {
        adapter = new Scheduledapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(manager);
        // Pull-to-refresh and load-more are both turned off, so the list is filled only by the
        // single request from onCreate.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setAdapter(adapter);
    }

    /**
     * Only the back control is handled, and it just closes the screen.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
