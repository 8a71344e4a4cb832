/*
 * Shows the details of one flight passed in through the launching Intent. It reads a serialized
 * flight bean, a date string and an item id, hands the date and bean to a list adapter, and fills
 * the header views with times, cities and airline and plane text. ButterKnife injects the view
 * fields in onCreate, and initView runs only after that because it writes to them. Clicking the
 * back area closes the screen, and clicking the notification area opens a web page screen with a
 * fixed URL and title.
 */
package com.jalnolio.app.view.activity.airlinetickets;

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
import com.jalnolio.app.bean.CheckAllAirLineListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.adapter.AirLineNumberDetailListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AirLineCheCiDetailActivity extends AppCompatActivity {

    @BindView(R.id.train_number_listview)
    ListView trainNumberListview;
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
    @BindView(R.id.huochepiao_jiantou_hui)
    ImageView huochepiaoJiantouHui;
    @BindView(R.id.train_experence_time)
    TextView trainExperenceTime;
    @BindView(R.id.train_end_time)
    TextView trainEndTime;
    @BindView(R.id.train_end_city)
    TextView trainEndCity;
    @BindView(R.id.train_banci_txt)
    TextView trainBanciTxt;
    @BindView(R.id.train_reserve_type)
    TextView trainReserveType;
    @BindView(R.id.train_reserve_price)
    TextView trainReservePrice;
    @BindView(R.id.buy_intro_txt)
    TextView buyIntroTxt;
    @BindView(R.id.tongzhi_view)
    LinearLayout tongzhi_view;
    @BindView(R.id.train_ticket_intro3)
    RelativeLayout trainTicketIntro3;
    @BindView(R.id.notification_txt)
    TextView notificationTxt;
    AirLineNumberDetailListAdapter adapter = null;
    /**
     * Flight bean from the "seatsList" extra. It stays null when the extra is absent, and then
     * initView skips all setup.
     */
    CheckAllAirLineListBean.DataBean seatsList = null;
    /**
     * Date text from the "seatsDate" extra. initTime parses it with the yyyy-MM-dd pattern in sdf.
     */
    private String time = "";
    private String item_id;


    private Calendar calendar = null;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airline_che_ci_detail);
        ButterKnife.bind(this);
        // This is the default title. initView replaces it with the date when a bean was passed.
        titleName.setText("车次详情");
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Without this extra no adapter is created, the list stays empty and the header views keep
        // their layout defaults.
        if (intent.getSerializableExtra("seatsList") != null) {
            seatsList = (CheckAllAirLineListBean.DataBean) intent.getSerializableExtra("seatsList");
            time = intent.getStringExtra("seatsDate");
            item_id = intent.getStringExtra("item_id");
            // The item id from its own extra is copied onto the bean before the bean reaches the
            // adapter.
            seatsList.setItem_id(item_id);
            titleName.setText(time);
            adapter = new AirLineNumberDetailListAdapter(this);
            trainNumberListview.setAdapter(adapter);
            adapter.setDate(time);
            adapter.setData(seatsList);
            initTime();
            initSetting();
        }
    }

    private void initTime() {
        calendar = Calendar.getInstance();
        try {
            // Text that does not match yyyy-MM-dd throws ParseException, and the calendar then
            // falls back to the current moment.
            calendar.setTime(sdf.parse(time));
        } catch (ParseException exception) {
            calendar.setTime(new Date());
        }
    }

    private void initSetting() {
        trainStartTime.setText(seatsList.getDepTime());
        trainEndTime.setText(seatsList.getArriTime());
        trainStartCity.setText(seatsList.getOrgCityName());
        trainEndCity.setText(seatsList.getDstCityName());
        // The company name and code are joined with no separator, then a space, the plane type and
        // a fixed suffix, giving a result shaped like "NameCODE TYPE机型".
        trainBanciTxt.setText(seatsList.getFlightCompanyName() + seatsList.getFlightCompanyCode() + " " + seatsList.getPlaneType() + "机型");
    }

    /**
     * Both clickable areas route here, and the switch picks the action by view id. Any other id
     * does nothing.
     */
    @OnClick({R.id.ic_back, R.id.tongzhi_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tongzhi_view:
                Intent intent = new Intent();
                // The page address and title travel as the "url" and "title" extras of the Intent
                // that ActivityUtils.push uses to start WebViewMarkAct.
                intent.putExtra("url", "https://api.example/" + "index/html5?id=13");
                intent.putExtra("title", "飞机票通知提醒");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
        }
    }
}
