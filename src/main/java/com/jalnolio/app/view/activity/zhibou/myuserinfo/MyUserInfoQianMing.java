/*
 * Lets the user edit a personal signature of up to 80 characters and save it to the server.
 * onCreate fills the edit box from the "personal_sign" intent extra and then attaches a watcher
 * that keeps a live "n/80" counter. The save button posts the trimmed text under the
 * "personal_sign" field. objectListener shows the server's result.msg and closes the screen only
 * when result.success is true.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo;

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
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUserInfoQianMing extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_num)
    TextView title_num;

    private String personal_sign;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_qianming);
        ButterKnife.bind(this);
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("保存");
        finishBtn.setTextColor(getResources().getColor(R.color.color_F03D73));
        titleName.setText("个签");
        personal_sign = getIntent().getStringExtra("personal_sign");
        edittext.setText(personal_sign);
        //设置监听
        initEvent();
    }

    private void initEvent() {
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the whole current text. Typing a 78th character shows "78/80". Going
                // past 80 only shows the toast: the counter keeps its last value, and the extra
                // text stays in the box and can still be saved.
                if (s.length() > 80) {
                    AppTools.toast("最多只能输入80字");
                } else {
                    title_num.setText(s.length()+ "/80");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({2131297449, 2131298168, 2131297252})
    public void onViewClicked(View view) {
        // As with the other cases here, any id other than the save button or back icon does
        // nothing.
        switch (view.getId()) {
            case R.id.finish_btn:
                //修改用户信息
                updateUser(edittext.getText().toString().trim());
                break;
            case R.id.ic_back:
                ActivityUtils.pop(this);
        }
    }

    /**
     * 修改个人信息
     */
    private void updateUser(String nickname) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.livestream.example/api/update/user", RequestMethod.POST);
        // Whatever the parameter is called, its value is sent under the personal_sign key, which
        // is the field this screen updates.
        request.add("personal_sign", nickname);
        // Request code 0 routes the reply to case 0 in onSucceed.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("个人信息修改", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // Both branches show result.msg, but only a true success closes the
                        // screen. A reply without "result" throws JSONException, which is just
                        // printed, so the screen stays open with no feedback.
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
            // toString is the fallback for exceptions without a message, so the toast never shows
            // "null".
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

}
