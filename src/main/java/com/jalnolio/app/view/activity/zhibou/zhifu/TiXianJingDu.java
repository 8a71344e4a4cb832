/*
 * Shows the progress of one withdrawal. onCreate binds the views, reads the withdrawal id from the
 * launching intent, builds the vertical list, and then posts the id to the server. The reply
 * arrives in objectListener. On success it refills pintuanList in place, the same list object the
 * adapter was built over, and fills the header text views through setData; when the server reports
 * failure it toasts the server's message. initRecycler has to run before any reply is handled,
 * because the handler calls the adapter, and onCreate keeps that order. The back view leaves this
 * screen and the finish view opens MainActivity.
 */
package com.jalnolio.app.view.activity.zhibou.zhifu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.TiXianJingDuBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.timer_util.TimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TiXianJingDu extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Handle returned by ButterKnife.bind; onDestroy releases it, which sets every bound view
     * field back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.accept_account_txt)
    TextView acceptAccountTxt;
    @BindView(R.id.withdraw_money)
    TextView withdrawMoney;
    @BindView(R.id.withdraw_time)
    TextView withdrawTime;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.price)
    TextView price;

    private AdapterTiXianJingDu adapter;
    /**
     * Owned by this activity and handed by reference to the adapter, so it is cleared and refilled
     * rather than replaced, keeping the adapter pointed at the same list.
     */
    List<TiXianJingDuBean.ContentBean.ScheduleListBean> pintuanList = new ArrayList<>();

    /**
     * Passed as the last argument of CallServer.add with each request; nothing in this class
     * assigns it, so it keeps its default false.
     */
    private boolean loading;
    /**
     * Withdrawal id sent as the request's "id" parameter.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_jingdu);
        unbinder = ButterKnife.bind(this);
        titleName.setText("提现进度");

        // Falls back to 0 when the caller put no "id" extra; WithDrawSuccessAct passes its own id
        // under this key.
        id = this.getIntent().getIntExtra("id", 0);

        // The adapter must exist before callHttp, since the success handler calls
        // adapter.notifyDataSetChanged.
        initRecycler();
        callHttp();
    }

    // Requests the progress of the withdrawal with the given id
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveshop.example" + Constants.api_withdraw_show, RequestMethod.POST);
        request.add("id", id);
        // The what value 0 given here comes back in onSucceed, where case 0 handles it; any other
        // value falls to the default branch and is ignored.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // A missing "result" object or "success" key throws JSONException, which
                        // is only printed, so the screen keeps whatever it showed before.
                        boolean success = jsonObject.getJSONObject("result").getBoolean("success");
                        if (success) {
                            TiXianJingDuBean tiXianRecordBean = gson.fromJson(jsonObject.toString(), TiXianJingDuBean.class);
                            // unbind in onDestroy sets the bound views to null, so a reply that
                            // lands after the activity is destroyed is dropped here.
                            if (rcyview != null) {
                                // Clearing before addAll makes a repeated reply replace the rows
                                // instead of appending to them.
                                pintuanList.clear();
                                pintuanList.addAll(tiXianRecordBean.getContent().getSchedule_list());
                                adapter.notifyDataSetChanged();
                                setData(tiXianRecordBean.getContent());
                            }
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage() can return null for some exceptions; the exception itself is shown then.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    private void setData(TiXianJingDuBean.ContentBean content) {
        price.setText(content.getPrice());
        price.setText(content.getPrice());
        try {
            // created_at is multiplied by 1000L to turn seconds into milliseconds before
            // formatting, e.g. 1500000000 becomes 1500000000000; the long literal keeps the
            // product from overflowing an int.
            String time = TimerUtils.longToString(content.getCreated_at()* 1000L, TimerUtils.DATE_TO_STRING_DETAIAL_PATTERN);
            withdrawMoney.setText(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        withdrawTime.setText(content.getOrder_sn());
    }

    private void initRecycler() {
        adapter = new AdapterTiXianJingDu(this, pintuanList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(mLayoutManager);
        // Refresh and load-more are both off: callHttp loads the whole list once and there is no
        // paging.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        // Row clicks are accepted but do nothing.
        adapter.setOnItemClickListener1(new AdapterTiXianJingDu.OnItemClickListener1() {
            @Override
            public void onItemClick1(int pos, View v) {
            }
        });

        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // Leaves this screen through ActivityUtils.
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this, MainActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call the view fields are null, which the rcyview check in onSucceed relies
        // on.
        unbinder.unbind();
    }
}
