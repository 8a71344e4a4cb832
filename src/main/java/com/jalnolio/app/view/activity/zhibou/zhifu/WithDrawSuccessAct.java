/*
 * Shows the result of a submitted withdrawal. onCreate binds the views, shows the finish button,
 * and reads id and price from the intent; initView then fills the amount, account, time and
 * question text from other extras. The back view closes this screen and the finish view opens
 * MainActivity. The progress view opens TiXianJingDu with the stored id, which that screen posts
 * to the server.
 */
package com.jalnolio.app.view.activity.zhibou.zhifu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;

public class WithDrawSuccessAct extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    Unbinder unbinder;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.tixian_money)
    TextView tixianMoney;
    @BindView(R.id.accept_account_txt)
    TextView acceptAccountTxt;
    @BindView(R.id.withdraw_money)
    TextView withdrawMoney;
    @BindView(R.id.withdraw_time)
    TextView withdrawTime;
    @BindView(R.id.question_txt)
    TextView question_txt;

    /**
     * Read from the "id" extra (0 if absent) and forwarded unchanged to TiXianJingDu.
     */
    private int id ;
    private String price ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_success);
        unbinder = ButterKnife.bind(this);
        titleName.setText("提现结果");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("完成");

        id = getIntent().getIntExtra("id", 0);
        price = getIntent().getStringExtra("price");
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // The withdrawal screen puts the amount under "amonut".
        double amonut = intent.getDoubleExtra("amonut", 0);
        String bankCardNo = intent.getStringExtra("bankCardNo");
        String time = intent.getStringExtra("time");
        String title = intent.getStringExtra("title");
        tixianMoney.setText(amonut+"元");
        withdrawMoney.setText(amonut+"元");
        acceptAccountTxt.setText(bankCardNo);
        withdrawTime.setText(time);
        question_txt.setText(title);
    }

    /**
     * tv_jingdu has no field here; it is bound only so its clicks arrive in this method.
     */
    @OnClick({R.id.ic_back, R.id.finish_btn,R.id.tv_jingdu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this, MainActivity.class);
                break;
            case R.id.tv_jingdu:
                Intent intent = new Intent();
                intent.putExtra("id", id);
                // TiXianJingDu reads this under the same "id" key.
                ActivityUtils.push(this, TiXianJingDu.class, intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound view fields to null and detaches all three click listeners.
        unbinder.unbind();
    }
}
