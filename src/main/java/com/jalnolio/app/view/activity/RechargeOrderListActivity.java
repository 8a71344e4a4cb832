/*
 * Offers a menu of order types and opens the matching order-history screen when one is tapped. One
 * click handler covers the back button and the five entries. Each entry builds an intent with a
 * display title, and the two oil-card entries also set an orderType. Both oil-card entries open
 * the same list screen, which receives orderType 1 or 3 along with its title.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;

public class RechargeOrderListActivity extends AppCompatActivity {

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
    @BindView(R.id.oid_recharge_view)
    RelativeLayout oidRechargeView;
    @BindView(R.id.oid_get_view)
    RelativeLayout oidGetView;
    @BindView(R.id.phone_recharge_view)
    RelativeLayout phoneRechargeView;
    @BindView(R.id.weizhang_view)
    RelativeLayout weizhangView;
    @BindView(R.id.video_rech_view)
    RelativeLayout video_rech_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_order_list);
        ButterKnife.bind(this);
        titleName.setText("选择订单类型");
    }


    /**
     * One handler serves six views; a view added here also needs a case below, or its click does
     * nothing.
     */
    @OnClick({R.id.ic_back, R.id.oid_recharge_view, R.id.oid_get_view, R.id.phone_recharge_view, R.id.weizhang_view,R.id.video_rech_view})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            // Oil-card recharge orders open the shared oil-card list with orderType 1; the pickup
            // entry further down opens the same screen with orderType 3.
            case R.id.oid_recharge_view:
                intent = new Intent();
                intent.putExtra("orderType", 1);
                intent.putExtra("title", "油卡充值订单");
                ActivityUtils.push(RechargeOrderListActivity.this, MyOilCardOrderListAct.class, intent);
                break;
            // The phone, video and traffic entries pass only a title, since each opens its own
            // list screen.
            case R.id.phone_recharge_view://手机充值
                intent = new Intent();
                intent.putExtra("title", "手机充值订单");
                ActivityUtils.push(RechargeOrderListActivity.this, MyPhoneOrderListAct.class, intent);
                break;
            case R.id.video_rech_view:
                intent = new Intent();
                intent.putExtra("title", "视频充值订单");
                ActivityUtils.push(RechargeOrderListActivity.this, MyVdieoRechOrderListAct.class, intent);
                break;
            case R.id.weizhang_view:
                intent = new Intent();
                intent.putExtra("title", "违章查询订单");
                ActivityUtils.push(RechargeOrderListActivity.this, MyTrafficVQueryOrdeListrAct.class, intent);
                break;
            // Same target screen as the recharge entry; only orderType 3 and the title differ.
            case R.id.oid_get_view:
                intent = new Intent();
                intent.putExtra("orderType", 3);
                intent.putExtra("title", "油卡领取订单");
                ActivityUtils.push(RechargeOrderListActivity.this, MyOilCardOrderListAct.class, intent);
                break;
        }
    }
}
