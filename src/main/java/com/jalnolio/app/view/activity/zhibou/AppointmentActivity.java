package com.jalnolio.app.view.activity.zhibou;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBoLieBiao;
import com.jalnolio.app.view.customview.GlideRoundTransform1;

/**
 * 直播预约: an upcoming show (state 1) tapped in the live list, extra "item". Shows its cover,
 * title, show time, heat and how many have booked it.
 */
public class AppointmentActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_click_num)
    TextView tvClickNum;
    @BindView(R.id.tv_appointment_num)
    TextView tvAppointmentNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);
        titleName.setText("直播预约");
        ZhiBoLieBiao.ContentBean.ListBean item = getIntent().getParcelableExtra("item");
        // Without the extra, the views keep the layout's content.
        if (item != null) {
            Glide.with(this).load(item.getCover())
                    .apply(new RequestOptions().centerCrop().error(R.mipmap.nodata_img).transform(new GlideRoundTransform1(10)))
                    .into(ivCover);
            tvLiveTitle.setText(item.getTitle());
            // Time and weekday are joined with no separator.
            tvLiveTime.setText(item.getShow_time() + item.getWeek());
            tvClickNum.setText("热度" + item.getClick_num());
            // The booking count is read from total_barrage.
            tvAppointmentNum.setText(item.getTotal_barrage() + "人已预约");
        }
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        finish();
    }
}
