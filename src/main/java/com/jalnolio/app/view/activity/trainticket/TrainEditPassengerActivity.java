/*
 * Adds a new passenger contact or edits an existing one, and saves the form on the server.
 * onCreate runs initView, initData and initEvent in that order. Views are looked up first; then an
 * optional serialized "customerInfo" bean switches the screen to edit mode and fills in the three
 * fields; then the back and confirm clicks are wired. On confirm, the fields are copied into name,
 * idcard and phone, and callhttp posts them to the edit or add endpoint, depending on whether
 * passengerInfo is set. On a success code the activity returns RESULT_OK to its caller and closes.
 */
package com.jalnolio.app.view.activity.trainticket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.TrainPassengerInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.Login2Act;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

import org.json.JSONObject;

public class TrainEditPassengerActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout back;
    private TextView title_name;
    private TextView train_passenger_add_confirm;
    private EditText train_passenger_name;
    private EditText train_passenger_zhengjian_num;
    private EditText train_passenger_passenger_phone;
    private List<TrainPassengerInfo.DataBean> infoList = null;

    /**
     * A non-null value means edit mode: callhttp uses it to pick the endpoint and to send the
     * record's "id".
     */
    private TrainPassengerInfo.DataBean passengerInfo = null;
    /**
     * name, idcard and phone are filled from the inputs on confirm, just before callhttp reads
     * them.
     */
    private String name;
    private String idcard;
    private String phone;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_add_passenger);
        // The order matters, because initData writes into views that initView has to look up
        // first.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        back = (LinearLayout) findViewById(R.id.ic_back);
        title_name = (TextView) findViewById(R.id.title_name);
        train_passenger_add_confirm = findViewById(R.id.train_passenger_add_confirm);
        train_passenger_name = findViewById(R.id.train_passenger_name);
        train_passenger_zhengjian_num = findViewById(R.id.train_passenger_zhengjian_num);
        train_passenger_passenger_phone = findViewById(R.id.train_passenger_passenger_phone);
        // Default title for add mode; initData replaces it when a bean was passed.
        title_name.setText("新添乘客");
    }

    public void initData() {
        if (getIntent() != null) {
            // getSerializableExtra yields null when "customerInfo" is missing, which leaves the
            // screen in add mode.
            passengerInfo = (TrainPassengerInfo.DataBean) getIntent().getSerializableExtra("customerInfo");
            position = getIntent().getIntExtra("position", 0);
            if (passengerInfo != null) {
                title_name.setText("编辑乘客");
                train_passenger_name.setText(passengerInfo.getName());
                train_passenger_zhengjian_num.setText(passengerInfo.getId_card());
                train_passenger_passenger_phone.setText(passengerInfo.getPhone());
            }
        }
    }

    public void initEvent() {
        back.setOnClickListener(this);
        train_passenger_add_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.train_passenger_add_confirm:
                name = train_passenger_name.getText().toString();
                idcard = train_passenger_zhengjian_num.getText().toString();
                phone = train_passenger_passenger_phone.getText().toString();
                // Only emptiness is checked, so a field that holds just spaces counts as filled
                // and is sent as it is.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idcard) || TextUtils.isEmpty(phone)) {
                    AppTools.toast("请补全乘客信息");
                } else {
                    callhttp();
                }
                break;
        }
    }

    /**
     * Reassigned on every callhttp call, so a later request never reuses the previous endpoint by
     * accident.
     */
    String url = "";

    private void callhttp() {
        // Without a stored user, the login screen opens and nothing is sent; the form stays as
        // entered.
        if (OldSharedInfo.getInstance().getUserInfoBean() == null) {
            ActivityUtils.push(TrainEditPassengerActivity.this, Login2Act.class);
        } else {
            if (passengerInfo != null) {
                url = "user/edit_contacts";
            } else {
                url = "user/add_contacts";
            }
            // The relative endpoint chosen above is appended to the base address, and the request
            // is a POST.
            Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.shop.example/" + url, RequestMethod.POST);
            objectRequest.add("token", OldSharedInfo.getInstance().gettToken());
            if (passengerInfo != null) {
                // Only edits send "id", which tells the server which stored contact to change.
                objectRequest.add("id", passengerInfo.getId());
            }
            objectRequest.add("name", name);
            objectRequest.add("phone", phone);
            // ticket_type and id_type are sent as the constant 1 on every request.
            objectRequest.add("ticket_type", 1);
            objectRequest.add("id_type", 1);
            objectRequest.add("id_card", idcard);
            // The request is queued with what value 0 and this activity as context; the reply
            // comes back to the anonymous listener below.
            CallServer.getRequestInstance().add(TrainEditPassengerActivity.this, 0, objectRequest, new HttpListener<JSONObject>() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<JSONObject> response) {
                    JSONObject jsonObject = response.get();
                    Log.e("新添/编辑乘客", jsonObject.toString());
                    // Success is judged by the "code" field of the JSON body being 200, not by the
                    // HTTP status; both branches show the server's "message".
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast(jsonObject.optString("message"));
                        // setResult must come before finish so that the caller receives RESULT_OK
                        // in its result callback.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    // On a transport failure the exception's message is shown, and the screen
                    // stays open so the user can retry.
                    AppTools.toast(exception.getMessage());
                }
            }, true, true);
        }
    }
}
