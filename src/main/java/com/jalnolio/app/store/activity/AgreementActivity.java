package com.jalnolio.app.store.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;

/**
 * 商家入驻: shows the merchant entry agreement (opened from the "my shop" row of MineFragment).
 */
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding must come after setContentView, or the bound views would be null.
        ButterKnife.bind(this);
        // The title is set in code because the layout's title view is shared with other screens.
        titleName.setText("商家入驻");
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
