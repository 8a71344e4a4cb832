package com.jalnolio.app.mine.tuikuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 描述：退货发货. For the return given by the "return_id" extra (a string): the courier is picked on
 * SelectWuLiuListActivity (it answers with result code 111, "name" and "express_id"), the waybill
 * number is typed in, and both are posted for the return.
 */
public class TuiHuoSelectWlActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.wuliu_name)
    TextView wuliuName;
    @BindView(R.id.invoice_no)
    EditText invoiceNo;
    @BindView(R.id.save)
    Button save;

    /**
     * Request code for the courier pick. onActivityResult accepts only a reply to this code that
     * also has result code 111.
     */
    private static final int SELECT_EXPRESS = 11;
    private String return_id;
    /**
     * The picked courier; null until one has been chosen.
     */
    private String express_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuihuo_select_wl);
        ButterKnife.bind(this);
        titleName.setText("填写退货物流");
        return_id = getIntent().getStringExtra("return_id");
    }

    @OnClick({R.id.ic_back, R.id.wuliu_name, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.wuliu_name:
                // The last argument is the request code that onActivityResult checks.
                ActivityUtils.push(this, SelectWuLiuListActivity.class, new Intent(), SELECT_EXPRESS);
                break;
            case R.id.save:
                // express_id stays null if the pick was cancelled or answered with another result
                // code, so nothing is posted without a courier.
                if (express_id == null) {
                    AppTools.toast("请选择物流公司");
                } else if (StringUtil.isEmpty(invoiceNo.getText().toString())) {
                    AppTools.toast("请填写物流单号");
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberreturn/ship_post", RequestMethod.POST);
                    request.add("return_id", return_id);
                    request.add("express_id", express_id);
                    // The waybill number is sent as typed. Only the StringUtil.isEmpty check is
                    // applied.
                    request.add("invoice_no", invoiceNo.getText().toString());
                    CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without setting a result, e.g. on Back. Any other
        // reply leaves the earlier pick and label in place.
        if (requestCode == SELECT_EXPRESS && resultCode == 111 && data != null) {
            express_id = data.getStringExtra("express_id");
            wuliuName.setText(data.getStringExtra("name"));
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("退货发货", jsonObject.toString());
            // The server's message is shown on success and failure alike. The screen closes only
            // on code 10000.
            AppTools.toast(jsonObject.optString("message"));
            if (jsonObject.optInt("code") == 10000) {
                finish();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
}
