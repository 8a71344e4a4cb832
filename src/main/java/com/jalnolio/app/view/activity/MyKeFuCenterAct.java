/*
 * Shows customer-service contact details fetched from the server and lets the user act on them.
 * onCreate inflates the layout, binds the views and then calls callhttp, which posts the token and
 * uid. objectListener fills the text views and the weixin field from the response's "data" object,
 * or toasts the server message when code is not 200. onViewClicked reads the same views and field:
 * it dials the shown phone number, copies the stored weixin value or opens the feedback screen, so
 * both actions do nothing until a successful response has filled them.
 */
package com.jalnolio.app.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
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

public class MyKeFuCenterAct extends BaseActivity {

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
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.my_set_view)
    LinearLayout mySetView;
    @BindView(R.id.service_time)
    TextView serviceTime;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.weixin_txt)
    TextView weixinTxt;
    @BindView(R.id.kefu_phone)
    TextView kefuPhone;
    @BindView(R.id.kefu_view)
    LinearLayout kefuView;
    @BindView(R.id.fankui_view)
    LinearLayout fankuiView;
    @BindView(R.id.weix_icon)
    ImageView weix_icon;
    @BindView(R.id.weixin_view)
    LinearLayout weixin_view;

    /**
     * Posted as the "uid" form value by callhttp; it holds the empty string it was initialised
     * with.
     */
    private String uid = "";
    /**
     * Written only by a successful response and read by the weixin_view click, so it stays "" (and
     * clicking copies nothing) until data arrives.
     */
    private String weixin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ke_fu_center);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout and fails on any required view it cannot find.
        ButterKnife.bind(this);
        titleName.setText("客服中心");
        // Runs after binding because the response listener writes straight into the bound text
        // views and image view.
        callhttp();
    }

    private void callhttp() {

        if (OldSharedInfo.getInstance().getUserInfoBean() != null) {

        }

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamhub.example/user/service", RequestMethod.POST);
        request.add("token", OldSharedInfo.getInstance().gettToken());
        request.add("uid", uid);
        // The what value 0 is handed back to objectListener and selects case 0 in onSucceed.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("客服中心", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // optInt yields 0 when "code" is absent, so a reply without it takes the else
                    // branch and toasts "message" (optString gives "" if that is missing too).
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            // getJSONObject throws when "data" is absent or not an object; the
                            // catch then leaves every view and the weixin field as they were.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            // optString returns "" for a missing key, so an absent field blanks
                            // its text view rather than keeping old text.
                            qq.setText(jsonObject1.optString("qq"));
                            serviceTime.setText(jsonObject1.optString("service_time"));
                            email.setText(jsonObject1.optString("email"));
                            kefuPhone.setText(jsonObject1.optString("tel"));
                            weixin = jsonObject1.optString("weixin");

                            // Glide shows the kongbaiye mipmap in weix_icon when the "weixin_img"
                            // URL cannot be loaded, for example when it is "".
                            Glide.with(MyKeFuCenterAct.this)
                                    .load(jsonObject1.optString("weixin_img"))
                                    .error(R.mipmap.kongbaiye)
                                    .into(weix_icon);
                        } catch (Exception e) {
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Toasts the failure exception's message text.
            AppTools.toast(exception.getMessage());
        }
    };

    @OnClick({R.id.ic_back, R.id.kefu_phone, R.id.fankui_view, R.id.weixin_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.kefu_phone:
                // The number is read back from the text view, so dialing is possible only after a
                // response has supplied a non-empty "tel".
                if (!StringUtil.isEmpty(kefuPhone.getText().toString())) {
                    AppTools.callTel(this, kefuPhone.getText().toString());
                }
                break;
            case R.id.fankui_view:
                ActivityUtils.push(this, YiJianAct.class);
                break;
            case R.id.weixin_view:
                if (!StringUtil.isEmpty(weixin)) {
                    AppTools.copy(this, weixin);
                }
                break;
        }
    }
}
