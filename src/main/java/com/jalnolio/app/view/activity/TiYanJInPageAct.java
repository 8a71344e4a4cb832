/*
 * Shows one screen whose single action button reflects and changes the user's state on the server.
 * On creation it binds views, sets the title and posts the stored token to the status endpoint.
 * The reply decides whether the tobuy button is styled as available and enabled, or greyed and
 * disabled. Tapping the button posts the same token to a second endpoint and toasts the server's
 * message. One shared listener handles both replies, told apart by the request id 0 or 2.
 */
package com.jalnolio.app.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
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

public class TiYanJInPageAct extends Activity {

    @BindView(R.id.tobuy)
    TextView tobuy;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    /**
     * Handle returned by ButterKnife.bind; it is kept so onDestroy can release the bound views and
     * click listeners.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_yan_jin_page2);
        // Binding must run before any field use below, or titleName and tobuy would still be null.
        unbinder = ButterKnife.bind(this);
        titleName.setText("体验金");
        // The status request is sent on every creation, so the button state is re-read each time
        // the screen opens.
        callActHttp();
    }

    private void callActHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/user/have_experience", RequestMethod.POST);
        // The token comes from the OldSharedInfo singleton and is sent as a form parameter of the
        // POST.
        request.add("token", OldSharedInfo.getInstance().gettToken());
        // Request id 0 routes this reply to case 0 in objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.tobuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.tobuy:
                // Request id 2 routes the reply to case 2, which only shows a toast; the button
                // state is not re-queried afterwards.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/user/experience", RequestMethod.POST);
                request.add("token", OldSharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
                break;
        }
    }


    /**
     * One listener serves both requests; the what argument carries the id given to CallServer.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("体验金", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 1 changes the button; any other code leaves it as the layout first
                    // drew it.
                    if (jsonObject.optInt("code") == 1) {
                        //"0" 表示尚未领取
                        if (jsonObject.optString("data").equals("0")) {
                            tobuy.setText("去领取");
                            tobuy.setBackground(getResources().getDrawable(R.drawable.rec_yellow_bg));
                            tobuy.setTextColor(getResources().getColor(R.color.zhuti_org));
                            tobuy.setEnabled(true);
                        } else {
                            // Any data value other than exactly "0", including a missing data
                            // field, lands here and disables the button so it cannot send the
                            // second request.
                            tobuy.setText("您已领取");
                            tobuy.setBackground(getResources().getDrawable(R.drawable.btn_gre));
                            tobuy.setTextColor(getResources().getColor(R.color.white));
                            tobuy.setEnabled(false);
                        }
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 1) {
                        // Both branches show the server's "str" text, so success and failure look
                        // the same apart from the message.
                        AppTools.toast(jsonObject.optString("str"));
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }

        @Override
        public void onStart(int what) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and detaches click listeners; it throws if called a second time.
        unbinder.unbind();
    }
}
