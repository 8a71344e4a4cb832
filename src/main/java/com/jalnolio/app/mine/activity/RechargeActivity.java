/*
 * Lets the user request a withdrawal of a typed amount to a chosen bank card. Each onResume
 * fetches the withdraw parameters under request code 0 and stores them in bean. The tx_go button
 * needs bean and a non-empty amount, then asks for confirmation in a dialog. Confirming posts the
 * amount and bank_id under request code 1, and a success reply opens the success screen with the
 * returned time and content. Choosing a card starts MyBankListActivity for a result, and
 * onActivityResult updates the card row and bank_id.
 */
package com.jalnolio.app.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.TixianBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.AddBankActivity;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.MyBankListActivity;
import com.jalnolio.app.view.activity.zhibou.zhifu.WithDrawSuccessAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.withdraw_record)
    TextView withdrawRecord;
    @BindView(R.id.no_bank_view)
    LinearLayout noBankView;
    @BindView(R.id.have_bank_view)
    RelativeLayout haveBankView;
    @BindView(R.id.change_bank)
    TextView changeBank;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.tx_et_money)
    EditText txEtMoney;
    @BindView(R.id.tx_go)
    Button txGo;
    @BindView(R.id.balance_txt)
    TextView balanceTxt;
    @BindView(R.id.withdraw_all)
    TextView withdrawAll;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.bank_icon)
    ImageView bankIcon;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_num)
    TextView bankNum;

    private AppDialog hintDialog;
    /**
     * Request code passed to startActivityForResult for the card picker and matched in
     * onActivityResult.
     */
    public static final int SELECT_BANK = 200;
    /**
     * Only tested for null before a withdrawal; none of its contents are read on this screen.
     */
    private TixianBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge2);
        ButterKnife.bind(this);
        titleName.setText("充值");
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.kehufuwu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the card picker and the add-card screen, so
        // the parameters are fetched again each time.
        callHttps();

    }

    /**
     * Fetches the withdraw parameters with request code 0, on every resume; bean stays null until
     * it succeeds.
     */
    private void callHttps() {
        Request<JSONObject> java = NoHttp.createJsonObjectRequest("https://api.shop.example/" + "walletRecord/withdrawParam", RequestMethod.GET);
        java.add("token", OldSharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, java, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("提现", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // This endpoint reports success with code 200; any other code only shows the
                    // server message.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), TixianBean.class);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            // getJSONObject throws if data is missing; the catch only prints the
                            // trace, so the success screen does not open.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            Intent intent = new Intent();
                            intent.putExtra("time", jsonObject1.optString("time"));
                            intent.putExtra("content",jsonObject1.optString("content"));
                            // the success screen shows the amount under "amonut" and the card under "bankCardNo"
                            intent.putExtra("amonut", Double.parseDouble(txEtMoney.getText().toString()));
                            // The card number is read from the on-screen label, which
                            // onActivityResult fills.
                            intent.putExtra("bankCardNo", bankNum.getText().toString());
                            ActivityUtils.push(RechargeActivity.this, WithDrawSuccessAct.class, intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * Creates a new dialog on each call and replaces hintDialog. type picks the confirm action,
     * and only 1 (withdraw) has one.
     */
    private void initDialog(CharSequence hint, CharSequence ensuere, final int type) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();

        // The confirm button first dismisses the dialog, then runs the action chosen by type.
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        withdraw();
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

    @OnClick({R.id.ic_back, R.id.tx_go, R.id.withdraw_record, R.id.change_bank, R.id.no_bank_view, R.id.title_right_btn, R.id.withdraw_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tx_go:
                // bean stays null until a request-0 reply succeeds, so tapping before then or
                // after a failed fetch stops here.
                if (null == bean) {
                    AppTools.toast("信息异常");
                    return;
                }
                // Only an empty field is rejected; the text is otherwise sent as typed.
                if (StringUtil.isEmpty(txEtMoney.getText().toString())) {
                    AppTools.toast("请输入要提现的金额");
                    return;
                }
                initDialog("确定要申请提现吗?", "确定", 1);
                break;
            case R.id.withdraw_record:
                ActivityUtils.push(this, RechargeRecordAct.class);
                break;
            case R.id.change_bank://更改银行卡
                Intent intent = new Intent(this, MyBankListActivity.class);
                // The select_bank flag is passed to the card list, which returns the chosen card
                // to onActivityResult under SELECT_BANK.
                intent.putExtra("select_bank", true);
                startActivityForResult(intent, SELECT_BANK);
                break;
            case R.id.no_bank_view://绑定银行卡

                ActivityUtils.push(this, AddBankActivity.class);
                break;
            case R.id.title_right_btn://客服
                AppTools.toast("客服");
                break;
        }
    }

    /**
     * Set only when a card is picked in onActivityResult; withdraw sends whatever value it holds
     * at that moment.
     */
    String bank_id = "";

    /**
     * Request code 1 sends the reply to the withdrawal branch of objectListener.
     */
    private void withdraw() {
        Request<JSONObject> java = NoHttp.createJsonObjectRequest("https://api.shop.example/" + "walletRecord/withdraw", RequestMethod.POST);
        java.add("token", OldSharedInfo.getInstance().gettToken());
        java.add("bank_id", bank_id);
        java.add("cash_money", txEtMoney.getText().toString());
        CallServer.getRequestInstance().add(this, 1, java, objectListener, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_BANK:
                // Any result other than RESULT_OK, such as backing out of the picker, leaves the
                // shown card and bank_id unchanged.
                if (resultCode == RESULT_OK) {
                    String bankLogo = data.getStringExtra("bankLogo");
                    String getBankName = data.getStringExtra("bankName");
                    String getBankNum = data.getStringExtra("bankNum");
                    // getIntExtra falls back to 0 when bankId is absent, so bank_id would become
                    // "0".
                    String getBankId = String.valueOf(data.getIntExtra("bankId", 0));

                    // The bank logo is cropped to a circle and replaced by nodata_img if it fails
                    // to load.
                    RequestOptions options = new RequestOptions();
                    options.circleCrop();
                    options.error(R.mipmap.nodata_img);
                    Glide.with(this).load(bankLogo).apply(options).into(bankIcon);

                    bankName.setText(getBankName);
                    bankNum.setText(getBankNum);
                    // MyBankListActivity returns the card id as an int extra.
                    bank_id = getBankId + "";

                }
                break;
        }
    }


}
