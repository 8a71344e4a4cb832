/*
 * Shows a result screen whose buttons go to the main screen, go back, or offer to call customer
 * service. `onCreate` binds the views and reads the stored customer service number once. Every
 * click goes through `onViewClicked`. The call option opens a confirmation dialog whose confirm
 * button dials that number or shows a toast when none is stored.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;

public class ActivitAddZhiBouSuccess extends AppCompatActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.finish_btn2)
    TextView finishBtn;
    @BindView(R.id.order_result_txt)
    TextView orderResultTxt;
    @BindView(R.id.recharge_intro)
    TextView rechargeIntro;
    private int state;
    private String title="支付结果";
    /**
     * The customer service phone stored under "kefu_phone"; when none is stored, the dialog's
     * confirm action shows the no-number toast.
     */
    private String phone;
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zhibo_success);
        // Binding has to come after setContentView, because the annotated fields are looked up in
        // the inflated layout and stay null otherwise.
        ButterKnife.bind(this);
        phone = (String) SPUtil.get(this, "kefu_phone", "");
    }

    /**
     * One handler serves all three ids, and the switch decides the action from the clicked view's
     * id.
     */
    @OnClick({R.id.finish_btn2,  R.id.ic_back, R.id.recharge_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_btn2:
                // The finish button opens MainActivity instead of just closing this screen.
                ActivityUtils.push(this, MainActivity.class);
                break;

            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.recharge_intro:
                // Type 1 is what selects the dialing branch inside the confirm listener below.
                initDialog(1, "是否要拨打客服电话?", "确定");
                break;
        }
    }

    /**
     * 初始化Hint
     *
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        // Each call builds a new dialog and stores it in hintDialog, so both listeners dismiss the
        // most recently created one.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle("客服电话");
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();

                // Only type 1 has behaviour beyond closing the dialog; any other type just
                // dismisses it.
                switch (type) {
                    case 1:
                        // A missing or empty number gives a toast instead of a dial attempt.
                        if (!StringUtil.isEmpty(phone)) {
                            AppTools.callTel(ActivitAddZhiBouSuccess.this, phone);
                        }else {
                            AppTools.toast("暂无客服电话");
                        }
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
}
