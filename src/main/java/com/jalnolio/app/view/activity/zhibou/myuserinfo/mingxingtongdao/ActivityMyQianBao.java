/*
 * Shows the signed-in user's wallet figures and sends taps to the related screens. onCreate reads
 * the user object from the SharedInfo cache once and writes today's profit, total star coins and
 * current star coin balance into three text views, so the numbers do not update while the screen
 * stays open. onViewClicked maps each bound id to a destination screen, and some destinations get
 * intent extras.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.UserInfoNew;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.view.activity.WebViewMarkAct;

public class ActivityMyQianBao extends BaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.account_uesr_name1)
    TextView account_uesr_name1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    private UserInfoNew.ContentBean.UserBean user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qianbao);
        ButterKnife.bind(this);
        titleName.setText("我的钱包");

        // Relies on SharedInfo holding user info with content and user set; a null anywhere along
        // this chain throws NullPointerException here and onCreate fails.
        user = SharedInfo.getInstance().getUserInfo().getContent().getUser();
        tv1.setText("今日收益"+user.getToday_profit());
        tv2.setText("累计收益"+user.getTotal_star_coin_num());
        // The empty-string prefix makes the argument a String, whatever type the getter returns.
        account_uesr_name1.setText("" + user.getStar_coin_num());
    }


    @OnClick({R.id.my_invite_view, R.id.service_intro1, R.id.my_coupon, R.id.my_tixian_view, R.id.ic_back, R.id.tv_tixian})
    public void onViewClicked(View view) {

        // mintent carries no extras and is reused by the my_invite_view and tv_tixian cases.
        Intent mintent = new Intent();
        switch (view.getId()) {
            case R.id.service_intro1:
                Intent agreement = new Intent();
                agreement.putExtra("url", "https://api.liveapp.example/dist/#/Protocol?id=1");
                agreement.putExtra("title", "服务协议");
                ActivityUtils.push(this, WebViewMarkAct.class, agreement);
                break;
            case R.id.my_invite_view:
                ActivityUtils.push(this, MyBankListActivity.class, mintent);
                break;
            case R.id.my_coupon:
                Intent mintent3 = new Intent();
                // my_coupon and my_tixian_view open the same ActivityShouZhiMingXi screen and
                // differ only in this type extra, 2 here and 1 below.
                mintent3.putExtra("type", 2);
                ActivityUtils.push(this, ActivityShouZhiMingXi.class, mintent3);
                break;
            case R.id.my_tixian_view:
                Intent mintent1 = new Intent();
                mintent1.putExtra("type", 1);
                ActivityUtils.push(this, ActivityShouZhiMingXi.class, mintent1);
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_tixian:
                ActivityUtils.push(this, WithdrawActivity.class, mintent);
                break;
        }
    }
}
