/*
 * Shows the flights between two airports for one day. initView reads the place names and codes,
 * the date and item_id from the launching Intent and sets a Calendar to that date. callHttp posts
 * those values, and objectListener fills mList and the adapter from the reply. The date bar steps
 * the Calendar one day back or forward, clears the adapter and repeats the request, and pulling
 * the list down repeats it for the same day. Tapping a row passes that flight's bean, the date and
 * item_id to AirLineCheCiDetailActivity.
 */
package com.jalnolio.app.view.activity.airlinetickets;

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
import com.jalnolio.app.bean.CheckAllAirLineListBean;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.adapter.ChecAirLineTicketListAdapter;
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

public class CheckAllAirLineTicketsActivity extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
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
     * calendar and date must stay in step: each day change moves calendar and then reformats date
     * from it, and date is what callHttp sends.
     */
    private Calendar calendar;
    private String date;
    private String start_addr;
    private String airStartCode;
    private String airEndCode;
    private String end_addr;
    private ChecAirLineTicketListAdapter mAdapter;
    List<CheckAllAirLineListBean.DataBean> mList = new ArrayList<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  //日期格式
    private String  item_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_all_tickets);
        ButterKnife.bind(this);
        // initView runs before callHttp because the request sends the codes, date and item_id that
        // initView reads from the Intent.
        initView();
        callHttp();
        initAdapter();
    }

    private void initView() {
        Intent intent = getIntent();
        if(intent!=null){
            start_addr = intent.getStringExtra("start_addr");
            airStartCode = intent.getStringExtra("airStartCode");
            airEndCode = intent.getStringExtra("airEndCode");
            end_addr = intent.getStringExtra("end_addr");
            date = intent.getStringExtra("date");
            item_id = intent.getStringExtra("item_id");

            // The title shows the two place names joined by a hyphen, while the request sends the
            // codes instead.
            titleName.setText(start_addr + "-" + end_addr);
            trainDayRili.setText(date);

            calendar = Calendar.getInstance();
            Date data;
            // A date string that does not match yyyy-MM-dd falls back to the current time. In that
            // case date and the label keep the original string until a day button overwrites them.
            try {
                data = sdf.parse(date);//时间
            } catch (ParseException e) {
                data = new Date();
            }
            calendar.setTime(data);//设置calendar的时间

        }
    }
    private void initAdapter() {
        mAdapter = new ChecAirLineTicketListAdapter(this);
        listview.setAdapter(mAdapter);
        // The list is set to pull only from the start; a pull-down reruns callHttp for the current
        // date.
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
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {


                // The reported position is one ahead of mList, so it is reduced by one; a tap
                // reported at position 1 reads mList.get(0). The chosen bean is stamped with
                // item_id before it goes into the Intent.
                CheckAllAirLineListBean.DataBean trainSeats = mList.get(position - 1);
                trainSeats.setItem_id(item_id);
                Intent intent = new Intent(CheckAllAirLineTicketsActivity.this,
                        AirLineCheCiDetailActivity.class);
                intent.putExtra("seatsList",trainSeats);
                intent.putExtra("seatsDate",date);
                intent.putExtra("item_id", item_id);
                startActivity(intent);

            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticketing.example/fuli/air_lines_list", RequestMethod.POST);
        request.add("start_addr", airStartCode);
        request.add("end_addr", airEndCode);
        request.add("date", date);
        request.add("item_id", item_id);
        // The request id 0 selects case 0 in objectListener.onSucceed.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("查询所有飞机票", jsonObject.toString());
            Gson gson = new Gson();

            switch (what) {
                case 0:     //请求车票列表
                    // The refresh spinner is stopped on code 200 and on a non-200 reply alike.
                    if (jsonObject.optInt("code") == 200) {
                        listview.onRefreshComplete();
                        // The whole reply is parsed by Gson into CheckAllAirLineListBean. mList is
                        // cleared and refilled, so each reply replaces the rows rather than
                        // appending to them.
                        CheckAllAirLineListBean ticketsBean = gson.fromJson(jsonObject.toString(), CheckAllAirLineListBean.class);
                        mList.clear();
                        mList.addAll(ticketsBean.getData());
                        // When the result is empty the adapter is still notified, and the empty
                        // view takes over.
                        if(ticketsBean.getData().size()>0){
                            mAdapter.setList(mList);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            mAdapter.notifyDataSetChanged();
                            listview.setEmptyView(llNoData);
                        }
                    } else {
                        listview.onRefreshComplete();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1: {

                    if (jsonObject.optInt("code") != 200){
                        AppTools.toast(jsonObject.optString("message"));
                    }
                }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request also stops the refresh spinner and shows the exception's message as
            // a toast.
            listview.onRefreshComplete();
            AppTools.toast(exception.getMessage());
        }
    };


    @OnClick({R.id.ic_back, R.id.train_day_before, R.id.train_day_rili, R.id.train_day_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;

            case R.id.train_day_before:
                        // When calendar was parsed from date it holds midnight of the shown day.
                        // For today's date that is already before now, so the step back is
                        // refused; for tomorrow's date it is after now, so the list moves back to
                        // today. The adapter is cleared before the new request so old rows are not
                        // shown under the new date.
                        if(calendar.getTime().before(new Date())){
                            AppTools.toast("过去的票无法获取");
                        }else{
                            mAdapter.clearData();
                            calendar.add(Calendar.DATE, -1);
                            date=sdf.format(calendar.getTime());
                            trainDayRili.setText(date);
                            callHttp();
                        }

                break;
            // Tapping the date label takes no action.
            case R.id.train_day_rili:
                break;
            case R.id.train_day_next:
                // Stepping forward has no upper bound. Calendar.add carries across month and year
                // ends, and the result is formatted back into date before the request.
                mAdapter.clearData();
                calendar.add(Calendar.DATE, 1);
                date=sdf.format(calendar.getTime());
                trainDayRili.setText(date);
                callHttp();
                break;
        }
    }
}
