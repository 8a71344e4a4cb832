/*
 * Shows one train's details from the data that launched it. onCreate binds the views, then
 * initView reads the serialized "seatsList" bean and the "seatsDate" string, gives both to a
 * TrainNumberDetailListAdapter for the list, and fills the header through initTime and
 * initSetting. The fields seatsList and time are shared by these setup steps and by onViewClicked,
 * which sends the train number and date on to TrainScheduleActivity or opens the purchase notice
 * page in WebViewMarkAct. If the "seatsList" extra is absent, no setup runs after binding, and the
 * fields keep their null or empty start values.
 */
package com.jalnolio.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.CheckAllTicketsBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.LogUtils;
import com.jalnolio.app.utils.library.TimeUtils;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.adapter.TrainNumberDetailListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TrainCheCiDetailActivity extends AppCompatActivity {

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
    @BindView(R.id.train_start_time)
    TextView trainStartTime;
    @BindView(R.id.train_start_city)
    TextView trainStartCity;
    @BindView(R.id.train_experence_time)
    TextView trainExperenceTime;
    @BindView(R.id.huochepiao_jiantou_hui)
    ImageView huochepiaoJiantouHui;
    @BindView(R.id.train_banci_txt)
    TextView trainBanciTxt;
    @BindView(R.id.train_end_time)
    TextView trainEndTime;
    @BindView(R.id.train_end_city)
    TextView trainEndCity;
    @BindView(R.id.train_day_before)
    TextView trainDayBefore;
    @BindView(R.id.train_day_rili)
    TextView trainDayRili;
    @BindView(R.id.train_day_next)
    TextView trainDayNext;
    @BindView(R.id.buy_tickets_intro)
    TextView buy_tickets_intro;
    @BindView(R.id.train_number_listview)
    ListView trainNumberListview;
    @BindView(R.id.schedule_btn)
    RelativeLayout schedule_btn;
    /**
     * Created only when the launching Intent carries "seatsList"; it stays null otherwise.
     */
    TrainNumberDetailListAdapter adapter = null;
    /**
     * Set in initView and read by initSetting and the schedule_btn click, which checks it for null
     * before using it.
     */
    CheckAllTicketsBean.DataBean seatsList = null;
    /**
     * Date string from the "seatsDate" extra, expected in the yyyy-MM-dd form that sdf parses; it
     * stays "" when no bean was passed.
     */
    private String time = "";

    /**
     * Built in initTime from the parsed date, or from the current time when parsing fails.
     */
    private Calendar calendar = null;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_che_ci_detail);
        // Binding has to happen before any view field is touched, because the fields below are
        // null until this call fills them.
        ButterKnife.bind(this);
        // This title is replaced by the date string in initView whenever a bean was passed.
        titleName.setText("车次详情");
        initView();
    }

    private void initView() {
        Intent intent = getIntent();

        // Every step below depends on the bean, so without it the screen keeps its layout defaults
        // and an empty list.
        if (intent.getSerializableExtra("seatsList") != null) {
            seatsList = (CheckAllTicketsBean.DataBean) intent.getSerializableExtra("seatsList");
            time = intent.getStringExtra("seatsDate");
            LogUtils.d("=======", "车次详情date: " + time);
            titleName.setText(time);
            adapter = new TrainNumberDetailListAdapter(this);
            trainNumberListview.setAdapter(adapter);
            // The date and data are handed over after setAdapter, so the adapter that receives
            // them is the one the ListView already shows.
            adapter.setDate(time);
            adapter.setData(seatsList);
            initTime();
            initSetting();
        }
    }

    private void initTime() {
        calendar = Calendar.getInstance();
        try {
            // A string that doesn't match yyyy-MM-dd, such as "tomorrow", makes parse throw
            // ParseException, and the catch falls back to now.
            calendar.setTime(sdf.parse(time));
        } catch (ParseException e) {
            calendar.setTime(new Date());
        }
        // Shows the raw extra string rather than a value formatted from calendar, so the text is
        // unchanged even when parsing failed.
        trainDayRili.setText(time);
    }

    private void initSetting() {
        trainStartTime.setText(seatsList.getStartTime());
        trainEndTime.setText(seatsList.getEndTime());
        // The run time arrives as a String and is parsed to an int before TimeUtils.change formats
        // it; a non-numeric value throws NumberFormatException here.
        trainExperenceTime.setText(TimeUtils.change(Integer.parseInt(seatsList.getRunTime())));
        trainStartCity.setText(seatsList.getCurrentStartStationName());
        trainEndCity.setText(seatsList.getCurrentEndStationName());
        trainBanciTxt.setText(seatsList.getTrainNumber());
    }


    /**
     * One handler serves five view ids, and each click is told apart by the view's id; an id with
     * no matching case leaves the screen unchanged.
     */
    @OnClick({R.id.ic_back, R.id.schedule_btn, R.id.train_day_rili, R.id.train_day_next, R.id.buy_tickets_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.schedule_btn:
                // The train number and date go out under the "train_number" and "date" keys, which
                // TrainScheduleActivity reads in onCreate.
                if (seatsList != null) {
                    Intent intent = new Intent();
                    intent.putExtra("train_number", seatsList.getTrainNumber());
                    intent.putExtra("date", time);
                    ActivityUtils.push(TrainCheCiDetailActivity.this, TrainScheduleActivity.class, intent);
                }
                break;

            case R.id.buy_tickets_intro:
                // WebViewMarkAct receives the page to load under "url" and its heading under
                // "title".
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.shop.example/index/html5?id=12");
                intent.putExtra("title", "购票退改须知");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
        }
    }
}
