package com.jalnolio.app.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.YiJianAct;

/**
 * 设置 of the mall's mine tab: profile, addresses, feedback, and logging out (the same steps as
 * SetMaterialActivity's exit: the stored user is cleared, "home" is set to 1, "open_id" blanked,
 * and MainActivity opens).
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        titleName.setText("设置");
    }

    @OnClick({R.id.ic_back, R.id.set_material_view, R.id.address_view, R.id.feedback_view, R.id.exit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.set_material_view:
                ActivityUtils.push(this, SetMaterialActivity.class);
                break;
            case R.id.address_view:
                ActivityUtils.push(this, ConsigeeAddressListAct.class);
                break;
            case R.id.feedback_view:
                ActivityUtils.push(this, YiJianAct.class);
                break;
            // The user is cleared and both keys are written before MainActivity opens, so it
            // starts from the logged-out state.
            case R.id.exit_btn:
                AppTools.toast("退出成功");
                OldSharedInfo.getInstance().setUserInfoBean(null);
                SPUtil.putAndApply(this, "home", 1);
                SPUtil.putAndApply(this, "open_id", "");
                ActivityUtils.push(this, MainActivity.class);
                // Finishing keeps Back from returning to the settings of the user who has just
                // logged out.
                finish();
                break;
        }
    }
}
