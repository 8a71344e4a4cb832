/*
 * Runs the account and security settings screen, with rows for going back, changing the bound
 * phone, confirming account cancellation and binding WeChat. onCreate sets the WeChat label once
 * from the cached user info's is_bind_wx flag. That label text then decides whether tapping the
 * WeChat row starts Umeng authorization. When authorization completes, the callback stores the
 * returned ids in fields. getData then posts openid and unionid to the bind endpoint and toasts
 * the server's result message. The cancellation row opens an AppDialog built by initDialog, whose
 * buttons both dismiss it.
 */
package com.jalnolio.app.view.activity.zhibou.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.AppDialog;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AcitivyZhangHuSafe extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_weixing_bing)
    TextView tv_weixing_bing;
    private AppDialog hintDialog;
    private String plantform;
    private String unionid;
    private String openid;
    private String head;
    private String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhanghu_safe);
        ButterKnife.bind(this);
        titleName.setText("账号与安全");
        // Each level of the cached user info is dereferenced, so user info must already be loaded
        // when this screen opens. Only the exact string "1" counts as bound; any other value shows
        // the bind prompt.
        if(SharedInfo.getInstance().getUserInfo().getContent().getUser().getIs_bind_wx().equals("1")){
            tv_weixing_bing.setText("已绑定");
        }else{
            tv_weixing_bing.setText("绑定");
        }
    }

    @OnClick({R.id.ic_back, R.id.ll_bing_phone, R.id.aount_us_view, R.id.ll_weixing_bing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.ll_bing_phone:
                ActivityUtils.push(AcitivyZhangHuSafe.this, BindMobile2Act.class);

                break;
            case R.id.aount_us_view:
                int type = 1;
                String hint = "您确认要注销账号吗？";
                String ensuere = "确定";
                // The type value is handed through initDialog to the confirm button's listener,
                // while hint and ensuere become the dialog text and confirm label.
                initDialog(type, hint, ensuere);

                break;

            case R.id.ll_weixing_bing:
                // The bound state is read back from the label text, so the label set in onCreate
                // acts as the flag. Once it reads "已绑定", tapping the row does nothing.
                if(!"已绑定".equals(tv_weixing_bing.getText().toString())){
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);

                }

                break;
        }
    }

    /**
     * Umeng callback for the WeChat platform-info request. Only a completed request leads to a
     * server call through getData; cancel and error just show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            // These fields are the only channel to getData, so they must be filled before it runs.
            // A key missing from the map leaves its field null, and that null is still what gets
            // sent.
            plantform = share_media.toString();
            unionid = map.get("unionid");
            openid = map.get("openid");
            head = map.get("iconurl");
            Log.e("======", "unionid" + unionid);
            Log.e("======", "openid" + openid);

            getData();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            Toast.makeText(AcitivyZhangHuSafe.this, "取消操作", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            Toast.makeText(AcitivyZhangHuSafe.this, "微信登录失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Login info must be present; without it the user only sees a toast. Otherwise the POST goes
     * through the shared CallServer queue with what 0. On success it toasts result.msg; if result
     * or msg is missing, the JSONException is caught and only printed.
     */
    private void getData() {

        if (SharedInfo.getInstance().getLoginInfo() == null) {
            AppTools.toast("登录异常，请重新登录");
        }else{
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-host.example" + Constants.api_auth_bind_wechat,
                    RequestMethod.POST);
            request.add("openid", openid);
            request.add("unionid", unionid);

            CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
                @Override
                public void onStart(int i) {

                }

                @Override
                public void onSucceed(int i, Response<JSONObject> response) {
                    JSONObject jsonObject = response.get();
                    Log.e("微信授权绑定", jsonObject.toString());
                    try {
                        AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailed(int i, String s, Object o, Exception e, int i1, long l) {

                }
            }, true, true);
        }

    }
    /**
     * Each call builds a new AppDialog and overwrites hintDialog. The confirm label comes from the
     * caller, while the cancel label comes from resources. The final type parameter is captured by
     * the confirm listener, which dismisses the dialog before its switch runs.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {

                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

}
