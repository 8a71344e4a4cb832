/*
 * Shows a titled message screen. onCreate binds the layout, sets the title and calls initView,
 * whose body is empty, and the back control closes the activity.
 */
package com.jalnolio.app.mine.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;

public class KeFuMessgaeListActivity extends BaseActivity {


    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kefu_messgae);
        // Binding has to follow setContentView because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        titleName.setText("我的消息");
        initView();
    }

    public void initView() {
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }


}
