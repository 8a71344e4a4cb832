package com.jalnolio.app.view.activity.zhibou;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBoLieBiao;
import com.jalnolio.app.liveroom.xiaozhibou.main.videolist.ui.RoundImageView;
import com.jalnolio.app.utils.UMShareUtils;

/**
 * 分享直播: the card of a show to pass on (extra "item", a live list entry): cover, title, show time
 * and the number of bookings; the star's name and the show's text have no source in that entry.
 * Its views are those of LiveShareActivity_ViewBinding. Nothing in the app opens it.
 */
public class LiveShareActivity extends BaseActivity {

    TextView titleName;
    RoundImageView ivCover;
    TextView tvArtistsName;
    TextView tvArtistsTitle;
    TextView tvLiveTime;
    TextView tvAppointmentNum;
    TextView tvLiveDescContent;

    /**
     * Kept for the share button. It is null when the extra is missing, and then the share does
     * nothing.
     */
    private ZhiBoLieBiao.ContentBean.ListBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_share);
        ButterKnife.bind(this);
        titleName.setText("分享直播");
        item = getIntent().getParcelableExtra("item");
        if (item != null) {
            Glide.with(this).load(item.getCover()).into(ivCover);
            // The title goes in tvArtistsTitle. tvArtistsName and tvLiveDescContent keep the
            // layout's content.
            tvArtistsTitle.setText(item.getTitle());
            tvLiveTime.setText(item.getShow_time() + item.getWeek());
            tvAppointmentNum.setText(item.getTotal_barrage() + "人已预约");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                if (item != null) {
                    UMShareUtils shareUtils = new UMShareUtils();
                    // Passes play_url, the title, and the show time with its weekday, in that
                    // order.
                    shareUtils.share(this, item.getPlay_url(), item.getTitle(), item.getShow_time() + item.getWeek());
                }
                break;
        }
    }
}
