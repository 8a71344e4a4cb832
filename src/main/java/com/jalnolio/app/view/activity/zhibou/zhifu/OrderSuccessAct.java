/*
 * Shows the outcome of a payment using the intent extras: failure when pay_status is 0 and success
 * otherwise, with the paid price. It also shows the payment method, Alipay when pay_type is 1 and
 * WeChat otherwise. When a customer-service phone number is stored in preferences, that line is
 * replaced by a message that includes the number. Back and the bottom button close the screen, and
 * the record button opens MyAccountActivity with type 2. initDialog builds a confirm or cancel
 * dialog, and its confirm action for type 1 dials the stored phone.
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

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.MyAccountActivity;

public class OrderSuccessAct extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.order_result_txt)
    TextView orderResultTxt;
    @BindView(R.id.recharge_intro)
    TextView rechargeIntro;

    private String actual_payment_price = "";
    private int pay_type;
    private AppDialog hintDialog;
    private String phone;
    /**
     * Defaults to 0, which shows the failure text.
     */
    private int pay_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        ButterKnife.bind(this);

        // Everything in this block reads intent extras, and a missing int extra falls back to 0.
        if (getIntent() != null){
            actual_payment_price = getIntent().getStringExtra("actual_payment_price");
            pay_type = getIntent().getIntExtra("pay_type", 0);
            pay_status = getIntent().getIntExtra("pay_status", 0);

            // Only 0 counts as failure, so 1 or any other non-zero status shows success.
            if (pay_status == 0){
                orderResultTxt.setText("支付失败" + " ¥" + actual_payment_price);
                titleName.setText("充值失败");
            }else{
                orderResultTxt.setText("支付成功" + " ¥" + actual_payment_price);
                titleName.setText("充值成功");
            }


            // Any value other than 1, including a missing extra (0), is shown as WeChat.
            if (pay_type == 1){
                rechargeIntro.setText("支付方式：支付宝支付");
            }else{
                rechargeIntro.setText("支付方式：微信支付");
            }


        }

        // The empty-string default means the lookup yields a String when the key has never been
        // stored.
        phone = (String) SPUtil.get(this,"kefu_phone","");
        if (!StringUtil.isEmpty(phone)){

            // Overwrites the payment-method text set above whenever a phone number is present.
            rechargeIntro.setText( "      您的订单已提交成功，如有问题，请拨打" + phone
                    + "联系客服反馈您的问题，我们将及时为您核实处理。");

        }




    }


    @OnClick({R.id.ic_back, R.id.tv_bottom, R.id.tv_chognzhijilu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back: //返回按钮
                ActivityUtils.pop(this);
                break;
            case R.id.tv_bottom:
                ActivityUtils.pop(this);
                break;
            case R.id.tv_chognzhijilu: //充值记录

                Intent mintent1 = new Intent();
                mintent1.putExtra("type", 2);
                // Opens MyAccountActivity with type 2.
                ActivityUtils.push(this, MyAccountActivity.class, mintent1);



                break;
        }
    }



    /**
     * type selects what the confirm button does, and only 1 (dial customer service) has an action.
     * The dialog is shown before its listeners are attached.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle("客服电话");
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the action runs, whatever the type. phone is
                        // read at click time, and if it is empty a toast is shown instead of
                        // dialing.
                        hintDialog.dismiss();
                        switch (type) {
                            case 1://拨打客服电话
                               if (!StringUtil.isEmpty(phone)){
                                   AppTools.callTel(OrderSuccessAct.this,phone);
                               }else{
                                   AppTools.toast("暂无客服电话");
                               }
                                break;
                        }
                    }
                }, ensuere);
        // The cancel button only closes the dialog, and its label comes from the dialog_btn_cancel
        // string resource.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDialog.dismiss();
                    }
                }
                , this.getString(R.string.dialog_btn_cancel));

    }
}
