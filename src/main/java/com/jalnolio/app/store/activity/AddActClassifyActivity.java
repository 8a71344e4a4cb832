/*
 * Shows a form for adding a category of one of three kinds, picked by the "type" extra, which sets
 * the title and which one of three detail sections is visible. Tapping the start or end time row
 * records which one in timeType and opens a date-time picker. The picker callback writes the
 * formatted pick into the matching text view. The product row opens SelectProductActivity and the
 * back icon closes the screen.
 */
package com.jalnolio.app.store.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddActClassifyActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.classify_name_edit)
    EditText classifyNameEdit;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.calendar_btn)
    ImageView calendarBtn;
    @BindView(R.id.start_time_view)
    LinearLayout startTimeView;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.calendar_btn2)
    ImageView calendarBtn2;
    @BindView(R.id.end_time_view)
    LinearLayout endTimeView;
    @BindView(R.id.product_num)
    TextView productNum;
    @BindView(R.id.select_pro_view)
    LinearLayout selectProView;
    @BindView(R.id.zhekou_edit)
    EditText zhekouEdit;
    @BindView(R.id.personl_edit)
    EditText personlEdit;
    @BindView(R.id.create_time)
    EditText createTime;
    @BindView(R.id.buy_limit_edit)
    EditText buyLimitEdit;
    @BindView(R.id.save)
    Button save;


    /**
     * Kind from the intent: 1 and 2 show their own sections and any other value shows the third;
     * it is 1 when the extra is absent.
     */
    int type;

    @BindView(R.id.pro_price_edit)
    EditText proPriceEdit;
    @BindView(R.id.buy_num_limit_edit)
    EditText buyNumLimitEdit;
    @BindView(R.id.pintuan_view)
    LinearLayout pintuanView;
    @BindView(R.id.kanjia_time_limt_edit)
    EditText kanjiaTimeLimtEdit;
    @BindView(R.id.daoshu_limit_edit)
    EditText daoshuLimitEdit;
    @BindView(R.id.kanjia_max_price_edit)
    EditText kanjiaMaxPriceEdit;
    @BindView(R.id.kanjia_view)
    LinearLayout kanjiaView;
    @BindView(R.id.temai_view)
    LinearLayout temaiView;
    /**
     * 1 for the start row, 2 for the end row. It must be set before selectTime, because the picker
     * callback reads it only when a time is chosen, not when the picker is built.
     */
    int timeType;
    @BindView(R.id.temai_price_edit)
    EditText temaiPriceEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_act_classify);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }
        if (type == 1) {
            titleName.setText("拼团新增");
            pintuanView.setVisibility(View.VISIBLE);
            kanjiaView.setVisibility(View.GONE);
            temaiView.setVisibility(View.GONE);
        } else if (type == 2) {
            titleName.setText("砍价新增");
            pintuanView.setVisibility(View.GONE);
            kanjiaView.setVisibility(View.VISIBLE);
            temaiView.setVisibility(View.GONE);
        } else {
            titleName.setText("特卖新增");
            pintuanView.setVisibility(View.GONE);
            kanjiaView.setVisibility(View.GONE);
            temaiView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Last picked date, shared by both rows, so it holds whichever of start or end was set most
     * recently.
     */
    Date mDate;

    @OnClick({R.id.ic_back, R.id.end_time_view,R.id.start_time_view,R.id.select_pro_view,R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            // Example: tapping the end row instead sets timeType to 2, opens a picker titled with
            // the end label, and the chosen date lands in endTime.
            case R.id.start_time_view:
                timeType=1;
                selectTime("开始时间");
                break;
            case R.id.end_time_view:
                timeType=2;
                selectTime("结束时间");
                break;
            case R.id.select_pro_view:
                ActivityUtils.push(this, SelectProductActivity.class);
                break;
        }
    }

    /**
     * The argument becomes the picker's title.
     */
    private void selectTime(String string){
        // The six flags hide only the seconds column. Colors come from app resources, and a new
        // picker is built on each call.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mDate=date;
                // The pattern shows year, month, day, hour and minute, matching the picker's
                // columns. The formatter is rebuilt on each pick with the default locale.
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd HH时mm分");
                // Any timeType other than 1 writes to endTime.
                if (timeType==1){
                    startTime.setText(format.format(mDate));
                }else {
                    endTime.setText(format.format(mDate));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.zhuti_org))
                .setBgColor(getResources().getColor(R.color.white))
                .setTextColorCenter(getResources().getColor(R.color.zhuti_org))
                .setTitleText(string)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(18)
                .build();
        pvTime.show();
    }
}
