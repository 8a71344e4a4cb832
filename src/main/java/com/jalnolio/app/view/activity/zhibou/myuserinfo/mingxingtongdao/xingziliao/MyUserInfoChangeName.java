/*
 * Screen for editing the nickname, with a save button in the title bar. On save, the trimmed text
 * of the edit field is posted as "name" to the endpoint in Constants.api_star_update. If the
 * reply's success flag is true, the message is shown as a toast and the screen closes; otherwise
 * the message is shown and the screen stays open.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.xingziliao;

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
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUserInfoChangeName extends BaseActivity {
    @BindView(R.id.edittext)
    EditText edittext;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_info_change);
        // Binding must follow setContentView, because the fields are looked up in that layout and
        // the lines below dereference them.
        ButterKnife.bind(this);
        finishBtn .setVisibility(View.VISIBLE);
        finishBtn .setText("保存");
        finishBtn .setTextColor(getResources().getColor(R.color.color_F03D73));
        titleName.setText("昵称");
    }

    @OnClick({R.id.finish_btn, R.id.ic_back, R.id.user_icon})
    public void onViewClicked(View view) {
        // user_icon is matched here but does nothing.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                // The text is trimmed, so "  ab " is sent as "ab" and input of only spaces is sent
                // as an empty string.
                updateUser(edittext.getText().toString().trim());
                break;
            case R.id.user_icon:
                break;
        }
    }

    private void updateUser(String nickname) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.liveapp.example" + Constants.api_star_update, RequestMethod.POST);
        request.add("name", nickname);
        // The request id 0 is what onSucceed switches on to pick the handling branch.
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
                        // Expects a reply shaped like {"result":{"success":...,"msg":...}}; if a
                        // key is missing, the JSONException is caught and printed, so no toast
                        // appears and the screen stays open.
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
            // The exception may have no message; its own text is shown then.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }

        @Override
        public void onStart(int what) {

        }
    };

}
