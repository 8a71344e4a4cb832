/*
 * Personal-center screen that shows whether an account has been opened and sends taps on its rows
 * to the bank-card, deposit-password, real-name and address flows. The stored "open" and "bank"
 * flags read through SPUtil decide whether a tap opens a screen, asks in a confirm dialog, or
 * posts a request carrying the saved token. Each request carries a what code. The shared
 * objectListener uses that code to turn a reply with code 1 into a WebViewHuiFuAct launch, passing
 * the returned "data" URL and a title. Any other reply shows the server's "str" message. Confirm
 * dialogs built by initDialog send the request that matches their type.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.SPUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class PersonalAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.open_account_txt)
    TextView openAccountTxt;
    @BindView(R.id.open_account_view)
    LinearLayout openAccountView;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.my_bank_view)
    LinearLayout myBankView;
    @BindView(R.id.cunguan_guanli_view)
    LinearLayout cunguanGuanliView;
    @BindView(R.id.my_address_view)
    LinearLayout myAddressView;

    /**
     * Holds the latest dialog only; each initDialog call replaces it, and its button listeners
     * dismiss whatever dialog this field points to when clicked.
     */
    private AppDialog hintDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // Must follow setContentView so the bound ids exist in the view tree, and must precede the
        // titleName use below.
        ButterKnife.bind(this);
        titleName.setText("个人中心");


        initData();
    }



    private void initData() {
        // The cast needs the stored "open" value to be an Integer; 0, the default when nothing is
        // stored, shows not opened, and any other value shows opened.
        if ((Integer) SPUtil.get(this,"open",0)==0)
        {openAccountTxt.setText("未开户");
        }else {
            openAccountTxt.setText("已开户");
        }

        // A logged-out user only gets a toast; the screen stays open and every row can still be
        // tapped.
        if (MyApplication.getInstance().isLand==false){
            AppTools.toast("您尚未登陸");

        }
    }


     // "what": 3 deposit password, 4 bind bank card, 5 signing, 6 real-name verification
     private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        // optInt yields 0 when "code" is absent, so a reply without it goes to the toast branch;
        // optString yields "" when "data" is absent, so the web screen would then get an empty
        // URL.
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            if (jsonObject.optInt("code") == 1) {
                switch (what) {

                    // Deposit-password reply, from the cunguan_guanli_view tap; no "type" extra is
                    // set, unlike the other branches.
                    case 3:
                        String url4 = jsonObject.optString("data");
                        Intent intentBindCard4 = new Intent();
                        intentBindCard4.putExtra("url",url4);
                        intentBindCard4.putExtra("title","存管密码管理");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class,intentBindCard4);

                        break;
                    // Card-binding reply, sent from the dialog of type 4 when the account is open
                    // but no card is bound.
                    case 4:
                        String url2 = jsonObject.optString("data");
                        Intent intentBindCard2 = new Intent();
                        intentBindCard2.putExtra("url",url2);
                        intentBindCard2.putExtra("type","bindcard");

                        intentBindCard2.putExtra("title","绑定银行卡");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class,intentBindCard2);

                        break;
                    case 5:
                        String url3 = jsonObject.optString("data");
                        Intent signIntent = new Intent();
                        signIntent.putExtra("url",url3);
                        signIntent.putExtra("type","sign");
                        signIntent.putExtra("title","手续签约");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class,signIntent);

                        break;

                    // Real-name reply, reached from the open-account tap or from dialog type 3; it
                    // uses the same "bindcard" type as card binding, and only the title differs.
                    case 6:
                        String url1 = jsonObject.optString("data");
                        Intent intentOpen = new Intent();
                        intentOpen.putExtra("url",url1);
                        intentOpen.putExtra("type","bindcard");

                        intentOpen.putExtra("title","实名认证");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class,intentOpen);

                        break;
                    // A what code not listed here is ignored even when code is 1.
                    default:
                        break;
                }
            }
            else {
                // Any code other than 1 shows the server-supplied "str" text, or an empty toast
                // when it is missing.
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }

        @Override
        public void onStart(int what) {

        }
    };



    /**
     * A single handler for all five clickable rows, switching on the clicked view's id.
     */
    @OnClick({R.id.ic_back, R.id.open_account_view, R.id.my_bank_view, R.id.cunguan_guanli_view, R.id.my_address_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(PersonalAct.this);
                break;
            case R.id.open_account_view:
                // Only the value 1 counts as already verified here, while initData treats any
                // nonzero value as opened; for example, a stored 2 shows opened yet still sends
                // the request.
                if ((Integer) SPUtil.get(this,"open",0)==1){
                    AppTools.toast("您已经实名认证了哦");
                }else {
                    Request<JSONObject> registe3 = NoHttp.createJsonObjectRequest("https://api.demo-app.example/bank/bindingBankNo", RequestMethod.POST);
                    registe3.add("token", OldSharedInfo.getInstance().gettToken());
                    // What code 6 sends the reply to the real-name branch of objectListener.
                    CallServer.getRequestInstance().add(this, 6, registe3, objectListener, true, true);
                 }
                break;
            case R.id.my_bank_view:
                // Checks in order: no account gives dialog type 3, an account but no card ("bank"
                // is 0) gives dialog type 4, and both present opens BankAct directly.
                if ((Integer)SPUtil.get(this,"open",0)==0){
                    initDialog(3, "您尚未开户,是否去开户", "去开户");

                }else {if ((Integer)SPUtil.get(this,"bank",0)==0){
                    initDialog(4, "您尚未绑卡,是否去绑卡", "去绑卡");
                    }else {
                        ActivityUtils.push(PersonalAct.this, BankAct.class);
                       }
                   }
                break;
            case R.id.cunguan_guanli_view:

                // Sent with no flag check; what code 3 picks the deposit-password branch of the
                // reply handler.
                Request<JSONObject> registe6 = NoHttp.createJsonObjectRequest("https://api.demo-app.example/tender/updataPassword", RequestMethod.POST);
                registe6.add("token", OldSharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(this, 3, registe6, objectListener, true, true);
                break;
            case R.id.my_address_view:
                ActivityUtils.push(PersonalAct.this, ConsigeeAddressListAct.class);
                break;
        }
    }



    /**
     * type picks the confirm action: 2 opens Login2Act, 3 posts bindingBankNo with what 6, 4 posts
     * bindingUserBankCard with what 4, and 5 posts signBorrower with what 5; any other type only
     * closes the dialog. hint is the message and ensuere the confirm button text.
     */
    private void initDialog(int type,CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(PersonalAct.this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the switch, so it is gone even when a request is about
                // to start.
                hintDialog.dismiss();
                switch (type) {
                    case 2:
                        ActivityUtils.push(PersonalAct.this, Login2Act.class);

                        break;
                    case 3:

                        Request<JSONObject> registe6 = NoHttp.createJsonObjectRequest("https://api.demo-app.example/bank/bindingBankNo", RequestMethod.POST);
                        registe6.add("token", OldSharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(PersonalAct.this, 6, registe6, objectListener, true, true);
                         break;
                    case 4:

                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.demo-app.example/tender/bindingUserBankCard", RequestMethod.POST);
                        request.add("token", OldSharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(PersonalAct.this, 4, request, objectListener, true, true);

                        break;
                    case 5:
                        Request<JSONObject> registe5 = NoHttp.createJsonObjectRequest("https://api.demo-app.example/tender/signBorrower", RequestMethod.POST);
                        registe5.add("token", OldSharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(PersonalAct.this, 5, registe5, objectListener, true, true);

                        break;

                }
            }
        }, ensuere);
        // Cancel only closes the dialog and sends nothing.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
}
