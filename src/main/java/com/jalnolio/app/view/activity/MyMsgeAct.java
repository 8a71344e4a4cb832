/*
 * Message-centre screen: onCreate binds the views, sets the title and posts a parameterless
 * request for the message list. The inline listener toasts the server's "message" text whenever
 * "code" is not 200. onViewClicked routes the row taps: back finishes, the gg row opens
 * XitongGonggaoAct with news_flag 1, and the bd row opens order tracking or, when no user info is
 * stored, Login2Act.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class MyMsgeAct extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tz_content)
    TextView tzContent;
    @BindView(R.id.tz_view)
    RelativeLayout tzView;
    @BindView(R.id.gg_content)
    TextView ggContent;
    @BindView(R.id.gg_view)
    RelativeLayout ggView;
    @BindView(R.id.bz_content)
    TextView bzContent;
    @BindView(R.id.bd_view)
    RelativeLayout bdView;
    @BindView(R.id.zx_content)
    TextView zxContent;
    @BindView(R.id.zx_view)
    RelativeLayout zxView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msge);
        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout; titleName is null before this call.
        ButterKnife.bind(this);
        titleName.setText("消息");
        callHttp();
    }

    private void callHttp() {
        // The request carries no form values, unlike the customer-service request that posts a
        // token.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.streamhub.example/find/message_list", RequestMethod.POST);
        // The listener is created inline for this one request and does not check the what value 0.
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                Log.e("消息：", jsonObject.toString());
                // A reply without "code" reads as 0 through optInt and so takes the toast branch.
                if (jsonObject.optInt("code") == 200) {

                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        }, true, false);
    }

    @OnClick({R.id.ic_back, R.id.tz_view, R.id.gg_view, R.id.bd_view, R.id.zx_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tz_view:
                break;
            case R.id.gg_view:
                Intent intent11 = new Intent();
                // The intent carries news_flag = 1 and is handed to ActivityUtils.push together
                // with the target class.
                intent11.putExtra("news_flag", 1);
                ActivityUtils.push(this, XitongGonggaoAct.class, intent11);
                break;
            case R.id.bd_view:
                // With no user info bean stored in OldSharedInfo the tap opens Login2Act;
                // otherwise it opens OrderTrackingActivity with an intent that has no extras.
                if (OldSharedInfo.getInstance().getUserInfoBean() == null) {
                    ActivityUtils.push(this, Login2Act.class);
                } else {
                    Intent intent1 = new Intent();
                    ActivityUtils.push(this, OrderTrackingActivity.class, intent1);
                }
                break;
            case R.id.zx_view:
                break;
        }
    }
}
