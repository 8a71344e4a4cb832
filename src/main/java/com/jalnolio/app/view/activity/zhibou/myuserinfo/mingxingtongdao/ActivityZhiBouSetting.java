package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;

/**
 * Live-room settings of the star: the room admins and the blocked words.
 */
public class ActivityZhiBouSetting extends BaseActivity {

    @BindView(R.id.title_name)
    TextView title_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibou_setting);
        ButterKnife.bind(this);
        title_name.setText("直播设置");
    }

    /**
     * Admins open AcitivtyMyGuanliYuan and blocked words open AcitivtyPingBiciGuanLi. Both are
     * pushed without finishing, so going back returns here.
     */
    @OnClick({R.id.ic_back, R.id.guanliyuan_view, R.id.pingbici_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.guanliyuan_view:
                ActivityUtils.push(this, AcitivtyMyGuanliYuan.class);
                break;
            case R.id.pingbici_view:
                ActivityUtils.push(this, AcitivtyPingBiciGuanLi.class);
                break;
        }
    }
}
