/*
 * Wallet menu screen. After setting the layout, binding views and setting the title "我的钱包", it
 * routes taps to one handler. The handler branches on the tapped view's id. Back closes the
 * screen, and the recharge, withdraw, transaction record and bank rows each open their own
 * activity through ActivityUtils.push.
 */
package com.jalnolio.app.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.RechargeRecordAct;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.MyBankListActivity;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.WithdrawActivity;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.balance_txt)
    TextView balanceTxt;
    @BindView(R.id.recharge_view)
    RelativeLayout rechargeView;
    @BindView(R.id.withdraw_view)
    RelativeLayout withdrawView;
    @BindView(R.id.jiaoyimx_view)
    RelativeLayout jiaoyimxView;
    @BindView(R.id.bank_view)
    RelativeLayout bankView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Must follow setContentView so the required ids can be found.
        ButterKnife.bind(this);
        titleName.setText("我的钱包");
    }

    /**
     * The same five ids the binding class gives listeners to. Each one reaches this method with
     * the tapped view.
     */
    @OnClick({R.id.ic_back, R.id.bank_view, R.id.jiaoyimx_view, R.id.recharge_view, R.id.withdraw_view})
    public void onViewClicked(View view) {
        // Each case matches one id from the annotation, so every bound tap takes exactly one
        // branch.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.recharge_view:
                ActivityUtils.push(MyWalletActivity.this,RechargeActivity.class);
                break;
            // Withdraw and bank list screens come from a different package than recharge, per the
            // imports.
            case R.id.withdraw_view:
                ActivityUtils.push(MyWalletActivity.this,WithdrawActivity.class);
                break;
            case R.id.jiaoyimx_view:
                ActivityUtils.push(MyWalletActivity.this,RechargeRecordAct.class);
                break;
            case R.id.bank_view:
                ActivityUtils.push(MyWalletActivity.this,MyBankListActivity.class);
                break;
        }
    }

}
