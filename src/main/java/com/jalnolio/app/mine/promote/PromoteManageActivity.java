/*
 * Shows the promotion management screen. On creation it posts a request for the member's
 * invitation data, puts the invite link into promote_url, and keeps two further URLs for the
 * poster and weixin entries. Clicks on the six entry rows all go through onViewClicked, which
 * closes the screen, opens another promotion screen with or without a URL extra, or copies the
 * shown link. qrcode_logo and weixin are written only by the success callback, so they are still
 * null if an entry is tapped before a successful reply.
 */
package com.jalnolio.app.mine.promote;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PromoteInfoBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class PromoteManageActivity extends BaseActivity {

    private String qrcode_logo;
    private String weixin;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.promote_poster)
    LinearLayout promotePoster;
    @BindView(R.id.promote_number)
    LinearLayout promoteNumber;
    @BindView(R.id.promote_performance)
    LinearLayout promotePerformance;
    @BindView(R.id.promote_tencent)
    LinearLayout promoteTencent;
    @BindView(R.id.promote_link)
    LinearLayout promoteLink;
    @BindView(R.id.promote_url)
    TextView promote_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_manage);
        // Binding must come before callhttp, because the reply writes into promote_url.
        ButterKnife.bind(this);
        titleName.setText("推广管理");
        callhttp();
    }

    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-mall.example/memberinviter/index", RequestMethod.POST);
        // The request is tagged with what 0, which is the only branch onSucceed handles.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.promote_poster, R.id.promote_number, R.id.promote_performance, R.id.promote_tencent, R.id.promote_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.promote_poster:
                Intent intent = new Intent();
                // Sends qrcode_logo as it stands at the moment of the click; before the first
                // successful load the extra is null.
                intent.putExtra("url", qrcode_logo);
                ActivityUtils.push(this, ShareFriendActivity.class,intent);
                break;
            case R.id.promote_number:
                ActivityUtils.push(this,PromoteNumberActivity.class);
                break;
            case R.id.promote_performance:
                ActivityUtils.push(this,PromotePerformanceActivity.class);
                break;
            case R.id.promote_tencent:
                Intent intent1 = new Intent();
                intent1.putExtra("url", weixin);
                ActivityUtils.push(this, PromoteTencentActivity.class,intent1);
                break;
            case R.id.promote_link:
                // Copies the displayed text, so it matches the invite URL from the last successful
                // load.
                AppTools.copy(this,promote_url.getText().toString());
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("推广管理",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 counts as success; any other code shows the server's message
                    // and leaves the earlier URLs and text as they were.
                    if (jsonObject.optInt("code") == 10000) {
                        PromoteInfoBean info = gson.fromJson(jsonObject.toString(), PromoteInfoBean.class);
                        String invite_url = info.getResult().getInviter_url();
                        // Kept in fields because the poster and weixin clicks read them later,
                        // unlike invite_url, which is only shown.
                        qrcode_logo = info.getResult().getRefer_qrcode_logo();
                        weixin = info.getResult().getRefer_qrcode_weixin();
                        String wx_error_msg = info.getResult().getWx_error_msg();
                        promote_url.setText(invite_url);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, final Exception e, int responseCode, long networkMillis) {
            // A network failure only shows the exception message; the screen keeps whatever it
            // showed before.
            AppTools.toast(e.getMessage());
        }
    };
}
