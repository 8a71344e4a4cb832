package com.jalnolio.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.TimePickerView;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.airlinetickets.CheckAllAirLineTicketsActivity;
import com.jalnolio.app.view.activity.carTickets.CheckAllCarTicketsActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The ticket search of the welfare page. FuliFrag opens it with intentType 0 (train), 1 (airline)
 * or 2 (coach), which picks the tab; the tabs switch the kind. The user picks the departure and
 * arrival city and the day; 查询 opens the result list of the kind with the names, the airport
 * codes (airline) and the day as yyyy-MM-dd (the lists' extras), and 我的订单 opens the orders of
 * the kind. The cities are the hot cities with airport codes that HomeFrag2's picker also lists.
 */
public class TrainTicketSelectActivity extends AppCompatActivity {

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
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.start_city)
    TextView startCity;
    @BindView(R.id.exchange_btn)
    ImageView exchangeBtn;
    @BindView(R.id.end_city)
    TextView endCity;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.start_time2)
    TextView startTime2;
    @BindView(R.id.select_time_view)
    LinearLayout selectTimeView;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.select_fe_view)
    LinearLayout selectFeView;
    @BindView(R.id.check_btn)
    TextView checkBtn;
    @BindView(R.id.my_order_view)
    RelativeLayout my_order_view;

    /**
     * The tab, in FuliFrag's numbering: 0 train, 1 airline, 2 coach. The order list takes it plus
     * one as its order_type (1 train, 2 airline, 3 coach).
     */
    private int intentType;
    /**
     * The index is the tab position and intentType: 0 train, 1 airline, 2 coach. Reordering breaks
     * FuliFrag's numbers, the order_type mapping and the search switch.
     */
    private static final String[] TITLES = {"火车票", "机票", "汽车票"};

    /** The picked cities; null until picked. The code is the airport code the flight search sends. */
    private City startInfo = null;
    private City endInfo = null;

    /**
     * Starts at the current moment, so the default travel day is today.
     */
    private Calendar calendar = Calendar.getInstance();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_ticket_select);
        ButterKnife.bind(this);
        intentType = getIntent().getIntExtra("intentType", 0);
        // An out-of-range extra falls back to train, so TITLES[intentType] and getTabAt cannot go
        // out of bounds.
        if (intentType < 0 || intentType >= TITLES.length) {
            intentType = 0;
        }
        initTablayout();
        showType();
        showDate();
    }

    private void initTablayout() {
        for (String title : TITLES) {
            xtablayout.addTab(xtablayout.newTab().setText(title));
        }
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // The tab of the button that opened the screen is selected before the listener is set.
        xtablayout.getTabAt(intentType).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                intentType = tab.getPosition();
                showType();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void showType() {
        titleName.setText(TITLES[intentType]);
    }

    /** The day as "05月01日" and its weekday, or 今天 / 明天. */
    private void showDate() {
        startTime.setText(new SimpleDateFormat("MM月dd日").format(calendar.getTime()));
        Calendar today = Calendar.getInstance();
        // Compared by day number, so hours do not matter. Any difference other than 0 or 1,
        // including a past day, shows the weekday.
        int days = dayNumber(calendar) - dayNumber(today);
        if (days == 0) {
            startTime2.setText("今天");
        } else if (days == 1) {
            startTime2.setText("明天");
        } else {
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so minus one indexes the array
            // that starts with 周日.
            startTime2.setText(weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        }
    }

    /** Days since 1970 of the calendar's day, so that two days compare without their hours. */
    private static int dayNumber(Calendar c) {
        Calendar day = Calendar.getInstance();
        // clear() zeroes the hours, minutes, seconds and milliseconds, so set() gives local
        // midnight of that date.
        day.clear();
        day.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Adding the zone and DST offsets turns local midnight into midnight UTC of the same date,
        // so the division by 86400000 (ms per day) is exact. For example, in UTC+8 local midnight
        // is 16:00 UTC the day before; adding 8 h lands on 00:00 UTC.
        return (int) ((day.getTimeInMillis() + day.get(Calendar.ZONE_OFFSET) + day.get(Calendar.DST_OFFSET)) / 86400000L);
    }

    @OnClick({R.id.ic_back, R.id.start_city, R.id.exchange_btn, R.id.end_city, R.id.select_time_view, R.id.select_fe_view, R.id.check_btn, R.id.my_order_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.start_city:
                selectCity(true);
                break;
            case R.id.end_city:
                selectCity(false);
                break;
            case R.id.exchange_btn:
                // The swap also moves a null, and a side that becomes null shows empty text.
                City start = startInfo;
                startInfo = endInfo;
                endInfo = start;
                startCity.setText(startInfo != null ? startInfo.getName() : "");
                endCity.setText(endInfo != null ? endInfo.getName() : "");
                break;
            case R.id.select_time_view:
                selectDate();
                break;
            case R.id.check_btn:
                search();
                break;
            case R.id.my_order_view:
                Intent orders = new Intent();
                orders.putExtra("title", TITLES[intentType] + "订单");
                // order_type is the tab plus one: train 0→1, airline 1→2, coach 2→3.
                orders.putExtra("order_type", intentType + 1);
                ActivityUtils.push(this, TrainTicketsOrderListAct.class, orders);
                break;
        }
    }

    private void selectCity(final boolean start) {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "PEK"));
        hotCities.add(new HotCity("上海", "上海", "PVG"));
        hotCities.add(new HotCity("广州", "广东", "CAN"));
        hotCities.add(new HotCity("深圳", "广东", "SZX"));
        hotCities.add(new HotCity("杭州", "浙江", "HGH"));
        // With no full city list and no located city, the hot cities above are the only choices.
        CityPicker.from(this)
                .setAllCities(new ArrayList<City>())
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        if (start) {
                            startInfo = data;
                            startCity.setText(data.getName());
                        } else {
                            endInfo = data;
                            endCity.setText(data.getName());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLocate() {
                    }
                })
                .show();
    }

    private void selectDate() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar picked = Calendar.getInstance();
                picked.setTime(date);
                // A day before today is refused and the shown day stays unchanged. Today itself is
                // allowed.
                if (dayNumber(picked) < dayNumber(Calendar.getInstance())) {
                    AppTools.toast("过去的票无法获取");
                } else {
                    calendar = picked;
                    showDate();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        pvTime.show();
    }

    private void search() {
        if (startInfo == null) {
            AppTools.toast("请选择出发城市");
            return;
        }
        if (endInfo == null) {
            AppTools.toast("请选择到达城市");
            return;
        }
        // Cities are compared by name, not by code.
        if (startInfo.getName().equals(endInfo.getName())) {
            AppTools.toast("出发城市和到达城市不能相同");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("start_addr", startInfo.getName());
        intent.putExtra("end_addr", endInfo.getName());
        // Formatted as yyyy-MM-dd, the form the result lists take as their "date" extra.
        intent.putExtra("date", sdf.format(calendar.getTime()));
        switch (intentType) {
            case 1:
                intent.putExtra("airStartCode", startInfo.getCode());
                intent.putExtra("airEndCode", endInfo.getCode());
                ActivityUtils.push(this, CheckAllAirLineTicketsActivity.class, intent);
                break;
            case 2:
                ActivityUtils.push(this, CheckAllCarTicketsActivity.class, intent);
                break;
            // Covers intentType 0, train.
            default:
                ActivityUtils.push(this, CheckAllTicketsActivity.class, intent);
                break;
        }
    }
}
