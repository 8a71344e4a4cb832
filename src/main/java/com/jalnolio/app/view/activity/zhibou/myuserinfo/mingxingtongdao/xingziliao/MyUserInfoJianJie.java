/*
 * Screen for editing the personal signature, with a save button and a live character counter out
 * of 80. On save, the trimmed text is posted under the key "introduce" to the endpoint in
 * Constants.api_star_update. The success flag in the reply decides whether the screen closes after
 * the message is shown as a toast.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.xingziliao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUserInfoJianJie extends BaseActivity {
    @BindView(R.id.edittext)
    EditText edittext;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_num)
    TextView title_num;


    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_qianming);
        // Must come after setContentView and before initEvent, which uses edittext and title_num.
        ButterKnife.bind(this);
        finishBtn .setVisibility(View.VISIBLE);
        finishBtn .setText("保存");
        finishBtn .setTextColor(getResources().getColor(R.color.color_F03D73));
        titleName.setText("个签");

        initEvent();

    }

    private void initEvent() {
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // For up to 80 characters the counter shows the length, e.g. 35 characters gives
                // "35/80"; at 81 or more a toast is shown instead and the counter keeps its last
                // value.
                if(s.length()>80){
                   AppTools.toast("最多只能输入80字");
                }else{
                    title_num.setText(s.length()+"/80");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.finish_btn, R.id.ic_back, R.id.user_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                // Trimmed before sending, so leading and trailing spaces are not counted toward
                // what is saved.
                updateUser(edittext.getText().toString().trim());
                break;
            case R.id.user_icon:
                break;
        }
    }

    private void updateUser(String nickname) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example" + Constants.api_star_update, RequestMethod.POST);
        // The same endpoint as the nickname screen is used; only the key differs, and the value is
        // the signature text.
        request.add("introduce", nickname);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * 返回请求 回调
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("个人信息修改", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // Same reply shape as the nickname screen: result.success decides whether
                        // finish runs, and result.msg is the text of the toast in both cases.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                            finish();
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to the exception's toString when it has no message, so the toast is never
            // given a null text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }

        @Override
        public void onStart(int what) {

        }
    };
}
