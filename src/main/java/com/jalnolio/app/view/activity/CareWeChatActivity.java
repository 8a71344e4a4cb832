/*
 * Shows a static follow-WeChat screen with a title, whose back button pops it through
 * ActivityUtils. The Unbinder from ButterKnife.bind is kept and released in onDestroy.
 */
package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;

/**
 * 关注微信公众号
 */
public class CareWeChatActivity extends AppCompatActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Set in onCreate; onDestroy assumes it is non-null.
     */
    Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care_we_chat);
        unbinder = ButterKnife.bind(this);
        titleName.setText("关注微信");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields and the back-button listener once the activity is destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }
}
