package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 添加油卡: binds a fuel card to the member (kind, card number, holder name, phone). The card
 * lists (MyOilCardListAct, the top-up screens, the profile tab) reload on resume, so the new card
 * shows when this screen closes.
 */
public class AddOilCardAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.sinopec_select)
    ImageView sinopecSelect;
    @BindView(R.id.sinopec_card)
    LinearLayout sinopecCard;
    @BindView(R.id.petrochina_select)
    ImageView petrochinaSelect;
    @BindView(R.id.petrochina_card)
    LinearLayout petrochinaCard;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    /**
     * Card kind sent to the server, as the card lists read it back: 1 中石化 (its top-up items are
     * oil_item_id), 2 中石油 (zsy_oil_item_id).
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_oil_card);
        ButterKnife.bind(this);
        titleName.setText("添加油卡");
    }

    @OnClick({R.id.ic_back, R.id.sinopec_card, R.id.petrochina_card, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.sinopec_card:
                // The two images and type are always set together. The chosen card shows
                // xuanzhong_radio.
                sinopecSelect.setImageResource(R.mipmap.xuanzhong_radio);
                petrochinaSelect.setImageResource(R.mipmap.weixuanzhong);
                type = 1;
                break;
            case R.id.petrochina_card:
                sinopecSelect.setImageResource(R.mipmap.weixuanzhong);
                petrochinaSelect.setImageResource(R.mipmap.xuanzhong_radio);
                type = 2;
                break;
            case R.id.confirm_btn:
                callHttp();
                break;
        }
    }

    private void callHttp() {
        String cardno = etCardNum.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Checked in screen order; the first empty or malformed field is reported.
        if (StringUtil.isEmpty(cardno)) {
            AppTools.toast("请输入油卡卡号");
        } else if (StringUtil.isEmpty(name)) {
            AppTools.toast("请输入持卡人姓名");
        } else if (phone.length() != 11) {
            AppTools.toast("手机格式不正确");
        } else if (OldSharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/user/add_fuelcard", RequestMethod.POST);
            // The token, kind and trimmed fields go in one POST. The reply arrives in
            // objectListener.
            request.add("token", OldSharedInfo.getInstance().gettToken());
            request.add("type", type);
            request.add("cardno", cardno);
            request.add("fname", name);
            request.add("phone", phone);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        } else {
            ActivityUtils.push(this, Login2Act.class);
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // The whole reply is logged at error level under the "添加油卡" tag.
            Log.e("添加油卡", jsonObject.toString());
            // The server message is shown on success and on refusal alike.
            AppTools.toast(jsonObject.optString("message"));
            // This API marks success with 200, not the 1 checked by other screens. Only then does
            // the screen close, so a refused card keeps the form filled for a retry.
            if (jsonObject.optInt("code") == 200) {
                finish();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // On a network failure the form stays open and only the exception text is shown.
            AppTools.toast(exception.getMessage());
        }
    };
}
