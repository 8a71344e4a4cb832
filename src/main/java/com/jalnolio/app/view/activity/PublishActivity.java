package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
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
 * 发布信息：PublishFrag opens it with "status" (1 品牌加盟, 2 行业招聘, 3 转租业务, 4 本地服务) and "title".
 * The status picks the wording of the form; the form is checked here, then sent with the mall login's
 * token, and the screen closes once the server has taken it.
 */
public class PublishActivity extends AppCompatActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.publish_name_label)
    TextView publishNameLabel;
    @BindView(R.id.publish_name_edit)
    EditText publishNameEdit;
    @BindView(R.id.publish_contact_edit)
    EditText publishContactEdit;
    @BindView(R.id.publish_phone_edit)
    EditText publishPhoneEdit;
    @BindView(R.id.publish_content_edit)
    EditText publishContentEdit;
    @BindView(R.id.publish_submit_btn)
    TextView publishSubmitBtn;

    private int status;
    private String nameLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        status = getIntent().getIntExtra("status", 1);
        titleName.setText(getIntent().getStringExtra("title"));
        switch (status) {
            case 2:
                nameLabel = "招聘职位";
                publishContentEdit.setHint("请填写岗位要求、薪资待遇等");
                break;
            case 3:
                nameLabel = "转租地址";
                publishContentEdit.setHint("请填写面积、租金、转让费等");
                break;
            case 4:
                nameLabel = "服务名称";
                publishContentEdit.setHint("请填写服务内容、服务区域等");
                break;
            default:
                nameLabel = "品牌名称";
                publishContentEdit.setHint("请填写加盟条件、投资金额等");
                break;
        }
        publishNameLabel.setText(nameLabel);
        publishNameEdit.setHint("请输入" + nameLabel);
    }

    @OnClick({R.id.ic_back, R.id.publish_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.publish_submit_btn:
                submit();
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first one that is missing or wrong.
     */
    private void submit() {
        if (StringUtil.isEmpty(publishNameEdit.getText().toString().trim())) {
            AppTools.toast("请输入" + nameLabel);
        } else if (StringUtil.isEmpty(publishContactEdit.getText().toString().trim())) {
            AppTools.toast("请输入联系人");
        } else if (!AppTools.checkIphoneNumber(publishPhoneEdit.getText().toString().trim())) {
            AppTools.toast("请输入正确的联系电话");
        } else if (StringUtil.isEmpty(publishContentEdit.getText().toString().trim())) {
            AppTools.toast("请填写详细说明");
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Memberpublish/add", RequestMethod.POST);
            request.add("type", status);
            request.add("title", publishNameEdit.getText().toString().trim());
            request.add("contacts", publishContactEdit.getText().toString().trim());
            request.add("phone", publishPhoneEdit.getText().toString().trim());
            request.add("content", publishContentEdit.getText().toString().trim());
            request.add("token", OldSharedInfo.getInstance().gettToken());
            CallServer.getRequestInstance().add(this, 0, request, listener, true, true);
        }
    }

    /** The server's message shows either way; only a taken notice (code 10000) closes the form. */
    private HttpListener<JSONObject> listener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            AppTools.toast(response.get().optString("message"));
            if (response.get().optInt("code") == 10000) {
                ActivityUtils.pop(PublishActivity.this);
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };
}
