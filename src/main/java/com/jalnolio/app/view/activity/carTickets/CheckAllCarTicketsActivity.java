/*
 * Shows the coach lines between two places for one day, fetched by POST and listed in a
 * pull-to-refresh list. onCreate reads the route and day from the launching Intent, sends the
 * first request, then builds the adapter. The same request is sent again on pull-down and whenever
 * the day changes. The calendar field and the date string hold the selected day together: the
 * previous and next buttons move the calendar by one day and reformat it into date before the
 * request reads it. The shared listener refills mList from a successful reply and stops the
 * refresh spinner on success, on an error code and on failure.
 */
package com.jalnolio.app.view.activity.carTickets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CheckAllCarListBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.adapter.CheckAllCarListAdapter;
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
 * 查询所有车票
 */

public class CheckAllCarTicketsActivity extends AppCompatActivity {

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
    @BindView(R.id.train_day_before)
    TextView trainDayBefore;
    @BindView(R.id.train_day_rili)
    TextView trainDayRili;
    @BindView(R.id.train_day_next)
    TextView trainDayNext;
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * The same pattern parses the incoming date extra and formats every later day, so the day
     * shown, the day sent and the calendar stay in one form: a four-digit year, then a two-digit
     * month and day, joined by hyphens.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * start_addr and end_addr stay fixed for the life of the screen. date is replaced on each day
     * change and is the value callHttp sends.
     */
    private String start_addr,end_addr,date,item_id;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each successful
     * reply, so the adapter keeps the same list object.
     */
    List<CheckAllCarListBean.DataBean> mList = new ArrayList<CheckAllCarListBean.DataBean>();
    private CheckAllCarListAdapter mAdapter;
    /**
     * The selected day as a Calendar, set in initView from date; only day arithmetic is done on
     * it, and date is reformatted from it after each change.
     */
    private Calendar calendar;
    private String airStartCode;
    private String airEndCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_all_tickets);
        ButterKnife.bind(this);
        // initView must run before callHttp, because the request reads start_addr, end_addr and
        // date, which initView fills in. mAdapter, which the reply handler calls, is only created
        // by initAdapter.
        initView();
        callHttp();
        initAdapter();
    }

    private void initView() {
        Intent intent =getIntent();
        if (intent!= null){
            start_addr = intent.getStringExtra("start_addr");
            end_addr = intent.getStringExtra("end_addr");
            date = intent.getStringExtra("date");
            item_id = intent.getStringExtra("item_id");
            titleName.setText(start_addr+"-"+end_addr);
            trainDayRili.setText(date);
            calendar = Calendar.getInstance();
            // If the date extra does not parse, the calendar falls back to the current moment,
            // while the title bar still shows the raw extra and the request still sends it.
            Date date2 = null;
            try {
                date2 = sdf.parse(date);
            } catch (ParseException e) {
                date2 = new Date();
            }
            calendar.setTime(date2);
        }
    }

    private void initAdapter() {
        mAdapter = new CheckAllCarListAdapter(this);
        listview.setAdapter(mAdapter);
        // Only pull-down refresh is enabled. It sends the request again for the currently selected
        // day, and the reply replaces the list rather than adding to it.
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
            }
        });
    }

    /**
     * One listener serves the requests from this screen; the what code passed to CallServer (0 for
     * the line list) picks the branch in onSucceed.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("查询所有汽车票",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // This endpoint reports success as code 200. On any other code the refresh
                    // spinner is stopped and the message is shown.
                    if (jsonObject.optInt("code")==200){
                        listview.onRefreshComplete();
                        // Gson maps the whole reply onto CheckAllCarListBean, and the rows come
                        // from its data list.
                        CheckAllCarListBean checkAllCarBean = gson.fromJson(jsonObject.toString(), CheckAllCarListBean.class);
                        // Clearing before addAll makes a refresh or day change replace the rows
                        // instead of adding to them.
                        mList.clear();
                        mList.addAll(checkAllCarBean.getData());
                        if (checkAllCarBean.getData().size()>0){
                            mAdapter.setList(mList);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // On an empty result the adapter list is updated as well, so rows from
                            // an earlier non-empty day do not remain.
                            mAdapter.setList(mList);
                            mAdapter.notifyDataSetChanged();
                            // The empty view is attached only when a reply has no rows, and once
                            // set it stays attached for later replies.
                            listview.setEmptyView(llNoData);
                        }

                    }else {
                        listview.onRefreshComplete();
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
                    if (jsonObject.optInt("code")!=200){
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure also stops the spinner so that another pull can start; the message
            // shown is the exception's own text.
            listview.onRefreshComplete();
            AppTools.toast(exception.getMessage());
        }
    };

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/fuli/coach_lines_list", RequestMethod.POST);
        request.add("start_addr",start_addr);
        request.add("end_addr",end_addr);
        request.add("date",date);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.train_day_before, R.id.train_day_rili, R.id.train_day_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.train_day_before:
                // Going back is refused when the selected day is already before the current
                // moment. A parsed day starts at midnight, so today counts as past once the day
                // has begun. For example, from tomorrow one press lands on today, and a second
                // press is refused.
                if (calendar.getTime().before(new Date())) {
                    AppTools.toast("过去的票无法获取");
                } else {
                    mAdapter.clearData();
                    // The order matters: the calendar is shifted first, then date is reformatted
                    // from it, and only then is callHttp sent, because callHttp reads the date
                    // field.
                    calendar.add(Calendar.DAY_OF_MONTH,-1);
                    date = sdf.format(calendar.getTime());
                    trainDayRili.setText(date);
                    callHttp();
                }

                break;
            case R.id.train_day_rili:

                break;
            case R.id.train_day_next:

                mAdapter.clearData();
                // Forward moves have no limit; Calendar.add rolls over month and year ends, so one
                // day after the last day of a month gives the first day of the next month.
                calendar.add(Calendar.DAY_OF_MONTH,+1);
                date = sdf.format(calendar.getTime());
                trainDayRili.setText(date);
                callHttp();

                break;
        }
    }
}
