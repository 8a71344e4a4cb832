package com.jalnolio.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CheckAllTicketsBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.adapter.CheckAllTicketListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 查询所有火车票: the trains between two cities for one day (the extras start_addr, end_addr and
 * date, yyyy-MM-dd), with previous and next day buttons and pull-down refresh; a train opens its
 * detail with the train (seatsList) and the day (seatsDate).
 */
public class CheckAllTicketsActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.train_day_rili)
    TextView trainDayRili;
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Same pattern as the "date" extra, so a day parsed from the extra and formatted back keeps
     * the form the server receives.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private String start_addr, end_addr, date;
    List<CheckAllTicketsBean.DataBean> mList = new ArrayList<>();
    private CheckAllTicketListAdapter mAdapter;
    private Calendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_all_tickets);
        ButterKnife.bind(this);
        initView();
        initAdapter();
        callHttp();
    }

    private void initView() {
        Intent intent = getIntent();
        start_addr = intent.getStringExtra("start_addr");
        end_addr = intent.getStringExtra("end_addr");
        date = intent.getStringExtra("date");
        titleName.setText(start_addr + "-" + end_addr);
        trainDayRili.setText(date);
        calendar = Calendar.getInstance();
        try {
            // If the extra does not parse, the calendar falls back to now. "date" still holds the
            // extra's text, so the first request and the header use that text, while the day
            // buttons step from today.
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            calendar.setTime(new Date());
        }
    }

    private void initAdapter() {
        mAdapter = new CheckAllTicketListAdapter(this);
        listview.setAdapter(mAdapter);
        // Only the pull-down reload is active, so the empty pull-up callback is never reached.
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
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list adds a header row.
                Intent intent = new Intent(CheckAllTicketsActivity.this, TrainCheCiDetailActivity.class);
                intent.putExtra("seatsList", mList.get(position - 1));
                intent.putExtra("seatsDate", date);
                startActivity(intent);
            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticket-service.example/fuli/train_lines_list", RequestMethod.POST);
        request.add("start_addr", start_addr);
        request.add("end_addr", end_addr);
        request.add("date", date);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("查询所有火车票", jsonObject.toString());
            // Only code 200 replaces the rows. Any other code keeps the current rows and shows the
            // server's message.
            if (jsonObject.optInt("code") == 200) {
                // The refresh indicator is stopped on every outcome (success, error code or
                // failure), so a pull never stays spinning.
                listview.onRefreshComplete();
                CheckAllTicketsBean ticketsBean = new Gson().fromJson(jsonObject.toString(), CheckAllTicketsBean.class);
                // Clearing first makes a reload or day change replace the rows rather than append
                // to them.
                mList.clear();
                mList.addAll(ticketsBean.getData());
                mAdapter.setList(mList);
                // The empty view is attached only after an answer, so "no data" is not shown while
                // the first request is running.
                listview.setEmptyView(llNoData);
            } else {
                listview.onRefreshComplete();
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            listview.onRefreshComplete();
            AppTools.toast(exception.getMessage());
        }
    };

    @OnClick({R.id.ic_back, R.id.train_day_before, R.id.train_day_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.train_day_before:
                // The calendar holds the shown day at 00:00, which is already before now when the
                // shown day is today. So stepping back from today or an earlier day is refused,
                // and the earliest reachable day is today.
                if (calendar.getTime().before(new Date())) {
                    AppTools.toast("过去的票无法获取");
                } else {
                    // The old day's rows are dropped before the request, so they are not shown
                    // under the new date while it loads.
                    mAdapter.clearData();
                    calendar.add(Calendar.DATE, -1);
                    date = sdf.format(calendar.getTime());
                    trainDayRili.setText(date);
                    callHttp();
                }
                break;
            case R.id.train_day_next:
                // Stepping forward has no upper bound here.
                mAdapter.clearData();
                calendar.add(Calendar.DATE, 1);
                date = sdf.format(calendar.getTime());
                trainDayRili.setText(date);
                callHttp();
                break;
        }
    }
}
