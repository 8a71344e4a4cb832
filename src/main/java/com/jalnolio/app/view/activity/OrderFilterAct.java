/*
 * Filter screen: the confirm button joins two id strings into one comma-separated label and
 * returns it with countId and levelId as result code 100, then finishes. The back button pops the
 * screen without setting a result. Its listener toasts the str field for replies with what 0 or 1
 * whose code is not 1, and toasts on any failure.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.StringUtil;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

//筛选页面
public class OrderFilterAct extends AppCompatActivity {
    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    /**
     * Read from the "id" extra and is -1 when that extra is absent.
     */
    private int id;
    /**
     * Both start empty and are returned unchanged by the confirm button.
     */
    private String countId = "";
    private String levelId = "";

    String tiXinId = "";
    private String ids = "";
    private String knowleageId = "";


    String url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        actionbarTvTitle.setText("筛选");

        id = getIntent().getIntExtra("id", -1);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            Log.e("错题标签", jsonObject.toString());
            switch (what) {
                case 0:
                    // Here a code of 1 counts as success; any other value shows the str message.
                    if (jsonObject.optInt("code") != 1) {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") != 1) {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shown on every failed request, whatever its what value.
            AppTools.toast("网络异常");
        }
    };


    @OnClick({R.id.actionbar_ll_left, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ll_left://返回键
                ActivityUtils.pop(this);
                break;
            case R.id.confirm_btn://确定按钮

                // Empty parts are left out of the label: "3" and "7" give "3,7", while "" and "7"
                // give "7" with no comma.
                if (StringUtil.isEmpty(tiXinId) && StringUtil.isEmpty(knowleageId)) {
                    ids = "";
                } else if (StringUtil.isEmpty(tiXinId) && !StringUtil.isEmpty(knowleageId)) {
                    ids = knowleageId;
                } else if (!StringUtil.isEmpty(tiXinId) && StringUtil.isEmpty(knowleageId)) {
                    ids = tiXinId;
                } else {
                    ids = tiXinId + "," + knowleageId;
                }


                Log.e("====", "ids: " + ids);
                Intent intent = new Intent();
                intent.putExtra("label", ids);
                intent.putExtra("countId", countId);
                intent.putExtra("levelId", levelId);
                // The caller gets 100 rather than RESULT_OK as the result code and must test for
                // that value.
                setResult(100, intent);
                finish();
                break;
        }
    }

}
