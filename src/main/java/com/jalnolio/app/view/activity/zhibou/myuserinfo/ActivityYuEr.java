/*
 * Shows the user's daily spending, total spending and coin count, read from the user info held by
 * SharedInfo. The values are rewritten on every resume, and three clickable views close the screen
 * or open one of two account screens.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo;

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
import com.jalnolio.app.view.activity.zhibou.zhifu.MyAccountAct;

public class ActivityYuEr extends BaseActivity {
    private UserInfoNew.ContentBean.UserBean user;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.account_uesr_name1)
    TextView account_uesr_name1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhanghu_yuer);
        // The views must be bound before setData, because setData writes to the bound TextViews.
        ButterKnife.bind(this);
        titleName.setText("余额");
        // onResume calls setData again right after onCreate, so on first launch the text is set
        // twice. Later resumes pick up any change stored in SharedInfo.
        setData();
    }

    private void setData() {
        user = SharedInfo.getInstance().getUserInfo().getContent().getUser();
        tv1.setText("今日支出" + user.getToday_spending());
        tv2.setText("累计支出" + user.getHistory_spending());
        // Concatenating with an empty string turns the value into text, so setText always gets a
        // String whatever type the getter returns.
        account_uesr_name1.setText("" + user.getStar_coin_num());
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    @OnClick({R.id.ic_back, R.id.my_tixian_view, R.id.my_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.my_tixian_view:
                Intent mintent1 = new Intent();
                // MyAccountActivity reads this extra as its filter type. A value of 0 selects its
                // first tab and loads that record list.
                mintent1.putExtra("type", 0);
                ActivityUtils.push(ActivityYuEr.this, MyAccountActivity.class, mintent1);

                break;
            case R.id.my_coupon:
                Intent mintent2 = new Intent();
                mintent2.putExtra("type", 0);
                ActivityUtils.push(ActivityYuEr.this, MyAccountAct.class, mintent2);
                break;
        }
    }
}
