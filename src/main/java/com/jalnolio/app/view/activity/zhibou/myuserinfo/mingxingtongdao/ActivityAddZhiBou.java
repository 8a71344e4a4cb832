package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview1.builder.TimePickerBuilder;
import com.bigkoo.pickerview1.listener.OnTimeSelectListener;
import com.bigkoo.pickerview1.view.TimePickerView;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application for a live room: the title and the start time of the live; a granted application
 * opens ActivitAddZhiBouSuccess.
 */
public class ActivityAddZhiBou extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Rebuilt by initTimePicker on every tap on tv_time.
     */
    public TimePickerView pvTime;
    /**
     * Start time as "yyyy-MM-dd HH:mm:ss"; empty until one is picked.
     */
    private String show_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zhibou);
        ButterKnife.bind(this);
        titleName.setText("申请直播");
    }

    @OnClick({R.id.ic_back, R.id.tv_time, R.id.comist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_time:
                // Each tap builds a fresh picker. A time already picked stays in show_time until
                // another is chosen.
                initTimePicker();
                pvTime.show(view);
                break;
            case R.id.comist:
                String title = et_title.getText().toString().trim();
                // Both fields are required. The title is checked first, then the time.
                if (TextUtils.isEmpty(title)) {
                    AppTools.toast("请输入直播标题");
                } else if (TextUtils.isEmpty(show_time)) {
                    AppTools.toast("请选择直播时间");
                } else {
                    callHttp(title);
                }
                break;
        }
    }

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker has no seconds column (the last setType flag is false), so seconds
                // are always written as 00. For example, a pick of 20:30 gives "… 20:30:00".
                show_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(date);
                tv_time.setText(show_time);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .build();
    }

    private void callHttp(String title) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example" + Constants.api_star_live_create, RequestMethod.POST);
        request.add("title", title);
        request.add("show_time", show_time);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("申请直播", jsonObject.toString());
            switch (what) {
                case 0:
                    try {
                        // A reply without "result" throws JSONException. It is only printed: no
                        // toast, and the form stays open.
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            // The form finishes after the push, so going back from the success
                            // screen does not return to it.
                            ActivityUtils.push(ActivityAddZhiBou.this, ActivitAddZhiBouSuccess.class);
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
            AppTools.toast("网络异常");
        }
    };
}
