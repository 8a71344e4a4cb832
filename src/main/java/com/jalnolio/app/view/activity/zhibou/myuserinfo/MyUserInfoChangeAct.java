/*
 * Lets the user edit their nickname and save it to the server. onCreate fills the edit box from
 * the "nincheng" intent extra. The save button sends the trimmed text as a "nickname" POST field,
 * and objectListener handles the reply. A reply whose result.success is true shows result.msg and
 * closes the screen; false shows the message and keeps the screen open.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo;

import android.os.Bundle;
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

/**
 * 修改昵称
 */
public class MyUserInfoChangeAct extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.finish_btn)
    TextView finishBtn;

    private String nincheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_info_change);
        ButterKnife.bind(this);
        // The shared title bar's finish button is made visible and relabelled as the save action
        // for this screen.
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("保存");
        finishBtn.setTextColor(getResources().getColor(R.color.color_F03D73));
        titleName.setText("昵称");
        // If the extra is absent this is null, and setText(null) leaves the edit box empty.
        nincheng = getIntent().getStringExtra("nincheng");
        edittext.setText(nincheng);
    }

    @OnClick({2131297449, 2131298168, 2131297252})
    public void onViewClicked(View view) {
        // Only the save button and back icon ids have cases here; any other clicked id matches
        // nothing and does nothing.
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
        request.add("nickname", nickname);
        // The what code 0 given here is the value onSucceed switches on to pick its handling.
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
                        // A missing "result" object or field throws JSONException, which is only
                        // printed, so no toast appears and the screen stays open.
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
            // Some exceptions carry no message, so toString is the fallback that still gives the
            // toast some text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

}
