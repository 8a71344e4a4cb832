package com.jalnolio.app.mine.tuikuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;

/**
 * 描述：选择售后类型. Opened from an order's goods with "order_id" and "order_goods_id" (strings);
 * both are passed on to the refund-only form or the return-and-refund form.
 */
public class RefundSelectTypeActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;

    private String order_id, order_goods_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_select_type);
        ButterKnife.bind(this);
        titleName.setText("选择服务类型");
        // getStringExtra gives null for a missing extra. Either id is passed on as it is,
        // including null.
        order_id = getIntent().getStringExtra("order_id");
        order_goods_id = getIntent().getStringExtra("order_goods_id");
    }

    @OnClick({R.id.ic_back, R.id.refund_only_view, R.id.refund_goods_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.refund_only_view:
                //仅退款
                ActivityUtils.push(this, ShouHouTuiKuanActivity.class, ids());
                break;
            case R.id.refund_goods_view:
                //退货退款
                ActivityUtils.push(this, ShouHouTuiHuoActivity.class, ids());
                break;
        }
    }

    /**
     * A fresh Intent is built for each tap. It carries both ids under the same keys they were
     * received with, for whichever form is opened.
     */
    private Intent ids() {
        Intent intent = new Intent();
        intent.putExtra("order_id", order_id);
        intent.putExtra("order_goods_id", order_goods_id);
        return intent;
    }
}
