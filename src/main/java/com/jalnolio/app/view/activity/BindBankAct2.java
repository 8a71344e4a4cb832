/*
 * Loads an image from the server when the screen opens, and on a button tap asks the server for a
 * URL that it opens in WebViewHuiFuAct. onCreate binds the views, sets the title and sends request
 * 0. The open button sends request 6 with the stored token. Both requests share objectListener,
 * which tells the replies apart by the what code given to CallServer. It acts only when the
 * reply's code field is 1 and otherwise shows the reply's str field as a toast.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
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

public class BindBankAct2 extends AppCompatActivity {
    /**
     * Set by ButterKnife.bind in onCreate; onDestroy calls unbind on it to clear the view fields
     * and click listeners.
     */
    private Unbinder bind;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.bank_limit_img)
    ImageView bankLimitImg;
    @BindView(R.id.open_btn)
    TextView openBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_back_act2);
        bind = ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because titleName stays null until the binding fills
        // it.
        titleName.setText("支持银行");
        callhttp();
    }

    /**
     * Sends no parameters; what code 0 sends the reply to the listener's case 0, which reads the
     * data field as an image URL.
     */
    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/index/html5/id/10", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Both ids reach this method through the debouncing listeners installed by
     * BindBankAct2_ViewBinding.
     */
    @OnClick({R.id.ic_back, R.id.open_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.open_btn:
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-app.example/bank/bindingBankNo", RequestMethod.POST);
                // The token comes from the OldSharedInfo singleton; what code 6 sends the reply to
                // the listener's case 6.
                request.add("token",  OldSharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(this, 6, request, objectListener, true, true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * Handles both requests; what is the code passed to CallServer.add, 0 for the image and 6 for
     * the web URL. For example, a reply with code 1 and what 6 opens the web screen, while a reply
     * whose code is anything else shows the str field as a toast. optInt reads a missing code as
     * 0, so it also takes the toast path.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("======", "银行限额: " + jsonObject.toString());
            if (jsonObject.optInt("code") == 1) {
                switch (what) {
                    case 0:
                        String img_url = jsonObject.optString("data");
                        // Glide loads the URL asynchronously and shows the loading2 placeholder
                        // until the image arrives.
                        Glide.with(BindBankAct2.this).load(img_url).placeholder(R.mipmap.loading2).into(bankLimitImg);
                        break;
                    case 6:
                        String url = jsonObject.optString("data");
                        // The url, type and title extras travel in this intent to WebViewHuiFuAct,
                        // which ActivityUtils.push opens.
                        Intent intentOpen = new Intent();
                        intentOpen.putExtra("url", url);
                        intentOpen.putExtra("type", "bindcard");
                        intentOpen.putExtra("title", "实名认证");
                        ActivityUtils.push(BindBankAct2.this, WebViewHuiFuAct.class, intentOpen);
                        break;
                }
            } else {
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
}
